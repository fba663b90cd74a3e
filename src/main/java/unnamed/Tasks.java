package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Work done off the main thread and finished on it, with a progress dialog when it lasts.
 */
public final class Tasks {

    private static WeakReference<Activity> activityRef = new WeakReference<Activity>(null);

    private Tasks() {
    }

    /**
     * Handed to onFinish once the background part is over.
     */
    public static final class Result {
    }

    public abstract static class Callback {
        public abstract void onBackground();

        public void onFinish(Result result) {
        }
    }

    /**
     * Sets the activity that shows the progress of the next tasks.
     */
    public static void prepare(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
    }

    /**
     * Runs the callback's background part, then its onFinish on the main thread. The message
     * shows in a progress dialog when the work lasts longer than delayMillis.
     *
     * @param context Shows the progress; null takes the prepared activity.
     */
    public static void run(Context context, final String message, final Callback callback, int delayMillis) {
        final Context host = context != null ? context : activityRef.get();
        final ProgressDialog[] progress = new ProgressDialog[1];
        final Runnable showProgress = new Runnable() {
            @Override
            public void run() {
                if (host != null && !(host instanceof Activity && ((Activity) host).isFinishing())) {
                    progress[0] = ProgressDialog.show(host, null, message, true);
                }
            }
        };
        MainThread.postDelayed(showProgress, delayMillis);
        BackgroundExecutor.execute(new BackgroundTask() {
            @Override
            public void run() {
                final Result result = new Result();
                try {
                    callback.onBackground();
                } catch (Throwable e) {
                    Logger.error("Background task failed", e);
                }
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        MainThread.cancel(showProgress);
                        if (progress[0] != null) {
                            progress[0].dismiss();
                        }
                        callback.onFinish(result);
                    }
                });
            }
        });
    }

    /**
     * A dialog whose content and buttons subclasses set up, and which is its own listener.
     */
    public abstract static class BaseDialog extends AlertDialog implements DialogInterface.OnClickListener,
            DialogInterface.OnShowListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

        protected BaseDialog(Context context) {
            super(context);
            setOnShowListener(this);
            setOnDismissListener(this);
            setOnCancelListener(this);
        }

        protected abstract void setUpDialog();

        protected abstract View createContent(Context context);

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setUpDialog();
            setView(createContent(getContext()));
            super.onCreate(savedInstanceState);
        }

        public void setButton(int which, CharSequence text) {
            setButton(which, text, this);
        }

        public void setButton(int which, int textResId) {
            setButton(which, getContext().getText(textResId));
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
        }

        @Override
        public void onShow(DialogInterface dialog) {
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
        }

        @Override
        public void onCancel(DialogInterface dialog) {
        }
    }
}
