/*
 * Opens store pages through ACTION_VIEW intents on market: uris. A null activity falls back to the
 * application context, and a missing store app is logged instead of thrown.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens pages of the app store.
 */
public final class MarketLinks {

    private MarketLinks() {
    }

    public static void openAppPage(Activity activity, String packageName) {
        open(activity, "market://details?id=" + packageName);
    }

    public static void openDeveloperPage(Activity activity, String developerName) {
        open(activity, "market://search?q=pub:" + developerName);
    }

    private static void open(Activity activity, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        Context context = activity;
        if (context == null) {
            context = AppResources.context;
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.error("No store app for " + uri, e);
        }
    }
}
