/*
 * Draws an ImageView's image and then, on top of it, an extra drawable at its intrinsic size in
 * the view's top right corner. setOverlayResource loads that drawable and asks for a redraw.
 */
package com.pelmetix.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image with a second drawable drawn over its top right corner.
 */
public class OverlayImageView extends ImageView {

	private int overlayResId;
	private Drawable overlay;

	public OverlayImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 0 shows no overlay.
	 */
	public void setOverlayResource(int resId) {
		if (resId != overlayResId) {
			overlayResId = resId;
			// Context.getDrawable needs API level 21, and id 0 clears the overlay.
			overlay = resId != 0 ? getContext().getDrawable(resId) : null;
			invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (overlay != null) {
			int w = overlay.getIntrinsicWidth(), h = overlay.getIntrinsicHeight();
			// Example: a 200 px wide view with a 48 × 48 overlay gives bounds (152, 0, 200, 48),
			// measured from the view's edge and not its padding.
			overlay.setBounds(getWidth() - w, 0, getWidth(), h);
			overlay.draw(canvas);
		}
	}
}
