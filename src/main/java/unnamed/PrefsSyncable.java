package unnamed;

import android.content.SharedPreferences;

/**
 * A preference that can re-read its value from the preferences.
 */
public interface PrefsSyncable {
    void syncFromPreferences(SharedPreferences prefs);
}
