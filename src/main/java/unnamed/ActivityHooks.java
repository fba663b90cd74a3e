package unnamed;

import android.app.Activity;

/**
 * Hooks into the activities of the app.
 */
public class ActivityHooks {

    /**
     * Runs before an activity's onCreate: makes sure the application context is known.
     */
    public static void beforeCreate(Activity activity) {
        if (AppResources.context == null) {
            AppResources.context = activity.getApplicationContext();
        }
    }
}
