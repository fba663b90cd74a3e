package unnamed;

import android.service.wallpaper.WallpaperService;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

/**
 * Starts the wallpaper service's engine as the system does for a wallpaper (preview or not).
 * The framework's engine wrapper, which Robolectric can't build, is given its preview flag only.
 */
final class WallpaperEngines {

    private WallpaperEngines() {
    }

    static MetaballsWallpaperService.BaseEngine<?> start(boolean preview) throws Exception {
        MetaballsWallpaperService service = Robolectric.setupService(MetaballsWallpaperService.class);
        MetaballsWallpaperService.BaseEngine<?> engine =
                (MetaballsWallpaperService.BaseEngine<?>) service.onCreateEngine();
        Class<?> wrapperClass = Class.forName(WallpaperService.class.getName() + "$IWallpaperEngineWrapper");
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        Object wrapper = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, wrapperClass);
        Field isPreview = wrapperClass.getDeclaredField("mIsPreview");
        isPreview.setAccessible(true);
        isPreview.setBoolean(wrapper, preview);
        ReflectionHelpers.setField(WallpaperService.Engine.class, engine, "mIWallpaperEngine", wrapper);
        engine.onCreate(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);
        return engine;
    }
}
