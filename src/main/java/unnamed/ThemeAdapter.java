/*
 * Supplies theme tiles for a list or grid, each with an icon, an optional title and an overlay
 * badge. The pro state is read when the adapter is built and again on each notifyDataSetChanged,
 * and getView uses it to pick badges. getKey and indexOf map between positions and theme keys.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmetix.widgets.OverlayImageView;
import com.hamsterbeat.wallpapers.base.App;

import java.util.ArrayList;

import unnamed.AppResources.Drawables;
import unnamed.AppResources.Ids;
import unnamed.AppResources.Layouts;

/**
 * Preview adapter (preview icons, titles and overlay if applicable)
 * 
 */
public final class ThemeAdapter extends BaseAdapter implements KeyedAdapter {
    
    static class ThemeViewHolder extends ViewHolder {
        TextView title = (TextView) findView(Ids.title);
        OverlayImageView icon = (OverlayImageView) findView(Ids.icon);

        public ThemeViewHolder(View rootView) {
            super(rootView);
        }
    }

    /**
     * Cached copy of the pro state; the shown list gets no badge updates until
     * notifyDataSetChanged refreshes it.
     */
    private boolean proUser = true;
    private ArrayList<ThemeEntry> themes;

    public ThemeAdapter(ArrayList<ThemeEntry> themes) {
        this.themes = themes;
        proUser = App.getInstance().isPro();
    }

    @Override
    public final void notifyDataSetChanged() {
        proUser = App.getInstance().isPro();
        super.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return themes.size();
    }

    @Override
    public final Object getItem(int position) {
        return getTheme(position);
    }

    private ThemeEntry getTheme(int position) {
        return themes.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Positions double as IDs, so IDs change when the list is reordered.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
    	// Reuses convertView when given, otherwise inflates the theme_item layout.
    	ThemeViewHolder vh = ThemeViewHolder.obtain(ThemeViewHolder.class, convertView, parent.getContext(), parent, Layouts.theme_item);
        ThemeEntry theme = getTheme(position);
        // render
        TextView textView = vh.title;
        int titleResId = theme.titleResId;
        if (textView != null) {
            // A title resource of 0 means no title, so the text view is hidden.
            if (titleResId == 0) {
                ViewHolder.setVisible(textView, false);
            } else {
                textView.setText(titleResId);
                ViewHolder.setVisible(textView, true);
            }
        }
        vh.icon.setBackgroundResource(theme.iconResId);
        int overlayRes = 0;
        // For pro users, a non-premium theme gets the pro badge and a new premium theme gets the
        // new badge. For other users, only newInFree gives the new badge. 0 means no overlay.
        if (proUser) {
            if (!theme.premium) {
                overlayRes = Drawables.ic_overlay_pro;
            } else if (theme.newInPremium) {
                overlayRes = Drawables.ic_overlay_new;
            }
        } else {
            if (theme.newInFree) {
                overlayRes = Drawables.ic_overlay_new;
            }
        }
        vh.icon.setOverlayResource(overlayRes);
        return vh.root;
    }

    /** {@inheritDoc} */
    @Override
    public final String getKey(int position) {
        ThemeEntry theme = themes.get(position);
        // A null entry maps to an empty key. An out-of-range position throws from ArrayList.get.
        return theme == null  ? "" : theme.themeKey;
    }

    /** {@inheritDoc} */
    @Override
    public final int indexOf(String themeKey) {
        // Returns the first matching position, or -1 when there is no match or any exception is
        // raised during the search.
        try {
            for (int i = 0; i < themes.size(); i++) {
                if (StringUtils.areEqual(themes.get(i).themeKey, themeKey)) {
                    return i;
                }
            }
        } catch (Exception ignoreEx) {
        }
        return -1;
    }
}
