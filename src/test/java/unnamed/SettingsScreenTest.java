/*
 * Robolectric tests that drive the metaballs settings screen as a user would: picking themes from
 * the horizontal strip, the free and pro views of that strip, editing values until the theme turns
 * custom, and the texture and colour pickers. Each test starts from cleared shared preferences and
 * an activity built afterwards, so it sees first-install defaults. Helpers render the theme row,
 * read a view's overlay by reflection and load the stored settings. Every click is followed by
 * idling the main looper, and results are checked only after that, once the work the click posted
 * has run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hamsterbeat.preference.HorizontalListPreference;
import com.hamsterbeat.wallpapers.base.App;
import com.pelmetix.lib.preference.ImagePreference;
import com.pelmetix.widgets.OverlayImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    private SharedPreferences prefs;
    private ActivityController<MetaballsSettingsActivity> controller;
    private MetaballsSettingsActivity activity;

    @Before
    public void setUp() {
        // Clearing must happen before the activity is built, so the activity reads defaults rather
        // than values left by an earlier test.
        prefs = MetaballsPrefs.getInstance().getSharedPreferences();
        // a fresh install
        prefs.edit().clear().commit();
        // setup() takes the activity through its whole start-up lifecycle to the resumed state, so
        // preferences and the preview exist before any test runs.
        controller = Robolectric.buildActivity(MetaballsSettingsActivity.class).setup();
        activity = controller.get();
    }

    private HorizontalListPreference themes() {
        return (HorizontalListPreference) activity.findPreference("theme");
    }

    /**
     * Passing a null convert view builds a fresh view on each call, so the row always reflects the
     * preference's current value rather than a view cached earlier.
     */
    private ViewGroup themeRow() {
        View view = themes().getView(null, activity.getListView());
        return (ViewGroup) view.findViewById(android.R.id.list);
    }

    /**
     * Reads the icon view's private overlayResId field; the tests compare it with 0 for no overlay
     * or with the pro overlay drawable.
     */
    private static int overlay(View item) {
        return ReflectionHelpers.getField(item.findViewById(R.id.icon), "overlayResId");
    }

    /**
     * Builds settings from what is persisted, so assertions see stored state rather than what the
     * preference views show.
     */
    private MetaballsSettings stored() {
        return (MetaballsSettings) App.getInstance().getConfig().createSettings(true);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Does what a user does: opens the preference's dialog, types the text and presses the
     * positive button, then idles so the change handling runs.
     */
    private void edit(String key, String text) {
        IntPreference pref = (IntPreference) activity.findPreference(key);
        pref.performClick(activity.getPreferenceScreen());
        pref.getEditText().setText(text);
        ((AlertDialog) pref.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void themeStripShowsThemesAndPickingOneStoresIt() {
        assertEquals("alien_planet", themes().value);
        ViewGroup row = themeRow();
        // Fifteen themes; index 3 is the default alien_planet, which is why that item is the
        // activated one.
        assertEquals(15, row.getChildCount());
        assertEquals("Night City", ((TextView) row.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertTrue(row.getChildAt(3).isActivated());
        assertEquals(0, overlay(row.getChildAt(0)));
        assertTrue(row.getChildAt(0).findViewById(R.id.icon) instanceof OverlayImageView);

        // Item 4 is flowers; picking it stores the key, copies the theme's ball count of 3 into
        // both the preference and its text, and the preview draws it without a restart being
        // scheduled.
        row.getChildAt(4).performClick();
        idle();
        assertEquals("flowers", themes().value);
        assertEquals("flowers", prefs.getString("lastSelectedTheme", null));
        assertEquals(3, prefs.getInt("ballsCount", 0));
        assertEquals("3", ((IntPreference) activity.findPreference("ballsCount")).getText());
        activity.preview.renderer.onDrawFrame(null);
        assertEquals("flowers", activity.preview.renderer.getSettings().themeKey);
        assertFalse(activity.previewRestartScheduled);

        // an unknown key is refused
        assertFalse(themes().changeListener.onPreferenceChange(themes(), "nope"));
        assertEquals("flowers", themes().value);
    }

    @Test
    public void freeUserTriesOtherThemesInThePreviewOnly() {
        // For a free user, night_city at index 0 only reaches the preview: a restart is scheduled
        // and the stored theme is left unchanged.
        themeRow().getChildAt(0).performClick();
        idle();
        assertEquals("night_city", themes().value);
        activity.preview.renderer.onDrawFrame(null);
        assertEquals("night_city", activity.preview.renderer.getSettings().themeKey);
        assertTrue(activity.previewRestartScheduled);
        // the stored theme stays one the user may have
        assertEquals("alien_planet", prefs.getString("lastSelectedTheme", null));

        // Advancing the clock by the restart delay runs the scheduled restart, which brings the
        // preview back to the stored theme and clears the flag.
        ShadowLooper.idleMainLooper(BaseWallpaperPreferences.PREVIEW_RESTART_DELAY, TimeUnit.MILLISECONDS);
        activity.preview.renderer.onDrawFrame(null);
        assertEquals("alien_planet", activity.preview.renderer.getSettings().themeKey);
        assertFalse(activity.previewRestartScheduled);
    }

    @Test
    public void proUserSeesTheProOverlays() {
        PackageInfo key = new PackageInfo();
        key.packageName = App.getInstance().getConfig().getKeyPackage();
        // Installing the key package and then pausing and resuming makes the activity re-check it;
        // the first theme then shows the pro overlay and the default theme still shows none.
        shadowOf(activity.getPackageManager()).installPackage(key);
        controller.pause().resume();
        ViewGroup row = themeRow();
        assertEquals(R.drawable.ic_overlay_pro, overlay(row.getChildAt(0)));
        assertEquals(0, overlay(row.getChildAt(3)));
    }

    @Test
    public void editedValuesMakeTheThemeCustomAndReachTheNextLoad() {
        // text that is no number is refused
        edit("ballsCount", "fast");
        // Non-numeric text leaves the default of 4 everywhere, and the theme and restart flag stay
        // untouched.
        assertEquals(4, prefs.getInt("ballsCount", 0));
        assertEquals("4", ((IntPreference) activity.findPreference("ballsCount")).getText());
        assertEquals("alien_planet", themes().value);
        assertFalse(activity.previewRestartScheduled);

        // Toggling the grid is stored but does not make the theme custom, unlike the ball count
        // edited next.
        CheckBoxPreference grid = (CheckBoxPreference) activity.findPreference("drawGrid");
        grid.performClick(activity.getPreferenceScreen());
        idle();
        assertEquals("alien_planet", themes().value);
        assertTrue(stored().drawGrid);

        // A real change to the ball count turns the theme into _custom_ and schedules a preview
        // restart; every other value still comes from alien_planet.
        edit("ballsCount", "7");
        assertEquals(7, prefs.getInt("ballsCount", 0));
        assertEquals("_custom_", themes().value);
        assertEquals("_custom_", prefs.getString("lastSelectedTheme", null));
        assertTrue(activity.previewRestartScheduled);
        // the rest stays the default theme's
        MetaballsSettings custom = stored();
        assertEquals(7, custom.ballsCount);
        assertEquals("assets://themes/alien_planet/bg.jpg", custom.bgTex);
        assertEquals("assets://themes/alien_planet/ball.jpg", custom.ballsTex);
        assertEquals(0.2f, custom.ballsSpeed, 0.001f);
        activity.preview.renderer.onDrawFrame(null);
        assertEquals(7, activity.preview.renderer.getSettings().ballsCount);
    }

    @Test
    public void pickersGetTheThemeTexturesAndTheColourIsStoredAsAnInt() {
        // The pickers offer 15 background and 30 ball textures.
        assertEquals(15, ((ImagePreference) activity.findPreference("bgTex")).sources.length);
        assertEquals(30, ((ImagePreference) activity.findPreference("ballsTex")).sources.length);

        activity.findPreference("blurColor").performClick(activity.getPreferenceScreen());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup swatches = (ViewGroup) dialog.findViewById(android.R.id.custom);
        // Swatches sit one level below the dialog's custom view; swatch 8 is stored as an ARGB int
        // in both prefs and settings.
        swatches = (ViewGroup) swatches.getChildAt(0);
        swatches.getChildAt(8).performClick();
        idle();
        assertEquals(0xff1b5ea1, prefs.getInt("blurColor", 0));
        assertEquals(0xff1b5ea1, stored().blurColor);
    }
}
