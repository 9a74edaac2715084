/*
 * Measures itself at the width offered by the parent and sets its height to keep the drawable's
 * aspect ratio.
 */
package com.bravitor.clerkpoints.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 自适应图片宽度的imageview
 * 
 */
public class ImageViewFitWidth extends ImageView {

	public ImageViewFitWidth(Context context) {
		super(context);
	}

	public ImageViewFitWidth(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImageViewFitWidth(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable d = getDrawable();

		if (d != null) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int intrinsicWidth = d.getIntrinsicWidth();
			if (intrinsicWidth > 0) {
				// For example, an 800x600 drawable given a width of 400 measures 300 high.
				int height = d.getIntrinsicHeight() * width / intrinsicWidth;
				setMeasuredDimension(width, height);
			} else {
				// Used when the intrinsic width is unknown or zero, which also avoids dividing by
				// zero.
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			}
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
