package unnamed;

import android.os.Build;

/**
 * Platform features.
 */
public final class Platform {

    /**
     * SharedPreferences.Editor.apply() exists from Android 2.3.
     */
    public static final boolean supportsApply = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;

    private Platform() {
    }
}
