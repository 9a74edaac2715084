/*
 * Lets a user log in with a phone number and password on the screen titled 非移动用户登录. A tap on login
 * validates the phone first, then the password, and stops at the first failure with a toast and
 * focus on that field. Only when both pass does login() execute a LoginTask2. The single loginTask
 * field is run while pending, left alone while running and replaced once finished.
 */
package com.bravitor.clerkpoints.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.api.ClerkApi;
import com.bravitor.clerkpoints.task.TaskStatus;

/**
 * 非移动用户登录
 */
public class ActivityNotMobileLogin extends MenuBaseActivity implements View.OnClickListener{
	//top bar
	private ImageButton backButton;
	private TextView titleText;
	//content views
	EditText phoneEdit;
	EditText passwordEdit;
	Button loginButton;
	CheckBox autoLoginCheckBox;
	LinearLayout progressLayout;
	//load task

	private LoginTask2 loginTask;

	//preferences
	SharedPreferences preferences;
	//managers
	ClerkApi accountManager;

	/**
	 * Must run after setContentView. It also creates the preferences, ClerkApi and the first
	 * LoginTask2, so login never sees a null task.
	 */
	private void initViews() {
		//top bar
		backButton = (ImageButton) findViewById(R.id.ActivityTop_ImageButton_Back);
		titleText = (TextView) findViewById(R.id.ActivityTop_TextView_Title);
		//content views
		phoneEdit = (EditText) findViewById(R.id.Activity_Not_Mobile_PhoneNumber_EditText_PhoneNum);
		passwordEdit = (EditText) findViewById(R.id.Activity_EditText_Password);
		loginButton = (Button) findViewById(R.id.Activity_Not_Mobile_PhoneNumber_Button_Login);
		autoLoginCheckBox = (CheckBox) findViewById(R.id.Activity_Not_Mobile_PhoneNumber_CheckBox_AutoLogin);
		progressLayout = (LinearLayout) findViewById(R.id.Activity_Not_Mobile_PhoneNumber_LinearLayout_Progress);

		titleText.setText("非移动用户登录");
		backButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);

		// The app-wide default SharedPreferences for this context.
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		accountManager = new ClerkApi();
		loginTask =new LoginTask2(this);
	}

	/**validate the phone number
	 * @return is the phone number at least 11 characters long
	 */
	private boolean validatePhone() {
		// Only length is checked, not content. A 10-character entry is rejected, while 11 or more
		// characters pass.
		String phone = phoneEdit.getText().toString();
		if (phone == null || phone.length() < 11) {
			showToastRes(R.string.phone_num_has_to_be_11);
			phoneEdit.requestFocus();
			return false;
		} else {
			return true;
		}
	}

	/**validate the password.
	 * @return is the password at least 6 characters long
	 */
	private boolean validatePassword() {
		String password = passwordEdit.getText().toString();
		// Rejects anything under 6 characters: 5 fails, 6 or more passes. Focus moves to the field
		// before the toast appears.
		if (password == null || password.length() < 6) {
			passwordEdit.requestFocus();
			showToastRes(R.string.password_has_to_be_6);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * start a login task
	 */
	private void login() {
		// A never-executed task is run directly.
		if (loginTask.getStatus() == TaskStatus.PENDING ) {
			loginTask.execute(new Void[0]);
		} else if (loginTask.getStatus() == TaskStatus.RUNNING ) {
			// a login is already running
		} else if (loginTask.getStatus() == TaskStatus.FINISHED ) {
			// A finished task is replaced by a new instance rather than executed again.
			loginTask=new LoginTask2(this);
			loginTask.execute(new Void[0]);
		}
	}

	@Override
	public void onClick(View v) {
		// Phone validation runs before password validation, so at most one toast appears per tap
		// and login starts only when both pass.
		if (loginButton.getId() == v.getId()) {
			if(!validatePhone())
				return;
			if(!validatePassword())
				return;
			login();
		} else  if (backButton.getId() == v.getId()) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_not_mobile_phonenumber_login);
		MyApplication.addActivity(this);
		initViews();
	}

	/**
	 * Only delegates to the base class. A running loginTask is not cancelled here.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
