package com.bravitor.clerkpoints.activity;

import static com.bravitor.clerkpoints.Screens.await;
import static org.junit.Assert.assertTrue;

import com.bravitor.clerkpoints.AppTest;
import com.bravitor.clerkpoints.Screens;

import java.util.concurrent.Callable;

import org.junit.Test;

/** The start: splash, the guide pages the server sends, then the home screen with its data. */
public class StartTest extends AppTest {

	/**
	 * Home data arrives asynchronously, so this waits until the section title and all three
	 * banners are in before checking the other section.
	 */
	@Test
	public void welcomeLeadsThroughTheGuideToTheHomeScreen() throws Exception {
		final ActivityIndex index = home();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return Screens.texts(index.getWindow().getDecorView()).contains("新品推荐")
						&& index.bannerAdapter.getItems().size() == 3;
			}
		});
		assertTrue(Screens.texts(index.getWindow().getDecorView()).contains("零元专区"));
	}
}
