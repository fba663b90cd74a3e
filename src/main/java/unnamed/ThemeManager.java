/*
 * Builds a fixed, ordered catalog of metaballs wallpaper themes, once, when the class first loads.
 * Each theme is a ThemeEntry whose settings are filled in the constructor. The entry is then
 * stored both in the public ordered list and in a map keyed by its themeKey. Lookups by key go
 * through the map, while callers that need every theme, such as the texture URL list and the
 * settings screen, walk the list in insertion order. The default theme is resolved last, from a
 * string resource, once every entry is registered.
 */
package unnamed;

import com.hamsterbeat.wallpapers.base.App;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A single instance only: the constructor is private and INSTANCE is its one caller.
 */
public final class ThemeManager
{
    /**
     * Created eagerly when the class loads. The constructor reads AppResources.context, so that
     * context must already be set before this class is first used.
     */
    private static ThemeManager INSTANCE = new ThemeManager();

    /**
     * Insertion order here is the order the constructor adds themes, and that order decides the
     * order of texture URLs handed to the pickers.
     */
    public final ArrayList<ThemeEntry> themes = new ArrayList<ThemeEntry>();

    /**
     * Keyed by themeKey. If a key were added twice, the map would keep only the later entry while
     * the list kept both.
     */
    private final HashMap<String, ThemeEntry> themesByName = new HashMap<String, ThemeEntry>();

    /**
     * Null if the def_theme resource names a key that is not registered.
     */
    ThemeEntry defaultTheme;

    /**
     * Always returns the instance built at class load; nothing here creates another.
     */
    public static ThemeManager getInstance()
    {
        return INSTANCE;
    }

