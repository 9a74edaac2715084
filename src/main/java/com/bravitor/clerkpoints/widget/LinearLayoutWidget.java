package com.bravitor.clerkpoints.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

public class LinearLayoutWidget extends LinearLayout{

	private Hashtable<View, ChildBounds> childRects = new Hashtable<View, ChildBounds>();
	private int currentLeft;
	private int currentRight;
	private int currentTop;
	private int currentBottom;

	private int verticalSpacing = 10;
	private int horizontalSpacing = 10;

	public LinearLayoutWidget(Context context) {
		super(context);
	}

	public LinearLayoutWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	// Left edge of a child: sum of the widths and spacings of the children before it on its line
	public int leftOfChild(int lineStartIdx, int childIdx) {
		if (lineStartIdx >0) {
			return leftOfChild(lineStartIdx-1,childIdx-1) + getChildAt(childIdx-1).getMeasuredWidth()+
					horizontalSpacing;
		} else {
			return getPaddingLeft();
		}
	}

	@Override
	protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
		// Children added without params get 1x1 params. Their real size comes from onMeasure.
		return new LinearLayout.LayoutParams(1, 1);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Uses the bounds stored by onMeasure. A child with no stored bounds is not positioned.
		int count = getChildCount();
		for (int i = 0; i < count; ++i) {

			View v = getChildAt(i);

			ChildBounds bounds = this.childRects.get(v);
			if (bounds != null) {
				v.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);

		int count = this.getChildCount();

		currentLeft = 0;
		currentRight = 0;
		// The first row starts 5 px from the top, ignoring the top padding.
		currentTop = 5;
		currentBottom = 0;

		int lineStartIdx = 0;
		int lineBottom = 0;

		for (int i = 0; i < count; ++i) {
			// It's important to measure the child.
			View child = this.getChildAt(i);
			// Measuring with unspecified specs (0) gives each child its natural size.
			child.measure(0, 0);

			ChildBounds bounds = new ChildBounds(this);

			currentLeft = this.leftOfChild(i - lineStartIdx, i);
				currentRight = currentLeft + child.getMeasuredWidth();
			// A child reaching the available width wraps to a new line. The new row starts below
			// the tallest child of the previous row plus the spacing.
			if (currentRight >= widthSize) {
					currentLeft = getPaddingLeft();
					currentRight = currentLeft + child.getMeasuredWidth();
					currentTop = lineBottom + verticalSpacing;
					lineBottom = 0;
				lineStartIdx = i;
			}

			currentBottom = currentTop + child.getMeasuredHeight();
			lineBottom = Math.max(lineBottom, currentBottom);

			bounds.left = currentLeft;
			bounds.top = currentTop;

			bounds.right = currentRight;
			bounds.bottom = currentBottom;

			// Entries are overwritten on every measure pass, but removed children are never
			// dropped from the table.
			this.childRects.put(child, bounds);
		}

		// Only take as much room as is actually used:
		int measuredHeight = currentBottom + getPaddingBottom();
		setMeasuredDimension(widthSize, measuredHeight);
	}

	public void setVerticalSpacing(int spacing) {
		this.verticalSpacing = spacing;
	}
}
