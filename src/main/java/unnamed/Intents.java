/*
 * Builds explicit intents on the application context kept in AppResources.
 */
package unnamed;

import android.content.Intent;

/**
 * Intents of the app.
 */
public final class Intents {

    private Intents() {
    }

    public static Intent forActivity(Class<?> activity) {
        return new Intent(AppResources.context, activity);
    }
}
