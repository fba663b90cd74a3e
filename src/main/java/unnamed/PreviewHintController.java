package unnamed;

import android.view.View;

/**
 * Shows the hint view of a preview screen until the renderer hides it.
 */
public final class PreviewHintController {

    public interface Callback {
        void requestRender();
    }

    private final View hint;
    private final Callback callback;

    public PreviewHintController(View hint, Callback callback) {
        this.hint = hint;
        this.callback = callback;
    }

    /**
     * May be called from the GL thread; the view is changed on the main thread.
     */
    public void setVisible(final boolean visible) {
        if (hint != null) {
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    hint.setVisibility(visible ? View.VISIBLE : View.GONE);
                    callback.requestRender();
                }
            });
        }
    }
}
