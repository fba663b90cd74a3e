package unnamed;

/**
 * How a preview shows its frame rate and renders.
 */
public final class DisplayModes {
    /**
     * Frames are drawn all the time and the rate is shown.
     */
    public static final int CONTINUOUS = 0;

    private DisplayModes() {
    }
}
