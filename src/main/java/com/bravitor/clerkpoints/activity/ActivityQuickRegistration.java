/*
 * Quick sign-up screen where the user enters a phone number, requests an SMS code and submits both
 * to register, with links to two other registration screens. Input checks run in onClick before
 * either request: the phone text needs at least 11 characters and the code at least 6. Each
 * request goes through its own task field, which is run when pending, left alone while running and
 * replaced by a fresh instance once finished. Repeated taps therefore start at most one request of
 * each kind at a time.
 */
package com.bravitor.clerkpoints.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.api.ClerkApi;
import com.bravitor.clerkpoints.task.TaskStatus;
import com.bravitor.clerkpoints.widget.TimerButton;

public class ActivityQuickRegistration extends MenuBaseActivity implements View.OnClickListener {
	
	/**
	 * Holds the most recently created instance; it is assigned in onCreate and stays null until an
	 * instance has been created.
	 */
	public static ActivityQuickRegistration instance = null; 

	private ImageButton backButton;
	private TextView titleText;

	EditText phoneEdit;
	EditText smsCodeEdit;
	TimerButton getSmsButton;
	Button registerButton;
	TextView registerLink;
	private TextView mobileLink;
	ProgressBar progressBar;
	LinearLayout progressLayout;

	private QuickRegisterSmsTask smsTask;
	private QuickRegisterTask registerTask;
	
	ClerkApi apiClient;
	SharedPreferences preferences;
	
	/**
	 * Binds views, sets the title, points every clickable view at this activity and creates the
	 * first instance of each task, so it must run after setContentView.
	 */
	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ActivityTop_ImageButton_Back);
		titleText = (TextView) findViewById(R.id.ActivityTop_TextView_Title);

		phoneEdit = (EditText) findViewById(R.id.ActivityQR_EditText_PhoneNum);
		smsCodeEdit = (EditText) findViewById(R.id.ActivityQR_EditText_SmsCode);
		getSmsButton = (TimerButton) findViewById(R.id.ActivityQR_Button_GetSmsCode);
		registerButton = (Button) findViewById(R.id.ActivityQR_Button_Register);
		registerLink = (TextView) findViewById(R.id.ActivityQR_TextView_RegNoPhone);
		mobileLink = (TextView) findViewById(R.id.ActivityQR_TextView_Not_Mobile_PhoneNumber_Reg);
		progressBar = (ProgressBar) findViewById(R.id.ActivityQR_ProgressBar_GetSmsCode);
		progressLayout = (LinearLayout) findViewById(R.id.ActivityQR_LinearLayout_Progress);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		titleText.setText("快速注册");

		backButton.setOnClickListener(this);
		getSmsButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		registerLink.setOnClickListener(this);
		mobileLink.setOnClickListener(this);
		
		smsTask = new QuickRegisterSmsTask(this);
		apiClient = new ClerkApi();		
		registerTask = new QuickRegisterTask(this);

	}

	/**
	 * Checks length only, not the characters: any text of 11 or more characters passes, while a
	 * 10-character entry fails with a toast and focus returns to the phone field.
	 */
	private boolean isPhoneValid() {
		String phoneNum = phoneEdit.getText().toString();
		if (phoneNum == null || phoneNum.length() < 11) {
			showToastRes(R.string.phone_num_has_to_be_11);
			phoneEdit.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * Same length-only rule with a minimum of 6: a 5-character code fails with a toast and focus
	 * moves to the code field.
	 */
	private boolean isSmsCodeValid() {
		String smsCode = smsCodeEdit.getText().toString();
		if (smsCode == null || smsCode.length() < 6) {
			smsCodeEdit.requestFocus();
			showToastRes(R.string.random_code_has_to_be_6);
			return false;
		}
		return true;
	}
	
	/**
	 * A tap while a request is running does nothing and shows no message, because the RUNNING
	 * branch is empty.
	 */
	private void requestSmsCode() {
		if (smsTask.getStatus() == TaskStatus.PENDING) {
			smsTask.execute();
		} else if (smsTask.getStatus() == TaskStatus.RUNNING) {
			// a request is already running
		} else if (smsTask.getStatus() == TaskStatus.FINISHED) {
			smsTask = new QuickRegisterSmsTask(this);
			smsTask.execute();
		}
	}

	/**
	 * Same run, ignore or replace rule as requestSmsCode, applied to the registration task.
	 */
	private void submitRegister() {
		if (registerTask.getStatus() == TaskStatus.PENDING) {
			registerTask.execute();
		} else if (registerTask.getStatus() == TaskStatus.RUNNING) {
		} else if (registerTask.getStatus() == TaskStatus.FINISHED) {
			registerTask = new QuickRegisterTask(this);
			registerTask.execute();
		}
	}

	@Override
	public void onClick(View v) {
		if (backButton.getId() == v.getId()) {
			finish();
		} else if (getSmsButton.getId() == v.getId()) {
			if (isPhoneValid()) {
				requestSmsCode();
			}
		} else if (registerButton.getId() == v.getId()) {
			// && short-circuits, so when the phone number is too short only the phone toast
			// appears and the code is not checked.
			if (isPhoneValid() && isSmsCodeValid()) {
				submitRegister();
			}
		} else if (registerLink.getId() == v.getId()) {
			startActivityFor(ActivityRegister.class);
		} else if (mobileLink.getId() == v.getId()) {
			startActivityFor(ActivityNMPRegister.class);
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quick_registration);
		MyApplication.addActivity(this);
		// Set before initViews, so the static field already points at this screen while its views
		// and tasks are being set up.
		instance = this;

		initViews();
	}

}
