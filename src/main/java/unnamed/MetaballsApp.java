/*
 * Supplies the base App with a MetaballsWallpaperConfig as its wallpaper configuration.
 */
package unnamed;

import com.hamsterbeat.wallpapers.base.App;

/**
 * The metaballs wallpaper application.
 */
public final class MetaballsApp extends App {

    @Override
    protected WallpaperConfig createConfig() {
        return new MetaballsWallpaperConfig() {
        };
    }
}
