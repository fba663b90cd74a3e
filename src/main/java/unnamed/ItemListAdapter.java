/*
 * Adapts a list to rows: the factory creates a view only when no recycled view is given, and binds
 * the item every time. The adapter passes itself as InflaterProvider, so the factory can inflate
 * with the parent's context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over items whose rows a factory makes and binds.
 */
public class ItemListAdapter<T> extends BaseAdapter implements InflaterProvider {

    private final Context context;
    private final List<T> items;
    private final ListItemViews.Factory factory;

    public ItemListAdapter(Context context, List<T> items, ListItemViews.Factory factory) {
        this.context = context;
        this.items = items;
        this.factory = factory;
    }

    public final Context getHostContext() {
        return context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // Out-of-range positions give null, so the factory's createView and bindView may receive a
        // null item.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        // A recycled view is reused as it is, so the factory must bind any view it created before.
        View view = convertView != null ? convertView : factory.createView(this, item, parent);
        factory.bindView(item, view);
        return view;
    }

    @Override
    public LayoutInflater getInflater(ViewGroup parent) {
        // Prefers the parent's context, which carries its theme, and falls back to the host
        // context when parent is null.
        return LayoutInflater.from(parent != null ? parent.getContext() : context);
    }
}
