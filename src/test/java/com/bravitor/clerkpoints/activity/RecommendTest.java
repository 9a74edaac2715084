package com.bravitor.clerkpoints.activity;

import static com.bravitor.clerkpoints.Screens.await;
import static com.bravitor.clerkpoints.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.bravitor.clerkpoints.AppTest;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.Screens;
import com.bravitor.clerkpoints.model.ModelProducts;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** Recommending and selling to a customer's phone, and the accurate service, from the home screen. */
public class RecommendTest extends AppTest {
	/** The clerk; 13911110001 bought 畅聊58元套餐 from this clerk (data.json "sales"). */
	private static final String CLERK = "13800000001";
	private AddressBook book;

	@Test
	public void accurateShareSellsOnlineWithTheCodeSentToTheCustomer() throws Exception {
		Activity share = tap(home(CLERK), R.id.ActivityIndex_sort4_ImageView_Share);
		Activity sale = sell(share, "13911110001", "吉祥号码");
		assertTrue(sale instanceof ActivityProductOnLineRecommend);
		assertEquals("13911110001", text(sale, R.id.ActivityNew_OnLineSale_EditText_Phone));
		View getCode = sale.findViewById(R.id.ActivityNew_OnLineSale_Button_GetSmsCode);
		getCode.performClick();
		toast("验证码已发送至客户手机13911110001");
		assertFalse(getCode.isEnabled());
		type(sale, R.id.ActivityNew_OnLineSale_EditText_SmsCode, server.lastSmsCode("13911110001"));
		sale.findViewById(R.id.ActivityNew_OnLineSale_Button_SMSSell).performClick();
		toast("吉祥号码订购成功");
	}

	@Test
	public void onlineSaleNeedsElevenDigitsAndTheCodeNotUsedYet() throws Exception {
		Activity sale = sell(tap(home(CLERK), R.id.ActivityIndex_sort4_ImageView_Share), "13911110001", "老人手机");
		type(sale, R.id.ActivityNew_OnLineSale_EditText_Phone, "1391111000");
		sale.findViewById(R.id.ActivityNew_OnLineSale_Button_GetSmsCode).performClick();
		assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
		type(sale, R.id.ActivityNew_OnLineSale_EditText_Phone, "13911110002");
		sale.findViewById(R.id.ActivityNew_OnLineSale_Button_GetSmsCode).performClick();
		toast("验证码已发送至客户手机13911110002");
		String code = server.lastSmsCode("13911110002");
		String[] tries = { "", "000000".equals(code) ? "111111" : "000000", code, code };
		String[] answers = { "短信验证码不能为空", "验证码错误", "老人手机订购成功", "验证码错误" };
		for (int i = 0; i < tries.length; i++) {
			type(sale, R.id.ActivityNew_OnLineSale_EditText_SmsCode, tries[i]);
			ShadowToast.reset();
			sale.findViewById(R.id.ActivityNew_OnLineSale_Button_SMSSell).performClick();
			toast(answers[i]);
		}
	}

	@Test
	public void contactsAreCheckedAndAFitNumberIsRecommendedBySms() throws Exception {
		addContact(1, "王五", "13911110001");
		addContact(2, "赵六", "+86 139-1111-0009");
		addContact(3, "前台", "025-86668888");
		Activity accurate = tap(home(CLERK), R.id.ActivityIndex_sort4_ImageView);
		final ActivityMyCenterCheckPhones phones = (ActivityMyCenterCheckPhones) tap(accurate, R.id.activity_mycenter_accurate_checkphones);
		ListAdapter contacts = rows(phones.adapter, 3);
		String[][] rows = { { "赵六", "13911110009", "去推荐" }, { "前台", "02586668888", "精准分享" }, { "王五", "13911110001", "已推荐" } };
		for (int i = 0; i < rows.length; i++) {
			assertEquals(java.util.Arrays.asList(rows[i]), texts(contacts.getView(i, null, null)));
		}
		contacts.getView(1, null, null).findViewById(R.id.activity_mycenter_checkphones_item_typeThree).performClick();
		assertEquals("02586668888", text(Screens.next(phones), R.id.Activity_Mycenter_AS_EditText_Phone));
		contacts.getView(0, null, null).findViewById(R.id.activity_mycenter_checkphones_item_typeFour).performClick();
		Activity fits = Screens.next(phones);
		assertTrue(fits instanceof ActivityCheckPhonesAccurateShare);
		Activity sale = sell(fits, null, "畅聊88元套餐");
		assertEquals("13911110009", text(sale, R.id.ActivityMS_EditText_Phone));
		sale.findViewById(R.id.ActivityMS_Button_SMSSell).performClick();
		assertEquals("短信发送成功", ShadowToast.getTextOfLatestToast());
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("1008688", sms.getDestinationAddress());
		assertEquals("CL13911110009KT88", sms.getText());
	}