    /**
     * Each block creates an entry, fills the settings returned by getSettings, and only then
     * registers it. This way the entry is complete before it becomes visible through themes or
     * findTheme. Fields a block does not assign, such as newInFree after the third theme, are left
     * at whatever ThemeEntry and MetaballsSettings start with. The trajectory and material values
     * are written as an id constant minus one.
     */
    private ThemeManager()
    {
        ThemeEntry theme;

        theme = new ThemeEntry("night_city", R.string.theme_name_night_city, R.drawable.theme_night_city);
        {
            MetaballsSettings set = theme.getSettings();
            // newInFree is assigned only in this block and the next two, each time as false.
            theme.premium = false;
            theme.newInFree = false;
            set.bgTex = "assets://themes/night_city/bg.jpg";
            set.ballsTex = "assets://themes/night_city/ball.jpg";
            set.bgMinAlpha = 1.0f;
            set.trajectoryId = TrajectoryIds.thirdId - 1;
            set.ballsCount = 4;
            set.ballsSpeed = .75f;
            set.setMaterial(Material.MaterialId.sixthId - 1);
            set.ballsTextureEnabled = true;
            set.ballsAlphaFactor = 1f;
            // Blur is disabled here, yet every blur field is still assigned, so they remain part
            // of the theme's settings.
            set.blurEnabled = false;
            set.blurColor = 0xa4c5e2;
            set.blurTextureEnabled = true;
            set.blurTextureSaturation = .2f;
            set.blurAlpha = .5f;
            set.blurSpeed = .8f;
            set.blurDimFactor = .6f;
        }
        addTheme(theme);


        theme = new ThemeEntry("phoenix", R.string.theme_name_phoenix, R.drawable.theme_phoenix);
        {
            MetaballsSettings set = theme.getSettings();
            theme.premium = false;
            theme.newInFree = false;
            set.bgTex = "assets://themes/phoenix/bg.jpg";
            set.ballsTex = "assets://themes/phoenix/ball.jpg";
            set.bgMinAlpha = 1.0f;
            set.trajectoryId = TrajectoryIds.secondId - 1;
            set.ballsCount = 4;
            set.ballsSpeed = .7f;
            set.setMaterial(Material.MaterialId.sixthId - 1);
            set.ballsTextureEnabled = true;
            set.ballsAlphaFactor = .5f;
            // Compared with the first theme, this one enables blur and lowers ballsAlphaFactor to
            // .5.
            set.blurEnabled = true;
            set.blurColor = 0xff4d00;
            set.blurTextureEnabled = true;
            set.blurTextureSaturation = .5f;
            set.blurAlpha = .5f;
            set.blurSpeed = .5f;
            set.blurDimFactor = .65f;
        }
        addTheme(theme);

        theme = new ThemeEntry("plastic_world", R.string.theme_name_plastic_world, R.drawable.theme_plastic_world);
        {
            MetaballsSettings set = theme.getSettings();
            theme.premium = false;
            theme.newInFree = false;
            set.bgTex = "assets://themes/plastic_world/bg.jpg";
            set.ballsTex = "assets://themes/plastic_world/ball.jpg";
            set.bgMinAlpha = .9f;
            set.trajectoryId = TrajectoryIds.secondId - 1;
            set.ballsCount = 4;
            set.ballsSpeed = .65f;
            set.setMaterial(Material.MaterialId.thirdId - 1);
            // One of two themes with ballsTextureEnabled false. A ballsTex path is still set, so
            // the picker lists it like any other.
            set.ballsTextureEnabled = false;
            set.ballsAlphaFactor = 1f;
            set.blurEnabled = true;
            set.blurColor = 0xff0000;
            set.blurTextureEnabled = true;
            set.blurTextureSaturation = .3f;
            set.blurAlpha = .5f;
            set.blurSpeed = .1f;
            set.blurDimFactor = .8f;
        }
        addTheme(theme);

        theme = new ThemeEntry("alien_planet", R.string.theme_name_alien_planet, R.drawable.theme_alien_planet);
        {
            MetaballsSettings set = theme.getSettings();
            // This is the first premium theme. The catalog holds six premium and nine free themes,
            // and the settings screen restarts the preview only for the free ones.
            theme.premium = true;
            set.bgTex = "assets://themes/alien_planet/bg.jpg";
            set.ballsTex = "assets://themes/alien_planet/ball.jpg";
            set.bgMinAlpha = 1.0f;
            set.trajectoryId = TrajectoryIds.thirdId - 1;
            set.ballsCount = 4;
            set.ballsSpeed = .2f;
            set.setMaterial(Material.MaterialId.fourthId - 1);
            set.ballsTextureEnabled = true;
            set.ballsAlphaFactor = .5f;
            set.blurEnabled = true;
            set.blurColor = 0xff5dbeef;
            set.blurTextureSaturation = .15f;
            set.blurAlpha = .4f;
            set.blurSpeed = .2f;
            set.blurDimFactor = .75f;
            set.blurTextureEnabled = true;
        }
        addTheme(theme);

        theme = new ThemeEntry("flowers", R.string.theme_name_flowers, R.drawable.theme_flowers);
        {
            MetaballsSettings set = theme.getSettings();
            theme.premium = true;
            // newInPremium is assigned only in this block.
            theme.newInPremium = false;
            set.bgTex = "assets://themes/flowers/bg.jpg";
            set.ballsTex = "assets://themes/flowers/ball.jpg";
            set.bgMinAlpha = 1.0f;
            set.trajectoryId = TrajectoryIds.fourthId - 1;
            set.ballsCount = 3;
            set.ballsSpeed = .8f;
            set.setMaterial(Material.MaterialId.sixthId - 1);
            set.ballsTextureEnabled = true;
            set.ballsAlphaFactor = 1f;
            set.blurEnabled = true;
            set.blurColor = 0xffffb9b9;
            set.blurTextureEnabled = true;
            set.blurTextureSaturation = .4f;
            set.blurAlpha = 1f;
            set.blurSpeed = .2f;
            set.blurDimFactor = .6f;
        }
        addTheme(theme);

        theme = new ThemeEntry("butterfly_magic", R.string.theme_name_butterfly_magic, R.drawable.theme_butterfly_magic);
        {
            MetaballsSettings set = theme.getSettings();
            theme.premium = false;
            set.bgTex = "assets://themes/butterfly_magic/bg.jpg";
            set.ballsTex = "assets://themes/butterfly_magic/ball.jpg";
            set.bgMinAlpha = .8f;
            // ballsCount across the catalog is 2, 3 or 4, and this theme uses 3.
            set.trajectoryId = TrajectoryIds.firstId - 1;
            set.ballsCount = 3;
            set.ballsSpeed = .5f;
            set.setMaterial(Material.MaterialId.fourthId - 1);
            set.ballsTextureEnabled = true;
            set.ballsAlphaFactor = .3f;
            set.blurEnabled = true;
            set.blurColor = 0xff9b4cca;
            set.blurTextureEnabled = true;
            set.blurTextureSaturation = .3f;
            set.blurAlpha = .35f;
            set.blurSpeed = .1f;
            set.blurDimFactor = .8f;
        }
        addTheme(theme);

        theme = new ThemeEntry("melons_at_the_beach", R.string.theme_name_melons_at_the_beach, R.drawable.theme_melons_at_the_beach);
        {
            MetaballsSettings set = theme.getSettings();
            // ballsSpeed values in the catalog run from .2 (alien_planet) to .8 (flowers); this
            // one sits at .75.
            theme.premium = true;
            set.bgTex = "assets://themes/melons_at_the_beach/bg.jpg";
            set.ballsTex = "assets://themes/melons_at_the_beach/ball.jpg";
            set.bgMinAlpha = 1f;
            set.trajectoryId = TrajectoryIds.secondId - 1;
            set.ballsCount = 3;
            set.ballsSpeed = .75f;
            set.setMaterial(Material.MaterialId.firstId - 1);
            set.ballsTextureEnabled = true;
            set.ballsAlphaFactor = .75f;
            // Both blur and its texture are off here, and blurDimFactor is 1, the highest value in
            // the catalog.
            set.blurEnabled = false;
            set.blurColor = 0xfffaec06;
            set.blurTextureEnabled = false;
            set.blurTextureSaturation = 0f;
            set.blurAlpha = .2f;
            set.blurSpeed = .1f;
            set.blurDimFactor = 1f;
        }
        addTheme(theme);

        theme = new ThemeEntry("dark_shadows", R.string.theme_name_dark_shadows, R.drawable.theme_dark_shadows);
        {
            MetaballsSettings set = theme.getSettings();
            theme.premium = false;
            set.bgTex = "assets://themes/dark_shadows/bg.jpg";
            set.ballsTex = "assets://themes/dark_shadows/ball.jpg";
            set.bgMinAlpha = 1f;
            set.trajectoryId = TrajectoryIds.firstId - 1;
            set.ballsCount = 4;
            set.ballsSpeed = .4f;
            set.setMaterial(Material.MaterialId.sixthId - 1);
            set.ballsTextureEnabled = true;
            // ballsAlphaFactor 0 is used here and for ghosts; the other themes use values from .3
            // to 1.
            set.ballsAlphaFactor = 0f;
            set.blurEnabled = true;
            set.blurColor = 0xff3a0a0a;
            set.blurTextureEnabled = true;
            set.blurTextureSaturation = 0f;
            set.blurAlpha = .15f;
            set.blurSpeed = .7f;
            set.blurDimFactor = .7f;
        }
        addTheme(theme);

        theme = new ThemeEntry("burning_space", R.string.theme_name_burning_space, R.drawable.theme_burning_space);
        {
            MetaballsSettings set = theme.getSettings();
            // This block assigns blurDimFactor before blurSpeed, and blurTextureEnabled last; the
            // order of assignments within a block has no effect on the result.
            theme.premium = true;
            set.bgTex = "assets://themes/burning_space/bg.jpg";
            set.ballsTex = "assets://themes/burning_space/ball.jpg";
            set.bgMinAlpha = 1f;
            set.trajectoryId = TrajectoryIds.firstId - 1;
            set.ballsCount = 3;
            set.ballsSpeed = .25f;
            set.setMaterial(Material.MaterialId.secondId - 1);
            set.ballsTextureEnabled = true;
            set.ballsAlphaFactor = .5f;
            set.blurEnabled = true;
            set.blurColor = 0xffac3809;
            set.blurTextureSaturation = .8f;
            set.blurAlpha = .5f;
            set.blurDimFactor = .7f;
            set.blurSpeed = .2f;
            set.blurTextureEnabled = true;
        }
        addTheme(theme);

        theme = new ThemeEntry("wise_cat", R.string.theme_name_wise_cat, R.drawable.theme_wise_cat);
        {
            MetaballsSettings set = theme.getSettings();
            theme.premium = false;
            set.bgTex = "assets://themes/wise_cat/bg.jpg";
            set.ballsTex = "assets://themes/wise_cat/ball.jpg";
            set.bgMinAlpha = 1f;
            set.trajectoryId = TrajectoryIds.secondId - 1;
            set.ballsCount = 3;
            set.ballsSpeed = .25f;
            set.setMaterial(Material.MaterialId.sixthId - 1);
            set.ballsTextureEnabled = true;
            set.ballsAlphaFactor = 1f;
            set.blurEnabled = true;
            set.blurColor = 0xff1b5ea1;
            set.blurTextureEnabled = true;
            // blurTextureSaturation and blurAlpha are both 1 here, the top of the ranges used in
            // the catalog.
            set.blurTextureSaturation = 1f;
            set.blurAlpha = 1f;
            set.blurSpeed = .1f;
            set.blurDimFactor = .9f;
        }
        addTheme(theme);

        theme = new ThemeEntry("ghosts", R.string.theme_name_ghosts, R.drawable.theme_ghosts);
        {
            MetaballsSettings set = theme.getSettings();
            theme.premium = true;
            set.bgTex = "assets://themes/ghosts/bg.jpg";
            set.ballsTex = "assets://themes/ghosts/ball.jpg";
            // bgMinAlpha across the catalog goes from .7 (here and futurama) up to 1.
            set.bgMinAlpha = .7f;
            set.trajectoryId = TrajectoryIds.firstId - 1;
            set.ballsCount = 3;
            set.ballsSpeed = .6f;
            set.setMaterial(Material.MaterialId.sixthId - 1);
            // With ballsTextureEnabled false and ballsAlphaFactor 0, this is the second theme that
            // does not enable the ball texture.
            set.ballsTextureEnabled = false;
            set.ballsAlphaFactor = 0f;
            set.blurEnabled = true;
            set.blurColor = 0xff4784b9;
            set.blurTextureEnabled = true;
            set.blurTextureSaturation = 0f;
            set.blurAlpha = .25f;
            set.blurSpeed = .2f;
            set.blurDimFactor = .7f;
        }
        addTheme(theme);

        theme = new ThemeEntry("futurama", R.string.theme_name_futurama, R.drawable.theme_nibbler_and_leela);
        {
            MetaballsSettings set = theme.getSettings();
            theme.premium = false;
            set.bgTex = "assets://themes/futurama/bg.jpg";
            set.ballsTex = "assets://themes/futurama/ball.jpg";
            set.bgMinAlpha = .7f;
            set.trajectoryId = TrajectoryIds.firstId - 1;
            set.ballsCount = 3;
            set.ballsSpeed = .5f;
            set.setMaterial(Material.MaterialId.fourthId - 1);
            set.ballsTextureEnabled = true;
            set.ballsAlphaFactor = .9f;
            // Blur is off, but the blur color and the other blur fields are still set.
            set.blurEnabled = false;
            set.blurColor = 0xffa31cbd;
            set.blurTextureEnabled = true;
            set.blurTextureSaturation = 0f;
            set.blurAlpha = .5f;
            set.blurSpeed = .7f;
            set.blurDimFactor = .5f;
        }
        addTheme(theme);

        theme = new ThemeEntry("little_baby", R.string.theme_little_baby, R.drawable.theme_little_baby);
        {
            MetaballsSettings set = theme.getSettings();
            // The last premium theme in the list; all later entries are free.
            theme.premium = true;
            set.bgTex = "assets://themes/little_baby/bg.jpg";
            set.ballsTex = "assets://themes/little_baby/ball.jpg";
            set.bgMinAlpha = .9f;
            set.trajectoryId = TrajectoryIds.secondId - 1;
            set.ballsCount = 3;
            set.ballsSpeed = .4f;
            set.setMaterial(Material.MaterialId.sixthId - 1);
            set.ballsTextureEnabled = true;
            set.ballsAlphaFactor = .4f;
            set.blurEnabled = false;
            set.blurColor = 0xffffffff;
            set.blurTextureEnabled = false;
            set.blurTextureSaturation = .5f;
            set.blurAlpha = .5f;
            set.blurSpeed = 1f;
            set.blurDimFactor = .7f;
        }
        addTheme(theme);

        theme = new ThemeEntry("minimalistic", R.string.theme_name_minimalistic, R.drawable.theme_minimalistic);
        {
            MetaballsSettings set = theme.getSettings();
            theme.premium = false;
            set.bgTex = "assets://themes/minimalistic/bg.jpg";
            set.ballsTex = "assets://themes/minimalistic/ball.jpg";
            set.bgMinAlpha = 1f;
            set.trajectoryId = TrajectoryIds.firstId - 1;
            // The only theme with two balls.
            set.ballsCount = 2;
            set.ballsSpeed = .25f;
            set.setMaterial(Material.MaterialId.sixthId - 1);
            set.ballsTextureEnabled = true;
            set.ballsAlphaFactor = .4f;
            set.blurEnabled = false;
            set.blurColor = 0xffffffff;
            set.blurTextureEnabled = true;
            set.blurTextureSaturation = 1f;
            set.blurAlpha = .3f;
            set.blurSpeed = .2f;
            set.blurDimFactor = .9f;
        }
        addTheme(theme);

        theme = new ThemeEntry("metagalaxy", R.string.theme_name_metagalaxy, R.drawable.theme_metagalaxy);
        {
            MetaballsSettings set = theme.getSettings();
            theme.premium = false;
            set.bgTex = "assets://themes/metagalaxy/bg.jpg";
            set.ballsTex = "assets://themes/metagalaxy/ball.jpg";
            set.bgMinAlpha = 1f;
            set.trajectoryId = TrajectoryIds.firstId - 1;
            set.ballsCount = 4;
            set.ballsSpeed = .25f;
            // The last entry added, so its textures come last in each half of getTextureUrls and
            // in the background picker.
            set.setMaterial(Material.MaterialId.secondId - 1);
            set.ballsTextureEnabled = true;
            set.ballsAlphaFactor = .35f;
            set.blurEnabled = true;
            set.blurColor = 0xff0bde73;
            set.blurTextureEnabled = true;
            set.blurTextureSaturation = .2f;
            set.blurAlpha = .2f;
            set.blurSpeed = .2f;
            set.blurDimFactor = .6f;
        }
        addTheme(theme);

        // Runs after all addTheme calls, so the lookup can see every key. It needs
        // AppResources.context, which is why the context must be ready before the class loads.
        defaultTheme = findTheme(AppResources.context.getString(R.string.def_theme));
    }

