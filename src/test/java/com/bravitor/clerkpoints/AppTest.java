package com.bravitor.clerkpoints;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;

import com.bravitor.clerkpoints.activity.ActivityIndex;
import com.bravitor.clerkpoints.activity.ActivityWelcome;

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ClerkServer;

/** A test of the app against the stand-in server, started fresh on a free port for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected ClerkServer server;

	@Before
	public void startServer() {
		// Port 0 takes any free port, so tests don't collide with each other or with the
		// launcher's 8083.
		server = ClerkServer.start(0);
		// Set before any screen starts, so the app's requests reach this server.
		MyApplication.serverAddress = server.getAddress();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The app from its launcher: splash, the guide (skipped once its pages came), the home screen. */
	protected ActivityIndex home() throws Exception {
		Activity guide = Screens.next(Robolectric.buildActivity(ActivityWelcome.class).setup().get());
		final ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
		Screens.await(new Callable<Boolean>() {
			public Boolean call() {
				return pager.getAdapter().getCount() > 0;
			}
		});
		guide.findViewById(R.id.guide_jump).performClick();
		// The jump must lead to ActivityIndex; any other screen fails this cast.
		return (ActivityIndex) Screens.next(guide);
	}

	/** A clerk stored as a kept login leaves it (the keys LoginTask writes); then the app reloads it. */
	protected void signIn(String phone) {
		Map<String, String> clerk = server.clerk(phone);
		PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext()).edit()
				.putString("staffPhone", phone).putString("WdStaff", clerk.get("wdStaff"))
				.putString("DyStaff", clerk.get("dyStaff")).putString("DzStaff", clerk.get("dzStaff"))
				.putString("channelId", clerk.get("channelId")).putString("isCanCheck", clerk.get("isCanCheck"))
				.putString("isCanFinalReg", clerk.get("isCanFinalReg")).commit();
		// Re-read after the commit, so the app's login reflects these values without a relaunch.
		MyApplication.loadLoginResult();
	}
}
