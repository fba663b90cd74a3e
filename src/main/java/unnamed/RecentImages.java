package unnamed;

import android.content.SharedPreferences;

/**
 * The recently picked images of a preference, kept in its SharedPreferences beside its key.
 */
public final class RecentImages {

    public final SharedPreferences prefs;
    private final String key;

    /**
     * The list as it is worked on; stored is the same list, as it is shown.
     */
    public final StringList items = new StringList();
    public final StringList stored = items;

    /**
     * At most this many are kept; negative keeps all.
     */
    public int maxSize = -1;

    /**
     * How many items the preferences held when read.
     */
    public int savedCount;

    public RecentImages(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
        savedCount = prefs.getInt(countKey(), 0);
        for (int i = 0; i < savedCount; i++) {
            String uri = prefs.getString(itemKey(i), null);
            if (uri != null) {
                items.add(uri);
            }
        }
    }

    public String countKey() {
        return key + "_recent_count";
    }

    public String itemKey(int index) {
        return key + "_recent_" + index;
    }
}
