package com.bravitor.clerkpoints.activity;

import static com.bravitor.clerkpoints.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bravitor.clerkpoints.AppTest;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.Screens;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

/** Log in by SMS code or by password, and the options menu. */
public class LoginTest extends AppTest {
	/**
	 * "%s" takes the code. sms() sends the result as the message body.
	 */
	static final String TEMPLATE = "【示例商城】验证码%s，用于登录示例商城，五分钟内有效，请勿转发。      ";
	private static final String CLERK = "13800000004";

	/** The app from its launcher to the home screen, as home() does, but brought up by still(). */
	static ActivityIndex homeStill() throws Exception {
		// The welcome screen leads to the guide. The pager's pages are awaited before the jump.
		Activity guide = Screens.next(Robolectric.buildActivity(ActivityWelcome.class).setup().get());
		final ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
		await(() -> pager.getAdapter().getCount() > 0);
		guide.findViewById(R.id.guide_jump).performClick();
		return still(guide);
	}

	/** The home screen this one started, its slideshow stopped before it shows (a slide in setup's idle never ends). */
	static ActivityIndex still(Activity from) throws Exception {
		// Built step by step instead of with setup(). That way the slideshow is cancelled before
		// the screen becomes visible.
		ActivityController<ActivityIndex> home = Robolectric.buildActivity(ActivityIndex.class, shadowOf(from).getNextStartedActivity())
				.create().start().postCreate(null).resume();
		final ActivityIndex index = home.get();
		// The banners arrive asynchronously. The slideshow is cancelled only once all three are
		// in.
		await(() -> index.bannerAdapter.getItems().size() == 3);
		index.gallery.cancelSlideshow();
		home.visible().topActivityResumed(true);
		return index;
	}

	/** The home screen's options menu, "log in". */
	static ActivityLogin openLogin(ActivityIndex index) throws Exception {
		// Menu item 2 is "log in" for a guest.
		shadowOf(index).clickMenuItem(2);
		return (ActivityLogin) Screens.next(index);
	}

	static String wrong(String code) {
		// Any six digits other than the code. For example, "000000" gives "111111"; any other code
		// gives "000000".
		return "000000".equals(code) ? "111111" : "000000";
	}

