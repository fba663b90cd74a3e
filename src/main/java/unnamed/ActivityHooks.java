package unnamed;

import android.app.Activity;
import android.preference.PreferenceManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * Hooks into the activities of the app: before creation, and for a preference, into the
 * activity of its PreferenceManager (request codes, result and destroy listeners).
 */
public class ActivityHooks {

    public static final Method registerDestroyListener = managerMethod(
            "registerOnActivityDestroyListener", PreferenceManager.OnActivityDestroyListener.class);
    public static final Method registerResultListener = managerMethod(
            "registerOnActivityResultListener", PreferenceManager.OnActivityResultListener.class);
    private static final Method nextRequestCode = managerMethod("getNextRequestCode");
    private static final Method getActivity = managerMethod("getActivity");

    public final WeakReference<PreferenceManager> managerRef;

    public ActivityHooks(PreferenceManager manager) {
        this.managerRef = new WeakReference<PreferenceManager>(manager);
    }

    /**
     * Runs before an activity's onCreate: makes sure the application context is known.
     */
    public static void beforeCreate(Activity activity) {
        if (AppResources.context == null) {
            AppResources.context = activity.getApplicationContext();
        }
    }

    private static Method managerMethod(String name, Class<?>... params) {
        try {
            Method method = PreferenceManager.class.getDeclaredMethod(name, params);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object call(Method method) {
        try {
            return method.invoke(managerRef.get());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A request code no other preference of the activity uses.
     */
    public int nextRequestCode() {
        return (Integer) call(nextRequestCode);
    }

    public Activity getActivity() {
        return (Activity) call(getActivity);
    }

    /**
     * Shows the activity's busy indicator.
     */
    public void setBusy(boolean busy) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setProgressBarIndeterminateVisibility(busy);
        }
    }
}
