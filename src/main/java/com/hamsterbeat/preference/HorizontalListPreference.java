/*
 * Shows the items of a keyed adapter side by side in a horizontally scrolling row, and keeps the
 * key of the selected item in value. setAdapter and setValue call notifyChanged, so onBindView
 * rebuilds the row and activates the item whose key matches value. A tap asks changeListener and,
 * when it agrees, goes back through setValue.
 */
package com.hamsterbeat.preference;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import unnamed.KeyedAdapter;

/**
 * A preference showing the items of a keyed adapter in a row; the value is the key of the
 * selected item. A tap asks the change listener and takes the item's key when it agrees.
 */
public class HorizontalListPreference extends Preference {

    public String value;
    public Preference.OnPreferenceChangeListener changeListener;

    private ListAdapter adapter;

    public HorizontalListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPersistent(false);
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        notifyChanged();
    }

    public void setValue(String value) {
        this.value = value;
        notifyChanged();
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setId(android.R.id.list);
        scroll.addView(row);
        return scroll;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        LinearLayout row = (LinearLayout) view.findViewById(android.R.id.list);
        // A bound view may still hold the items of an earlier bind, so the row is emptied before
        // it is filled again.
        row.removeAllViews();
        if (adapter == null) {
            return;
        }
        // The adapter must also be a KeyedAdapter, or these casts throw ClassCastException. When
        // indexOf gives no index from 0 to getCount() − 1, no item is activated.
        int selected = ((KeyedAdapter) adapter).indexOf(value);
        for (int i = 0; i < adapter.getCount(); i++) {
            final String key = ((KeyedAdapter) adapter).getKey(i);
            View item = adapter.getView(i, null, row);
            item.setActivated(i == selected);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null changeListener accepts every tap. A listener that returns false
                    // leaves value and the row as they were.
                    if (changeListener == null || changeListener.onPreferenceChange(HorizontalListPreference.this, key)) {
                        setValue(key);
                    }
                }
            });
            row.addView(item);
        }
    }
}
