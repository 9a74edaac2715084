package com.bravitor.clerkpoints;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/** Drives the app's screens as a user would: waits for background work, follows started screens. */
public final class Screens {
	private Screens() {
	}

	/** Idles the main looper until the condition holds (background tasks run on real threads). */
	public static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			runDueTasks();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting on the screen");
			}
			Thread.sleep(20);
		}
	}

	/** Waits for an alert dialog with this message (a progress dialog may come first) and returns it. */
	public static AlertDialog awaitDialog(final String message) throws Exception {
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Runs the main looper's due tasks one at a time, the clock moving a millisecond after each,
	 * so that a view animating by re-posting itself (a Gallery's fling) comes to its end.
	 */
	public static void runDueTasks() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		for (int i = 0; i < 5000 && !looper.isIdle(); i++) {
			looper.runOneTask();
			ShadowSystemClock.advanceBy(Duration.ofMillis(1));
		}
	}

	/** Waits for the screen that this one starts, and brings it up. */
	public static Activity next(final Activity from) throws Exception {
		final Intent[] started = new Intent[1];
		await(new Callable<Boolean>() {
			public Boolean call() {
				started[0] = shadowOf(from).getNextStartedActivity();
				return started[0] != null;
			}
		});
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started[0].getComponent().getClassName());
		ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, started[0]).create();
		// The home banners slide on a real-time timer; Robolectric's clock stands still while a
		// screen is set up, so a slide's animation would never end: here it takes no time.
		View banners = screen.get().findViewById(R.id.ActivityIndex_Content_Gallery);
		if (banners instanceof Gallery) {
			((Gallery) banners).setAnimationDuration(0);
		}
		return screen.start().postCreate(null).resume().visible().topActivityResumed(true).get();
	}

	/** The texts shown under a view, in layout order. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		collect(view, out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	/** A pull on the list: the library's refreshing state, then its listener. */
	public static void pull(PullToRefreshListView list, OnRefreshListener<ListView> listener) {
		list.setRefreshing(false);
		listener.onRefresh(list);
	}
}
