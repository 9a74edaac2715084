/*
 * Recommends a product to one phone number. The title reads SMS selling when the "num" extra is
 * "0" and online selling otherwise. The number is typed in or taken from a contact chosen in the
 * system picker, and getPhoneFromCursor reads that contact's mobile number and tidies it. Submit
 * checks the length, then runs SendRecommendTask, reusing the task while it is pending and
 * replacing it once it has finished. The product id and type come from intent extras and are kept
 * in fields.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.api.ClerkService;
import com.bravitor.clerkpoints.task.TaskStatus;

/**
 * 向指定号码推荐商品（短信销售/在线销售）
 * 
 *
 */
public class ActivityGameRecommend extends MenuBaseActivity implements View.OnClickListener{
	
	private ImageButton backButton;
	private TextView titleView;
	EditText phoneInput;
	private ImageView pickContactButton;
	private Button submitButton;
	ClerkService repository;
	private SendRecommendTask sendTask;
	
	String productId;
	String productType;
	
	/**
	 * Reads the contact row at the cursor's current position, so the caller must already have
	 * moved the cursor onto a row.
	 */
	private String getPhoneFromCursor(Cursor c){
		String number = "";
		// A contact without phone numbers skips the phone query, and its result stays "".
		int hasNumber = c.getInt(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
        if(hasNumber >= 1){
        	String contactId = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
	        // Fetches every phone row for this contact by putting the contact id into the
	        // selection string.
	        Cursor phones = ActivityGameRecommend.this.getContentResolver().query(
	        		ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
	            null,
	            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
	            null,
	            null);
	        if(phones.moveToFirst()){
		        while (!phones.isAfterLast()) {
		        	int phoneColumn = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
		        	int typeColumn = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
		        	int phoneType = phones.getInt(typeColumn);
		            String phone = phones.getString(phoneColumn);
		            
		            // Only mobile-type rows are kept. If there are several, the last one read
		            // wins; if there are none, the result stays "".
		            switch (phoneType) {  
		                case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:  
		                	number = phone;
		                    break;  
		            }  
		        	
		        	phones.moveToNext();
		        }
	        }
	        if(!phones.isClosed()){
	        	phones.close();
	        }
        }
        
        // Example: "+86 139-1234-5678" loses its spaces and hyphens to become "+8613912345678".
        // The leading +86 is then removed, leaving "13912345678"; a leading 086 or 86 is removed
        // the same way.
        if(null != number){
        	//去掉空格和中划线
        	number = number.replaceAll("\\s+", "");
        	number = number.replaceAll("-", "");
        	//去掉国家代码86或+86
        	number = number.replaceAll("^[+|0]{1}86|^86", "");
        }
        return number;
	}
	
	private void initViews(){
		String intentNum=getIntent().getStringExtra("num");
		backButton = (ImageButton)this.findViewById(R.id.ActivityGR_ImageButton_Back);
		titleView = (TextView)this.findViewById(R.id.ActivityGR_TetxView_Title);
		phoneInput = (EditText)this.findViewById(R.id.ActivityGR_EditText_Phone);
		pickContactButton = (ImageView)this.findViewById(R.id.ActivityGR_ImageView_PickContact);
		submitButton = (Button)this.findViewById(R.id.ActivityGR_Button_SMSSell);
		
		//获取传入的商品id
		productId=getIntent().getStringExtra("productId");
		productType=getIntent().getStringExtra("productType");
		
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		pickContactButton.setOnClickListener(this);
		// Comparing from the literal side means a missing extra gives the online-selling title
		// instead of throwing.
		if("0".equals(intentNum)){
			titleView.setText("短信销售");
		}else{
			titleView.setText("在线销售");
		}
		
		repository = new ClerkService();
		sendTask = new SendRecommendTask(this);
	}

	/**
	 * 验证号码的正确性
	 */
	private boolean validatePhone(){
		// Only the length is checked: fewer than 11 characters is rejected. For example, 10 digits
		// fail and 11 digits pass.
		String phone = phoneInput.getText().toString();
		boolean isOk = true;
		// 基本校验
		if (phone == null || phone.length() < 11) {
			//电话必须正确
			showToastRes(R.string.phone_num_has_to_be_11);
			phoneInput.requestFocus();
			isOk = false;
		}
		return isOk;
	}

	/**
	 * 提交输入的数据
	 */
	private void requestSend(){
		if(sendTask.getStatus() == TaskStatus.PENDING){
			sendTask.execute(new Void[0]);
		}else if(sendTask.getStatus() == TaskStatus.RUNNING){
			showToastRes(R.string.loading_data);
		}else if(sendTask.getStatus() == TaskStatus.FINISHED){
			// A finished task cannot be executed again, so a new one replaces it.
			sendTask = new SendRecommendTask(this);
			sendTask.execute(new Void[0]);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode , int resultCode , Intent data) {
		// Request code 1 is the contact picker.
		if(requestCode == 1 && resultCode == RESULT_OK){
			// managedQuery ties the cursor to the activity's lifecycle, which is why it is not
			// closed here.
			Cursor c = managedQuery(data.getData(), null, null, null, null);
			if(c.moveToFirst()){
				String phone = getPhoneFromCursor(c);
				phoneInput.setText(phone);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		if(backButton.getId() == v.getId()){
			this.finish();
		}else if(v.getId() == pickContactButton.getId()){
			// Request code 1 must match the check in onActivityResult, or the picked contact is
			// ignored.
			startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
		}else if(v.getId() == submitButton.getId()){
			if(validatePhone()){
				requestSend();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_recommend);
		MyApplication.addActivity(this);
		
		initViews();
	}
}
