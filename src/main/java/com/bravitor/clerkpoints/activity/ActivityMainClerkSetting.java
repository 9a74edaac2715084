/*
 * Builds the settings screen: it wires the rows and exit button to one click handler, mirrors the
 * push-notification checkbox into the NotifySettings held by MyApplication, and shows an update
 * hint when the stored "Update" preference is "1". Switching account removes the stored staff
 * keys, sets the "which" user type to -1 and opens the login screen. onCreate must set the layout
 * before initViews, because every view is found by id in that layout.
 */
package com.bravitor.clerkpoints.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.push.NotifySettings;
import com.bravitor.clerkpoints.task.UpdateChecker;

public class ActivityMainClerkSetting extends MenuBaseActivity
                                     implements View.OnClickListener {

	private ImageButton backButton;
    private TextView titleText;
    private RelativeLayout changeLayout;
    private RelativeLayout updateLayout;
    private RelativeLayout aboutLayout;
    private RelativeLayout helpCenterLayout;
    private RelativeLayout feedbackLayout;
    private Button exitButton;
    private TextView updateInfoText;
    /**
     * Value of the "Update" preference, read once in initViews; only "1" shows updateInfoText, and
     * the checkbox listener reuses this cached copy instead of reading the preference again.
     */
    private String updateFlag;
    CheckBox receiveCheckBox;
    TextView receiveText;
    private boolean receiveEnabled;
  NotifySettings pushSetting;//系统推送设置
  SharedPreferences preferences;

	private void initViews(){
		this.backButton = (ImageButton) findViewById(R.id.ActivityTop_ImageButton_Back);
		this.titleText = (TextView) findViewById(R.id.ActivityTop_TextView_Title);
		this.changeLayout = (RelativeLayout) findViewById(R.id.ActivityNewS_Rel_Change);
		this.updateLayout = (RelativeLayout) findViewById(R.id.ActivityNewS_Rel_Update);
		this.aboutLayout = (RelativeLayout) findViewById(R.id.ActivityNewS_Rel_About);
		this.helpCenterLayout = (RelativeLayout) findViewById(R.id.ActivityNewS_Rel_HelpCenter);
		this.feedbackLayout = (RelativeLayout) findViewById(R.id.ActivityNewS_Rel_FeedBack);
		this.exitButton = (Button) findViewById(R.id.ActivityNewS_Button_Exit);	
		this.updateInfoText = (TextView) findViewById(R.id.ActivityNewS_TextView_Update_Info);
		//推送信息相关控件
		this.receiveCheckBox= (CheckBox) findViewById(R.id.information_recieve_checkbox);
		this.receiveText= (TextView) findViewById(R.id.information_tv_recieve);
		this.titleText.setText("设置");
		this.pushSetting=MyApplication.getInstance().getPushManager();
		preferences=PreferenceManager.getDefaultSharedPreferences(this);
		this.updateFlag=preferences.getString("Update", "");
		this.receiveEnabled=pushSetting.isMessageNotifyEnabled();
		// The checkbox is given its current push state before the listener is attached, so this
		// initial setChecked does not call setNotifyEnabled.
		this.receiveCheckBox.setChecked(receiveEnabled);
		this.receiveCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				  // Each toggle writes the new state straight to the push settings; the update
				  // hint is then redrawn from the same cached flag.
				  pushSetting.setNotifyEnabled(isChecked);
				  if ("1".equals(updateFlag)) {
						updateInfoText.setVisibility(View.VISIBLE);
					} else {
						updateInfoText.setVisibility(View.GONE);
					}
			}
		});
		if ("1".equals(this.updateFlag)) {
			this.updateInfoText.setVisibility(View.VISIBLE);
		} else {
			this.updateInfoText.setVisibility(View.GONE);
		}
		
		this.backButton.setOnClickListener(this);
		this.changeLayout.setOnClickListener(this);
		this.updateLayout.setOnClickListener(this);
		this.aboutLayout.setOnClickListener(this);
		this.helpCenterLayout.setOnClickListener(this);
		this.feedbackLayout.setOnClickListener(this);
		this.exitButton.setOnClickListener(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		MyApplication.addActivity(this);
		initViews();
	}

	@Override
	public void onClick(View v) {
		if(this.backButton.getId() == v.getId()){
			finish();
		}else if(this.changeLayout.getId() == v.getId()){
			// Removes the stored phone, staff flags and channel id; commit writes synchronously,
			// so the removal is finished before loadLoginResult runs.
			PreferenceManager.getDefaultSharedPreferences(this).edit().remove("staffPhone")
	                .remove("WdStaff").remove("DyStaff").remove("DzStaff").remove("channelId")
	                .commit();
			MyApplication.loadLoginResult();
			// ActivityMyCenter reads "which" as the user type with -1 as its default, and any
			// value other than 0 makes it show the layout without the wd section.
			preferences.edit().putInt("which", -1).commit();
			startActivityFor(ActivityLogin.class);
		}else if(this.aboutLayout.getId() == v.getId()){
			startActivityFor(ActivitySettingAbout.class);
		}else if(this.updateLayout.getId() == v.getId()){
			// Without a network only the content_failed toast appears and no UpdateChecker is
			// created.
			if (isNetworkAvailable(this)) {
				new UpdateChecker(this).checkUpdate(true);
			} else {
				showToastRes(R.string.content_failed);
			}
		}else if(this.helpCenterLayout.getId() == v.getId()){
			startActivityFor(ActivitySettingHelp.class);
		}else if(this.feedbackLayout.getId() == v.getId()){
			// Feedback needs a staff login; anyone else is sent to the login screen.
			if(MyApplication.isStaff()==true)
				startActivityFor(ActivitySettingFeedback.class);
			else 
				startActivityFor(ActivityLogin.class);
		}else if(this.exitButton.getId() == v.getId()){
			showExitDialog();
		}
	}
}
