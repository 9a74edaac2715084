package com.bravitor.clerkpoints.activity;

import static com.bravitor.clerkpoints.Screens.await;
import static com.bravitor.clerkpoints.Screens.next;
import static com.bravitor.clerkpoints.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.bravitor.clerkpoints.AppTest;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Phone-back numbers, the shop QR code, push messages, notices, the sales bible and the activities tab. */
public class ServicesTest extends AppTest {

	@Test
	public void phoneBackNumbersAreListedAddedAndDeleted() throws Exception {
		// This shop clerk, with role 0, has one phone-back number on the server.
		ActivityMyCenterPhoneBack pb = (ActivityMyCenterPhoneBack) open(me("13800000003", 0), R.id.mycenter_linearlayout_phoneback);
		awaitText(pb.actionText, "您的话费酬金将全额返还至13911112222");
		pb.findViewById(R.id.activity_mycenter_phoneback_one_add).performClick();
		pb.phoneTwoEdit.setText("13922223333");
		pb.saveTwoButton.performClick();
		// With two numbers the text joins them with no separator: 13911112222 then 13922223333.
		awaitText(pb.actionText, "您的话费酬金将平均返还至1391111222213922223333");
		pb.deleteTwoButton.performClick();
		// Deleting asks first; the positive button confirms.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		awaitText(pb.actionText, "您的话费酬金将全额返还至13911112222");
		assertEquals(View.GONE, pb.phoneTwoLayout.getVisibility());
	}

	@Test
	public void phoneBackRulesFromAnEmptyList() throws Exception {
		ActivityMyCenterPhoneBack pb = (ActivityMyCenterPhoneBack) open(me("13800000004", 0), R.id.mycenter_linearlayout_phoneback);
		// With an empty list, the clerk's own number is shown as the one paid back.
		awaitText(pb.actionText, "您的话费酬金将全额返还至13800000004");
		pb.saveOneButton.performClick();
		awaitToast("请输入手机号码");
		pb.phoneOneEdit.setText("139");
		pb.saveOneButton.performClick();
		awaitToast("请输入正确的手机号码");
		// After a refused number, the field stays editable.
		assertTrue(pb.phoneOneEdit.isEnabled());
		pb.phoneOneEdit.setText("13955556666");
		pb.saveOneButton.performClick();
		awaitText(pb.actionText, "您的话费酬金将全额返还至13955556666");
		// the same number twice is refused; an unsaved second slot goes without asking the server
		pb.findViewById(R.id.activity_mycenter_phoneback_one_add).performClick();
		pb.phoneTwoEdit.setText("13955556666");
		pb.saveTwoButton.performClick();
		awaitToast("该号码已设置为转赠号码");
		pb.deleteTwoButton.performClick();
		assertEquals(View.GONE, pb.phoneTwoLayout.getVisibility());
		// Dropping the unsaved second slot leaves bindState at 1.
		assertEquals(1, pb.bindState);
	}

