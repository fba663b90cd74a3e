/*
 * Holds the values for one metaballs theme and moves them between theme entries and preferences.
 * Each constructor first fills non-null defaults, then loadTheme either reads every value from
 * preferences (cached custom theme) or copies a ThemeEntry's settings. Both paths end with
 * loadSettings, which reads the general flags and scroll values kept outside themes.
 * saveToPreferences writes the theme values back, storing floats as ints scaled by
 * floatScaleFactor.
 */
package unnamed;

import android.content.res.Resources;

import com.hamsterbeat.wallpapers.base.App;

import unnamed.AppResources.Bools;
import unnamed.AppResources.Integers;
import unnamed.AppResources.Strings;

/**
 * Custom theme settings for metaballs wallpaper.
 */
@Persisted(enabled = true)
public final class MetaballsSettings extends WallpaperSettings {

    /**
     * Float settings are persisted as ints scaled by this factor. With a factor of 100, 0.357 is
     * saved as 36 after rounding and reads back as 0.36. Read once at class load, so the app
     * context must already be set.
     */
    private static float floatScaleFactor = AppResources.context.getResources().getInteger(Integers.float_scale_factor);

    public boolean ballsTextureEnabled;
    public boolean blurTextureEnabled;
    public String ballsTex;
    public int ballsCount;
    public float bgMinAlpha;
    public String bgTex;
    public boolean drawGrid;
    public boolean drawBoundingCubes;
    public boolean blurEnabled;
    public float blurSpeed;
    public float blurAlpha;
    public float blurTextureSaturation;
    public int blurColor;
    public float blurDimFactor;
    public float ballsAlphaFactor;
    public int trajectoryId;
    public float ballsSpeed;
    public float[] ambient;
    public float[] diffuse;
    public float[] specular;

    public float shininess;

    public boolean interactivityEnabled;
    public boolean movementsInsideScreen;

    /**
     * Index into Material.MATERIALS, kept within range by setMaterial.
     */
    private int materialId;
    private int forceScroll;
    private int forceScrollNumScreens;
    
    /**
     * Key of the selected theme. The value "_custom_" means the theme values come from preferences
     * rather than a ThemeEntry.
     */
    String themeKey;

    /**
     * 
     * 
     * @param loadTheme True iff the last selected theme should be loaded.
     * @param isCachedValue If true, the stored theme is used without checking its availability.
     */
    MetaballsSettings(boolean loadTheme, boolean isCachedValue) {
        // Defaults come first so the arrays and texture strings are non-null even when no theme is
        // loaded.
        initDefaults();
        if (loadTheme) {
            loadTheme(false, isCachedValue);
        }
    }

    /**
     * Always loads a theme, with isCachedValue false, so a stored custom theme is replaced by a
     * theme entry's values.
     */
    public MetaballsSettings() {
        initDefaults();
        loadTheme(false, false);
    }
    
    /**
     * Writes the current theme's values to preferences, then the grid and bounding-cube flags from
     * resource defaults.
     */
    public static void saveDefaults() {
        // load the selected theme and persist it
        MetaballsSettings def = new MetaballsSettings(false, false);
        // With isCachedValue false, loadTheme takes the theme path, and isSaveDefaults makes it
        // call saveToPreferences on the theme's settings.
        def.loadTheme(true, false);
        App.getInstance().isPro();
        Resources res = AppResources.context.getResources();
        // save defaults inside prefs persistent storage
        BasePrefs prefs = MetaballsPrefs.getInstance();
        prefs.edit()
          .put(Strings.cfg_drawBoundingCubes, res.getBoolean(Bools.def_drawBoundingCubes))
          .put(Strings.cfg_drawGrid, res.getBoolean(Bools.def_drawGrid))
          .apply();
    }
    
    /**
     * setAsWallpapers becomes isCachedValue, so only true lets a stored custom theme be read from
     * preferences.
     */
    public static MetaballsSettings create(boolean setAsWallpapers) {
        return new MetaballsSettings(true, setAsWallpapers);
    }

