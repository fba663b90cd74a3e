/*
 * Keeps a colour int through the preference's own persistence and shows it as a 32 dp swatch in
 * the widget frame. A click opens a dialog with one equal-width cell per entry of SWATCHES. A tap
 * on a cell asks the change listener, stores the colour when it agrees and closes the dialog
 * either way. syncFromPreferences refreshes the field and the swatch from the given preferences
 * without writing anything back.
 */
package com.pelmetix.widgets.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.Dimens;
import unnamed.PrefsSyncable;

/**
 * A plain colour picker: a row of swatches in a dialog; the colour is stored as an int.
 */
public class ColorPickerPreference extends Preference implements PrefsSyncable {

	/**
	 * Twelve opaque colours (alpha byte 0xff), shown left to right in this order.
	 */
	static final int[] SWATCHES = {
		0xffffffff, 0xff9e9e9e, 0xff3a0a0a, 0xffff0000, 0xffff4d00, 0xfffaec06,
		0xff0bde73, 0xff5dbeef, 0xff1b5ea1, 0xff9b4cca, 0xffffb9b9, 0xff000000,
	};

	private int value;
	private ImageView swatch;

	public ColorPickerPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getInt(index, 0);
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		// When not restoring, defaultValue must be a non-null Integer, since unboxing null throws
		// NullPointerException. When restoring, the current field is the fallback.
		setValue(restoreValue ? getPersistedInt(value) : (Integer) defaultValue);
	}

	public void setValue(int color) {
		value = color;
		persistInt(color);
		showValue();
	}

	private void showValue() {
		if (swatch != null) {
			swatch.setImageDrawable(new ColorDrawable(value));
		}
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		LinearLayout frame = (LinearLayout) view.findViewById(android.R.id.widget_frame);
		if (frame != null) {
			frame.removeAllViews();
			swatch = new ImageView(getContext());
			frame.addView(swatch, Dimens.dp(32), Dimens.dp(32));
			frame.setVisibility(View.VISIBLE);
			showValue();
		}
	}

	@Override
	protected void onClick() {
		LinearLayout row = new LinearLayout(getContext());
		final AlertDialog dialog = new AlertDialog.Builder(getContext())
				.setTitle(getTitle())
				.setView(row)
				.setNegativeButton(android.R.string.cancel, null)
				.create();
		for (final int color : SWATCHES) {
			View item = new View(getContext());
			item.setBackgroundColor(color);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (callChangeListener(color)) {
						setValue(color);
					}
					dialog.dismiss();
				}
			});
			row.addView(item, new LinearLayout.LayoutParams(0, Dimens.dp(40), 1f));
		}
		dialog.show();
	}

	@Override
	public void syncFromPreferences(SharedPreferences prefs) {
		// Only a key present in prefs changes the field. Nothing is persisted and no change
		// listener is asked.
		if (prefs.contains(getKey())) {
			value = prefs.getInt(getKey(), value);
			showValue();
		}
	}
}
