/*
 * Robolectric tests of MetaballsPreviewActivity. The first checks that the GL preview runs the
 * stored theme and updates the frame-rate label, that apply and settings start the right screens,
 * that a restart picks up changed preferences, and that a quick close leaves no main-thread task
 * queued. The second checks how previews react to a running wallpaper engine. Each test starts
 * from preferences cleared to the "ghosts" theme.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PreviewScreenTest {

    @Before
    public void setUp() {
        // commit() writes at once, so the activity built next reads "ghosts".
        MetaballsPrefs.getInstance().getSharedPreferences().edit().clear()
                .putString("lastSelectedTheme", "ghosts").commit();
    }

    private static ActivityController<MetaballsPreviewActivity> open(Intent intent) {
        return Robolectric.buildActivity(MetaballsPreviewActivity.class, intent).setup();
    }

    @Test
    public void previewRunsTheStoredThemeAndOpensApplyAndSettings() throws Exception {
        ActivityController<MetaballsPreviewActivity> controller = open(new Intent());
        MetaballsPreviewActivity activity = controller.get();
        assertTrue(activity.container.getChildAt(0) instanceof GLSurfaceView);
        assertEquals("ghosts", activity.renderer.getSettings().themeKey);
        assertEquals(View.VISIBLE, activity.testBar.getVisibility());

        // the frame-rate label is updated every second
        TextView fps = (TextView) activity.findViewById(R.id.fps);
        // Polls up to 60 times, 50 ms apart (about 3 s in all), idling the main looper each time
        // until the label has text.
        for (int i = 0; i < 60 && fps.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The label shows the frame rate and then the theme key, as in "FPS: <value> ghosts".
        assertTrue(fps.getText().toString(), fps.getText().toString().matches("FPS: \\S+ ghosts"));

        View apply = activity.findViewById(R.id.apply_wp);
        assertEquals(View.VISIBLE, apply.getVisibility());
        apply.performClick();
        Intent change = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, change.getAction());
        // The change screen is aimed at this app's MetaballsWallpaperService component.
        assertEquals(new ComponentName(activity, MetaballsWallpaperService.class),
                change.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        activity.findViewById(R.id.settings).performClick();
        assertEquals(MetaballsSettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // back from the settings screen, the preview holds the stored settings
        MetaballsPrefs.getInstance().getSharedPreferences().edit().putString("lastSelectedTheme", "flowers").commit();
        // A full pause-to-resume cycle, like coming back from the settings screen.
        controller.pause().stop().restart().start().resume();
        // A frame is drawn by hand, and the new theme is expected to be in use after it.
        activity.renderer.onDrawFrame(null);
        assertEquals("flowers", activity.renderer.getSettings().themeKey);

        // closed within 250 ms of resuming, it leaves nothing running on the main thread
        controller.pause().stop().destroy();
        // Runs one second of queued main-thread work; a next scheduled time of zero means nothing
        // is left.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void activationClosesAPreviewOpenedBeforeIt() throws Exception {
        // The hide_bar extra hides the test bar.
        MetaballsPreviewActivity before = open(new Intent().putExtra("hide_bar", true)).get();
        assertEquals(View.GONE, before.testBar.getVisibility());
        // Starting an engine is expected to finish the preview that was opened before it.
        MetaballsWallpaperService.BaseEngine<?> engine = WallpaperEngines.start(false);
        try {
            assertTrue(before.isFinishing());

            // opened while the wallpaper is active: the apply button hides and the event is ignored
            MetaballsPreviewActivity after = open(new Intent()).get();
            assertEquals(View.GONE, after.findViewById(R.id.apply_wp).getVisibility());
            Events.post(BaseWallpaperService.EVENT_ACTIVATED);
            assertFalse(after.isFinishing());
        } finally {
            // The engine is destroyed even when an assertion fails, so no engine is left running
            // after the test.
            engine.onDestroy();
        }
    }
}