    /**
     * Keeps the list and the map in step. Every registered theme appears in both, and the list
     * keeps the add order.
     */
    private void addTheme(final ThemeEntry entry)
    {
        themes.add(entry);
        themesByName.put(entry.themeKey, entry);
    }

    /**
     * This is a plain map lookup. A key that was never registered, including "_custom_", gives
     * null. The settings screen treats that null as a rejected change.
     */
    public final ThemeEntry findTheme(final String key)
    {
        return themesByName.get(key);
    }

    // Ball textures of all themes, followed by their background textures
    public final String[] getTextureUrls()
    {
        // ensureInitialized is called before any theme settings are read. The result holds every
        // ball texture in catalog order, followed by every background texture in the same order.
        // With 15 themes, indices 0 to 14 are ball textures and 15 to 29 are backgrounds.
        // Duplicate paths are not removed.
        App.getInstance().ensureInitialized();
        final ArrayList<String> urls = new ArrayList<String>();
        for (ThemeEntry theme : themes)
        {
            urls.add(theme.getSettings().ballsTex);
        }
        for (ThemeEntry theme : themes)
        {
            urls.add(theme.getSettings().bgTex);
        }
        // The array is presized to the list's length, so toArray fills and returns that array,
        // with 2 entries for each theme.
        return urls.toArray(new String[urls.size()]);
    }
}