	@Test
	public void appIsRecommendedToANumberPickedFromTheContacts() throws Exception {
		Uri contact = addContact(7, "孙七", "13911117777");
		Activity app = sell(tap(home(CLERK), R.id.ActivityIndex_sort4_ImageView_Share), "13911110001", "手机阅读");
		assertEquals("短信销售", text(app, R.id.ActivityAR_TetxView_Title));
		app.findViewById(R.id.ActivityAR_ImageView_PickContact).performClick();
		Intent pick = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(app).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
		assertEquals("13911117777", text(app, R.id.ActivityAR_EditText_Phone));
		app.findViewById(R.id.ActivityAR_Button_SMSSell).performClick();
		toast("已向13911117777发送手机阅读的短信");
	}

	@Test
	public void accurateShareChecksTheNumberAndSharesForAShopClerk() throws Exception {
		PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext()).edit().putInt("which", 0).commit();
		final ActivityAccurateShare share = (ActivityAccurateShare) tap(home("13800000003"), R.id.ActivityIndex_sort4_ImageView_Share);
		assertEquals("精准分享", text(share, R.id.ActivityTop_TextView_Title));
		focus(share, R.id.Activity_Mycenter_AS_EditText_Phone);
		share.findViewById(R.id.Activity_Mycenter_AS_Button_Search).performClick();
		assertEquals("请输入正确的移动手机号~", ShadowToast.getTextOfLatestToast());
		type(share, R.id.Activity_Mycenter_AS_EditText_Phone, "02586668888");
		share.findViewById(R.id.Activity_Mycenter_AS_Button_Search).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return share.findViewById(R.id.LoadData_LinearLayout_NoContent).getVisibility() == View.VISIBLE;
			}
		});
		sell(share, "13911110001", null);
		View row = row(share.resultAdapter, "畅聊88元套餐");
		assertEquals(View.GONE, row.findViewById(R.id.Item_AS_LinearLayout_Sale).getVisibility());
		row.findViewById(R.id.Item_AS_LinearLayout_Share).performClick();
		Intent sms = shadowOf(share).getNextStartedActivity();
		assertEquals("smsto:13911110001", sms.getDataString());
		assertTrue(sms.getStringExtra("sms_body").startsWith("88元大流量套餐" + "http://" + server.getAddress() + "/channel/s/"));
	}

	@Test
	public void gameIsRecommendedFromTheNewProducts() throws Exception {
		ActivityNewProductSelected products = (ActivityNewProductSelected) tap(home(CLERK), R.id.ActivityIndex_sort1_LinearLayout);
		row(products.adapter, "消除小游戏").findViewById(R.id.Items_LinearLayout_Sale).performClick();
		Activity game = Screens.next(products);
		assertEquals("短信销售", text(game, R.id.ActivityGR_TetxView_Title));
		game.findViewById(R.id.ActivityGR_Button_SMSSell).performClick();
		assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
		type(game, R.id.ActivityGR_EditText_Phone, "13911110005");
		game.findViewById(R.id.ActivityGR_Button_SMSSell).performClick();
		toast("已向13911110005发送消除小游戏的短信");
		// a product sent without ISSMS keeps its sale button, which opens nothing
		ModelProducts bare = new ModelProducts();
		bare.setPRODUCTNAME("无标记产品");
		products.adapter.addItems(Arrays.asList(bare));
		row(products.adapter, "无标记产品").findViewById(R.id.Items_LinearLayout_Sale).performClick();
		assertNull(shadowOf(products).getNextStartedActivity());
	}

	/** The home screen for a kept login, once its tiles came. */
	private ActivityIndex home(String clerk) throws Exception {
		signIn(clerk);
		final ActivityIndex index = home();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return index.findViewById(R.id.ActivityIndex_sort1_LinearLayout).hasOnClickListeners();
			}
		});
		return index;
	}

	private static Activity tap(Activity from, int id) throws Exception {
		from.findViewById(id).performClick();
		return Screens.next(from);
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** The field the user typed in holds the focus (Robolectric keeps an activity's focus apart). */
	private static void focus(Activity a, int id) {
		a.findViewById(id).requestFocus();
		shadowOf(a).setCurrentFocus(a.findViewById(id));
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void toast(final String text) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	private static ListAdapter rows(final ListAdapter rows, final int count) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return rows.getCount() >= count;
			}
		});
		return rows;
	}

	/** The list row (as its adapter makes it) showing this name, once the list has loaded. */
	private static View row(ListAdapter rows, String name) throws Exception {
		rows(rows, 1);
		for (int i = 0; i < rows.getCount(); i++) {
			View row = rows.getView(i, null, null);
			if (texts(row).contains(name)) {
				return row;
			}
		}
		throw new AssertionError(name + " not listed");
	}

	/** Searches the products fit for a phone (when given), taps the sale button of one (when given) and follows to its screen. */
	private static Activity sell(Activity list, String phone, String product) throws Exception {
		ListAdapter rows = list instanceof ActivityAccurateShare ? ((ActivityAccurateShare) list).resultAdapter : ((ActivityCheckPhonesAccurateShare) list).adapter;
		if (phone != null) {
			type(list, R.id.Activity_Mycenter_AS_EditText_Phone, phone);
			focus(list, R.id.Activity_Mycenter_AS_EditText_Phone);
			list.findViewById(R.id.Activity_Mycenter_AS_Button_Search).performClick();
		}
		if (product == null) {
			rows(rows, 1);
			return null;
		}
		row(rows, product).findViewById(R.id.Item_AS_LinearLayout_Sale).performClick();
		return Screens.next(list);
	}

	/** A contact with one mobile number in the address book; its contact URI. */
	private Uri addContact(long id, String name, String number) {
		if (book == null) {
			book = Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
		}
		ContentValues v = new ContentValues();
		v.put(Phone.CONTACT_ID, id);
		v.put(Phone.DISPLAY_NAME, name);
		v.put(Phone.NUMBER, number);
		v.put(Phone.TYPE, Phone.TYPE_MOBILE);
		MyApplication.getAppContext().getContentResolver().insert(Phone.CONTENT_URI, v);
		return ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
	}

	/** The address book: a contacts provider on one in-memory table, a row a number. */
	public static class AddressBook extends ContentProvider {
		private SQLiteDatabase db;

		@Override
		public boolean onCreate() {
			db = SQLiteDatabase.create(null);
			db.execSQL("create table data (_id integer primary key, contact_id integer, display_name text, data1 text, data2 integer)");
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			if ("contacts".equals(uri.getPathSegments().get(0))) {
				return db.rawQuery("select contact_id as _id, display_name, 1 as has_phone_number from data where contact_id = ? limit 1",
						new String[] { uri.getLastPathSegment() });
			}
			return db.query("data", projection, selection, args, null, null, order);
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return ContentUris.withAppendedId(uri, db.insert("data", null, values));
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}
	}
}
