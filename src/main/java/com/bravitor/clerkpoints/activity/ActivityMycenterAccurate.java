/*
 * Shows a screen with two actions whose wording depends on the integer preference "which". A value
 * of 0 shows sharing labels; any other value, including the -1 default when the key is missing,
 * shows marketing labels. Clicking either action sets a mode string, starts an AccuratePreLogTask
 * and opens the matching screen. onCreate also registers the activity with MyApplication before
 * the views are set up.
 */
package com.bravitor.clerkpoints.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;

public class ActivityMycenterAccurate extends MenuBaseActivity implements
		View.OnClickListener {
	private ImageButton backButton;
	private TextView titleView;
	private TextView shareView;
	private TextView checkPhonesView;
	private SharedPreferences prefs;
	com.bravitor.clerkpoints.api.ClerkApi requestManager; // 请求器
	/**
	 * Holds "1" after the contacts action and "2" after the share action; it is assigned before
	 * the log task is created in onClick.
	 */
	String mode; // 请求参数-通讯录分享 精准分享
	private int which;

	private void initViews() {
		this.backButton = (ImageButton) findViewById(R.id.ActivityTop_ImageButton_Back);
		this.titleView = (TextView) findViewById(R.id.ActivityTop_TextView_Title);
		this.checkPhonesView = (TextView) findViewById(R.id.activity_mycenter_accurate_checkphones);
		this.shareView = (TextView) findViewById(R.id.activity_mycenter_accurate_share);

		this.requestManager = new com.bravitor.clerkpoints.api.ClerkApi();
		prefs = PreferenceManager.getDefaultSharedPreferences(ActivityMycenterAccurate.this);
		// Read once when the views are set up, so a later change to the preference only shows when
		// the screen is created again.
		this.which = prefs.getInt("which", -1);
		if (which == 0) {
			this.checkPhonesView.setText("通讯录分享");
			this.shareView.setText("精准分享");
		} else {
			this.checkPhonesView.setText("通讯录营销");
			this.shareView.setText("精准营销");
		}
		// The title stays the same in both label modes.
		this.titleView.setText("精准营销");

		this.backButton.setOnClickListener(this);

		this.checkPhonesView.setOnClickListener(this);
		this.shareView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();
		if (this.backButton.getId() == vid) {
			finish();
		} else if (this.checkPhonesView.getId() == vid) {
			mode = "1";
			// The task is started and the next screen is launched right away; the navigation does
			// not wait for the task to finish.
			new AccuratePreLogTask(this).execute(new Void[] {});
			startActivityFor(com.bravitor.clerkpoints.activity.ActivityMyCenterCheckPhones.class);
		} else if (this.shareView.getId() == vid) {
			mode = "2";
			new AccuratePreLogTask(this).execute(new Void[] {});
			startActivityFor(com.bravitor.clerkpoints.activity.ActivityAccurateShare.class);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycenter_accurate);
		// activity加入list中
		MyApplication.addActivity(this);
		initViews();
	}
}
