package com.bravitor.clerkpoints.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushManager;
import com.bravitor.clerkpoints.AppTest;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.Screens;
import com.bravitor.clerkpoints.activity.ActivityBrowser;
import com.bravitor.clerkpoints.activity.ActivityWelcome;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

/** Push: the bind at the start saves the channel id; a pushed message becomes a notification. */
public class PushTest extends AppTest {
	private static final String CLERK = "13800000001";

	@Test
	public void theStartBindsAndSavesTheChannelIdForTheClerk() throws Exception {
		signIn(CLERK);
		// The welcome screen's start triggers the bind, and the channel id reaches the server
		// asynchronously, hence the wait.
		Robolectric.buildActivity(ActivityWelcome.class).setup();
		Screens.await(new Callable<Boolean>() {
			public Boolean call() {
				return server.pushChannel(CLERK) != null;
			}
		});
	}

	@Test
	public void aMessageShowsANotificationThatOpensItsPage() throws Exception {
		signIn(CLERK);
		// The URL already has a query, so the clerk's phone must later be appended with "&".
		push("{\"title\":\"新活动\",\"description\":\"本周新品\",\"customContent\":\"http://127.0.0.1/channel/act/101?a=1\"}");
		Notification shown = notifications().getAllNotifications().get(0);
		assertEquals("新活动", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		// a later message does not change where the earlier one leads
		push("{\"title\":\"又一活动\",\"description\":\"d\",\"customContent\":\"http://127.0.0.1/channel/act/102?a=1\"}");
		// Two notifications show the second got its own slot rather than replacing the first.
		assertEquals(2, notifications().getAllNotifications().size());

		// Firing the first notification's intent after the second arrived proves it still carries
		// its own URL.
		shown.contentIntent.send();
		Intent opened = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
		assertEquals(ActivityBrowser.class.getName(), opened.getComponent().getClassName());
		assertEquals("http://127.0.0.1/channel/act/101?a=1&staffPhone=" + CLERK, opened.getStringExtra("URL"));
	}

	@Test
	public void noNotificationWhenSwitchedOffOrWhenTheMessageIsUnreadable() throws Exception {
		MyApplication.getInstance().getPushManager().setNotifyEnabled(false);
		push("{\"title\":\"新活动\",\"description\":\"d\",\"customContent\":\"http://127.0.0.1/a?b=1\"}");
		assertTrue(notifications().getAllNotifications().isEmpty());

		MyApplication.getInstance().getPushManager().setNotifyEnabled(true);
		// A message without a title counts as unreadable, as does text that is not JSON.
		push("{\"description\":\"no title\",\"customContent\":\"http://127.0.0.1/a?b=1\"}");
		push("not json");
		assertTrue(notifications().getAllNotifications().isEmpty());
	}

	private static void push(String message) {
		PushManager.pushMessage(MyApplication.getAppContext(), message, null);
		// Lets the queued broadcast reach the receiver before the caller inspects notifications.
		Screens.runDueTasks();
	}

	private static ShadowNotificationManager notifications() {
		NotificationManager manager = (NotificationManager) MyApplication.getAppContext()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		assertNotNull(manager);
		return shadowOf(manager);
	}
}
