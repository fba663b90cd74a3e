/*
 * Settings screen for the metaballs wallpaper, with theme selection and per-setting editing. On
 * load it takes the theme catalog from the ThemeManager singleton to fill the theme list and both
 * texture pickers. It restores the last selected theme and registers itself as the change
 * listener. Picking a theme copies that theme's settings into the preferences and reloads the
 * preview. Any other change applies the config, may schedule a preview restart, and marks the
 * theme as "_custom_" unless that preference is in customizingPrefs. The theme preference is kept
 * out of the base class's generic binding.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;

import com.pelmetix.lib.preference.ImagePreference;
import com.pelmetix.widgets.preference.ColorPickerPreference;
import com.hamsterbeat.preference.HorizontalListPreference;
import com.hamsterbeat.wallpapers.base.App;
import com.hamsterbeat.wallpapers.base.WallpaperRenderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

@ContentLayout(layout = "R.layout.settings_activity")

@PreferencesXml(xml = "R.xml.metaballs_prefs", prefsName = "metaballs")
public abstract class MetaballsPreferenceActivity extends BaseWallpaperPreferences<MetaballsSettings>
{
    /**
     * Both are created on the first onLoadPreferences and reused on later loads, so repeated loads
     * share one adapter instance.
     */
    private ThemeManager themeManager;
    private ThemeAdapter themeAdapter;

    // Preference fields
    @InjectPreference(key = "R.string.cfg_theme") private HorizontalListPreference prefTheme;
    @InjectPreference(key = "R.string.cfg_bgTex") private ImagePreference prefBgTex;
    @InjectPreference(key = "R.string.cfg_ballsTex") private ImagePreference prefBallsTex;
    @InjectPreference(key = "R.string.cfg_blurColor") private ColorPickerPreference prefBlurColor;
    @InjectPreference(key = "R.string.cfg_interactivityEnabled") private Preference prefInteractivityEnabled;
    @InjectPreference(key = "R.string.cfg_movementsInsideScreen") private Preference prefMovementsInsideScreen;
    @InjectPreference(key = "R.string.cfg_bg_force_scroll") private Preference prefForceScroll;
    @InjectPreference(key = "R.string.cfg_bg_force_scroll_num_screens") private Preference prefForceScrollNumScreens;
    @InjectPreference(key = "R.string.cfg_drawBoundingCubes") private Preference prefDrawBoundingCubes;
    @InjectPreference(key = "R.string.cfg_drawGrid") private Preference prefDrawGrid;

    /**
     * Preferences whose change leaves the selected theme alone. It is rebuilt on every load, so
     * only that load's Preference objects are held.
     */
    private HashSet<Preference> customizingPrefs = new HashSet<Preference>();
    /**
     * Set from the result of config.apply() on resume. When a free theme is picked while this is
     * false, it flips to true and the theme list is redrawn.
     */
    private boolean previewRunning = false;

    @Override
    protected final WallpaperRenderer<MetaballsSettings> createRenderer()
    {
        return new MetaballsRenderer(true, true);
    }

    @Override
    protected final void onRendererReset()
    {
        // A renderer reset writes the settings defaults back through MetaballsSettings.
        MetaballsSettings.saveDefaults();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void onLoadPreferences()
    {
        // The base load runs first. Everything below dereferences the injected preference fields.
        super.onLoadPreferences();

        if (themeManager == null)
        {
            themeManager = ThemeManager.getInstance();
        }
        if (themeAdapter == null)
        {
            themeAdapter = new ThemeAdapter(themeManager.themes);
        }

        // Background textures of all themes
        App.getInstance().ensureInitialized();
        // One background URL per theme, in catalog order, with duplicates kept. For the 15 themes
        // in ThemeManager that gives 15 sources.
        final ArrayList<String> bgUrls = new ArrayList<String>();
        for (ThemeEntry theme : themeManager.themes)
        {
            bgUrls.add(theme.getSettings().bgTex);
        }
        prefBgTex.sources = bgUrls.toArray(new String[bgUrls.size()]);
        // The balls picker gets every ball texture followed by every background texture, so 30
        // sources against the background picker's 15.
        prefBallsTex.sources = themeManager.getTextureUrls();
        prefTheme.setAdapter(themeAdapter);
        // The selection comes from the stored last-selected theme key, falling back to the
        // def_lastSelectedTheme resource.
        prefTheme.setValue(MetaballsPrefs.getInstance().
                getString(R.string.cfg_lastSelectedTheme, R.string.def_lastSelectedTheme));
        prefTheme.changeListener = this;

        registerChangeListener(this);

        // Clearing first keeps Preference objects from an earlier load out of the set.
        customizingPrefs.clear();
        Collections.addAll(customizingPrefs, new Preference[]
                {
                        prefDrawBoundingCubes,
                        prefDrawGrid,
                        prefBatterySaving,
                        prefInteractivityEnabled,
                        prefMovementsInsideScreen,
                        prefForceScroll,
                        prefForceScrollNumScreens
                });
        // These four are both customizing and restart-free. The bounding-cube, grid and
        // battery-saving toggles are customizing too, but changing them still restarts the
        // preview.
        Collections.addAll(prefsWithoutRestart, new Preference[]
                {
                        prefInteractivityEnabled,
                        prefMovementsInsideScreen,
                        prefForceScroll,
                        prefForceScrollNumScreens
                });
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        if (themeAdapter != null)
        {
            // Only runs after a load has created the adapter. Redrawing the list lets it reflect
            // the new previewRunning value.
            previewRunning = config.apply();
            themeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns false only when the chosen theme key is not in the catalog, which rejects the
     * change. Choosing the already selected theme does nothing and returns true.
     */
    @Override
    public boolean onPreferenceChange(final Preference preference, final Object newValue)
    {
        boolean result = true;

        if (preference == prefTheme)
        {
            final String newThemeName = (String) newValue;

            if (!StringUtils.areEqual(prefTheme.value, newThemeName))
            {
                final ThemeEntry theme = themeManager.findTheme(newThemeName);
                if (theme != null)
                {
                    // The screen orientation is forced back to Universal before the theme's
                    // settings are written out.
                    config.edit().put(
                            R.string.cfg_bg_screen_orientation,
                            WallpaperOrientation.Universal.ordinal());
                    // Order matters here. The settings are saved to preferences first, then the
                    // preview is reset and the preference UI refreshed, then the settings are
                    // loaded back and applied before config.apply().
                    theme.getSettings().saveToPreferences();
                    preview.reset();
                    refreshPreferences();
                    final MetaballsSettings s = theme.getSettings();
                    s.loadSettings();
                    applySettings(true, s);
                    config.apply();
                    // Only free themes mark the preview as running and schedule a restart; premium
                    // themes skip both steps.
                    if (!theme.premium)
                    {
                        if (!previewRunning)
                        {
                            previewRunning = true;
                            themeAdapter.notifyDataSetChanged();
                        }
                        if (!previewRestartScheduled)
                        {
                            schedulePreviewRestart();
                        }
                    }
                }
                else
                {
                    result = false;
                }
            }
        }
        else
        {
            // Every non-theme change is applied at once. Only preferences outside
            // prefsWithoutRestart schedule a restart, and at most one restart is scheduled at a
            // time.
            config.apply();

            if (!prefsWithoutRestart.contains(preference))
            {
                if (!previewRestartScheduled)
                {
                    schedulePreviewRestart();
                }
            }

            // Any change outside the customizing prefs turns the theme into a custom one
            if (!customizingPrefs.contains(preference) &&
                    !StringUtils.areEqual(prefTheme.value, "_custom_"))
            {
                prefTheme.setValue("_custom_");
                MetaballsPrefs.getInstance().putString(R.string.cfg_lastSelectedTheme, "_custom_");
            }
            // The flag passed on is true only when the changed preference is one of the texture
            // pickers.
            updatePreview(preference instanceof ImagePreference);
        }

        return result;
    }

    // The theme preference is skipped here
    @Override
    protected final void bindPreference(Preference preference, final SharedPreferences prefs)
    {
        // The theme preference is set up by hand in onLoadPreferences with its adapter, stored
        // value and listener.
        if (preference != prefTheme)
        {
            super.bindPreference(preference, prefs);
        }
    }
}
