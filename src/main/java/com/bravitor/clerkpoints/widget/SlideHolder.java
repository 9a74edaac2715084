package com.bravitor.clerkpoints.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * Side menu layout: the first child is the menu on the left, the second the page, which slides
 * right by the menu's width to show it. Open and closed states go to the SlideStateListener.
 */
public class SlideHolder extends FrameLayout {
	View menuView;
	/** 0 closed, 1 sliding, 2 open. */
	int menuState;
	/** How far the page is moved right, in pixels. */
	int offset;
	private SlideStateListener listener;

	public SlideHolder(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Measures the hidden menu too, so its width is known when it opens.
		setMeasureAllChildren(true);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		menuView = getChildAt(0);
		// The menu stays GONE while closed, so it is neither drawn nor touched.
		menuView.setVisibility(View.GONE);
	}

	public void setOnSlideListener(SlideStateListener listener) {
		this.listener = listener;
	}

	/** Opens a closed menu and closes an open one; a menu on its way is left alone. */
	public void toggle() {
		// In state 1 the call is ignored, so taps during a slide do nothing.
		if (menuState == 0) {
			post(new ExpandTask(this));
		} else if (menuState == 2) {
			hide();
		}
	}

	public void hide() {
		if (menuState == 2) {
			post(new CollapseTask(this));
		}
	}

	void expand() {
		menuState = 1;
		menuView.setVisibility(View.VISIBLE);
		slideTo(menuView.getMeasuredWidth());
	}

	void collapse() {
		menuState = 1;
		slideTo(0);
	}

	private void slideTo(int target) {
		// Starts from the current offset, so the page moves on from where it is drawn.
		SlideAnimation animation = new SlideAnimation(this, offset, target);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation a) {
			}

			@Override
			public void onAnimationRepeat(Animation a) {
			}

			@Override
			public void onAnimationEnd(Animation a) {
				post(new SettleTask(SlideHolder.this));
			}
		});
		startAnimation(animation);
	}

	void settle() {
		// Open or closed is decided by where the page stopped, not by which way it was moving.
		boolean open = offset > 0;
		// Posted, so the listener below hears the new state before the menu's runnable runs.
		post(open ? new ShowMenuRunnable(this) : new HideMenuRunnable(this));
		if (listener != null) {
			listener.onStateChanged(open);
		}
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		// The menu is drawn in place; every other child is shifted right by offset.
		if (child == menuView) {
			return super.drawChild(canvas, child, drawingTime);
		}
		canvas.save();
		// Only drawing moves; the page's layout and touch areas stay at 0, which is why
		// dispatchTouchEvent sorts touches by x.
		canvas.translate(offset, 0);
		boolean more = super.drawChild(canvas, child, drawingTime);
		canvas.restore();
		return more;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (menuState == 0) {
			return super.dispatchTouchEvent(ev);
		}
		// With the menu out, touches on it go to it and a tap on the page closes it.
		if (menuState == 2 && ev.getX() < offset) {
			return menuView.dispatchTouchEvent(ev);
		}
		// In state 1, or on the page, every touch is consumed. Only the lift calls hide, which
		// does nothing mid-slide.
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			hide();
		}
		return true;
	}
}
