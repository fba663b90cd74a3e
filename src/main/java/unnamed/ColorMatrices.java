package unnamed;

import android.graphics.ColorMatrix;

/**
 * Colour matrices for image effects.
 */
public final class ColorMatrices {

    private ColorMatrices() {
    }

    /**
     * A dimming grey tint, as for disabled images.
     */
    public static void applyTint(ColorMatrix matrix) {
        matrix.setScale(0.6f, 0.6f, 0.6f, 1f);
    }
}
