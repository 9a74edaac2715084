package com.bravitor.clerkpoints.activity;

import static com.bravitor.clerkpoints.Screens.await;
import static com.bravitor.clerkpoints.Screens.awaitDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.bravitor.clerkpoints.AppTest;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.Screens;
import com.bravitor.clerkpoints.api.ApiBase;
import com.bravitor.clerkpoints.service.ServiceDownloadFile;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home tab's banners, tiles and clerk info, the bottom menu, leaving the app, and the update check. */
public class HomeTest extends AppTest {
	private static final String CLERK = "13800000001";

	/** The app installed at an older version than the server's newest. */
	public static class OlderInstall extends MyApplication {
		@Override
		public void onCreate() {
			// Set before super.onCreate() so the app already sees the older version while it
			// starts up. The server's newest is 1.0, as the offer's title shows.
			shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).versionName = "0.9";
			super.onCreate();
		}
	}

	/** The home screen once its tiles, banners and tabs came, the slideshow stopped and at rest. */
	private static ActivityIndex still(final ActivityIndex index) throws Exception {
		// The banners, the tiles' sort key and the bottom menu arrive separately, so waiting on
		// one alone could leave the others still pending.
		await(() -> index.bannerList.size() == 3 && "1".equals(index.sortKey)
				&& index.findViewById(R.id.bottom_menu_button_group_id) != null);
		// The slideshow's timer keeps posting moves, so the main looper would never go idle and
		// the selected banner would keep changing under the test.
		index.gallery.cancelSlideshow();
		// Lets a slide already in flight finish before the test touches the screen.
		await(() -> shadowOf(Looper.getMainLooper()).isIdle());
		return index;
	}

	/** The bottom menu tab with this label. */
	private static View tab(Activity activity, String label) {
		// Returns the first child whose texts contain the label. An assertion error means no tab
		// carries it.
		ViewGroup group = (ViewGroup) activity.findViewById(R.id.bottom_menu_button_group_id);
		for (int i = 0; i < group.getChildCount(); i++) {
			if (Screens.texts(group.getChildAt(i)).contains(label)) {
				return group.getChildAt(i);
			}
		}
		throw new AssertionError("no tab " + label);
	}

	private static Intent started(Activity from) {
		// Each call takes the next queued intent, so every click must be checked before the next
		// one or the intents shift.
		return shadowOf(from).getNextStartedActivity();
	}

	/** Runs the download service this screen started (with a card to save to). */
	private static ServiceDownloadFile download(Activity from) {
		// Runs the posted work first, so the screen's start of the service has happened before the
		// queue is read.
		Screens.runDueTasks();
		Intent intent;
		// Other services the screen started are skipped until the download service's intent comes
		// up.
		do {
			intent = shadowOf(from).getNextStartedService();
		} while (!ServiceDownloadFile.class.getName().equals(intent.getComponent().getClassName()));
		// Without mounted external storage the service has no card to save to.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Flags 0, start id 1.
		return Robolectric.buildService(ServiceDownloadFile.class, intent).create().startCommand(0, 1).get();
	}

	/** Runs the action with the process's exit turned into an exception; true when it asked to exit. */
	private static boolean exits(Runnable action) {
		// An array, so the anonymous SecurityManager can set the flag.
		final boolean[] exited = new boolean[1];
		SecurityManager before = System.getSecurityManager();
		// Every permission check passes, so only the exit is intercepted and the rest of the test
		// runs as before.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkPermission(Permission perm, Object context) {
			}

			@Override
			public void checkExit(int status) {
				exited[0] = true;
				// Throwing stops System.exit() from ending the test JVM. The exception then
				// unwinds out of the action.
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
		} catch (SecurityException e) {
			// the exit
		} finally {
			// The earlier manager comes back even when the action throws something else.
			System.setSecurityManager(before);
		}
		return exited[0];
	}

	@Test
	public void bannersScrollByThemselvesAndOnAFlingAndATapOpensTheirPage() throws Exception {
		final ActivityIndex index = home();
		await(() -> index.bannerList.size() == 3);
		// the slideshow's timer moves on every 5 seconds
		await(() -> index.gallery.getSelectedItemPosition() == 1);
		// Cancelled before the fling, so the timer cannot move the selection past 2 on its own.
		index.gallery.cancelSlideshow();
		await(() -> shadowOf(Looper.getMainLooper()).isIdle());
		long t = SystemClock.uptimeMillis();
		// A leftward fling from x 250 to x 50 at -3000 px/s moves one item on, from 1 to 2.
		index.gallery.onFling(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, 50, 0),
				MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0), -3000, 0);
		await(() -> index.gallery.getSelectedItemPosition() == 2 && shadowOf(Looper.getMainLooper()).isIdle());

		// Position and id 2: the third banner.
		index.gallery.performItemClick(index.gallery.getSelectedView(), 2, 2);
		Activity browser = Screens.next(index);
		String url = browser.getIntent().getStringExtra("URL");
		// The banner's page is opened with a query string after "?t=", so only the prefix is
		// compared.
		assertTrue(url, url.startsWith("http://" + server.getAddress() + "/channel/act/103?t="));
		assertTrue(shadowOf((WebView) browser.findViewById(R.id.ActivityB_WebView)).getLastLoadedUrl().contains("/act/103"));
	}

	@Test
	public void tilesOpenTheirScreensWithTheirParameters() throws Exception {
		ActivityIndex index = still(home());
		index.sort1Layout.performClick();
		Activity selected = Screens.next(index);
		assertTrue(selected instanceof ActivityNewProductSelected);
		assertEquals("1", selected.getIntent().getStringExtra("isNew"));
		assertEquals("新品推荐", selected.getIntent().getStringExtra("name"));
		// The extra is present but empty, not missing.
		assertEquals("", selected.getIntent().getStringExtra("moreFlag"));

		index.sort2Layout.performClick();
		assertEquals("1", started(index).getStringExtra("isTop"));
		index.sort3Layout.performClick();
		Intent party = started(index);
		assertEquals(ActivitySalesParty.class.getName(), party.getComponent().getClassName());
		// The party screen is started without a name extra.
		assertFalse(party.hasExtra("name"));
		index.sort5Layout.performClick();
		Intent numbers = started(index);
		assertEquals(Arrays.asList("号码业务", "1"), Arrays.asList(numbers.getStringExtra("name"), numbers.getStringExtra("isSubType")));
		index.sort10Layout.performClick();
		Intent zero = started(index);
		assertEquals(Arrays.asList("1", "1"), Arrays.asList(zero.getStringExtra("isZero"), zero.getStringExtra("moreFlag")));
		index.findViewById(R.id.ActivityIndex_toSearch).performClick();
		assertEquals(ActivityProductSearch.class.getName(), started(index).getComponent().getClassName());
	}

	@Test
	public void aClerksContactsAndShareTilesPreLogAndOpenTheirScreens() throws Exception {
		signIn(CLERK);
		ActivityIndex index = still(home());
		index.findViewById(R.id.ActivityIndex_sort4_ImageView_Phones).performClick();
		assertTrue(Screens.next(index) instanceof ActivityMyCenterCheckPhones);
		index.findViewById(R.id.ActivityIndex_sort4_ImageView_Share).performClick();
		assertTrue(Screens.next(index) instanceof ActivityAccurateShare);
		// The pre-logs reach the server asynchronously. Both are awaited before their order is
		// compared.
		await(() -> server.preLogs().size() == 2);
		// One entry per tap, in tap order: ":3" for the contacts tile, ":4" for the share tile.
		assertEquals(Arrays.asList(CLERK + ":3", CLERK + ":4"), server.preLogs());
		index.sort4Image.performClick();
		assertEquals(ActivityMycenterAccurate.class.getName(), started(index).getComponent().getClassName());
	}

	@Test
	public void aGuestIsSentToLoginByTheTilesThatNeedAClerk() throws Exception {
		ActivityIndex index = still(home());
		for (int id : new int[] { R.id.ActivityIndex_sort4_ImageView, R.id.ActivityIndex_sort4_ImageView_Phones,
				R.id.ActivityIndex_sort4_ImageView_Share }) {
			index.findViewById(id).performClick();
			assertEquals(ActivityLogin.class.getName(), started(index).getComponent().getClassName());
		}
		// A guest's taps send no pre-log at all.
		assertTrue(server.preLogs().isEmpty());
	}

	@Test
	public void aKeptLoginIsReloadedFromTheServer() throws Exception {
		signIn(CLERK);
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext());
		// "0" is a stale value. The server's answer must replace it.
		prefs.edit().putString("isCanCheck", "0").putInt("which", 0).commit();
		// Reloads the login from the edited prefs before home starts, so home sees the stale
		// values.
		MyApplication.loadLoginResult();
		still(home());
		await(() -> "1".equals(MyApplication.getLoginResult().getIsCanCheck()));
		assertEquals("1", prefs.getString("isCanCheck", null));

		// a shop owner (mode 1) who is no longer a clerk keeps only the roles the server gives
		String owner = "13800000003";
		signIn(owner);
		prefs.edit().putString("DyStaff", "1").putInt("which", 1).commit();
		MyApplication.loadLoginResult();
		still(Robolectric.buildActivity(ActivityIndex.class).setup().get());
		// "which" going back to 0 marks the server's roles as applied.
		await(() -> prefs.getInt("which", -1) == 0);
		// The clerk role is cleared to "", and the server's other role and channel are stored.
		assertEquals(Arrays.asList("", "3", owner), Arrays.asList(prefs.getString("DyStaff", null),
				prefs.getString("WdStaff", null), prefs.getString("channelId", null)));
	}

	@Test
	public void theLoginTipShowsOnceAndOnlyForAClerk() throws Exception {
		// With no clerk signed in, the tip is not shown and stays pending.
		MyApplication.onLoginSuccess();
		still(home());
		assertNull(ShadowToast.getTextOfLatestToast());
		assertTrue(MyApplication.loginTipPending);

		signIn("13800000002");
		PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext()).edit().putInt("which", 2).commit();
		still(Robolectric.buildActivity(ActivityIndex.class).setup().get());
		// The tip shows once for a clerk and the pending flag is cleared.
		assertEquals("您已登录为店员", ShadowToast.getTextOfLatestToast());
		assertFalse(MyApplication.loginTipPending);
	}

	@Test
	public void theBottomMenuSwitchesTabsAndMarksANewActivityUntilItIsSeen() throws Exception {
		ActivityIndex index = still(home());
		View party = tab(index, "活动");
		// The new-activity mark shows until the activity tab is opened.
		assertEquals(View.VISIBLE, party.findViewById(R.id.bottom_menu_template_img_active).getVisibility());
		// Tapping the current tab starts no screen.
		tab(index, "首页").performClick();
		assertNull(started(index));

		party.performClick();
		// Opening the tab stores the newest activity as seen.
		assertEquals("104", PreferenceManager.getDefaultSharedPreferences(index).getString("newActiveFlag", null));
		Activity sales = Screens.next(index);
		assertTrue(sales instanceof ActivitySalesParty);
		tab(sales, "产品").performClick();
		Activity products = Screens.next(sales);
		assertTrue(products instanceof ActivityNewProducts);
		tab(products, "我").performClick();
		assertTrue(Screens.next(products) instanceof ActivityLogin);
		// Starting the login screen left the products screen in place, so its tabs still work.
		tab(products, "首页").performClick();
		ActivityIndex again = still((ActivityIndex) Screens.next(products));
		// After being seen, the mark no longer shows on a fresh home screen.
		assertEquals(View.GONE, tab(again, "活动").findViewById(R.id.bottom_menu_template_img_active).getVisibility());

		signIn(CLERK);
		tab(again, "我").performClick();
		assertTrue(Screens.next(again) instanceof ActivityMyCenter);
	}

	@Test
	public void backTwiceOrTheExitPopupLeavesTheApp() throws Exception {
		final ActivityIndex index = still(home());
		// The first back press only warns.
		index.onBackPressed();
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(index.isFinishing());
		// A second back press asks the process to exit and finishes the screen.
		assertTrue(exits(index::onBackPressed));
		assertTrue(index.isFinishing());

		tab(index, "产品").performClick();
		final Activity products = Screens.next(index);
		// Menu item 5 opens the exit popup.
		shadowOf(products).clickMenuItem(5);
		// The popup is tracked on the application's shadow, not the activity's.
		final PopupWindow popup = shadowOf(MyApplication.getInstance()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.cancel).performClick();
		assertFalse(popup.isShowing());
		shadowOf(products).clickMenuItem(5);
		final PopupWindow again = shadowOf(MyApplication.getInstance()).getLatestPopupWindow();
		assertTrue(exits(() -> again.getContentView().findViewById(R.id.sure).performClick()));
	}

	@Test
	@Config(application = OlderInstall.class)
	public void aNewerVersionIsOfferedAndItsPackageDownloadedUnderANotification() throws Exception {
		ActivityIndex index = still(home());
		AlertDialog offer = awaitDialog("首个版本");
		assertEquals("店员积分 1.0", String.valueOf(shadowOf(offer).getTitle()));
		// settings marks the newer version
		index.findViewById(R.id.ActivityIndex_toSetting).performClick();
		// Settings shows the newer-version mark while the offer is open.
		assertEquals(View.VISIBLE, Screens.next(index).findViewById(R.id.ActivityNewS_TextView_Update_Info).getVisibility());
		offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		final ServiceDownloadFile service;
		// the server answers one request at a time: held here, the package waits under the notification
		synchronized (server) {
			service = download(index);
			// While the server is held, the notification can only be the "preparing" one.
			await(() -> shadowOf(service).getLastForegroundNotification() != null);
			assertEquals("准备下载", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
		}
		await(() -> "clerkpoints-1.0.apk  下载完成".equals(ShadowToast.getTextOfLatestToast()));
		// Once the download ends, the service leaves the foreground.
		assertTrue(shadowOf(service).isForegroundStopped());
		File apk = new ApiBase().getAppFile("clerkpoints-1.0.apk");
		// The saved package holds the body the server served for version 1.0.
		assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").contains("\"version\":\"1.0\""));
		// The install intent is started on the application, not the screen.
		Intent open = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", open.getType());
	}

	@Test
	@Config(application = OlderInstall.class)
	public void aFailedDownloadIsReported() throws Exception {
		ActivityIndex index = still(home());
		AlertDialog offer = awaitDialog("首个版本");
		// Stopped before the offer is accepted, so the download's request fails.
		server.stop();
		offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		download(index);
		await(() -> "  下载失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
		// A failed download leaves no package file behind.
		assertFalse(new ApiBase().getAppFile("clerkpoints-1.0.apk").exists());
	}

	@Test
	public void theCheckFromSettingsFindsNoNewerVersionAndOffersARetryWhenItFails() throws Exception {
		// a mark left from an earlier offer goes once the server answers "newest"
		PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext()).edit().putString("Update", "1").commit();
		ActivityIndex index = still(home());
		index.findViewById(R.id.ActivityIndex_toSetting).performClick();
		Activity settings = Screens.next(index);
		View update = settings.findViewById(R.id.ActivityNewS_Rel_Update);
		update.performClick();
		awaitDialog("当前已是最新版本").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		index.findViewById(R.id.ActivityIndex_toSetting).performClick();
		assertEquals(View.GONE, Screens.next(index).findViewById(R.id.ActivityNewS_TextView_Update_Info).getVisibility());

		String address = MyApplication.serverAddress;
		// Opening and closing a socket on a free port yields a port that nothing listens on, so
		// the check's connection is refused.
		try (ServerSocket closed = new ServerSocket(0)) {
			MyApplication.serverAddress = "127.0.0.1:" + closed.getLocalPort();
		}
		update.performClick();
		AlertDialog failed = awaitDialog("检查更新失败，是否重试？");
		// The address is restored before the retry, so the retry reaches the server and succeeds.
		MyApplication.serverAddress = address;
		failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		awaitDialog("当前已是最新版本");
	}
}
