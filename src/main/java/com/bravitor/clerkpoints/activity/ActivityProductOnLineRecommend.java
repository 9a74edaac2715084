/*
 * Screen for selling a product online to a customer's phone number after an SMS verification code.
 * The number comes from the launching intent's "phone" extra, from typing, or from a contact
 * picked in the system contacts picker, whose mobile number readPhoneNumber extracts and
 * normalises. The get-code button and the sell button both validate input first. They then start a
 * RecommendSmsTask or an OnLineSellTask, each built with this activity. initViews must run after
 * setContentView because it looks up every view, and it creates the first instance of both tasks.
 */
package com.bravitor.clerkpoints.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.api.ClerkService;
import com.bravitor.clerkpoints.task.TaskStatus;
import com.bravitor.clerkpoints.widget.TimerButton;

public class ActivityProductOnLineRecommend extends MenuBaseActivity implements OnClickListener{
	
	private ImageButton backButton;
	private Button sellButton;
	private ImageView pickContactView;
	EditText phoneInput;
	EditText smsCodeInput;
	TimerButton getSmsCodeButton;
	ProgressBar smsCodeProgress;
	private RecommendSmsTask smsCodeTask;
	private OnLineSellTask sellTask;
	ClerkService smsClient;
	String productId;
	private String phone;
	
	
	/**
	 * Request code for the contacts picker; onActivityResult acts only on results that carry this
	 * value together with RESULT_OK.
	 */
	private final static int CONTACTS_REQUEST_CODE = 1;
	/**
	 * 取出指定联系人的手机号码，其他类型号码忽略。
	 * 
	 * @param cursor
	 *            联系人Cursor，指向指定联系人
	 * @return 如果查找到则返回指定联系人最后一个手机号码，否则返回空字符串。
	 */
	private String readPhoneNumber(Cursor cursor) {
		String phoneNo = "";
		boolean hasPhoneNo = false;

		// 是否有电话号码
		int hasPhoneNoColIndex = cursor
				.getColumnIndex(Contacts.HAS_PHONE_NUMBER);
		// Any HAS_PHONE_NUMBER value of 1 or more counts as having numbers; with 0 no phone query
		// runs and the method returns an empty string.
		if (cursor.getInt(hasPhoneNoColIndex) >= 1) {
			hasPhoneNo = true;
		}

		if (hasPhoneNo) {
			// 从联系人游标读出联系人身份标识作为查询手机号码的条件之一
			int idColIndex = cursor.getColumnIndex(Contacts._ID);
			String contactId = cursor.getString(idColIndex);

			// 按照contactID查询
			Cursor c = getContentResolver().query(Phone.CONTENT_URI, null,
					Phone.CONTACT_ID + " = " + contactId, null, null);

			// 取出号码
			if (c.moveToFirst()) {
				while (!c.isAfterLast()) {
					// 手机号码
					int numberColIndex = c.getColumnIndex(Phone.NUMBER);
					// 手机号码类型
					int phoneTypeColIndex = c.getColumnIndex(Phone.TYPE);

					// 手机号码
					String mobileNumberValue = c.getString(numberColIndex);
					int phoneTypeValue = c.getInt(phoneTypeColIndex);

					// 只保留手机类型的号码
					switch (phoneTypeValue) {
					case Phone.TYPE_MOBILE:
						// Each mobile row overwrites phoneNo, so a contact with two mobile numbers
						// yields the later row; rows of other types leave it unchanged.
						phoneNo = mobileNumberValue;
					}

					c.moveToNext();// 移动到下一条记录
				}
			}

			if (!c.isClosed()) {
				c.close();
			}
		}

		// 去掉空白、"-" 以及 86 国家码前缀
		if (null != phoneNo) {
			// Example: "+86 123-4567-8901" becomes "+8612345678901" once spaces and dashes are
			// removed, then the leading "+86" is stripped to give "12345678901". The prefix
			// pattern removes a leading 86, optionally preceded by one '+', '0' or '|' character.
			phoneNo = phoneNo.replaceAll("\\s+", "").replaceAll("-", "")
					.replaceAll("^[+|0]{1}86|^86", "");
		}
		return phoneNo;
	}
	
	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ActivityNew_OnLineSale_ImageButton_Back);
		 phoneInput = (EditText)findViewById(R.id.ActivityNew_OnLineSale_EditText_Phone);
		 pickContactView = (ImageView)findViewById(R.id.ActivityNew_OnLineSale_ImageView_PickContact);
		 sellButton = (Button)findViewById(R.id.ActivityNew_OnLineSale_Button_SMSSell);
		 smsCodeInput = (EditText)findViewById(R.id.ActivityNew_OnLineSale_EditText_SmsCode);
		 getSmsCodeButton = (TimerButton)findViewById(R.id.ActivityNew_OnLineSale_Button_GetSmsCode);
		 smsCodeProgress = (ProgressBar)findViewById(R.id.ActivityNew_OnLineSale_ProgressBar_GetSmsCode);
		 productId = getIntent().getStringExtra("productId");
		 phone = getIntent().getStringExtra("phone");
		 // The extra pre-fills the input only when it is non-empty; otherwise the field keeps its
		 // layout default.
		 if (phone != null && !"".equals(phone)) {
			 phoneInput.setText(phone);
		 }
		 
		 backButton.setOnClickListener(this);
		 sellButton.setOnClickListener(this);
		 pickContactView.setOnClickListener(this);
		 getSmsCodeButton.setOnClickListener(this);
		 
		 smsClient = new ClerkService();
		 smsCodeTask = new RecommendSmsTask(this);
		 sellTask = new OnLineSellTask(this);
	}
	
	private boolean validatePhone() {
		String phone = phoneInput.getText().toString();
		boolean result = false;
		// Only length is checked: 11 or more characters pass, so "1234567" fails while a longer
		// string containing spaces or letters still passes.
		if (phone != null && phone.length() >= 11) {
			result = true;
		} else {
			showToastRes(R.string.phone_num_has_to_be_11);
			phoneInput.requestFocus();
		}
		return result;
	}
	
	private boolean validateSmsCode() {
		boolean result = false;
		if (smsCodeInput.getText().toString().length() > 0) {
			result = true;
		} else {
			showToastRes(R.string.random_code_can_not_be_empty);
			smsCodeInput.requestFocus();
		}
		return result;
	}
	
	private void requestSmsCode() {
		// A task that is neither pending nor finished is left alone, so taps while a request is in
		// flight do nothing; a finished task is replaced by a fresh instance rather than executed
		// again.
		if (smsCodeTask.getStatus() == TaskStatus.PENDING) {
			smsCodeTask.execute();
		} else if (smsCodeTask.getStatus() == TaskStatus.FINISHED) {
			smsCodeTask = new RecommendSmsTask(this);
			smsCodeTask.execute();
		}
	}
	
	private void submitSale() {
		// Same status handling as requestSmsCode: run if pending, recreate and run if finished,
		// ignore otherwise.
		if (sellTask.getStatus() == TaskStatus.PENDING) {
			sellTask.execute();
		} else if (sellTask.getStatus() == TaskStatus.FINISHED) {
			sellTask = new OnLineSellTask(this);
			sellTask.execute();
		}
	}
	
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (CONTACTS_REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode) {
			// Only the first row of the picked contact is read; if it has no mobile number, the
			// empty string returned clears the phone field.
			Cursor cursor = managedQuery(intent.getData(), null, null, null, null);
			if (cursor.moveToFirst()) {
				String phone = readPhoneNumber(cursor);
				phoneInput.setText(phone);
			}
		} 
	}
	
	@Override
	public void onClick(View v) {
		if (backButton.getId() == v.getId()) {
			finish();
		} else if (v.getId() == pickContactView.getId()) {
			Intent intent = new Intent(Intent.ACTION_PICK, Contacts.CONTENT_URI);
			startActivityForResult(intent, CONTACTS_REQUEST_CODE);
		} else if (v.getId() == sellButton.getId()){
			// The && short-circuits, so with a bad phone only the phone toast shows and the code
			// field is not checked.
			if (validatePhone() && validateSmsCode()) {
				submitSale();
			} 
		} else if (v.getId() == getSmsCodeButton.getId()) {
			if (validatePhone()) {
				requestSmsCode();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_onlinesale);
		MyApplication.addActivity(this);
		initViews();
	}

}