	static void awaitToast(final String text) throws Exception {
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Asks the server for a code for this phone and waits for its answer. */
	static void typeCode(final ActivityLogin login, String phone) throws Exception {
		login.phoneEdit.setText(phone);
		login.smsButton.performClick();
		// The button is visible again once the server's answer has come.
		await(() -> login.smsButton.getVisibility() == View.VISIBLE);
	}

	/** An SMS-DELIVER PDU (UCS-2 text) from this sender, broadcast as the phone would. */
	static void sms(Activity to, String sender, String body) {
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		// No SMSC address, then SMS-DELIVER as the first octet, then the sender's digit count and
		// the address type.
		byte[] head = { 0, 4, (byte) sender.length(), (byte) 0x81 };
		pdu.write(head, 0, head.length);
		// An odd digit count is padded with F to fill the last byte.
		String digits = sender.length() % 2 == 0 ? sender : sender + "F";
		for (int i = 0; i < digits.length(); i += 2) {
			// Semi-octets, low digit first: "10658302" gives 0x01 0x56 0x38 0x20.
			pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
		}
		byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
		// Protocol id 0, coding 8 (UCS-2), seven timestamp bytes, then the text's byte length.
		// Being one byte, it keeps bodies under 128 characters.
		byte[] rest = { 0, 8, 0x52, 0x10, 0x10, 0x21, 0, 0, 0, (byte) text.length };
		pdu.write(rest, 0, rest.length);
		pdu.write(text, 0, text.length);
		// Due tasks run so the receiver has filled the field before this returns.
		to.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[] { pdu.toByteArray() }));
		Screens.runDueTasks();
	}

	/** Taps a bottom menu tab by its label. */
	static void tab(Activity activity, String label) {
		// Unlike HomeTest's lookup, this taps every child whose texts contain the label, and
		// silently does nothing when none does.
		ViewGroup group = (ViewGroup) activity.findViewById(R.id.bottom_menu_button_group_id);
		for (int i = 0; i < group.getChildCount(); i++) {
			if (Screens.texts(group.getChildAt(i)).contains(label)) {
				group.getChildAt(i).performClick();
			}
		}
	}

	private static Menu menu(Activity activity) {
		// Built fresh each time, so the titles follow the current login state.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	@Test
	public void theSmsCodeFillsInAndLogsInAndHomeShowsTheLoginTip() throws Exception {
		ActivityIndex index = homeStill();
		final ActivityLogin login = openLogin(index);
		typeCode(login, CLERK);
		assertEquals("验证码已发送至" + CLERK, ShadowToast.getTextOfLatestToast());
		// The button counts down and stays disabled until the countdown ends.
		assertTrue(login.smsButton.getText().toString().endsWith("秒后重新获取"));
		assertFalse(login.smsButton.isEnabled());

		// Only this sender's messages, in the template's words, fill in the code.
		sms(login, "10658302", String.format(TEMPLATE, server.lastSmsCode(CLERK)));
		assertEquals(server.lastSmsCode(CLERK), login.smsCodeEdit.getText().toString());
		login.loginButton.performClick();
		await(() -> login.isFinishing());
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertTrue(MyApplication.isStaff());
		assertEquals(CLERK, MyApplication.getLoginResult().getStaffPhone());
		assertEquals(CLERK, PreferenceManager.getDefaultSharedPreferences(login).getString("staffPhone", null));

		tab(index, "产品");
		Activity products = Screens.next(index);
		tab(products, "首页");
		still(products);
		// Back on home, the login tip shows for the new clerk.
		assertEquals(index.getString(R.string.login_wd), ShadowToast.getTextOfLatestToast());
		assertFalse(MyApplication.loginTipPending);
	}

	@Test
	public void shortFieldsWrongCodesAndFailureAnswersKeepTheClerkOut() throws Exception {
		final ActivityLogin login = openLogin(homeStill());
		// Ten digits are rejected on the phone, so no code is requested.
		login.phoneEdit.setText("1380000000");
		login.smsButton.performClick();
		assertEquals(login.getString(R.string.phone_num_has_to_be_11), ShadowToast.getTextOfLatestToast());
		assertNull(server.lastSmsCode("1380000000"));

		typeCode(login, "13911112222");
		assertEquals("该号码尚未注册，请先注册", ShadowToast.getTextOfLatestToast());
		// An unregistered number gives the button back at once.
		assertTrue(login.smsButton.isEnabled());

		typeCode(login, CLERK);
		// Five digits are rejected before any request.
		login.smsCodeEdit.setText("12345");
		login.loginButton.performClick();
		assertEquals(login.getString(R.string.random_code_has_to_be_6), ShadowToast.getTextOfLatestToast());

		String code = server.lastSmsCode(CLERK);
		// An SMS from another sender, or in other words, leaves the field alone.
		sms(login, "10690000", String.format(TEMPLATE, code));
		sms(login, "10658302", "验证码" + code);
		// Neither message replaced what was typed.
		assertEquals("12345", login.smsCodeEdit.getText().toString());
		login.smsCodeEdit.setText(wrong(code));
		login.loginButton.performClick();
		awaitToast("验证码错误");
		await(() -> login.loginButton.isEnabled());
		assertFalse(MyApplication.isStaff());

		// Sixty seconds ends the countdown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("获取验证码", login.smsButton.getText().toString());
		assertTrue(login.smsButton.isEnabled());

		// Without auto login the clerk is logged in for this run only.
		login.autoLoginCheck.setChecked(false);
		login.smsCodeEdit.setText(code);
		login.loginButton.performClick();
		await(() -> login.isFinishing());
		assertTrue(MyApplication.isStaff());
		// Nothing is kept in the prefs.
		assertNull(PreferenceManager.getDefaultSharedPreferences(login).getString("staffPhone", null));
	}

	@Test
	public void notMobileClerksLogInWithTheirPassword() throws Exception {
		ActivityLogin login = openLogin(homeStill());
		login.findViewById(R.id.ActivityL_TextView_Not_Mobile_PhoneNumber_Login).performClick();
		final ActivityNotMobileLogin byPassword = (ActivityNotMobileLogin) Screens.next(login);
		byPassword.phoneEdit.setText("17000000005");
		// Passwords shorter than six digits are rejected before any request.
		byPassword.passwordEdit.setText("12345");
		byPassword.loginButton.performClick();
		assertEquals(login.getString(R.string.password_has_to_be_6), ShadowToast.getTextOfLatestToast());

		byPassword.passwordEdit.setText("654321");
		byPassword.loginButton.performClick();
		awaitToast("密码错误");
		await(() -> byPassword.loginButton.isEnabled());

		byPassword.passwordEdit.setText("123456");
		byPassword.loginButton.performClick();
		await(() -> byPassword.isFinishing());
		// Success finishes both the password screen and the login screen.
		assertTrue(login.isFinishing());
		assertEquals("17000000005", MyApplication.getLoginResult().getStaffPhone());
		assertTrue(MyApplication.isStaff());
	}

	@Test
	public void theOptionsMenuSwitchesUserOpensSettingsAndAsksBeforeExit() throws Exception {
		signIn("13800000001");
		ActivityIndex index = homeStill();
		// Item 0 reads "切换用户" while a clerk is signed in, and "登录" after logging out.
		assertEquals("切换用户", menu(index).getItem(0).getTitle());
		// Item 4 opens the clerk settings when signed in, and the login screen after logging out.
		shadowOf(index).clickMenuItem(4);
		assertEquals(ActivityMainClerkSetting.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());

		shadowOf(index).clickMenuItem(5);
		PopupWindow exit = shadowOf(MyApplication.getInstance()).getLatestPopupWindow();
		assertTrue(exit.isShowing());
		exit.getContentView().findViewById(R.id.cancel).performClick();
		assertFalse(exit.isShowing());

		// Item 3 logs out, drops the kept phone and starts the login screen.
		shadowOf(index).clickMenuItem(3);
		assertFalse(MyApplication.isStaff());
		assertNull(PreferenceManager.getDefaultSharedPreferences(index).getString("staffPhone", null));
		assertEquals(ActivityLogin.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
		assertEquals("登录", menu(index).getItem(0).getTitle());
		shadowOf(index).clickMenuItem(4);
		assertEquals(ActivityLogin.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
	}
}
