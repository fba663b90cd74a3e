/*
 * Gives GLSurfaceView the EGL window surface for its native window and destroys it again; the
 * renderer field only names the owner in the error log.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import com.hamsterbeat.wallpapers.base.WallpaperRenderer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Creates the window surface of a renderer; a surface that can't be made is logged, not thrown.
 */
public final class EglWindowSurfaceFactory implements GLSurfaceView.EGLWindowSurfaceFactory {

    public WallpaperRenderer<?> renderer;

    @Override
    public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object nativeWindow) {
        try {
            // The null attribute list takes EGL's default surface attributes.
            return egl.eglCreateWindowSurface(display, config, nativeWindow, null);
        } catch (IllegalArgumentException e) {
            Logger.error(renderer + ": no EGL window surface", e);
            // Null, not EGL_NO_SURFACE, goes back to the caller in place of a surface.
            return null;
        }
    }

    @Override
    public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
        egl.eglDestroySurface(display, surface);
    }
}
