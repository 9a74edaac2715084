/*
 * Shows one ModelActivity taken from the launching intent: its name goes into the title and its
 * URL is loaded into the WebView. MainTabActivity's initViews(Bundle) hook reads the extras first
 * and then calls loadContent, so activity is already set when loadContent runs.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bravitor.clerkpoints.MainTabActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelActivity;

public class ActivityMainInfo extends MainTabActivity implements
		View.OnClickListener {

	private TextView titleView;
	private ImageButton backButton;
	private WebView webView;
	
	private ModelActivity activity;

	private void initViews()
	{
		MyApplication.addActivity(this);
		this.backButton = (ImageButton) findViewById(R.id.ActivityMI_ImageButton_Back);
		this.titleView = (TextView) findViewById(R.id.ActivityMI_TextView_Name);
		this.webView = (WebView) findViewById(R.id.ActivityMI_WebView);
		
		backButton.setOnClickListener(this);
		
		// The launching intent must carry extras with a Parcelable under "ModelActivity";
		// getExtras gives null when it has none.
		Bundle bundle = this.getIntent().getExtras();
		activity = bundle.getParcelable("ModelActivity");
	}
	
	private void loadContent()
	{
		this.titleView.setText(activity.getActivityName());
		webView.loadUrl(activity.getActivityUrl());
	}

	/*
	 * 功能：返回键点击事件
	 */
	@Override
	public void onClick(View v) {
		if (backButton.getId() == v.getId()) {
			Intent intent = new Intent(ActivityMainInfo.this,
					ActivityMain.class);
			// CLEAR_TOP removes the activities above an existing ActivityMain in the task, so
			// pressing back there does not return to this page.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}
	}

	@Override
	protected void initViews(Bundle bundle) {
		initViews();
		loadContent();
	}

	@Override
	public int getLayoutResId() {
		return R.layout.main_info;
	}

	@Override
	public int getSelectedTabIndex() {
		return 0;
	}
}
