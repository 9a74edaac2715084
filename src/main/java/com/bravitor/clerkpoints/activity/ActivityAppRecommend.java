/*
 * Screen for sending a product to a customer's phone. It reads productId, productType, phone and
 * num from the launching intent and prefills the phone field; the user can type a number or pick a
 * contact. Picking opens the contacts picker with request code 1, and onActivityResult writes the
 * chosen contact's cleaned mobile number into the field. The send button checks the field's length
 * and, if it passes, goes through loadData, which starts, refuses or replaces the
 * RecommendLoadTask according to its status.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.View.OnClickListener;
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

public class ActivityAppRecommend extends MenuBaseActivity implements
        OnClickListener {

    private ImageButton backButton;
    private TextView titleView;
    EditText phoneEdit;
    private ImageView pickContactButton;
    private Button sendSmsButton;
    
    private RecommendLoadTask recommendTask;
    String productId;
    String productType;
    private String phoneNumber;
    ClerkService clerkService;

    private void initViews() {
        Intent intent=this.getIntent();
        // num only picks the title: "0" gives the SMS sales title, and any other value or a
        // missing extra gives the online sales title.
        String num=intent.getStringExtra("num");
        // 顶部
        backButton = (ImageButton) findViewById(R.id.ActivityAR_ImageButton_Back);
        titleView = (TextView) findViewById(R.id.ActivityAR_TetxView_Title);
        // body
        phoneEdit = (EditText) findViewById(R.id.ActivityAR_EditText_Phone);
        
        pickContactButton = (ImageView) findViewById(R.id.ActivityAR_ImageView_PickContact);
        sendSmsButton = (Button) findViewById(R.id.ActivityAR_Button_SMSSell);
        
        productId=this.getIntent().getStringExtra("productId");
        productType=this.getIntent().getStringExtra("productType");
        phoneNumber= this.getIntent().getStringExtra("phone");
        
        if (this.phoneNumber!=null&&!"".equals(this.phoneNumber)) {
            phoneEdit.setText(phoneNumber);
        }
        
        if ("0".equals(num)) {
            titleView.setText("短信销售");
        }else {
            titleView.setText("在线销售");
        }
        
        // 添加监听器
        backButton.setOnClickListener(this);
        sendSmsButton.setOnClickListener(this);
        pickContactButton.setOnClickListener(this);
        clerkService=new ClerkService();
        recommendTask=new RecommendLoadTask(this);
    }

    /**
     * Expects the cursor to be positioned on a contact row already. When the contact has at least
     * one number, it queries that contact's phone rows and keeps the number of the last row whose
     * type is mobile, so later mobile rows overwrite earlier ones and other types are ignored.
     * With no mobile row the result stays empty. The kept number is then normalised: "+86 139
     * 1234-5678" loses its spaces, then its hyphens, then the leading "+86", giving "13912345678".
     */
    private String getPhoneFromContact(Cursor cursor) {
        String phoneNumber = "";
        if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))>=1) {
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // The contact id read from the row is concatenated into the selection string.
            Cursor phones=getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,null, 
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                    null, null);
            if (phones.moveToFirst()) {
                while (!phones.isAfterLast()) {
                    int index = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int type=phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                    String num = phones.getString(index);
                    switch (type) {
                    case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                        phoneNumber=num;
                        break;
                    default:
                        break;
                    }
                    phones.moveToNext();
                } 
            }
            
            // Only the phones cursor opened here is closed; the contact cursor passed in is left
            // to the caller.
            if(!phones.isClosed()) phones.close();
        }
        // The pattern removes a leading 86, either on its own or after one of '+', '|' or '0'; an
        // 86 further into the number is kept.
        return phoneNumber!=null?(phoneNumber.replaceAll("\\s+", "")
        .replaceAll("-", "").replaceAll("^[+|0]{1}86|^86", "")):phoneNumber;
 
    }
    
    /**
     * Accepts any text of 11 or more characters, with no digit check and no upper bound. On
     * failure it shows a toast and moves focus back to the field.
     */
    private boolean isPhoneValid(){
        String phoneString=phoneEdit.getText().toString();
        if (phoneString!=null&&phoneString.length()>=11) {
            return true;
        }else{
            showToastRes(R.string.phone_num_has_to_be_11);
            phoneEdit.requestFocus();
            return false;
        }
    }
    /**
     * Same status rule as the share screen: a pending task runs, a running one only triggers a
     * toast, and a finished one is replaced by a fresh RecommendLoadTask that then runs.
     */
    private void loadData(){
        if (recommendTask.getStatus()==TaskStatus.PENDING) {
            recommendTask.execute();
        }else if(recommendTask.getStatus()==TaskStatus.RUNNING){
            this.showToastRes(R.string.loading_data);
        }else if(recommendTask.getStatus()==TaskStatus.FINISHED){
            recommendTask=new RecommendLoadTask(this);
            recommendTask.execute();
        }
    }
    
	@Override 
    protected void onCreate(Bundle savedInstanceState){ 
        super.onCreate(savedInstanceState); 
        setContentView(R.layout.app_recommend);
        MyApplication.addActivity(this);
        initViews();
    }
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 1 matches the contact pick started in onClick. A cancelled pick or any
        // other code leaves the field unchanged.
        if (requestCode==1&&resultCode ==RESULT_OK) {
            Cursor cursor=managedQuery(intent.getData(), null, null, null, null);    
            // moveToFirst puts the cursor on the chosen contact before getPhoneFromContact reads
            // its columns. A contact without a mobile number writes an empty string into the
            // field.
            if (cursor.moveToFirst()) {
                String sNumber=this.getPhoneFromContact(cursor);
                phoneEdit.setText(sNumber);
            }
        }
    }
	
	@Override
	public void onClick(View v) {
		if (backButton.getId()==v.getId()) {
			this.finish();
		}else if (v.getId()==pickContactButton.getId()) {
            Intent intent=new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 1);
        }else if (v.getId()==sendSmsButton.getId()) {
        	// The task only runs when isPhoneValid passes.
        	if (isPhoneValid())
        		loadData();
        }
		
	}
}
