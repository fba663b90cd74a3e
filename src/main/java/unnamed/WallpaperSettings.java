package unnamed;

/**
 * Settings a wallpaper renderer runs with.
 */
public abstract class WallpaperSettings extends PropertyHolder {

    public abstract boolean hasSameTextures(WallpaperSettings oldSettings);
}
