package unnamed;

import android.content.Context;

/**
 * Metaballs prefs
 * 
 */
public final class MetaballsPrefs extends BasePrefs {
    
    /**
     * Built during class initialization, so AppResources.context must already be set when this
     * class is first used.
     */
    private static final MetaballsPrefs instance = new MetaballsPrefs(AppResources.context);
    
    public static MetaballsPrefs getInstance() {
        return instance;
    }

    protected MetaballsPrefs(Context context) {
        super(context);
    }

    @Override
    public final String getName() {
        return "metaballs";
    }
}
