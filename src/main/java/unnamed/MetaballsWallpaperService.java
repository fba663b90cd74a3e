/*
 * Runs the metaballs live wallpaper. Each engine the system requests gets its own
 * MetaballsRenderer, built with antialiasing and needsSwissCheese both off.
 */
package unnamed;

import android.service.wallpaper.WallpaperService;

/**
 * Metaballs live wallpaper.
 */
public class MetaballsWallpaperService extends BaseWallpaperService {

    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new MetaballsEngine();
    }

    final class MetaballsEngine extends BaseWallpaperService.BaseEngine<MetaballsSettings> {
        public MetaballsEngine() {
            super(new MetaballsRenderer(false, false));
        }
    }
}
