/*
 * Makes and frees the EGL context that GLSurfaceView asks for, picking the GLES client version
 * from the device flag and only logging a failed destroy.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import com.hamsterbeat.wallpapers.base.WallpaperRenderer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Creates the GL context of a renderer: GLES 2 where the device has it.
 */
public final class EglContextFactory implements GLSurfaceView.EGLContextFactory {

    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

    /**
     * Used only to name the renderer in the warning.
     */
    public WallpaperRenderer<?> renderer;

    @Override
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
        // Key/value pairs closed by EGL_NONE: with GLES 2 support version 2 is requested,
        // otherwise 1.
        int[] attribs = {EGL_CONTEXT_CLIENT_VERSION, DeviceCompat.supportsGles2 ? 2 : 1, EGL10.EGL_NONE};
        return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attribs);
    }

    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        if (!egl.eglDestroyContext(display, context)) {
            Logger.warn("%s: EGL context not destroyed", renderer);
        }
    }
}
