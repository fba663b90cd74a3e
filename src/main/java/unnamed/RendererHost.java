package unnamed;

/**
 * What runs a wallpaper renderer: the wallpaper engine or a preview screen.
 */
public interface RendererHost {

    int startTransition(float intervalInSeconds, Easing desiredEasing);

    int startTransition();

    /**
     * Called when a transition ends; a host that shows frames on demand may stop after the delay.
     */
    void stopContinuousRendering(int delay);

    void requestRender();

    void queueEvent(Runnable event);

    boolean isPreview();

    void setFpsDisplayMode(int mode);

    void performHapticFeedback(int feedbackCode);
}
