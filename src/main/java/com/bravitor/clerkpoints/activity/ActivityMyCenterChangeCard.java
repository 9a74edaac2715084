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
import com.bravitor.clerkpoints.networkImpl.ResultCurrentRecord;
import com.bravitor.clerkpoints.task.TaskStatus;
import com.bravitor.clerkpoints.widget.TimerButton;

/**
 * 换卡登记: sends the SMS code for a customer's phone, submits the card change with it, and shows
 * this month's and last month's records (CurrentRecordTask, LastMonthRecordTask).
 */
public class ActivityMyCenterChangeCard extends MenuBaseActivity implements View.OnClickListener {

	// Read by the record tasks: while true they list the month's records under the totals.
	static boolean recordsExpanded = true;

	private ImageButton backButton;
	private TextView titleText;
	EditText phoneEdit, smsCodeEdit;
	TimerButton smsButton;
	ProgressBar smsProgress;
	Button sureButton2, lastMonthButton;
	TextView recordView, moreView, emptyView;
	LinearLayout fiveRecordLayout, progressLayout;
	ClerkApi apiClient;
	int year, month;
	String monthText;

	private CurrentRecordTask recordTask;
	private LastMonthRecordTask lastMonthTask;
	private WdSmsTask smsTask;
	private ChangeCardSmsTask submitTask;

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ActivityTop_ImageButton_Back);
		titleText = (TextView) findViewById(R.id.ActivityTop_TextView_Title);
		phoneEdit = (EditText) findViewById(R.id.activity_mycenter_changecard_phone);
		smsCodeEdit = (EditText) findViewById(R.id.activity_mycenter_changecard_smscode);
		smsButton = (TimerButton) findViewById(R.id.activity_mycenter_changecard_getsms);
		smsProgress = (ProgressBar) findViewById(R.id.activity_mycenter_changecard_getsms_progress);
		sureButton2 = (Button) findViewById(R.id.activity_mycenter_changecard_sure);
		lastMonthButton = (Button) findViewById(R.id.activity_mycenter_changecard_lastmonth);
		recordView = (TextView) findViewById(R.id.activity_mycenter_changecard_record);
		moreView = (TextView) findViewById(R.id.activity_mycenter_changecard_more);
		emptyView = (TextView) findViewById(R.id.activity_mycenter_changecard_empty);
		fiveRecordLayout = (LinearLayout) findViewById(R.id.activity_mycenter_changecard_fiverecord);
		progressLayout = (LinearLayout) findViewById(R.id.activity_mycenter_changecard_progress);

		titleText.setText("换卡登记");

		backButton.setOnClickListener(this);
		smsButton.setOnClickListener(this);
		sureButton2.setOnClickListener(this);
		lastMonthButton.setOnClickListener(this);
		moreView.setOnClickListener(this);

		apiClient = new ClerkApi();
		recordTask = new CurrentRecordTask(this);
		lastMonthTask = new LastMonthRecordTask(this);
		smsTask = new WdSmsTask(this);
		submitTask = new ChangeCardSmsTask(this);
	}

	/**
	 * 本月登记汇总
	 */
	final void showRecord(ResultCurrentRecord record) {
		recordView.setText("本月累计登记" + record.getTotal() + "笔，失败" + record.getFail()
				+ "笔，激活成功" + record.getSucc() + "笔");
	}

	@Override
	public void onClick(View v) {
		if (backButton.getId() == v.getId()) {
			finish();
		} else if (smsButton.getId() == v.getId()) {
			if (smsTask.getStatus() == TaskStatus.FINISHED) {
				smsTask = new WdSmsTask(this);
			}
			if (smsTask.getStatus() == TaskStatus.PENDING) {
				smsTask.execute();
			}
		} else if (sureButton2.getId() == v.getId()) {
			if (submitTask.getStatus() == TaskStatus.FINISHED) {
				submitTask = new ChangeCardSmsTask(this);
			}
			if (submitTask.getStatus() == TaskStatus.PENDING) {
				submitTask.execute();
			}
		} else if (lastMonthButton.getId() == v.getId()) {
			if (lastMonthTask.getStatus() == TaskStatus.FINISHED) {
				lastMonthTask = new LastMonthRecordTask(this);
			}
			if (lastMonthTask.getStatus() == TaskStatus.PENDING) {
				lastMonthTask.execute();
			}
		} else if (moreView.getId() == v.getId()) {
			startActivityFor(ActivityMyCenterChangeCardDetailList.class);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycenter_changecard);
		MyApplication.addActivity(this);
		initViews();
		recordTask.execute();
	}
}
