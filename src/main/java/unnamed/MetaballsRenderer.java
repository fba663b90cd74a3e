/*
 * Draws the metaballs wallpaper through the base OpenGL ES renderer, using MetaballsSettings for
 * its background and balls textures. When settings change, reloadTextures updates the background
 * slot first. The balls texture is loaded only after that update succeeds.
 */
package unnamed;

import com.hamsterbeat.wallpapers.base.WallpaperRenderer;

/**
 * 3D wallpaper rendering using OpenGL ES.
 */
public final class MetaballsRenderer extends WallpaperRenderer {

    /**
     * Wallpaper texture slots
     */
    static final class TextureSlot {
        /**
         * Slot numbers are 1-based; the code subtracts 1 to get the zero-based texture index.
         */
        public static final int bgTextureSlot = 1;
        public static final int ballsTextureSlot = 2;

        private static final int[] slots = new int[] {
            bgTextureSlot, ballsTextureSlot
        };

        protected TextureSlot() {
        }
    }


    /**
     * Starts from a fresh MetaballsSettings, which loads the last selected theme.
     */
    public MetaballsRenderer(boolean useAntialiasing, boolean needsSwissCheese) {
        super(new MetaballsSettings(), useAntialiasing, needsSwissCheese);
    }

    /**
     * Always runs with antialiasing off and needsSwissCheese on.
     */
    public MetaballsRenderer(MetaballsSettings settings) {
       super(settings, false, true);
    }

    /**
     * Loads the background and balls textures of the given settings.
     */
    @Override
    protected final boolean reloadTextures(WallpaperSettings newSettings) {
        boolean reload = false;
        MetaballsSettings settings = (MetaballsSettings) newSettings;

        // bg tex
        if (!destroyed && updateTexture(TextureSlot.bgTextureSlot - 1, settings.bgTex)) {
            // destroyed is read again after updateTexture, so a renderer destroyed during the
            // update reports no reload.
            reload = !destroyed;
        }
        // GL state is reset before the balls texture is loaded, and only when the background was
        // updated.
        if (reload) {
            GlState.reset();
            // balls tex
            loadTexture(TextureSlot.ballsTextureSlot - 1, settings.ballsTex);
        }
        return reload;
    }
}
