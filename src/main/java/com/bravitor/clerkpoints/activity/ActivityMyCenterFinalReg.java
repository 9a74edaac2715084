package com.bravitor.clerkpoints.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.api.ClerkApi;
import com.bravitor.clerkpoints.networkImpl.ResultFinalTotal;
import com.bravitor.clerkpoints.task.TaskStatus;
import com.bravitor.clerkpoints.widget.TimerButton;

/**
 * 终端销售登记: registers a terminal sale (phone, IMEI, SMS code) and shows this month's and last
 * month's registrations (FinalTotalTask, LastMonthTotalTask).
 */
public class ActivityMyCenterFinalReg extends MenuBaseActivity implements View.OnClickListener {

	// Read by FinalTotalTask: while true it lists the month's registrations under the total.
	static boolean recordsExpanded = true;

	private ImageButton backButton;
	private TextView titleText;
	EditText phoneEdit, imeiEdit, smsCodeEdit;
	TimerButton smsButton;
	ProgressBar smsProgress;
	Button submitButton;
	TextView recordView, lastMonthView, moreView, emptyView;
	LinearLayout fiveRecordLayout, progressLayout;
	ClerkApi apiClient;
	int year, month;
	String monthText;

	private FinalTotalTask totalTask;
	private LastMonthTotalTask lastMonthTask;
	private SmsCodeSendTask smsTask;
	private RegisterSubmitTask submitTask;

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ActivityTop_ImageButton_Back);
		titleText = (TextView) findViewById(R.id.ActivityTop_TextView_Title);
		phoneEdit = (EditText) findViewById(R.id.activity_mycenter_finalreg_phone);
		imeiEdit = (EditText) findViewById(R.id.activity_mycenter_finalreg_imei);
		smsCodeEdit = (EditText) findViewById(R.id.activity_mycenter_finalreg_smscode);
		smsButton = (TimerButton) findViewById(R.id.activity_mycenter_finalreg_getsms);
		smsProgress = (ProgressBar) findViewById(R.id.activity_mycenter_finalreg_getsms_progress);
		submitButton = (Button) findViewById(R.id.activity_mycenter_finalreg_submit);
		recordView = (TextView) findViewById(R.id.activity_mycenter_finalreg_record);
		lastMonthView = (TextView) findViewById(R.id.activity_mycenter_finalreg_lastmonth);
		moreView = (TextView) findViewById(R.id.activity_mycenter_finalreg_more);
		emptyView = (TextView) findViewById(R.id.activity_mycenter_finalreg_empty);
		fiveRecordLayout = (LinearLayout) findViewById(R.id.activity_mycenter_finalreg_fiverecord);
		progressLayout = (LinearLayout) findViewById(R.id.activity_mycenter_finalreg_progress);

		titleText.setText("终端销售登记");

		backButton.setOnClickListener(this);
		smsButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		lastMonthView.setOnClickListener(this);
		moreView.setOnClickListener(this);

		apiClient = new ClerkApi();
		totalTask = new FinalTotalTask(this);
		lastMonthTask = new LastMonthTotalTask(this);
		smsTask = new SmsCodeSendTask(this);
		submitTask = new RegisterSubmitTask(this);
	}

	/**
	 * 本月登记汇总
	 */
	final void showRecord(ResultFinalTotal record) {
		recordView.setText("本月累计登记成功" + record.getSucc() + "笔");
	}

	@Override
	public void onClick(View v) {
		if (backButton.getId() == v.getId()) {
			finish();
		} else if (smsButton.getId() == v.getId()) {
			if (smsTask.getStatus() == TaskStatus.FINISHED) {
				smsTask = new SmsCodeSendTask(this);
			}
			if (smsTask.getStatus() == TaskStatus.PENDING) {
				smsTask.execute();
			}
		} else if (submitButton.getId() == v.getId()) {
			if (submitTask.getStatus() == TaskStatus.FINISHED) {
				submitTask = new RegisterSubmitTask(this);
			}
			if (submitTask.getStatus() == TaskStatus.PENDING) {
				submitTask.execute();
			}
		} else if (lastMonthView.getId() == v.getId()) {
			if (lastMonthTask.getStatus() == TaskStatus.FINISHED) {
				lastMonthTask = new LastMonthTotalTask(this);
			}
			if (lastMonthTask.getStatus() == TaskStatus.PENDING) {
				lastMonthTask.execute();
			}
		} else if (moreView.getId() == v.getId()) {
			startActivityFor(ActivityMyCenterFinalTotalDetailList.class);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycenter_finalreg);
		MyApplication.addActivity(this);
		initViews();
		totalTask.execute();
	}
}
