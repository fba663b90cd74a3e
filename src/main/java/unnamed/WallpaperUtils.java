/*
 * Helpers that wallpaper hosts call: they give a GL preview surface 32-bit colour, open the
 * system's live wallpaper screen pointed at this app's own wallpaper service when one is found,
 * and start renderer transitions with default timing. Each method is static and holds no state.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.hamsterbeat.wallpapers.base.WallpaperRenderer;

import java.util.List;

/**
 * Helpers for wallpaper hosts.
 */
public final class WallpaperUtils {

    private WallpaperUtils() {
    }

    /**
     * Prepares the surface of a GL preview for 32-bit colour.
     */
    public static void setupSurfaceHolder(SurfaceHolder holder) {
        holder.setFormat(PixelFormat.RGBA_8888);
    }

    /**
     * Opens the system's screen that sets this app's live wallpaper.
     */
    public static void applyWallpaper(Activity activity) {
        // The generic chooser is the fallback, kept when this package declares no wallpaper
        // service.
        Intent intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
        // setPackage limits the query to this app's own services, so another app's wallpaper is
        // never offered here.
        List<ResolveInfo> services = activity.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(activity.getPackageName()), 0);
        if (!services.isEmpty()) {
            // Only the first service found is used when the package declares several.
            intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(activity.getPackageName(), services.get(0).serviceInfo.name));
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.error("No live wallpaper screen", e);
        }
    }

    public static int startTransition(WallpaperRenderer<?> renderer, float intervalInSeconds,
            Easing easing, int stopDelay) {
        // A null renderer starts nothing and yields 0; otherwise the renderer's own result is
        // returned.
        return renderer == null ? 0 : renderer.startTransition(intervalInSeconds, easing, stopDelay);
    }

    public static int startTransition(WallpaperRenderer<?> renderer) {
        // Defaults are a one-second interval with ease in-out, and a stop delay of -1 handed on as
        // it is.
        return startTransition(renderer, 1f, Easing.EASE_IN_OUT, -1);
    }
}
