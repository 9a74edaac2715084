/*
 * Logs a user in with a phone number and an SMS code. The code button checks the phone field and
 * runs LoginSmsTask; the login button checks both fields and runs LoginTask. Both tasks are
 * created in initViews and replaced only once they finish. onCreate registers an SMS broadcast
 * receiver that calls onSmsReceived to fill the code field from a matching message, and onDestroy
 * unregisters it. The static instance field is set to the most recently created login screen.
 */
package com.bravitor.clerkpoints.activity;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.api.ClerkApi;
import com.bravitor.clerkpoints.reciever.SmsListener;
import com.bravitor.clerkpoints.reciever.SmsReceiver;
import com.bravitor.clerkpoints.task.TaskStatus;
import com.bravitor.clerkpoints.widget.TimerButton;

/**
 * 登录页
 */
public class ActivityLogin extends MenuBaseActivity implements
		View.OnClickListener, SmsListener {

	// 顶部控件
	private ImageButton backButton;
	private TextView titleText;
	// 验证码Task
	private LoginSmsTask smsTask;
	// 登陆Task
	private LoginTask loginTask;
	EditText phoneEdit, smsCodeEdit;
	TimerButton smsButton;
	ProgressBar smsProgress;
	Button loginButton;
	TextView registerText;
	private TextView notMobileText;
	CheckBox autoLoginCheck;
	LinearLayout progressLayout;
	SharedPreferences preferences;
	ClerkApi sessionManager;
	public static ActivityLogin instance = null;
	private SmsReceiver smsReceiver;

	/**
	 * Binds views and click listeners; autoLoginCheck, smsProgress and progressLayout are bound
	 * but get no listener here. Both tasks are created up front so the start methods can check
	 * their status from the first tap.
	 */
	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ActivityTop_ImageButton_Back);
		titleText = (TextView) findViewById(R.id.ActivityTop_TextView_Title);
		phoneEdit = (EditText) findViewById(R.id.ActivityL_EditText_PhoneNum);
		smsCodeEdit = (EditText) findViewById(R.id.ActivityL_EditText_SmsCode);
		smsButton = (TimerButton) findViewById(R.id.ActivityL_Button_GetSmsCode);
		smsProgress = (ProgressBar) findViewById(R.id.ActivityL_ProgressBar_GetSmsCode);
		loginButton = (Button) findViewById(R.id.ActivityL_Button_Login);
		registerText = (TextView) findViewById(R.id.ActivityL_TextView_Register);
		notMobileText = (TextView) findViewById(R.id.ActivityL_TextView_Not_Mobile_PhoneNumber_Login);
		autoLoginCheck = (CheckBox) findViewById(R.id.ActivityL_CheckBox_AutoLogin);
		progressLayout = (LinearLayout)findViewById(R.id.ActivityL_LinearLayout_Progress);
		titleText.setText("登录");
		backButton.setOnClickListener(this);
		smsButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		registerText.setOnClickListener(this);
		notMobileText.setOnClickListener(this);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		sessionManager = new ClerkApi();
		smsTask = new LoginSmsTask(this);
		loginTask = new LoginTask(this);
	}

	/**
	 * 验证手机 true ：通过
	 * 
	 * @return
	 */
	private boolean checkPhoneNum() {
		// Only the length is checked: fewer than 11 characters shows a toast and moves focus back
		// to the field, while longer input or non-digit characters pass. Example: a ten-character
		// entry fails and an eleven-character one passes.
		boolean result = false;
		String num = phoneEdit.getText().toString();
		if (num == null || num.length() < 11) {
			showToastRes(R.string.phone_num_has_to_be_11);
			phoneEdit.requestFocus();
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * 验证短信验证码true ：通过
	 * 
	 * @return
	 */
	private boolean checkSmsCode() {
		// Same rule as checkPhoneNum with a minimum of 6: a five-character code fails, six or more
		// pass.
		boolean result = false;
		String num = smsCodeEdit.getText().toString();
		if (num == null || num.length() < 6) {
			smsCodeEdit.requestFocus();
			showToastRes(R.string.random_code_has_to_be_6);
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * A pending task is run as is, and a finished one is replaced by a new LoginSmsTask rather
	 * than run again. A running task is left alone, so repeated taps during a request start
	 * nothing.
	 */
	private void startSmsTask() {
		if (smsTask.getStatus() == TaskStatus.PENDING) {
			smsTask.execute();
		} else if (smsTask.getStatus() == TaskStatus.RUNNING) {
		} else if (smsTask.getStatus() == TaskStatus.FINISHED) {
			smsTask = new LoginSmsTask(this);
			smsTask.execute();
		}
	}

	/**
	 * Same pending, running and finished handling as startSmsTask, applied to LoginTask.
	 */
	private void startLoginTask() {
		if (loginTask.getStatus() == TaskStatus.PENDING) {
			loginTask.execute();
		} else if (loginTask.getStatus() == TaskStatus.RUNNING) {
		} else if (loginTask.getStatus() == TaskStatus.FINISHED) {
			loginTask = new LoginTask(this);
			loginTask.execute();
		}
	}

	/**
	 * 收到短信
	 */
	@Override
	public void onSmsReceived(String message) {
		// Accepts only a message that contains both the fixed prefix and the fixed suffix,
		// trailing spaces included. Both are stripped and the rest is trimmed, leaving the text
		// between them in the code field.
		if (message.contains("【示例商城】验证码")
				&& message.contains("，用于登录示例商城，五分钟内有效，请勿转发。      ")) {
			smsCodeEdit.setText(message.replace("【示例商城】验证码", "")
					.replace("，用于登录示例商城，五分钟内有效，请勿转发。      ", "").trim());
			if (smsCodeEdit.getText().toString() != "") {
				if (smsCodeEdit.getText().toString() != null) {
					smsButton.clearAnimation();
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		// Views are matched by id. The SMS and login buttons both run checkPhoneNum first, and the
		// && skips checkSmsCode when the phone check fails, so only one toast appears.
		if (smsButton.getId() == view.getId()) {
			// 获取验证码
			if (checkPhoneNum()) {
				startSmsTask();
			}
		} else if (loginButton.getId() == view.getId()) {
			// 登录
			if (checkPhoneNum() && checkSmsCode()) {
				startLoginTask();
			}
		} else if (registerText.getId() == view.getId()) {
			// 去快速注册
			startActivityFor(ActivityQuickRegistration.class);
		} else if (backButton.getId() == view.getId()) {
			finish();
		} else if (notMobileText.getId() == view.getId()) {
			// 去非移动手机号登陆页
			startActivityFor(ActivityNotMobileLogin.class);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_login);
		MyApplication.addActivity(this);
		initViews();
		instance = this;
		// The receiver is registered at runtime for the SMS-received broadcast with priority 1000,
		// which ranks it ahead of lower-priority receivers of that ordered broadcast.
		IntentFilter filter = new IntentFilter(
				"android.provider.Telephony.SMS_RECEIVED");
		filter.setPriority(1000);
		smsReceiver = new SmsReceiver();
		smsReceiver.setListener(this);
		this.registerReceiver(smsReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers an onCreate that stopped before smsReceiver was assigned.
		if (smsReceiver != null) {
			unregisterReceiver(smsReceiver);
		}

	}

}
