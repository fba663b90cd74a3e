package com.pelmetix.lib.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of page titles over a ViewPager; a tap on a title opens its page.
 */
public class ViewPagerHeader extends LinearLayout {

	public ViewPagerHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void addTitle(String title, View.OnClickListener onClick) {
		TextView view = new TextView(getContext());
		view.setText(title);
		view.setGravity(Gravity.CENTER);
		view.setOnClickListener(onClick);
		addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
	}

	/**
	 * Shows the title of the given page as the selected one.
	 */
	public void selectTab(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			TextView title = (TextView) getChildAt(i);
			title.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
			title.setAlpha(i == position ? 1f : 0.6f);
		}
	}
}
