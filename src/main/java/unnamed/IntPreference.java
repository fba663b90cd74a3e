package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.EditTextPreference;
import android.util.AttributeSet;

/**
 * A number typed in as text and stored as an int.
 */
public class IntPreference extends EditTextPreference implements PrefsSyncable {

    public IntPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getPersistedString(String defaultReturnValue) {
        if (!getSharedPreferences().contains(getKey())) {
            return defaultReturnValue;
        }
        return String.valueOf(getPersistedInt(0));
    }

    /**
     * Text that is no number is not stored.
     */
    @Override
    protected boolean persistString(String value) {
        try {
            return persistInt(Integer.parseInt(value.trim()));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void syncFromPreferences(SharedPreferences prefs) {
        if (prefs.contains(getKey())) {
            setText(String.valueOf(prefs.getInt(getKey(), 0)));
        }
    }
}
