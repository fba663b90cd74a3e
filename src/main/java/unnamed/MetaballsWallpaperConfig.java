/*
 * Ties the metaballs preferences and settings factory to WallpaperConfig. It creates settings
 * through MetaballsSettings.create, uses a fixed key package name, turns theme support on and
 * turns parallax off.
 */
package unnamed;

/**
 * Metaballs wallpaper version config
 * 
 */
public abstract class MetaballsWallpaperConfig extends WallpaperConfig {

    @Override
    public final BasePrefs getPrefs() {
        return MetaballsPrefs.getInstance();
    }

    @Override
    public final WallpaperSettings createSettings(boolean setAsWallpapers) {
        return MetaballsSettings.create(setAsWallpapers);
    }

    @Override
    public final String getKeyPackage() {
        return "com.hamsterbeat.wallpapers.metaballs.key";
    }

    @Override
    public final boolean supportsThemes() {
        return true;
    }

    @Override
    public final boolean supportsParallax() {
        return false;
    }
}
