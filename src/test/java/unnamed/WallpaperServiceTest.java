/*
 * Robolectric tests of the wallpaper engine and its renderer. Before each test the stored theme is
 * set to ghosts and a listener records each activation event; afterwards the listener is removed
 * and the engine destroyed, unless the test has already done so and nulled the field. startEngine
 * starts a preview or live engine, passes the renderer a 1080x1920 surface and draws one frame so
 * settings and textures are loaded. The tests read a false result from updateTexture as that slot
 * already holding the path, and true as a slot whose path differs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;

import com.hamsterbeat.wallpapers.base.App;
import com.hamsterbeat.wallpapers.base.WallpaperRenderer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WallpaperServiceTest {

    private SharedPreferences prefs;
    private MetaballsWallpaperService.BaseEngine<?> engine;
    /**
     * Only event names are kept; counting them shows whether the engine activated.
     */
    private final ArrayList<String> events = new ArrayList<String>();
    private final Events.Listener listener = new Events.Listener() {
        @Override
        public void onEvent(String event, Object... data) {
            events.add(event);
        }
    };

    @Before
    public void setUp() {
        prefs = MetaballsPrefs.getInstance().getSharedPreferences();
        // A non-default theme makes it clear that the engine reads stored settings rather than
        // defaults.
        prefs.edit().clear().putString("lastSelectedTheme", "ghosts").commit();
        Events.subscribe(listener, "hb.wp.activated");
    }

    @After
    public void tearDown() {
        Events.unsubscribe(listener);
        if (engine != null) {
            engine.onDestroy();
        }
    }

    private WallpaperRenderer<?> startEngine(boolean preview) throws Exception {
        engine = WallpaperEngines.start(preview);
        WallpaperRenderer<?> renderer = engine.renderer;
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 1080, 1920);
        renderer.onDrawFrame(null);
        return renderer;
    }

    @Test
    public void engineRendersStoredThemeAndTakesAppliedSettings() throws Exception {
        // A live engine marks the service active and sends exactly one activation event.
        WallpaperRenderer<?> renderer = startEngine(false);
        assertTrue(BaseWallpaperService.isActive());
        assertEquals(1, events.size());
        assertFalse(renderer.isPaused());
        // the stored theme's textures sit in their slots
        assertFalse(renderer.updateTexture(0, "assets://themes/ghosts/bg.jpg"));
        assertFalse(renderer.updateTexture(1, "assets://themes/ghosts/ball.jpg"));

        // Hiding the wallpaper pauses the renderer; it is shown again before settings are applied.
        engine.onVisibilityChanged(false);
        assertTrue(renderer.isPaused());
        engine.onVisibilityChanged(true);

        prefs.edit().putString("lastSelectedTheme", "flowers").commit();
        // apply() returns true while a live engine is active; the new settings reach the renderer
        // only after the posted work runs and a frame is drawn.
        assertTrue(App.getInstance().getConfig().apply());
        shadowOf(Looper.getMainLooper()).idle();
        renderer.onDrawFrame(null);
        assertEquals("flowers", ((MetaballsSettings) renderer.getSettings()).themeKey);
        assertFalse(renderer.updateTexture(0, "assets://themes/flowers/bg.jpg"));
        assertFalse(renderer.updateTexture(1, "assets://themes/flowers/ball.jpg"));

        // only the balls texture changes
        prefs.edit().putString("lastSelectedTheme", "_custom_").putString("bgTex", "assets://themes/flowers/bg.jpg")
                .putString("ballsTex", "assets://themes/ghosts/ball.jpg").commit();
        App.getInstance().getConfig().apply();
        shadowOf(Looper.getMainLooper()).idle();
        renderer.onDrawFrame(null);
        assertFalse(renderer.updateTexture(1, "assets://themes/ghosts/ball.jpg"));

        // Once destroyed, the service is no longer active and apply() returns false; the field is
        // nulled so tearDown does not destroy the engine twice.
        engine.onDestroy();
        engine = null;
        assertFalse(BaseWallpaperService.isActive());
        assertFalse(App.getInstance().getConfig().apply());
    }

    @Test
    public void previewEngineDoesNotActivate() throws Exception {
        // A preview engine neither marks the service active nor sends an event.
        startEngine(true);
        assertFalse(BaseWallpaperService.isActive());
        assertTrue(events.isEmpty());
    }

    @Test
    public void destroyedRendererLoadsNoTextures() throws Exception {
        WallpaperRenderer<?> renderer = startEngine(true);
        // After destroy, new settings and a frame load nothing: slot 0 does not hold the flowers
        // background, and slot 1 keeps the ghosts texture from start-up.
        renderer.destroy();
        renderer.setSettings(ThemeManager.getInstance().findTheme("flowers").getSettings());
        renderer.onDrawFrame(null);
        assertTrue(renderer.updateTexture(0, "assets://themes/flowers/bg.jpg"));
        assertFalse(renderer.updateTexture(1, "assets://themes/ghosts/ball.jpg"));
    }

    @Test
    public void settingsWithTheSameTexturesReloadNothing() throws Exception {
        WallpaperRenderer<?> renderer = startEngine(true);
        // A texture loaded by hand is still in slot 0 after the new settings are drawn.
        renderer.loadTexture(0, "assets://themes/phoenix/bg.jpg");
        renderer.setSettings(MetaballsSettings.create(true));
        renderer.onDrawFrame(null);
        assertFalse(renderer.updateTexture(0, "assets://themes/phoenix/bg.jpg"));
    }

    @Test
    public void batterySavingLevelPacesTheFrames() throws Exception {
        WallpaperRenderer<?> renderer = startEngine(true);
        // The gap each battery level adds between frames, in ms: level 0 adds none, 1 adds 34, 2
        // adds 67.
        int[] least = {0, 34, 67};
        for (int level = 0; level < least.length; level++) {
            prefs.edit().putInt("battery_usage", level).commit();
            App.getInstance().getConfig().apply();
            shadowOf(Looper.getMainLooper()).idle();
            // The first frame picks up the new level; only the second is timed, on Robolectric's
            // simulated clock, so the difference equals the added wait exactly.
            renderer.onDrawFrame(null);
            long start = SystemClock.elapsedRealtime();
            renderer.onDrawFrame(null);
            assertEquals(least[level], SystemClock.elapsedRealtime() - start);
        }
    }
}
