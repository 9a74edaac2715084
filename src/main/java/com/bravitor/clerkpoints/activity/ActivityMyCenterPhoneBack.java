/*
 * Screen for entering up to two phone numbers, each in its own row, typed in or filled from a
 * picked contact. onCreate reads the login result, sets up views and starts
 * PhoneBackNumberLoadTask. Saving either row starts PhoneBackCodeSendTask after pendingAction
 * records which row asked. bindState tracks whether the second row is shown: add raises it to 2,
 * and deleting an empty second row drops it back to 1, while a non-empty one first goes through a
 * confirm dialog. The handler and the dialog listeners are given this activity instance.
 */
package com.bravitor.clerkpoints.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.api.ClerkApi;
import com.bravitor.clerkpoints.networkImpl.ResultLogin;
import com.bravitor.clerkpoints.task.TaskStatus;

/**
 * 我的中心号码回填
 */
public class ActivityMyCenterPhoneBack extends MenuBaseActivity implements
		OnClickListener {

	// text views
	private TextView titleText;

	// buttons
	private ImageButton backButton;
	private ImageView pickContactOne;
	private ImageView pickContactTwo;
	Button changeOneButton;
	Button changeTwoButton;
	private Button addOneButton;
	Button deleteTwoButton;
	Button saveOneButton;
	Button saveTwoButton;
	TextView ruleOneText;
	TextView ruleTwoText;
	TextView actionText;

	// layouts
	LinearLayout phoneOneLayout;
	LinearLayout phoneTwoLayout;

	// edit texts
	EditText phoneOneEdit;
	EditText phoneTwoEdit;

	// 变量
	String phoneOne = null;
	String phoneTwo = null;
	/**
	 * Set to 3 or 4 by the save buttons just before the save task starts.
	 */
	int pendingAction;

	// 持久参数
	int bindState;
	ResultLogin loginResult;
	ClerkApi dataCache;

	// 异步任务
	private PhoneBackCodeSendTask saveTask;
	private PhoneBackNumberLoadTask loadTask;

	// handler
	public Handler handler = new PhoneBackHandler(this);

	/**
	 * Takes a contacts cursor already positioned on a row and returns that contact's mobile
	 * number. It returns an empty string when the contact has no phone number or none of mobile
	 * type. If several mobile numbers exist, the last one in the phone query wins, because each
	 * match overwrites phone.
	 */
	private String readPhoneNumber(Cursor c) {
		String phone = "";
		int isNum = c.getInt(c
				.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
		if (isNum >= 1) {
			String contactId = c.getString(c
					.getColumnIndex(ContactsContract.Contacts._ID));
			// Queries the phone data rows whose contact id equals the picked contact's _ID.
			Cursor cursor = getContentResolver().query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
			if(cursor.moveToFirst()){
				while (cursor.isAfterLast() == false) {
					int phoneColumn = cursor
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
					int phoneTypeColumn = cursor
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
					int phoneType = cursor.getInt(phoneTypeColumn);
					String phoneNo = cursor.getString(phoneColumn);
					switch (phoneType) {
					case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
						phone = phoneNo;
						break;
					}
					cursor.moveToNext();
				}
			}
			if(cursor.isClosed() == false){
				cursor.close();
			}
		}
		// Normalises the number: whitespace and dashes are removed first, then a leading prefix
		// such as +86, 086 or 86 is stripped. For example "+86 138-0000-0000" becomes
		// "+8613800000000" and then "13800000000".
		if (phone != null) {
			phone = phone.replaceAll("\\s+", "");
			phone = phone.replaceAll("-", "");
			phone = phone.replaceAll("^[+|0]{1}86|^86", "");
		}
		return phone;
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ActivityTop_ImageButton_Back);
		titleText = (TextView) findViewById(R.id.ActivityTop_TextView_Title);

		phoneOneLayout = (LinearLayout) findViewById(R.id.activity_mycenter_phoneback_phoneOne);
		phoneTwoLayout = (LinearLayout) findViewById(R.id.activity_mycenter_phoneback_phoneTwo);

		phoneOneEdit = (EditText) findViewById(R.id.activity_mycenter_phoneback_edittext_one);
		phoneTwoEdit = (EditText) findViewById(R.id.activity_mycenter_phoneback_edittext_two);

		pickContactOne = (ImageView) findViewById(R.id.activity_mycenter_phoneback_PickContactOne);
		pickContactTwo = (ImageView) findViewById(R.id.activity_mycenter_phoneback_PickContactTwo);

		changeOneButton = (Button) findViewById(R.id.activity_mycenter_phoneback_one_change);
		changeTwoButton = (Button) findViewById(R.id.activity_mycenter_phoneback_two_change);
		addOneButton = (Button) findViewById(R.id.activity_mycenter_phoneback_one_add);
		deleteTwoButton = (Button) findViewById(R.id.activity_mycenter_phoneback_two_del);
		saveOneButton = (Button) findViewById(R.id.activity_mycenter_phoneback_one_save);
		saveTwoButton = (Button) findViewById(R.id.activity_mycenter_phoneback_two_save);

		ruleOneText = (TextView) findViewById(R.id.activity_mycenter_phoneback_one_rule);
		ruleTwoText = (TextView) findViewById(R.id.activity_mycenter_phoneback_two_rule);

		actionText = (TextView) findViewById(R.id.activity_mycenter_phoneback_action);

		titleText.setText("酬金转赠");

		backButton.setOnClickListener(this);
		pickContactOne.setOnClickListener(this);
		pickContactTwo.setOnClickListener(this);
		changeOneButton.setOnClickListener(this);
		changeTwoButton.setOnClickListener(this);
		addOneButton.setOnClickListener(this);
		deleteTwoButton.setOnClickListener(this);
		saveOneButton.setOnClickListener(this);
		saveTwoButton.setOnClickListener(this);
		ruleOneText.setOnClickListener(this);
		ruleTwoText.setOnClickListener(this);

		// Both tasks are created here, so loadPhoneBindings and savePhoneBinding need initViews to
		// have run first.
		loadTask = new PhoneBackNumberLoadTask(this);
		saveTask = new PhoneBackCodeSendTask(this);

		dataCache = new ClerkApi();
	}

	final void loadPhoneBindings() {
		// Same status handling as savePhoneBinding: run a task that has never run and replace a
		// finished one with a new instance. While one is running, nothing happens, so a repeated
		// request is ignored without feedback.
		if (loadTask.getStatus() == TaskStatus.PENDING) {
			loadTask.execute();
		} else if (loadTask.getStatus() == TaskStatus.RUNNING) {

		} else if (loadTask.getStatus() == TaskStatus.FINISHED) {
			loadTask = new PhoneBackNumberLoadTask(this);
			loadTask.execute();
		}
	}

	private void savePhoneBinding() {
		if (saveTask.getStatus() == TaskStatus.PENDING) {
			saveTask.execute();
		} else if (saveTask.getStatus() == TaskStatus.RUNNING) {

		} else if (saveTask.getStatus() == TaskStatus.FINISHED) {
			saveTask = new PhoneBackCodeSendTask(this);
			saveTask.execute();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 联系人选择回填号码
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				Cursor cursor = managedQuery(data.getData(), null, null, null,
						null);
				// A picked contact fills the row and switches it to edit mode, showing save
				// instead of change.
				if (cursor.moveToFirst()) {
					String phone = readPhoneNumber(cursor);
					phoneOneEdit.setText(phone);

					changeOneButton.setVisibility(View.GONE);
					saveOneButton.setVisibility(View.VISIBLE);
					phoneOneEdit.setEnabled(true);
				}
			}
		} else if (requestCode == 2) {
			if (resultCode == RESULT_OK) {
				Cursor cursor = managedQuery(data.getData(), null, null, null, null);
				if (cursor.moveToFirst()) {
					String phone = readPhoneNumber(cursor);
					phoneTwoEdit.setText(phone);

					changeTwoButton.setVisibility(View.GONE);
					saveTwoButton.setVisibility(View.VISIBLE);
					phoneTwoEdit.setEnabled(true);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {

		if (backButton.getId() == v.getId()) {
			finish();
		} else if (ruleOneText.getId() == v.getId()) {
			// Both rule texts open the same page in the in-app browser, passed under the "URL"
			// extra.
			Intent intent = new Intent();
			intent.setClass(this, ActivityBrowser.class);
			intent.putExtra("URL", "http://wap.example/weidian/c/w/tshow");
			startActivity(intent);
		} else if (ruleTwoText.getId() == v.getId()) {
			Intent intent = new Intent();
			intent.setClass(this, ActivityBrowser.class);
			intent.putExtra("URL", "http://wap.example/weidian/c/w/tshow");
			startActivity(intent);
		} else if (pickContactOne.getId() == v.getId()) {
			// The current text is remembered before picking, so the earlier value stays known
			// after the field is overwritten by the pick.
			phoneOne = phoneOneEdit.getText().toString();
			Intent phoneOneIntent = new Intent(Intent.ACTION_PICK,
					ContactsContract.Contacts.CONTENT_URI);
			startActivityForResult(phoneOneIntent, 1);
		} else if (pickContactTwo.getId() == v.getId()) {
			phoneTwo = phoneTwoEdit.getText().toString();
			Intent phoneTwoIntent = new Intent(Intent.ACTION_PICK,
					ContactsContract.Contacts.CONTENT_URI);
			startActivityForResult(phoneTwoIntent, 2);
		} else if (changeOneButton.getId() == v.getId()) {
			// Change unlocks the row for editing and swaps change for save. It then remembers the
			// old number, clears the field, focuses it and raises the soft keyboard on it.
			phoneOneEdit.setEnabled(true);
			pickContactOne.setClickable(true);
			changeOneButton.setVisibility(View.GONE);
			saveOneButton.setVisibility(View.VISIBLE);
			phoneOne = phoneOneEdit.getText().toString();
			phoneOneEdit.getText().clear();
			phoneOneEdit.requestFocus();
			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.showSoftInput(phoneOneEdit, 1);
		} else if (changeTwoButton.getId() == v.getId()) {
			phoneTwoEdit.setEnabled(true);
			pickContactTwo.setClickable(true);
			changeTwoButton.setVisibility(View.GONE);
			saveTwoButton.setVisibility(View.VISIBLE);
			phoneTwo = phoneTwoEdit.getText().toString();
			phoneTwoEdit.getText().clear();
			phoneTwoEdit.requestFocus();
			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.showSoftInput(phoneTwoEdit, 1);
		} else if (addOneButton.getId() == v.getId()) {
			// Adding is allowed only from bindState 0 or 1. It shows the second row ready for
			// input, swaps which rule text is visible and sets bindState to 2; from any other
			// state the add button is made unclickable instead.
			if (bindState == 0 || bindState == 1) {
				phoneTwoLayout.setVisibility(View.VISIBLE);
				phoneTwoEdit.setEnabled(true);
				phoneTwoEdit.setFocusable(true);

				changeTwoButton.setVisibility(View.GONE);
				saveTwoButton.setVisibility(View.VISIBLE);
				ruleOneText.setVisibility(View.GONE);
				ruleTwoText.setVisibility(View.VISIBLE);
				phoneTwo = phoneTwoEdit.getText().toString();

				bindState = 2;
			} else {
				addOneButton.setClickable(false);
			}
		} else if (deleteTwoButton.getId() == v.getId()) {
			// Delete acts only when the second row is shown. An empty remembered phoneTwo removes
			// the row at once and returns bindState to 1; otherwise the user must confirm in a
			// dialog whose listeners receive this activity.
			if (bindState == 2) {
				if (phoneTwo == null || "".equals(phoneTwo)) {
					phoneTwoLayout.setVisibility(View.GONE);
					ruleOneText.setVisibility(View.VISIBLE);
					ruleTwoText.setVisibility(View.GONE);
					phoneTwoEdit.getText().clear();
					phoneTwo = "";
					bindState = 1;
				} else {
					new AlertDialog.Builder(this).setTitle("删除").setMessage(
							"删除该号码话费酬金将无法转赠，是否删除？").setPositiveButton("是", new PhoneBackConfirmListener(this)).setNegativeButton(
							"否", new PhoneBackDismissListener(this))
							.show();
				}
			}
		} else if (saveOneButton.getId() == v.getId()) {
			// pendingAction marks the first row (3) or the second row (4) before the shared save
			// task starts.
			pendingAction = 3;
			savePhoneBinding();
		} else if (saveTwoButton.getId() == v.getId()) {
			pendingAction = 4;
			savePhoneBinding();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycenter_phoneback);
		MyApplication.addActivity(this);
		// The login result is read before the views and tasks exist, ahead of the first load.
		loginResult = MyApplication.getLoginResult();
		initViews();

		// The existing bindings are loaded only once the views and tasks are ready.
		loadPhoneBindings();
	}

}
