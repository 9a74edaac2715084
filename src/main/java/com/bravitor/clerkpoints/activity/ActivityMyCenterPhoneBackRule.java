/*
 * Rule-description screen that sets the header title, registers itself with the application-wide
 * activity list and closes when the back button is tapped.
 */
package com.bravitor.clerkpoints.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;

/**
 * 我的中心 - 号码回填 - 规则说明
 */
public class ActivityMyCenterPhoneBackRule extends MenuBaseActivity implements
		OnClickListener {

	// text views
	private TextView titleText;

	// buttons
	private ImageButton backButton;

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ActivityTop_ImageButton_Back);
		titleText = (TextView) findViewById(R.id.ActivityTop_TextView_Title);

		titleText.setText("规则说明");

		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The back button is the only view registered with this listener, so this check is the
		// whole click handling.
		if (backButton.getId() == v.getId()) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycenter_phoneback_rule);
		MyApplication.addActivity(this);
		initViews();
	}

}