	@Test
	public void shopLinkShowsAsQrCodeAndIsShared() throws Exception {
		final ActivityMycenterZxing qr = (ActivityMycenterZxing) open(me("13800000003", 0), R.id.mycenter_wd_zxing);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return qr.shareImage != null;
			}
		});
		String link = "http://" + server.getAddress() + "/channel/shop/13800000003";
		assertEquals(link, qr.shareUrl);
		// The bitmap on screen is the same object that is shared.
		assertSame(qr.shareImage, ((BitmapDrawable) qr.qrImageView.getDrawable()).getBitmap());
		// Decoding the generated code must give back the shop link exactly.
		assertEquals(link, decode(qr.createQrBitmap(qr.shareUrl)));
		qr.findViewById(R.id.activity_mycenter_button_zxing_share).performClick();
		GridView grid = (GridView) qr.shareDialog.getContentView().findViewById(R.id.girdview);
		// Position 0 is the first share target in the grid.
		grid.performItemClick(null, 0, 0);
		assertEquals(link, ShareSDK.lastShare.url);
		assertSame(qr.shareImage, ShareSDK.lastShare.imageData);
	}

	@Test
	public void pushMessagesListAndOpen() throws Exception {
		final ActivityMyCenterPushMessage pm = (ActivityMyCenterPushMessage) open(me("13800000003", 0), R.id.mycenter_wd_pushmessage);
		awaitShown(pm.listView);
		assertTrue(texts(pm.listView).contains("分享赢话费活动开始了"));
		ListView list = pm.listView.getRefreshableView();
		list.performItemClick(null, 1, 0);
		// The opened URL carries the message id and the clerk's phone.
		assertEquals("http://" + server.getAddress() + "/channel/act/104?pushId=m1&staffPhone=13800000003",
				shadowOf(pm).getNextStartedActivity().getStringExtra("URL"));
	}

	@Test
	public void aClerkWithoutPushMessagesSeesNoContent() throws Exception {
		// With role 1, the push list is opened from a different entry view than with role 0.
		ActivityMyCenterPushMessage pm = (ActivityMyCenterPushMessage) open(me("13800000002", 1), R.id.mycenter_pushmessge);
		awaitShown(pm.findViewById(R.id.LoadData_LinearLayout_NoContent));
		assertEquals(0, pm.adapter.getCount());
	}

	@Test
	public void noticesAreListed() throws Exception {
		ActivityMyCenterNews news = (ActivityMyCenterNews) open(me("13800000003", 0), R.id.mycenter_wd_news);
		awaitShown(news.listView);
		assertTrue(texts(news.listView).containsAll(java.util.Arrays.asList("酬金发放通知", "上月酬金已于本月10日发放。", "2024-07-10")));
		assertEquals(3, news.newsAdapter.getCount());
	}

	@Test
	public void salesBibleIsListedOpenedAndSent() throws Exception {
		final ActivitySalesBible bible = (ActivitySalesBible) open(me("13800000001", 1), R.id.mycenter_sales);
		awaitShown(bible.listView);
		assertEquals(3, bible.adapter.getCount());
		assertEquals(View.GONE, bible.findViewById(R.id.LoadData_LinearLayout_NoContent).getVisibility());
		// pulling loads the next page, and past the last one says there is no more
		bible.onRefresh(bible.listView);
		awaitToast(bible.getString(R.string.nomore));
		assertEquals(3, bible.adapter.getCount());
		bible.listView.getRefreshableView().performItemClick(null, 1, 0);
		ActivitySalesBibleDetail detail = (ActivitySalesBibleDetail) next(bible);
		assertEquals("流量包推荐话术", ((TextView) detail.findViewById(R.id.head_title)).getText().toString());
		detail.findViewById(R.id.ActivityCSBI_Button_SendSMS).performClick();
		awaitToast("《流量包推荐话术》已发送至13800000001");
	}

	@Test
	public void activitiesTabListsActivitiesAndOpensOne() throws Exception {
		final ActivitySalesParty party = (ActivitySalesParty) next(tab(home(), "活动"));
		awaitShown(party.listView);
		assertEquals(4, party.adapter.getCount());
		assertTrue(texts(party.listView).contains("五一流量节"));
		party.onRefresh(party.listView);
		awaitToast(party.getString(R.string.nomore));
		party.listView.getRefreshableView().performItemClick(null, 1, 0);
		assertEquals("http://" + server.getAddress() + "/channel/act/101", shadowOf(party).getNextStartedActivity().getStringExtra("URL"));
	}

	// ---- helpers ----

	/** My centre of a signed-in clerk, with the role ("which") a login leaves. */
	private ActivityMyCenter me(String phone, int which) throws Exception {
		signIn(phone);
		// Written after signIn, so this role replaces whatever the sign-in stored, and it applies
		// before the home screen opens.
		PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext()).edit().putInt("which", which).commit();
		return (ActivityMyCenter) next(tab(home(), "我"));
	}

	private static Activity tab(Activity from, String label) {
		ViewGroup group = (ViewGroup) from.findViewById(R.id.bottom_menu_button_group_id);
		for (int i = 0; i < group.getChildCount(); i++) {
			// Every child whose texts contain the label is tapped. The caller follows with next().
			if (texts(group.getChildAt(i)).contains(label)) {
				group.getChildAt(i).performClick();
			}
		}
		return from;
	}

	/** Taps a view once it shows. */
	private static Activity open(Activity from, int id) throws Exception {
		View view = from.findViewById(id);
		// Entries may stay hidden until the centre has loaded, so a tap before then could miss.
		awaitShown(view);
		view.performClick();
		return next(from);
	}

	private static void awaitShown(final View view) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return view.isShown();
			}
		});
	}

	private static void awaitText(final TextView view, final String text) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(view.getText().toString());
			}
		});
	}

	private static void awaitToast(final String text) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	private static String decode(Bitmap image) throws Exception {
		int[] pixels = new int[image.getWidth() * image.getHeight()];
		image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
		for (int i = 0; i < pixels.length; i++) {
			// Transparent pixels are 0. Making them white gives the reader dark modules on a light
			// ground, and PURE_BARCODE fits a bitmap holding only the code.
			pixels[i] = pixels[i] == 0 ? 0xffffffff : pixels[i]; // on white, as the screen draws it
		}
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels))),
				java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
	}
}
