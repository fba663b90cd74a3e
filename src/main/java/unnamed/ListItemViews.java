package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Row views of item lists.
 */
public final class ListItemViews {

    private ListItemViews() {
    }

    /**
     * Creates a row view for an item and binds an item to a row view.
     */
    public abstract static class Factory {
        public abstract View createView(InflaterProvider adapter, Object item, ViewGroup parent);

        public abstract void bindView(Object item, View view);
    }
}
