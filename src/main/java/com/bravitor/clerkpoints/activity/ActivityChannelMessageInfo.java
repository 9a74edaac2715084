/*
 * Shows the details of one notification and lets the user start a push download through
 * SendPushTask, asking first when the device is not on Wi-Fi. A tap on the download button checks
 * the connection. On Wi-Fi the task runs at once, on another connection dialog id 1 is shown, and
 * with no network a toast appears instead. The dialog sends its button clicks back to this same
 * activity, and its positive branch starts the same task.
 */
package com.bravitor.clerkpoints.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.api.ClerkService;
import com.bravitor.clerkpoints.model.ModelMessage;

/**
 * 某一通知详情显示
 * 
 *
 */
public class ActivityChannelMessageInfo extends MenuBaseActivity implements DialogInterface.OnClickListener, View.OnClickListener{
	
	ProgressBar progressBar;
	ModelMessage message;
	ClerkService repository;
	Button downloadButton;
	private ImageButton backButton;
	private Button secondaryButton;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// A positive click comes from the data-connection warning built in onCreateDialog, so the
		// user has chosen to download over mobile data anyway.
		if(DialogInterface.BUTTON_POSITIVE == which){
			new SendPushTask(this).execute(new Void[0]);
		}else if(DialogInterface.BUTTON_NEGATIVE == which){
			dialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		if(backButton.getId() == v.getId()){
			this.finish();
		}else if(secondaryButton.getId() == v.getId()){
		}else if(downloadButton.getId() == v.getId()){
			if(MyApplication.isNetworkConnected()){
				if(MyApplication.isWifiConnected()){//Wifi网络下使用
					new SendPushTask(this).execute(new Void[0]);
				}else{//非Wifi网络
					// Goes through onCreateDialog with id 1 instead of starting the task, so the
					// user confirms before any mobile data is used.
					showDialog(1);
				}
			}else{//无网络提示
				showToastRes(R.string.no_network_can_not_download);
			}
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		//1: 正在使用数据连接的提示
		if(id == 1){
			builder.setIcon(android.R.drawable.ic_dialog_alert)
				.setMessage(R.string.you_are_using_data_connect_wifi_may_be_better)
				.setPositiveButton(R.string.download, this)
				.setNegativeButton(R.string.cancel, this);
		}
		// For any id other than 1 the builder is left empty, so a bare dialog is returned.
		return builder.create();
	}

	
}
