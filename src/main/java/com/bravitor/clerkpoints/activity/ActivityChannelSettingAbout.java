/*
 * About screen that sets the title, shows the installed app's version name, and opens
 * ActivityBrowser when the URL text is tapped. onCreate must set the layout before initViews looks
 * up the views. initViews must run before showVersion writes into versionView.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;

/**
 * 关于界面
 * 
 *
 */
public class ActivityChannelSettingAbout extends MenuBaseActivity implements View.OnClickListener{
	
	private ImageButton backButton;
	private TextView titleView;
	private TextView versionView;
	private TextView urlView;
	
	private void initViews(){
		backButton = (ImageButton)this.findViewById(R.id.ActivityTop_ImageButton_Back);
		titleView = (TextView)this.findViewById(R.id.ActivityTop_TextView_Title);
		urlView = (TextView)this.findViewById(R.id.ActivityCSA_TextView_WapURL);
		versionView = (TextView)this.findViewById(R.id.ActivityCSA_TextView_Version);
		
		titleView.setText("关于");
		backButton.setOnClickListener(this);
		urlView.setOnClickListener(this);
	}
	
	private void showVersion(){
		String packageName = getPackageName();
		// Stays empty if the package lookup fails, so the version string is still built, just
		// without a version name.
		String version = "";
		try {
			version = getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("ActivityCSA", "NameNotFoundException", e);
		}
		// The version resource is a format string, and the version name fills its argument.
		versionView.setText(getString(R.string.version, version));
	}

	@Override
	public void onClick(View v) {
		if(backButton.getId() == v.getId()){
			this.finish();
		}else if(urlView.getId() == v.getId()){
			// The URL text is only a link here: the browser screen is started with no extras.
			startActivity(new Intent(this, ActivityBrowser.class));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_about);
		MyApplication.addActivity(this);
		
		initViews();
		showVersion();
	}
}
