package com.bravitor.clerkpoints.activity;

import static com.bravitor.clerkpoints.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.bravitor.clerkpoints.AppTest;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.Screens;
import com.bravitor.clerkpoints.api.ClerkService;
import com.bravitor.clerkpoints.task.ShareCodeUtil;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.ShareSDK;
import stubserver.DetailEndpoints;

/** Product and game detail, collecting, sharing, the clerk's collection and the web page screen. */
@Config(shadows = ProductDetailTest.StillGallery.class)
public class ProductDetailTest extends AppTest {
	private static final String WD = "13800000003";

	/**
	 * The home banners' slideshow steps (a key press from its timer) are left out here: the fling
	 * each starts re-posts itself while the clock stands still, so a screen's setup, which idles
	 * the looper, would never end when one came during it.
	 */
	@Implements(Gallery.class)
	public static class StillGallery extends ShadowAbsSpinner {
		@Implementation
		protected boolean onKeyDown(int keyCode, KeyEvent event) {
			return true;
		}
	}

	/** A wd clerk signed in: the login keeps "which" 0 (the share mode) for one. */
	private void signInWd() {
		signIn(WD);
		PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext()).edit().putInt("which", 0).commit();
	}

	/** The home screen once its tiles and banners came. */
	private ActivityIndex quietHome() throws Exception {
		ActivityIndex index = home();
		await(() -> index.sort1Layout.hasOnClickListeners() && index.bannerAdapter.getItems().size() == 3);
		return index;
	}

	/** Home, then the "new products" tile's list once it came. */
	private ActivityNewProductSelected newProducts() throws Exception {
		ActivityIndex index = quietHome();
		index.sort1Layout.performClick();
		ActivityNewProductSelected list = (ActivityNewProductSelected) Screens.next(index);
		await(() -> list.adapter.getCount() > 0);
		return list;
	}

	/** The row of the product with this name in a list. */
	private static int rowOf(ActivityNewProductSelected list, String name) {
		int row = 0;
		while (!name.equals(list.adapter.getItems().get(row).getPRODUCTNAME())) {
			row++;
		}
		return row;
	}

	/** Home, the "new products" tile, then the product with this name. */
	private Activity openNewProduct(String name) throws Exception {
		ActivityNewProductSelected list = newProducts();
		ListView rows = list.listView.getRefreshableView();
		int row = rowOf(list, name);
		rows.performItemClick(null, row + rows.getHeaderViewsCount(), row);
		Activity info = Screens.next(list);
		shown(info, info instanceof ActivityProductInfo ? R.id.ActivityNewPI_ScrollView_ProductInfo : R.id.ActivityNewGI_ScrollView_ProductInfo);
		// the collect status loads beside the detail; a collect tapped while it loads is not shown
		await(() -> ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
		return info;
	}

	private static void shown(Activity screen, int id) throws Exception {
		await(() -> screen.findViewById(id).getVisibility() == View.VISIBLE);
	}

	/** Taps a platform in a share grid (the popup's or the page's dialog). */
	private static void pick(View sheet, int platform) {
		GridView grid = (GridView) sheet.findViewById(R.id.girdview);
		grid.performItemClick(null, platform, platform);
		Screens.runDueTasks();
	}

	/** Waits until the server holds this many share records of the clerk for a product (or activity) and platform. */
	private void awaitShares(String array, String id, String platform, int count) throws Exception {
		await(() -> shares(array, id, platform) == count);
	}

	private int shares(String array, String id, String platform) {
		int n = 0;
		for (Map<String, String> share : DetailEndpoints.records(server, array)) {
			boolean of = id.equals(share.get("PRODUCTID")) || id.equals(share.get("ACTID"));
			n += of && WD.equals(share.get("STAFFPHONE")) && platform.equals(share.get("PLATFORM")) ? 1 : 0;
		}
		return n;
	}

	private static void awaitVisible(View view) throws Exception {
		await(() -> view.getVisibility() == View.VISIBLE);
	}

	@Test
	public void productIsCollectedThenUncollected() throws Exception {
		signInWd();
		ActivityProductInfo info = (ActivityProductInfo) openNewProduct("流量包30元5G");
		assertTrue(Screens.texts(info.getWindow().getDecorView()).contains("分享成功奖励1元"));
		awaitVisible(info.collectButton);
		info.collectButton.performClick();
		awaitVisible(info.collectedButton);
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertTrue(DetailEndpoints.collection(server, WD).contains("p05"));
		info.collectedButton.performClick();
		awaitVisible(info.collectButton);
		assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
		assertFalse(DetailEndpoints.collection(server, WD).contains("p05"));
	}

	@Test
	public void productIsSharedByItsCodeToEachPlatformAndBySms() throws Exception {
		signInWd();
		ActivityProductInfo info = (ActivityProductInfo) openNewProduct("流量包30元5G");
		info.findViewById(R.id.ActivityNewPI_Button_Zxing).performClick();
		ImageView code = (ImageView) info.findViewById(R.id.ActivityNewPI_ImageView_Zxing);
		assertEquals(300, ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth());
		awaitShares("shares", "p05", "8", 1);

		info.findViewById(R.id.ActivityNewPI_Button_Share).performClick();
		assertTrue(info.sharePopup.isShowing());
		pick(info.sharePopup.getContentView(), 0);
		assertFalse(info.sharePopup.isShowing());
		String link = "http://" + server.getAddress() + "/channel/s/" + info.shareCode;
		assertEquals(link, ShareSDK.lastShare.url);
		// reported when shared and again when the platform says it's done
		awaitShares("shares", "p05", "1", 2);

		info.findViewById(R.id.ActivityNewPI_Button_Share).performClick();
		pick(info.sharePopup.getContentView(), 5);
		assertEquals("30元5G流量月包" + "http://" + server.getAddress() + "/channel/s/" + info.shareCode, ShareSDK.lastShare.text);
		awaitShares("shares", "p05", "6", 2);

		// a failed share is not reported; cancel closes the popup
		ShareSDK.failNextShare = true;
		info.findViewById(R.id.ActivityNewPI_Button_Share).performClick();
		pick(info.sharePopup.getContentView(), 1);
		assertEquals(0, shares("shares", "p05", "2"));
		info.findViewById(R.id.ActivityNewPI_Button_Share).performClick();
		info.sharePopup.getContentView().findViewById(R.id.btn_cancel).performClick();
		assertFalse(info.sharePopup.isShowing());
	}

	@Test
	public void aListRowSharesTheProductByItsLink() throws Exception {
		signInWd();
		ActivityNewProductSelected list = newProducts();
		list.adapter.getView(rowOf(list, "流量包30元5G"), null, list.listView.getRefreshableView()).findViewById(R.id.Items_LinearLayout_Share).performClick();
		pick(shadowOf(MyApplication.getInstance()).getLatestPopupWindow().getContentView(), 0);
		String code = ShareCodeUtil.encode(WD + ",p05,1")[0];
		assertEquals("http://" + server.getAddress() + "/channel/s/" + code, ShareSDK.lastShare.url);
	}

	@Test
	public void productDetailRules() throws Exception {
		// a product the server doesn't know: the empty page
		ActivityProductInfo unknown = open(ActivityProductInfo.class, "p99", "1");
		shown(unknown, R.id.LoadData_LinearLayout_NoContent);
		// logged out, collecting asks for the login
		ActivityProductInfo info = open(ActivityProductInfo.class, "p01", "1");
		shown(info, R.id.ActivityNewPI_ScrollView_ProductInfo);
		info.collectButton.performClick();
		assertEquals(ActivityLogin.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void saleButtonAsksWhichSaleThePickedOneOpens() throws Exception {
		signIn("13800000001");
		ActivityProductInfo info = open(ActivityProductInfo.class, "p01", "1");
		shown(info, R.id.ActivityNewPI_ScrollView_ProductInfo);
		assertEquals(ActivityProductRecommend.class, saleChosen(info, -1));
		assertEquals(ActivityProductOnLineRecommend.class, saleChosen(info, 1));
	}

	/** Taps the sale button, picks a row of the dialog (none for -1) and confirms; the screen that opens. */
	private static Class<?> saleChosen(ActivityProductInfo info, int row) throws Exception {
		info.findViewById(R.id.ActivityNewPI_Button_MesSale).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (row >= 0) {
			dialog.getListView().performItemClick(null, row, row);
		}
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Screens.runDueTasks();
		return Class.forName(shadowOf(info).getNextStartedActivity().getComponent().getClassName());
	}

	private static <T extends Activity> T open(Class<T> screen, String id, String type) {
		Intent intent = new Intent(MyApplication.getAppContext(), screen).putExtra("productId", id).putExtra("productType", type);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void gameIsCollectedUncollectedAndShared() throws Exception {
		signInWd();
		ActivityNewGameInfo game = (ActivityNewGameInfo) openNewProduct("消除小游戏");
		awaitVisible(game.collectButton);
		game.collectButton.performClick();
		awaitVisible(game.collectedButton);
		assertTrue(DetailEndpoints.collection(server, WD).contains("p09"));
		game.collectedButton.performClick();
		awaitVisible(game.collectButton);
		assertFalse(DetailEndpoints.collection(server, WD).contains("p09"));

		game.findViewById(R.id.ActivityNewGI_Button_Share).performClick();
		pick(game.shareDialog.getContentView(), 6);
		assertEquals("http://" + server.getAddress() + "/channel/s/" + game.shareCode, ShareSDK.lastShare.titleUrl);
		awaitShares("shares", "p09", "7", 2);
	}

	@Test
	public void collectionIsPagedAndAnItemRemoved() throws Exception {
		signInWd();
		ClerkService api = new ClerkService();
		for (String id : new String[] { "p01", "p02", "p03", "p05", "p06", "p07", "p08", "p09", "p10", "p11" }) {
			api.addCollect(id);
		}
		ActivityIndex index = quietHome();
		((ViewGroup) index.findViewById(R.id.bottom_menu_button_group_id)).getChildAt(3).performClick();
		Activity centre = Screens.next(index);
		centre.findViewById(R.id.mycenter_wd_collection).performClick();
		ActivityNewProductCollection screen = (ActivityNewProductCollection) Screens.next(centre);
		awaitCount(screen, 10);
		screen.onRefresh(screen.listView);
		awaitCount(screen, 11);
		Screens.pull(screen.listView, screen);
		await(() -> !screen.listView.isRefreshing());
		assertEquals(11, screen.adapter.getCount());
		assertEquals(2, screen.pageIndex);

		View row = screen.adapter.getView(0, null, screen.listView.getRefreshableView());
		row.findViewById(R.id.ItemCI_LinearLayout_Collect).performClick();
		await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(DetailEndpoints.collection(server, WD).contains("p04"));

		// a pull the server does not answer ends, keeping the list
		server.stop();
		Screens.pull(screen.listView, screen);
		await(() -> !screen.listView.isRefreshing());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.ActivityNPC_LinearLayout_List).getVisibility());
	}

	private static void awaitCount(ActivityNewProductCollection screen, int count) throws Exception {
		await(() -> screen.adapter.getCount() == count);
	}

	@Test
	public void emptyCollectionShowsItsEmptyPage() throws Exception {
		signIn("13800000002");
		ActivityNewProductCollection screen = Robolectric.buildActivity(ActivityNewProductCollection.class).setup().get();
		shown(screen, R.id.LoadData_LinearLayout_NoContent);
	}

	@Test
	public void bannerOpensItsPageWhoseScriptShares() throws Exception {
		signInWd();
		ActivityIndex index = quietHome();
		index.gallery.performItemClick(null, 0, 0);
		ActivityBrowser browser = (ActivityBrowser) Screens.next(index);
		WebView web = (WebView) browser.findViewById(R.id.ActivityB_WebView);
		String page = "http://" + server.getAddress() + "/channel/act/101";
		String loaded = shadowOf(web).getLastLoadedUrl();
		assertTrue(loaded, loaded.startsWith(page + "?t=") && loaded.endsWith("&staffPhone=" + WD));

		ActivityBrowser$DemoJavaScriptInterface script = (ActivityBrowser$DemoJavaScriptInterface) shadowOf(web).getJavascriptInterface("ClientHandler");
		script.toShare("", "五一流量节", page, "办理流量包送双倍酬金", "101", "活动分享");
		pick(sheet(), 0);
		assertTrue(ShareSDK.lastShare.url.startsWith(page + "?staffPhone=" + WD + "&shareWay=1&currTime="));
		awaitShares("actShares", "101", "1", 1);

		script.toShareAll("", "流量包10元1G", "2", "p04", "10元1G流量月包", "101", "活动分享", "0", "205", "http://shop.example/s/");
		pick(sheet(), 5);
		assertEquals("流量包10元1G10元1G流量月包http://shop.example/s/" + browser.shareCode, ShareSDK.lastShare.text);
		awaitShares("shares", "p04", "6", 2);

		shadowOf(web).getDownloadListener().onDownloadStart(page + ".apk", "", "", "application/vnd.android.package-archive", 1);
		Intent view = shadowOf(browser).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(page + ".apk", view.getDataString());
	}

	private static View sheet() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		return dialog.findViewById(R.id.girdview).getRootView();
	}
}
