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

    private static Integer parse(String text) {
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Text that is no number is refused before the change listeners hear of it.
     */
    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult && parse(getEditText().getText().toString()) != null);
    }

    /**
     * Text that is no number is not stored.
     */
    @Override
    protected boolean persistString(String value) {
        Integer number = parse(value);
        return number != null && persistInt(number);
    }

    @Override
    public void syncFromPreferences(SharedPreferences prefs) {
        if (prefs.contains(getKey())) {
            setText(String.valueOf(prefs.getInt(getKey(), 0)));
        }
    }
}
