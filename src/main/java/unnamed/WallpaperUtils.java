package unnamed;

import com.hamsterbeat.wallpapers.base.WallpaperRenderer;

/**
 * Helpers for wallpaper hosts.
 */
public final class WallpaperUtils {

    private WallpaperUtils() {
    }

    public static int startTransition(WallpaperRenderer<?> renderer, float intervalInSeconds,
            Easing easing, int stopDelay) {
        return renderer == null ? 0 : renderer.startTransition(intervalInSeconds, easing, stopDelay);
    }

    public static int startTransition(WallpaperRenderer<?> renderer) {
        return startTransition(renderer, 1f, Easing.EASE_IN_OUT, -1);
    }
}
