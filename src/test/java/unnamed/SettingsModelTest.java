/*
 * Robolectric tests of the theme table and of MetaballsSettings as stored in MetaballsPrefs,
 * cleared before each test. They cover theme order and lookup, loading the stored theme with its
 * fallbacks, custom values kept as scaled ints, resource defaults for missing values,
 * saveDefaults, material clamping and the pro check based on the key package.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.hamsterbeat.wallpapers.base.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsModelTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = MetaballsPrefs.getInstance().getSharedPreferences();
        // commit() clears at once, so values from one test never reach the next.
        prefs.edit().clear().commit();
    }

    private void storeTheme(String key) {
        prefs.edit().putString("lastSelectedTheme", key).commit();
    }

    @Test
    public void themeManagerHoldsThemesInFileOrder() {
        ThemeManager tm = ThemeManager.getInstance();
        assertEquals(15, tm.themes.size());
        assertEquals("night_city", tm.themes.get(0).themeKey);
        assertEquals("metagalaxy", tm.themes.get(14).themeKey);
        assertSame(tm.themes.get(11), tm.findTheme("futurama"));
        assertEquals(R.drawable.theme_nibbler_and_leela, tm.findTheme("futurama").iconResId);
        assertNull(tm.findTheme("nope"));
        assertEquals("alien_planet", tm.defaultTheme.themeKey);
        String[] urls = tm.getTextureUrls();
        // 30 URLs for 15 themes: the ball textures come first, in theme order, then the
        // backgrounds, so urls[15] is the first theme's background.
        assertEquals(30, urls.length);
        assertEquals("assets://themes/night_city/ball.jpg", urls[0]);
        assertEquals("assets://themes/night_city/bg.jpg", urls[15]);
    }

    @Test
    public void createLoadsStoredThemeWithAvailabilityFallback() {
        storeTheme("ghosts");
        MetaballsSettings s = MetaballsSettings.create(false);
        assertEquals("ghosts", s.themeKey);
        assertEquals("assets://themes/ghosts/bg.jpg", s.bgTex);
        assertEquals(0xff4784b9, s.blurColor);
        assertFalse(s.ballsTextureEnabled);

        // a theme that is not available falls back to the default theme
        storeTheme("night_city");
        // A theme that isn't available loads as alien_planet, the default.
        assertEquals("assets://themes/alien_planet/bg.jpg", MetaballsSettings.create(false).bgTex);

        // a stored custom theme is replaced by the theme that was loaded
        storeTheme("_custom_");
        assertEquals("assets://themes/alien_planet/ball.jpg", MetaballsSettings.create(false).ballsTex);
        // Loading also writes the loaded theme's key over the stored "_custom_".
        assertEquals("alien_planet", prefs.getString("lastSelectedTheme", null));
    }

    @Test
    public void cachedLoadOfAnUnknownThemeTakesTheDefault() {
        storeTheme("nope");
        MetaballsSettings s = MetaballsSettings.create(true);
        assertEquals("assets://themes/alien_planet/bg.jpg", s.bgTex);
        // Unlike the custom case above, the stored key is left as it was.
        assertEquals("nope", prefs.getString("lastSelectedTheme", null));
    }

    @Test
    public void customValuesRoundTripThroughScaledInts() {
        MetaballsSettings s = MetaballsSettings.create(false);
        s.themeKey = "_custom_";
        s.ballsCount = 7;
        // Speeds are stored as ints scaled by 100, so 0.357 becomes 36 and loads back as 0.36.
        s.ballsSpeed = 0.357f;
        s.bgTex = "file:///sdcard/bg.png";
        s.blurColor = 0xff123456;
        s.setMaterial(2);
        s.saveToPreferences();
        // drawGrid is written straight to the preferences after the save, and the load still picks
        // it up.
        prefs.edit().putBoolean("drawGrid", true).commit();

        MetaballsSettings loaded = MetaballsSettings.create(true);
        assertEquals(7, loaded.ballsCount);
        assertEquals(0.36f, loaded.ballsSpeed, 1e-6);
        assertEquals("file:///sdcard/bg.png", loaded.bgTex);
        assertEquals(0xff123456, loaded.blurColor);
        // The loaded diffuse is the table's own array, not a copy.
        assertSame(Material.MATERIALS[2].diffuse, loaded.diffuse);
        assertTrue(loaded.drawGrid);
    }

    @Test
    public void missingCustomValuesTakeResourceDefaults() {
        storeTheme("_custom_");
        MetaballsSettings s = MetaballsSettings.create(true);
        // With no custom values stored, each one comes from resources, and the ball texture is the
        // default theme's.
        assertEquals(4, s.ballsCount);
        assertEquals(0.20f, s.ballsSpeed, 1e-6);
        assertEquals(0.20f, s.blurSpeed, 1e-6);
        assertEquals(0.75f, s.blurDimFactor, 1e-6);
        assertEquals(0xff5dbeef, s.blurColor);
        assertEquals("assets://themes/alien_planet/ball.jpg", s.ballsTex);
        assertTrue(s.interactivityEnabled);
    }

    @Test
    public void saveDefaultsPersistsTheSelectedThemeAndGridDefaults() {
        storeTheme("flowers");
        prefs.edit().putBoolean("drawGrid", true).putBoolean("drawBoundingCubes", true).commit();
        MetaballsSettings.saveDefaults();
        assertEquals("flowers", prefs.getString("lastSelectedTheme", null));
        // Stored values are ints: 80 is the scaled speed and 5 the material index of the flowers
        // theme.
        assertEquals(3, prefs.getInt("ballsCount", 0));
        assertEquals(80, prefs.getInt("ballsSpeed", 0));
        assertEquals(5, prefs.getInt("ballsMaterial", 0));
        assertEquals("assets://themes/flowers/bg.jpg", prefs.getString("bgTex", null));
        // saveDefaults also switches both debug drawing flags off.
        assertFalse(prefs.getBoolean("drawGrid", true));
        assertFalse(prefs.getBoolean("drawBoundingCubes", true));
    }

    @Test
    public void materialIsClampedToTheTable() {
        MetaballsSettings s = new MetaballsSettings(false, false);
        // -3 is clamped up to index 0.
        s.setMaterial(-3);
        assertArrayEquals(Material.MATERIALS[0].ambient, s.ambient, 0f);
        // 9 is clamped down to index 5, whose shininess is 5.
        s.setMaterial(9);
        assertSame(Material.MATERIALS[5].specular, s.specular);
        assertEquals(5f, s.shininess, 0f);
    }

    @Test
    public void proOnlyWhileTheKeyPackageIsInstalled() {
        // Pro is off until a package with the config's key package name is installed through the
        // shadow package manager.
        assertFalse(App.getInstance().isPro());
        PackageInfo key = new PackageInfo();
        key.packageName = App.getInstance().getConfig().getKeyPackage();
        shadowOf(AppResources.context.getPackageManager()).installPackage(key);
        assertTrue(App.getInstance().isPro());
    }
}