    public final void saveToPreferences() {
        BasePrefs prefs = MetaballsPrefs.getInstance();
        // Scaled floats are rounded to ints. The grid, cubes, interactivity and force-scroll
        // values are not written here; loadSettings reads those separately.
        prefs.edit()
          .put(Strings.cfg_bgTex, bgTex)
          .put(Strings.cfg_bgMinAlpha, Math.round(bgMinAlpha * floatScaleFactor))
          .put(Strings.cfg_blurEnabled, blurEnabled)
          .put(Strings.cfg_blurSpeed, Math.round(blurSpeed * floatScaleFactor))
          .put(Strings.cfg_blurAlpha, Math.round(blurAlpha * floatScaleFactor))
          .put(Strings.cfg_blurTextureSaturation, Math.round(blurTextureSaturation * floatScaleFactor))
          .put(Strings.cfg_blurColor, blurColor)
          .put(Strings.cfg_blurTextureEnabled, blurTextureEnabled)
          .put(Strings.cfg_blurDimFactor, Math.round(blurDimFactor * floatScaleFactor))
          .put(Strings.cfg_ballsMaterial, materialId)
          .put(Strings.cfg_trajectoryId, trajectoryId)
          .put(Strings.cfg_ballsSpeed, Math.round(ballsSpeed * floatScaleFactor))
          .put(Strings.cfg_ballsTextureEnabled, ballsTextureEnabled)
          .put(Strings.cfg_ballsTex, ballsTex)
          .put(Strings.cfg_ballsCount, ballsCount)
          .put(Strings.cfg_ballsAlphaFactor, Math.round(ballsAlphaFactor * floatScaleFactor))
          .put(Strings.cfg_lastSelectedTheme, themeKey)
          .apply();
    }

    /**
     * Each value falls back to its resource default when no preference is stored.
     */
    public final void loadSettings() {
        BasePrefs prefs = MetaballsPrefs.getInstance();
        // params
        this.drawGrid = prefs.getBoolean(Strings.cfg_drawGrid, Bools.def_drawGrid);
        this.drawBoundingCubes = prefs.getBoolean(Strings.cfg_drawBoundingCubes,
                Bools.def_drawBoundingCubes);
        this.interactivityEnabled = prefs.getBoolean(
                Strings.cfg_interactivityEnabled, Bools.def_interactivityEnabled);
        this.movementsInsideScreen = prefs.getBoolean(
                Strings.cfg_movementsInsideScreen, Bools.def_movementsInsideScreen);

        this.forceScroll = prefs.getInt(
                Strings.cfg_bg_force_scroll, Integers.def_bg_force_scroll);
        this.forceScrollNumScreens = prefs.getInt(
                Strings.cfg_bg_force_scroll_num_screens, Integers.def_bg_force_scroll_num_screens);
    }

