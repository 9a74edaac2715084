package com.bravitor.clerkpoints.activity;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.adapter.ContactListAdapter;
import com.bravitor.clerkpoints.api.ClerkApi;
import com.bravitor.clerkpoints.model.ModelCheckPhone;
import com.bravitor.clerkpoints.model.ModelNewContact;
import com.bravitor.clerkpoints.task.TaskStatus;
import com.bravitor.clerkpoints.widget.ContactLetterComparator;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 通讯录营销: the address book's mobile numbers are checked by the server (CheckPhonesTask) and
 * the contacts are listed with their flag.
 */
public class ActivityMyCenterCheckPhones extends MenuBaseActivity implements View.OnClickListener {
	private ImageButton backButton;
	private TextView titleView;
	private TextView refreshView;
	LinearLayout progressLayout;
	LinearLayout errorLayout;
	ListView listView;
	ContactListAdapter adapter;
	ClerkApi apiClient;
	String phoneJson;
	ContactLetterComparator letterComparator;
	List<ModelNewContact> unflaggedContacts;
	List<ModelNewContact> flaggedContacts;
	List<ModelNewContact> otherContacts;
	private Map<String, String> contactNames = new LinkedHashMap<String, String>();
	private CheckPhonesTask task;

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ActivityTop_ImageButton_Back);
		titleView = (TextView) findViewById(R.id.ActivityTop_TextView_Title);
		progressLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Progress);
		errorLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Error);
		refreshView = (TextView) findViewById(R.id.load_Error_Refresh);
		listView = (ListView) findViewById(R.id.Activity_Mycenter_CheckPhones_ListView);

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		titleView.setText(prefs.getInt("which", -1) == 0 ? "通讯录分享" : "通讯录营销");
		adapter = new ContactListAdapter(this);
		apiClient = new ClerkApi();
		letterComparator = new ContactLetterComparator();
		task = new CheckPhonesTask(this);

		backButton.setOnClickListener(this);
		refreshView.setOnClickListener(this);
		listView.setAdapter(adapter);
	}

	/** Mobile numbers of the address book (spaces, dashes and +86 removed) with their names. */
	private void readContacts() {
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(Phone.CONTENT_URI,
					new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, null);
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String number = cursor.getString(1);
				number = number == null ? "" : number.replaceAll("\\s+", "").replaceAll("-", "")
						.replaceAll("^[+|0]{1}86|^86", "");
				if (number.length() > 0 && !contactNames.containsKey(number)) {
					contactNames.put(number, cursor.getString(0));
				}
			}
			cursor.close();
		}
		phoneJson = new JSONArray(contactNames.keySet()).toString();
	}

	/** The checked numbers whose flag is the given one, as contacts with name and index letter. */
	final List<ModelNewContact> splitContactsByFlag(List<ModelCheckPhone> phones, String flag) {
		List<ModelNewContact> contacts = new ArrayList<ModelNewContact>();
		if (phones == null) {
			return contacts;
		}
		for (ModelCheckPhone phone : phones) {
			if (phone == null || !flag.equals(phone.getFlag() == null ? "" : phone.getFlag())) {
				continue;
			}
			ModelNewContact contact = new ModelNewContact();
			String name = contactNames.get(phone.getPhone());
			contact.setContactName(name);
			contact.setContactPhone(phone.getPhone());
			contact.setFlag(phone.getFlag());
			String letter = name == null || name.length() == 0 ? "#"
					: name.substring(0, 1).toUpperCase(Locale.US);
			contact.setLetter(letter.matches("[A-Z]") ? letter : "#");
			contacts.add(contact);
		}
		return contacts;
	}

	private void loadData() {
		if (task.getStatus() == TaskStatus.PENDING) {
			task.execute();
		} else if (task.getStatus() == TaskStatus.RUNNING) {
			showToastRes(R.string.loading_data);
		} else if (task.getStatus() == TaskStatus.FINISHED) {
			task = new CheckPhonesTask(this);
			task.execute();
		}
	}

	@Override
	public void onClick(View v) {
		if (backButton.getId() == v.getId()) {
			finish();
		} else if (refreshView.getId() == v.getId()) {
			loadData();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycenter_checkphones);
		MyApplication.addActivity(this);
		initViews();
		readContacts();
		loadData();
	}
}
