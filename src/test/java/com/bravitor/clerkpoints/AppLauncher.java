package com.bravitor.clerkpoints;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.bravitor.clerkpoints.activity.ActivityWelcome;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ClerkServer;

/**
 * Starts the app under Robolectric against the stand-in server on the manifest's address
 * (127.0.0.1:8083) and prints what its screens show. Not part of the test run:
 * mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void launch() throws Exception {
		ClerkServer server = ClerkServer.start(8083);
		try {
			Activity welcome = Robolectric.buildActivity(ActivityWelcome.class).setup().get();
			show(welcome);
			final Activity guide = Screens.next(welcome);
			final ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
			// The guide's pages come from the server in the background, so wait for them before
			// reading the count.
			Screens.await(new Callable<Boolean>() {
				public Boolean call() {
					return pager.getAdapter().getCount() > 0;
				}
			});
			show(guide);
			System.out.println("  guide pages: " + pager.getAdapter().getCount());
			guide.findViewById(R.id.guide_jump).performClick();
			final Activity index = Screens.next(guide);
			// More than 10 texts means the home screen has been filled from the server's answers.
			Screens.await(new Callable<Boolean>() {
				public Boolean call() {
					return Screens.texts(index.getWindow().getDecorView()).size() > 10;
				}
			});
			show(index);
		} finally {
			// In finally, so the port is freed even when a wait times out.
			server.stop();
		}
	}

	private static void show(Activity screen) {
		System.out.println("== " + screen.getClass().getSimpleName());
		for (String text : Screens.texts(screen.getWindow().getDecorView())) {
			System.out.println("  " + text);
		}
	}
}