    /**
     * The preference key is read before the branch, so the custom check and the fallback both use
     * the stored key.
     */
    private void loadTheme(boolean isSaveDefaults, boolean isCachedValue) {
        BasePrefs prefs = MetaballsPrefs.getInstance();
        this.themeKey = prefs.getString(
                Strings.cfg_lastSelectedTheme, Strings.def_lastSelectedTheme);
        ThemeEntry entry = ThemeManager.getInstance().findTheme(this.themeKey);
        boolean clearTextures;
        // clearTextures is exactly the opposite of isCachedValue.
        if (!isCachedValue) {
            App.getInstance().isPro();
            clearTextures = true;
        } else {
            clearTextures = false;
        }

        // Custom values are read only for a cached load of the "_custom_" key. With a factor of
        // 100, a stored 36 reads back as 0.36.
        if (!clearTextures && StringUtils.areEqual("_custom_", this.themeKey)) {
            this.bgTex = prefs.getString(Strings.cfg_bgTex, Strings.def_bgTex);
            this.bgMinAlpha = prefs.getInt(Strings.cfg_bgMinAlpha, Integers.def_bgMinAlpha)
                    / floatScaleFactor;
            this.trajectoryId = prefs.getInt(Strings.cfg_trajectoryId, Integers.def_trajectoryId);
            this.ballsCount = prefs.getInt(Strings.cfg_ballsCount, Integers.def_ballsCount);
            this.ballsSpeed = prefs.getInt(Strings.cfg_ballsSpeed, Integers.def_ballsSpeed)
                    / floatScaleFactor;
            // An out-of-range stored material index is clamped rather than rejected.
            this.setMaterial(prefs.getInt(Strings.cfg_ballsMaterial, Integers.def_ballsMaterial));
            this.ballsAlphaFactor = prefs.getInt(Strings.cfg_ballsAlphaFactor,
                    Integers.def_ballsAlphaFactor) / floatScaleFactor;

            this.ballsTextureEnabled = prefs.getBoolean(
                    Strings.cfg_ballsTextureEnabled, Bools.def_ballsTextureEnabled);
            this.ballsTex = prefs.getString(
                    Strings.cfg_ballsTex, Strings.def_ballsTex);

            this.blurEnabled = prefs.getBoolean(Strings.cfg_blurEnabled,
                    Bools.def_blurEnabled);
            this.blurSpeed = prefs.getInt(Strings.cfg_blurSpeed, Integers.def_blurSpeed)
                    / floatScaleFactor;
            this.blurAlpha = prefs.getInt(Strings.cfg_blurAlpha, Integers.def_blurAlpha)
                    / floatScaleFactor;
            this.blurTextureSaturation = prefs.getInt(Strings.cfg_blurTextureSaturation,
                    Integers.def_blurTextureSaturation) / floatScaleFactor;
            this.blurColor = prefs.getInt(Strings.cfg_blurColor, Integers.def_blurColor);
            this.blurTextureEnabled = prefs.getBoolean(Strings.cfg_blurTextureEnabled,
                    Bools.def_blurTextureEnabled);
            this.blurDimFactor = prefs.getInt(Strings.cfg_blurDimFactor, Integers.def_blurDimFactor) / floatScaleFactor;
            loadSettings();
        } else {
            // fallbacks and validity checks:
            ThemeEntry selectedTheme = entry;
            // An unknown key, for which findTheme gives null, falls back to the default theme.
            if (selectedTheme == null) {
                selectedTheme = ThemeManager.getInstance().defaultTheme;
            }
            // fall back to the default theme
            if (clearTextures && !selectedTheme.premium) {
                selectedTheme = ThemeManager.getInstance().defaultTheme;
            }
            // else take the first available theme
            if (clearTextures && !selectedTheme.premium) {
                for (ThemeEntry t : ThemeManager.getInstance().themes) {
                    if (t.premium) {
                        selectedTheme = t;
                        break;
                    }
                }
            }

            // apply the theme's values to these settings
            MetaballsSettings s = selectedTheme.getSettings();
            s.copyTo(this); // copy all properties inside

            // remember the selected theme instead of the custom one
            if (clearTextures) {
                // Only a stored "_custom_" key is overwritten, so the next load finds a real
                // theme.
                if (StringUtils.areEqual("_custom_", this.themeKey)) {
                    prefs.putString(Strings.cfg_lastSelectedTheme, selectedTheme.themeKey);
                }
            }

            // load general settings
            loadSettings();

            // The theme entry's own settings are saved, not this object.
            if (isSaveDefaults) {
                // persist values
                s.saveToPreferences();
            }
        }
    }

    /**
     * Clamps the index to the table. For example, -3 becomes 0 and 9 becomes 5. The arrays are
     * assigned by reference, so they are shared with the Material entry.
     */
    final void setMaterial(int m) {
        m = m < 0 ? 0 : m;
        m = m >= Material.MATERIALS.length ? Material.MATERIALS.length - 1 : m;

        Material mat = Material.MATERIALS[m];
        this.ambient = mat.ambient;
        this.diffuse = mat.diffuse;
        this.specular = mat.specular;
        this.shininess = mat.shininess;
        this.materialId = m;
    }

    private void initDefaults() {
        // set some defaults right away
        this.ambient = new float[4];
        this.diffuse = new float[4];
        this.specular = new float[4];

        this.bgTex = "";
        this.ballsTex = "";

        // One ball and trajectory 1 stay in effect until a theme or preferences set other values.
        this.ballsCount = 1;
        this.trajectoryId = 1;
    }

    /**
     * Returns whether the given settings use the same background and balls textures.
     */
    @Override
    public final boolean hasSameTextures(WallpaperSettings oldSettings) {
        // A null old settings object counts as different, which lets textures load the first time.
        MetaballsSettings old = (MetaballsSettings) oldSettings;

        return old != null
                && StringUtils.areEqual(this.bgTex, old.bgTex)
                && StringUtils.areEqual(this.ballsTex, old.ballsTex);
    }
}
