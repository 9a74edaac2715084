package com.bravitor.clerkpoints.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The "get SMS code" button: after a code is sent it stays disabled for 60 seconds, showing the
 * seconds left, then gets its own text back.
 */
public class TimerButton extends Button {
	private static final int SECONDS = 60;
	private CharSequence label;
	private CountDownTimer timer;

	public TimerButton(Context context) {
		super(context);
	}

	public TimerButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startCountdown() {
		// A restart cancels the running timer but keeps the label saved on the first start, so the
		// countdown text is never taken as the label.
		if (timer != null) {
			timer.cancel();
		} else {
			label = getText();
		}
		setEnabled(false);
		timer = new CountDownTimer(SECONDS * 1000L, 1000L) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Rounds up: 59001 ms left shows 60, and 1 ms shows 1.
				setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
			}

			@Override
			public void onFinish() {
				// Cleared first, so the next start saves the restored label again.
				timer = null;
				setText(label);
				setEnabled(true);
			}
		};
		timer.start();
	}
}
