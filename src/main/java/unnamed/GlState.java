package unnamed;

import android.opengl.GLES20;

/**
 * Cache of the GL state of the rendering thread, so repeated binds cost no GL call.
 */
public final class GlState {

    private static int boundTexture = -1;

    private GlState() {
    }

    public static void bindTexture(int textureId) {
        if (boundTexture != textureId) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            boundTexture = textureId;
        }
    }

    /**
     * Forgets the cached state, for when the context changed or state was set around the cache.
     */
    public static void reset() {
        boundTexture = -1;
    }
}
