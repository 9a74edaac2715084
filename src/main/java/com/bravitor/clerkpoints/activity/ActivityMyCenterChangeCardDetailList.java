package com.bravitor.clerkpoints.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.adapter.CurrentRecordAdapter;
import com.bravitor.clerkpoints.api.ClerkApi;
import com.bravitor.clerkpoints.task.TaskStatus;

/**
 * 换卡登记明细: paged list of the clerk's card change records, filled by ChangeCardDetailTask.
 */
public class ActivityMyCenterChangeCardDetailList extends MenuBaseActivity
		implements OnClickListener, OnRefreshListener<ListView> {

	PullToRefreshListView listView;
	CurrentRecordAdapter adapter;
	int pageIndex;
	ClerkApi apiClient;

	private ImageButton backButton;
	private TextView titleText;
	private TextView emptyText;
	private TextView refreshText;
	private LinearLayout listLayout;
	private LinearLayout progressLayout;
	private LinearLayout errorLayout;

	private ChangeCardDetailTask loadTask;

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ActivityTop_ImageButton_Back);
		titleText = (TextView) findViewById(R.id.ActivityTop_TextView_Title);
		listView = (PullToRefreshListView) findViewById(R.id.activity_mycenter_changecard_detaillist_listview);
		listLayout = (LinearLayout) findViewById(R.id.activity_mycenter_changecard_detaillist_layout);
		emptyText = (TextView) findViewById(R.id.activity_mycenter_changecard_detaillist_empty);
		progressLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Progress);
		errorLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Error);
		refreshText = (TextView) findViewById(R.id.load_Error_Refresh);

		titleText.setText("换卡登记明细");

		adapter = new CurrentRecordAdapter(this);
		apiClient = new ClerkApi();
		loadTask = new ChangeCardDetailTask(this);

		backButton.setOnClickListener(this);
		refreshText.setOnClickListener(this);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
	}

	private void reload() {
		pageIndex = 0;
		loadData();
	}

	private void loadData() {
		if (loadTask.getStatus() == TaskStatus.PENDING) {
			loadTask.execute();
		} else if (loadTask.getStatus() == TaskStatus.RUNNING) {
			showToastRes(R.string.loading_data);
		} else if (loadTask.getStatus() == TaskStatus.FINISHED) {
			loadTask = new ChangeCardDetailTask(this);
			loadTask.execute();
		}
	}

	final void showProgress() {
		progressLayout.setVisibility(View.VISIBLE);
		listLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		emptyText.setVisibility(View.GONE);
	}

	final void showData() {
		progressLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		emptyText.setVisibility(View.GONE);
	}

	final void showError() {
		progressLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		emptyText.setVisibility(View.GONE);
	}

	final void showEmpty() {
		progressLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		emptyText.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		if (backButton.getId() == v.getId()) {
			finish();
		} else if (refreshText.getId() == v.getId()) {
			reload();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycenter_changecard_detaillist);
		MyApplication.addActivity(this);
		initViews();
		reload();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		loadData();
	}
}
