/*
 * Sends a product's collection SMS to a customer phone number through ClerkService. The product
 * id, an SMS code and an optional phone number arrive as intent extras; the phone field can also
 * be filled from a picked contact via readPhoneNumber. One hard-coded product id shows and
 * requires a zip-code field and sends it with sendCollectSms. Every other product uses
 * sendCollectTextSms with just the phone and the code. updateZipCodeVisibility and onClick repeat
 * the same id check, so both must change together.
 */
package com.bravitor.clerkpoints.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.api.ClerkService;

public class ActivityProductRecommend extends MenuBaseActivity implements
		OnClickListener{

	private ImageButton backButton;
	private ImageView pickContactView;
	private Button sellButton;
	private EditText phoneInput;
	private EditText zipCodeInput;
	/**
	 * Taken unchanged from the intent extra and passed to both send calls; the screen never edits
	 * it, and it is null if the extra is absent.
	 */
	private String smsCode;
	private String  phone;
	private String productId;
	private ClerkService smsClient;
	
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
		// With HAS_PHONE_NUMBER at 0 the contact is not queried and an empty string is returned.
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
						// Later mobile rows overwrite earlier ones, so the last mobile number
						// wins.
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
			// Strips whitespace and dashes, then one leading country prefix: "086 123 4567 8901"
			// becomes "08612345678901" and then "12345678901".
			phoneNo = phoneNo.replaceAll("\\s+", "").replaceAll("-", "")
					.replaceAll("^[+|0]{1}86|^86", "");
		}
		return phoneNo;
	}
	
	private void updateZipCodeVisibility() {
		// Only this exact id shows the zip field; a null or different id hides it with GONE, so it
		// takes no layout space.
		if (productId != null && productId.equals("132000300042")) {
			zipCodeInput.setVisibility(View.VISIBLE);
		} else {
			zipCodeInput.setVisibility(View.GONE);
		}
	}
	
	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ActivityMS_ImageButton_Back);
		 phoneInput = (EditText)findViewById(R.id.ActivityMS_EditText_Phone);
		 pickContactView = (ImageView)findViewById(R.id.ActivityMS_ImageView_PickContact);
		 sellButton = (Button)findViewById(R.id.ActivityMS_Button_SMSSell);
		 zipCodeInput = (EditText)findViewById(R.id.ActivityMS_EditText_ZipCode);
		 
		 productId = getIntent().getStringExtra("productId");
		 smsCode = getIntent().getStringExtra("smsCode");
		 phone = getIntent().getStringExtra("phone");
		 if (phone != null && !"".equals(phone)) {
			 phoneInput.setText(phone);
		 }
		 
		 backButton.setOnClickListener(this);
		 sellButton.setOnClickListener(this);
		 pickContactView.setOnClickListener(this);
		 smsClient = new ClerkService();
	}
	
	private boolean validatePhone() {
		String phone = phoneInput.getText().toString();
		boolean result = false;
		if (phone != null && phone.length() >= 11) {
			result = true;
		} else {
			showToastRes(R.string.phone_num_has_to_be_11);
			phoneInput.requestFocus();
		}
		return result;
	}
	
	private boolean validateZipCode() {
		boolean result = false;
		// An empty zip field fails; any non-empty text, even spaces, passes.
		if (zipCodeInput.getText().toString() != null && zipCodeInput.getText().toString().length() > 0) {
			result = true;
		} else {
			showToastRes(R.string.zip_code_can_not_be_empty);
			zipCodeInput.requestFocus();
		}
		return result;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		if (CONTACTS_REQUEST_CODE == requestCode
				&& Activity.RESULT_OK == resultCode) {
			Cursor cursor = managedQuery(intent.getData(), null, null, null,
					null);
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
		} else if (v.getId() == sellButton.getId()) {
			// Zip-code mode: phone and zip must both pass, phone checked first, before
			// sendCollectSms is called.
			if (productId != null && productId.equals("132000300042")) { 
			    if (validatePhone() && validateZipCode()) {
			    	try {
						// The send is called directly in the click handler; any exception is
						// logged and becomes the failure toast, otherwise the success toast shows.
						smsClient.sendCollectSms(phoneInput.getText().toString(), smsCode, zipCodeInput.getText().toString());
						showToastRes(R.string.send_sms_ok);
					} catch (Exception e) {
						Log.e("ActivityPR", "Exception", e);
						showToastRes(R.string.send_sms_failed);
					}
			    }
				
			} else {
				if (validatePhone()) {
					try {
						smsClient.sendCollectTextSms(phoneInput.getText().toString(), smsCode);
						showToastRes(R.string.send_sms_ok);
					} catch (Exception e) {
						Log.e("ActivityPR", "Exception", e);
						showToastRes(R.string.send_sms_failed);
					}
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_msgsale);
		MyApplication.addActivity(this);
		initViews();
		// Must follow initViews, which sets the productId and zipCodeInput this check reads.
		updateZipCodeVisibility();
	}
}
