/*
 * Holds one shared MATCH_PARENT by MATCH_PARENT LayoutParams object; a change to its fields
 * reaches every user of the instance.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * Shared layout parameters.
 */
public final class LayoutDefaults {

    private static final LayoutDefaults instance = new LayoutDefaults();

    public final ViewGroup.LayoutParams fillParent = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    private LayoutDefaults() {
    }

    public static LayoutDefaults getInstance() {
        return instance;
    }
}
