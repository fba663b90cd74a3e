/*
 * Writes to the Android log under one tag. The format variants run String.format before logging,
 * so formatting happens even when the level is filtered out.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log.
 */
public final class Logger {

    private static final String TAG = "metaballs";

    private Logger() {
    }

    public static void error(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    /**
     * The format arguments come after the throwable.
     */
    public static void errorFormat(String format, Throwable e, Object... args) {
        Log.e(TAG, String.format(format, args), e);
    }

    public static void warn(String format, Object... args) {
        Log.w(TAG, String.format(format, args));
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
