/*
 * Collects phone number, password twice, city and reward phone for a registration form, then
 * starts an NMPRegisterTask. The city comes from ActivityNMPSelectCity, started with request code
 * 1 and read back in onActivityResult. The register tap runs the field checks in order and &&
 * stops at the first failure. Each failing check except the city check shows a toast and moves
 * focus to the bad field, so the user sees one problem at a time.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.api.ClerkApi;
import com.bravitor.clerkpoints.task.TaskStatus;

public class ActivityNMPRegister extends MenuBaseActivity implements View.OnClickListener {

	private ImageButton	backButton;
	private TextView	titleView;
	SharedPreferences preferences;

	EditText phoneEdit,passwordEdit,confirmPasswordEdit,rewardPhoneEdit;
	TextView cityView;
	Button registerButton;
	/**
	 * Set from the picker result only when it returns RESULT_OK.
	 */
	String selectedCityId;
	LinearLayout progressLayout;

	private NMPRegisterTask registerTask;

	ClerkApi dataHelper;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_not_mobile_phonenumber_register);
		MyApplication.addActivity(this);
		initViews();
	}

	private void initViews(){

		backButton = (ImageButton)findViewById(R.id.ActivityTop_ImageButton_Back);
		titleView = (TextView)findViewById(R.id.ActivityTop_TextView_Title);

		phoneEdit = (EditText)findViewById(R.id.Activity_NMP_Register_EditText_PhoneNum);
		passwordEdit = (EditText)findViewById(R.id.Activity_NMP_Register_EditText_Password);
		confirmPasswordEdit = (EditText)findViewById(R.id.Activity_NMP_Register_EditText_Password_Twice);
		cityView = (TextView)findViewById(R.id.Activity_NMP_Register_City);
		rewardPhoneEdit = (EditText)findViewById(R.id.Activity_NMP_Register_RewardPhone);
		registerButton = (Button)findViewById(R.id.Activity_NMP_Button_Register);
		progressLayout = (LinearLayout)findViewById(R.id.Activity_NMP_Register_LinearLayout_Progress);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		titleView.setText("非移动用户注册");

		cityView.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		registerTask = new NMPRegisterTask(this);
		dataHelper = new ClerkApi();
	}

	/**
	 * While a task is running further taps are ignored; a finished task is replaced by a new
	 * instance before executing.
	 */
	private void startRegisterTask(){
		if(registerTask.getStatus() == TaskStatus.PENDING){
			registerTask.execute();
		} else if (registerTask.getStatus() == TaskStatus.RUNNING) {

		} else if(registerTask.getStatus() == TaskStatus.FINISHED){
			registerTask = new NMPRegisterTask(this);
			registerTask.execute();
		}
	}

	/**
	 * Only a minimum length is enforced: a 12-character entry passes here, while checkRewardPhone
	 * would reject it.
	 */
	private boolean checkPhoneNum(){
		boolean result = false;
		String phoneNumString = phoneEdit.getText().toString();
		if(phoneNumString == null || phoneNumString.length() < 11){
			showToastRes(R.string.phone_num_has_to_be_11);
			phoneEdit.requestFocus();
			result = false;
		} else {
			result = true;
		}
		return result;
	}

	private boolean checkPassword(){
		boolean result = false;
		String passwordString = passwordEdit.getText().toString();
		if(passwordString != null && passwordString.length() >= 6){
			result = true;
		} else {
			passwordEdit.requestFocus();
			showToastRes(R.string.password_has_to_be_6);
			result = false;
		}
		return result;
	}
	/**
	 * Fails while the label still shows the "请选择" placeholder, and returns false without any toast
	 * or focus change.
	 */
	private boolean checkCity(){
		boolean result = false;
		String city = cityView.getText().toString();
		if(city == null || "请选择".equals(city)){
			result = false;
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * Needs exactly 11 characters: 10 or 12 both fail with the same toast.
	 */
	private boolean checkRewardPhone(){
		boolean result = false;
		String rewardPhoneString = rewardPhoneEdit.getText().toString();
		if(rewardPhoneString == null || rewardPhoneString.length() != 11){
			showToastRes(R.string.phone_num_has_to_be_11);
			rewardPhoneEdit.requestFocus();
			result = false;
		} else {
			result = true;
		}
		return result;
	}

	private boolean checkConfirmPassword(){
		boolean result = false;
		String confirmPassword = confirmPasswordEdit.getText().toString();
		if(confirmPassword != null && confirmPassword.length() >= 6){
			result = true;
		} else {
			confirmPasswordEdit.requestFocus();
			showToastRes(R.string.password_has_to_be_6);
			result = false;
		}
		return result;
	}

	/**
	 * Runs both length checks again, then compares the two entries exactly; a mismatch focuses the
	 * confirm field.
	 */
	private boolean checkPasswordsMatch(){
		boolean result = false;
		if(checkPassword() && checkConfirmPassword()){
			String password = passwordEdit.getText().toString();
			String confimPassword = confirmPasswordEdit.getText().toString();
			if(confimPassword.equals(password)){
				result = true;
			} else {
				confirmPasswordEdit.requestFocus();
				showToastRes(R.string.password_has_to_be_the_same);
			}

		}
		return result;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (resultCode == RESULT_OK) { // 结果码
			// Request code 1 is the one used when opening the city picker in onClick.
			switch (requestCode) {
			case 1:
				if (intent != null) {
					String selectCity = intent.getStringExtra("selectCity");
					selectedCityId = intent.getStringExtra("selectCityId");
					// The label is rewritten only when the chosen city differs from what is shown.
					if (!selectCity.equals(cityView.getText().toString())) {
						cityView.setText(selectCity);
					}
				}
				break;
			}
		}

		super.onActivityResult(requestCode, resultCode, intent);

	}

	@Override
	public void onClick(View v) {
		if (backButton.getId() == v.getId()) {
			this.finish();
		}else if(cityView.getId() == v.getId()){
			Intent intent = new Intent(this, ActivityNMPSelectCity.class);
			// Passes the current label so the picker knows the present choice.
			intent.putExtra("selected_city",cityView.getText().toString());
			startActivityForResult(intent, 1);
		}else if(registerButton.getId() == v.getId()){
			// The order fixes which field's toast appears first when several are wrong, and
			// registration starts only when all pass.
			if(checkPhoneNum() &&
					checkPassword() &&
					checkCity() &&
					checkRewardPhone() &&
					checkConfirmPassword() &&
					checkPasswordsMatch()) {
				startRegisterTask();

			}
		}

	}

}
