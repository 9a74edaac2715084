/*
 * Keeps the push notification setting in step with a checkbox. Both branches pass the new state to
 * pushSetting and clear receiveText.
 */
package com.bravitor.clerkpoints.activity;

import android.widget.CompoundButton;

class ClerkSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ActivityMainClerkSetting clerkSettingActivity;
	
	ClerkSettingCheckListener(ActivityMainClerkSetting clerkSettingActivity) {
		this.clerkSettingActivity = clerkSettingActivity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// Only a checked state is copied to receiveCheckBox; unchecking leaves receiveCheckBox
			// as it is.
			clerkSettingActivity.receiveCheckBox.setChecked(isChecked);
			clerkSettingActivity.pushSetting.setNotifyEnabled(isChecked);
			clerkSettingActivity.receiveText.setText("");
		} else {
			clerkSettingActivity.pushSetting.setNotifyEnabled(isChecked);
			clerkSettingActivity.receiveText.setText("");
		}
	}
}
