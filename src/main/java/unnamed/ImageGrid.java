/*
 * Shows fixed drawable items first and then images by uri in one grid, and reports a click on
 * either. Positions below items.length index items, and later positions index uris after
 * subtracting items.length; the click listener and GridAdapter both use this mapping. Uri
 * thumbnails load on demand: getView puts a null marker in thumbnails and asks ImageLoader for the
 * bitmap, and onImageLoaded stores the bitmap and refreshes the adapter so the cell is bound
 * again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * A grid of pickable images: first items with a drawable, then images by uri.
 */
public class ImageGrid extends GridView implements ImageLoader.Listener {

    static {
        // Registered when the class loads, so Strings.get returns these texts instead of the bare
        // keys.
        Strings.register("fetching_image", "Fetching image\u2026");
        Strings.register("loading_image", "Loading\u2026");
    }

    public interface Listener {
        /**
         * Either the uri or the item is given.
         */
        void onItemPicked(String uri, Item item);
    }

    public static class Item {
        public final Drawable drawable;
        public final String title;
        public Object tag;

        public Item(Drawable drawable, String title) {
            this.drawable = drawable;
            this.title = title;
        }
    }

    private Item[] items = new Item[0];
    private String[] uris = new String[0];
    /**
     * A key holding null means a load was requested and no bitmap has arrived; a missing key means
     * no load was ever requested.
     */
    private final HashMap<String, Bitmap> thumbnails = new HashMap<String, Bitmap>();
    private Listener listener;
    private final GridAdapter adapter = new GridAdapter();

    public ImageGrid(Context context) {
        super(context);
        setNumColumns(AUTO_FIT);
        setColumnWidth(Dimens.dp(90));
        setAdapter(adapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // With 2 items and 3 uris, position 1 picks items[1] and position 3 picks
                    // uris[1].
                    if (position < items.length) {
                        listener.onItemPicked(null, items[position]);
                    } else {
                        listener.onItemPicked(uris[position - items.length], null);
                    }
                }
            }
        });
    }

    public static String getFetchingImageString() {
        return Strings.get("fetching_image");
    }

    public static String getLoadingString() {
        return Strings.get("loading_image");
    }

    /**
     * Calls this listener on item clicks, through the click listener set in the constructor.
     */
    public void setOnItemSelectedListener(Listener listener) {
        this.listener = listener;
    }

    public void setItems(Item[] items, String[] uris) {
        // Null arrays become empty ones, so getCount and the position mapping need no null checks.
        this.items = items != null ? items : new Item[0];
        this.uris = uris != null ? uris : new String[0];
        refresh();
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onImageLoaded(String uri, Bitmap bitmap, Object tag) {
        // A failed load sends a null bitmap, which is dropped; the uri keeps its null marker and
        // is not requested again.
        if (bitmap != null) {
            thumbnails.put(uri, bitmap);
            refresh();
        }
    }

    final class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.length + uris.length;
        }

        @Override
        public Object getItem(int position) {
            return position < items.length ? items[position] : uris[position - items.length];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are always ImageViews built by this method, so the cast holds.
            ImageView view = (ImageView) convertView;
            if (view == null) {
                view = new ImageView(getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setLayoutParams(new AbsListView.LayoutParams(Dimens.dp(90), Dimens.dp(90)));
            }
            if (position < items.length) {
                view.setImageDrawable(items[position].drawable);
                view.setContentDescription(items[position].title);
            } else {
                String uri = uris[position - items.length];
                Bitmap thumbnail = thumbnails.get(uri);
                // While no bitmap has arrived this passes null, which clears any image left in a
                // recycled cell.
                view.setImageBitmap(thumbnail);
                view.setContentDescription(uri);
                // Each uri is requested at most once per grid, because the null marker is stored
                // before loading; a uri listed twice shares one request.
                if (thumbnail == null && !thumbnails.containsKey(uri)) {
                    thumbnails.put(uri, null);
                    // The grid is the listener, so the bitmap arrives through onImageLoaded on the
                    // main thread.
                    ImageLoader.getInstance().load(uri, ImageGrid.this, null);
                }
            }
            return view;
        }
    }
}
