/*
 * Splash screen: it paints the welcome image as the window background, initialises ShareSDK and
 * Baidu push, and then starts WelcomeTask. goToGuide opens the guide screen and finishes this one,
 * so pressing back does not return here.
 */
package com.bravitor.clerkpoints.activity;

import android.os.Bundle;
import android.view.Window;

import cn.sharesdk.framework.ShareSDK;

import com.baidu.android.pushservice.PushManager;
import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.push.MetaDataReader;

public class ActivityWelcome extends MenuBaseActivity {

	private void startLoading() {
		new WelcomeTask(this).start();
	}
	
	final void goToGuide() {
		startActivityFor(ActivityGuide.class);
		finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(R.drawable.welcome);
		MyApplication.addActivity(this);
		ShareSDK.initSDK(this);
		
        // Push registration uses the value that MetaDataReader returns for "api_key".
        PushManager.startWork(getApplicationContext(), 0,
                MetaDataReader.getMetaData(this, "api_key"));
        
		startLoading();
	}
}
