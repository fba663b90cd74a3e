package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

/**
 * A named SharedPreferences file whose keys and defaults are resource ids.
 */
public abstract class BasePrefs {

    private final Context context;

    protected BasePrefs(Context context) {
        this.context = context;
    }

    public abstract String getName();

    /**
     * The process has one application context; it is read from AppResources when set, so the
     * file stays the one the rest of the app opens.
     */
    public final SharedPreferences getSharedPreferences() {
        Context c = AppResources.context != null ? AppResources.context : context;
        return c.getSharedPreferences(getName(), Context.MODE_PRIVATE);
    }

    private Resources res() {
        return (AppResources.context != null ? AppResources.context : context).getResources();
    }

    public final String getString(int key, int defStringRes) {
        Resources res = res();
        return getSharedPreferences().getString(res.getString(key), res.getString(defStringRes));
    }

    public final int getInt(int key, int defIntegerRes) {
        Resources res = res();
        return getSharedPreferences().getInt(res.getString(key), res.getInteger(defIntegerRes));
    }

    public final boolean getBoolean(int key, int defBoolRes) {
        Resources res = res();
        return getSharedPreferences().getBoolean(res.getString(key), res.getBoolean(defBoolRes));
    }

    public final void putString(int key, String value) {
        edit().put(key, value).apply();
    }

    public final Editor edit() {
        return new Editor(getSharedPreferences().edit(), res());
    }

    public static final class Editor {
        private final SharedPreferences.Editor editor;
        private final Resources res;

        Editor(SharedPreferences.Editor editor, Resources res) {
            this.editor = editor;
            this.res = res;
        }

        public Editor put(int key, String value) {
            editor.putString(res.getString(key), value);
            return this;
        }

        public Editor put(int key, int value) {
            editor.putInt(res.getString(key), value);
            return this;
        }

        public Editor put(int key, boolean value) {
            editor.putBoolean(res.getString(key), value);
            return this;
        }

        public void apply() {
            editor.apply();
        }
    }
}
