/*
 * Posts runnables to one lazily created Handler on the main looper, shared by all callers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public final class MainThread {

    private static Handler handler;

    private MainThread() {
    }

    private static synchronized Handler handler() {
        // Synchronized, so threads racing here end up sharing one handler; it is created again if
        // its looper is not the main one.
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void post(Runnable r) {
        handler().post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        handler().postDelayed(r, delayMillis);
    }

    public static void cancel(Runnable r) {
        // Removes only pending posts of this same Runnable instance.
        handler().removeCallbacks(r);
    }
}
