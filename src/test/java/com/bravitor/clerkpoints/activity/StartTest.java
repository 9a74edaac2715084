package com.bravitor.clerkpoints.activity;

import static com.bravitor.clerkpoints.Screens.await;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.Screens;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ClerkServer;

/** The start: splash, the guide pages the server sends, then the home screen with its data. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private ClerkServer server;

	@Before
	public void startServer() {
		server = ClerkServer.start(0);
		MyApplication.serverAddress = server.getAddress();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void welcomeLeadsThroughTheGuideToTheHomeScreen() throws Exception {
		Activity welcome = Robolectric.buildActivity(ActivityWelcome.class).setup().get();
		final Activity guide = Screens.next(welcome);
		assertTrue(guide instanceof ActivityGuide);
		final ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return pager.getAdapter().getCount() == 2;
			}
		});

		guide.findViewById(R.id.guide_jump).performClick();
		final ActivityIndex index = (ActivityIndex) Screens.next(guide);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return Screens.texts(index.getWindow().getDecorView()).contains("新品推荐")
						&& index.bannerAdapter.getItems().size() == 3;
			}
		});
		assertTrue(Screens.texts(index.getWindow().getDecorView()).contains("零元专区"));
	}
}
