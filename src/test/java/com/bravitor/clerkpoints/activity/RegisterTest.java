package com.bravitor.clerkpoints.activity;

import static com.bravitor.clerkpoints.Screens.await;
import static com.bravitor.clerkpoints.activity.LoginTest.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.bravitor.clerkpoints.AppTest;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.Screens;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Registration from the login screen: quick (shop), full (clerk, then log in) and not-mobile (with a city). */
public class RegisterTest extends AppTest {
	/**
	 * Kept from quick(), so the tests can check that the login screen finished and can reuse the
	 * home tabs.
	 */
	private ActivityIndex index;
	private ActivityLogin login;

	private ActivityQuickRegistration quick() throws Exception {
		index = LoginTest.homeStill();
		login = LoginTest.openLogin(index);
		login.registerText.performClick();
		return (ActivityQuickRegistration) Screens.next(login);
	}

	@Test
	public void quickRegistrationOpensAShopAndLogsIn() throws Exception {
		final ActivityQuickRegistration quick = quick();
		quick.phoneEdit.setText("13800000003");
		quick.getSmsButton.performClick();
		// This number already has a shop, so quick registration refuses it and points to login.
		awaitToast("该号码已开通微店，请直接登录");

		quick.phoneEdit.setText("13900000001");
		quick.getSmsButton.performClick();
		// The code request has finished once the get-code button shows again.
		await(() -> quick.getSmsButton.getVisibility() == View.VISIBLE);
		String code = server.lastSmsCode("13900000001");
		quick.smsCodeEdit.setText(LoginTest.wrong(code));
		quick.registerButton.performClick();
		awaitToast("验证码错误");

		quick.smsCodeEdit.setText(code);
		quick.registerButton.performClick();
		await(() -> quick.isFinishing());
		// A successful quick registration also closes the login screen underneath.
		assertTrue(login.isFinishing());
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertTrue(MyApplication.isStaff());
		assertEquals("13900000001", MyApplication.getLoginResult().getStaffPhone());
		// The server records wdStaff "3" for the new shop.
		assertEquals("3", server.clerk("13900000001").get("wdStaff"));
	}

	@Test
	public void theFullFormRegistersAClerkWhoThenLogsIn() throws Exception {
		ActivityQuickRegistration quick = quick();
		quick.registerLink.performClick();
		final ActivityRegister form = (ActivityRegister) Screens.next(quick);
		form.phoneNumEdit.setText("13900000002");
		// Typing the number alone starts the availability check. Its answer comes as a dialog.
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("号码13900000002可以注册，请获取短信验证码后填写资料", shadowOf(tip).getMessage().toString());
		tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.runDueTasks();
		assertFalse(tip.isShowing());

		form.findViewById(R.id.ActivityR_Button_Register).performClick();
		// Checks run in this order: channel code, then agreement, then the SMS code. The
		// default-code choice sends an empty channelCode.
		assertEquals(form.getString(R.string.channel_code_can_not_be_empty), ShadowToast.getTextOfLatestToast());
		form.findViewById(R.id.ActivityR_RadioButton_DefaultCode).performClick();
		((Spinner) form.findViewById(R.id.ActivityR_Spinner_Bank)).setSelection(1);
		((EditText) form.findViewById(R.id.ActivityR_EditText_BankAccount)).setText("6222000011112222");
		((EditText) form.findViewById(R.id.ActivityR_EditText_AccountName)).setText("周店员");
		form.findViewById(R.id.ActivityR_Button_Register).performClick();
		assertEquals(form.getString(R.string.has_to_agree), ShadowToast.getTextOfLatestToast());
		form.findViewById(R.id.ActivityR_CheckBox_Agree).performClick();

		form.smsCodeButton.performClick();
		await(() -> form.smsCodeButton.getVisibility() == View.VISIBLE);
		((EditText) form.findViewById(R.id.ActivityR_EditText_SmsCode)).setText(server.lastSmsCode("13900000002"));
		form.findViewById(R.id.ActivityR_Button_Register).performClick();
		await(() -> form.isFinishing());
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		List<Map<String, String>> regs = server.registrations();
		// The request is compared as one string, so the order of its keys matters too. Bank
		// selection 1 is sent as 中国工商银行.
		assertEquals("{type=staff, msisdn=13900000002, channelCode=, bankName=中国工商银行, bankAccount=6222000011112222, bankHolder=周店员, "
				+ "cellPhone=13900000002, smsRand=" + server.lastSmsCode("13900000002") + "}", regs.get(regs.size() - 1).toString());

		LoginTest.typeCode(login, "13900000002");
		login.smsCodeEdit.setText(server.lastSmsCode("13900000002"));
		login.loginButton.performClick();
		await(() -> login.isFinishing());
		// A clerk registered through the full form logs in with dyStaff "1".
		assertEquals("1", MyApplication.getLoginResult().getDyStaff());
	}

	@Test
	public void notMobileRegistrationTakesTheChosenCity() throws Exception {
		ActivityQuickRegistration quick = quick();
		quick.findViewById(R.id.ActivityQR_TextView_Not_Mobile_PhoneNumber_Reg).performClick();
		final ActivityNMPRegister nmp = (ActivityNMPRegister) Screens.next(quick);
		nmp.phoneEdit.setText("17000000005");
		nmp.passwordEdit.setText("abc123");
		nmp.confirmPasswordEdit.setText("abc124");
		nmp.rewardPhoneEdit.setText("13800000001");

		nmp.cityView.performClick();
		final ActivityNMPSelectCity cities = (ActivityNMPSelectCity) Screens.next(nmp);
		await(() -> cities.cityAdapter.getCount() == 5);
		ListView list = cities.cityListView.getRefreshableView();
		// Positions count the list's header rows. One past them is the second city, 苏州, which is
		// sent as cityId 102.
		list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
		assertTrue(cities.isFinishing());
		// The city screen's result is handed back to the form by hand.
		shadowOf(nmp).receiveResult(new Intent(nmp, ActivityNMPSelectCity.class), shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
		assertEquals("苏州", nmp.cityView.getText().toString());

		nmp.registerButton.performClick();
		// A password mismatch is caught locally, before the server is asked.
		assertEquals(nmp.getString(R.string.password_has_to_be_the_same), ShadowToast.getTextOfLatestToast());
		nmp.confirmPasswordEdit.setText("abc123");
		nmp.registerButton.performClick();
		// 17000000005 is already registered. The button is re-enabled before the retry.
		awaitToast("该号码已注册，请直接登录");
		await(() -> nmp.registerButton.isEnabled());

		nmp.phoneEdit.setText("17000000006");
		nmp.registerButton.performClick();
		await(() -> nmp.isFinishing());
		// Registration closes the login and quick-registration screens as well.
		assertTrue(login.isFinishing() && quick.isFinishing());
		assertEquals("3", MyApplication.getLoginResult().getWdStaff());
		assertEquals("102", server.clerk("17000000006").get("cityId"));

		// The "me" tab reads the clerk's city (CityCodeThread).
		LoginTest.tab(index, "我");
		final ActivityMyCenter me = (ActivityMyCenter) Screens.next(index);
		await(() -> me.cityInfo != null);
		assertEquals("苏州", me.cityInfo.getCityName());
	}
}
