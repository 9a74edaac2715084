/*
 * About screen: it shows the installed version name and, when the web-address line is tapped,
 * opens a fixed web page in ActivityBrowser with the staff phone as the clientMobile parameter.
 * onCreate inflates the layout, registers the activity, binds the views and then fills in the
 * version.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;

public class ActivitySettingAbout extends MenuBaseActivity implements OnClickListener {
	
	private ImageButton backButton;
	private TextView titleView;
	private TextView wapUrlView;
	private TextView versionView;
	
	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ActivityTop_ImageButton_Back);
		titleView = (TextView) findViewById(R.id.ActivityTop_TextView_Title);
		wapUrlView = (TextView) findViewById(R.id.ActivityCSA_TextView_WapURL);
		versionView = (TextView) findViewById(R.id.ActivityCSA_TextView_Version);
		
		titleView.setText("关于");
		backButton.setOnClickListener(this);
		wapUrlView.setOnClickListener(this);
	}
	
	private void showVersion() {
		final String packageName = getPackageName();
		String versionName = "";
		try {		
			// If the package lookup fails, the error is logged and versionName stays as the empty
			// string it was initialised to, so the version text is formatted with nothing in place
			// of the name.
			versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (NameNotFoundException e) {
			Log.e("ActivityCSA", "NameNotFoundException", e);
		}
		versionView.setText(getString(R.string.version, versionName));
	}

	public void onClick(View v) {
		if (backButton.getId() == v.getId()) {
			finish();
		} else if (wapUrlView.getId() == v.getId()) {
			    		
    		String phone = MyApplication.getLoginResult().getStaffPhone();
    		String wapUrl;
    		// The phone is appended only when it is non-null, non-empty and not "-1"; otherwise
    		// the parameter goes out blank. For example, phone "-1" gives "clientMobile=" with
    		// nothing after it.
    		if((phone != null) && (phone.length() > 0) && (!"-1".equals(phone))){
    			wapUrl = "http://3g.store.example/weidian/check/home.html?clientMobile=" + phone;
    		}else {
    			wapUrl = "http://3g.store.example/weidian/check/home.html?clientMobile=";
    		}
			// Both branches open the same browser screen; only the parameter value differs.
			Intent intent = new Intent(this, ActivityBrowser.class);
			intent.putExtra("URL", wapUrl);
			startActivity(intent);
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
