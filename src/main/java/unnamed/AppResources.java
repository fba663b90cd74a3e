package unnamed;

import android.content.Context;

/**
 * The application context, set by the application before anything else runs.
 */
public final class AppResources {

    public static Context context;

    private AppResources() {
    }
}
