/*
 * Screen that loads a detail list into a pull-to-refresh list. onCreate builds the views, then
 * reload resets the page index and hands off to loadData, which runs a TotalDetailLoadTask. The
 * same loadData path serves both the error screen's refresh text (through reload) and the
 * pull-down gesture. The four show methods switch which of the progress, list, error and empty
 * views is visible.
 */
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
import com.bravitor.clerkpoints.adapter.FinalTotalAdapter;
import com.bravitor.clerkpoints.api.ClerkApi;
import com.bravitor.clerkpoints.task.TaskStatus;

/**
 * 终端销售登记明细
 */
public class ActivityMyCenterFinalTotalDetailList extends MenuBaseActivity
		implements OnClickListener, OnRefreshListener<ListView> {

	PullToRefreshListView listView;
	FinalTotalAdapter adapter;
	/**
	 * Page counter for the load task; reload sets it back to 0, while a pull-down refresh leaves
	 * it as it is.
	 */
	int pageIndex;

	// text views
	private TextView titleText;

	private TextView emptyText;

	// buttons
	private ImageButton backButton;

	private TextView refreshText;

	// layouts
	private LinearLayout listLayout;
	private LinearLayout progressLayout;
	private LinearLayout errorLayout;

	// tasks
	private TotalDetailLoadTask loadTask;

	ClerkApi dataCache;

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ActivityTop_ImageButton_Back);
		titleText = (TextView) findViewById(R.id.ActivityTop_TextView_Title);

		listView = (PullToRefreshListView) findViewById(R.id.Activity_mycenter_FinalTotal_PullToRefreshListView);

		listLayout = (LinearLayout) findViewById(R.id.Activity_mycenter_FinalTotal_linearlayout_detaillist);
		progressLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Progress);
		errorLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Error);
		refreshText = (TextView) findViewById(R.id.load_Error_Refresh);
		emptyText = (TextView) findViewById(R.id.Activity_mycenter_FinalTotal_TextView_Empty);

		titleText.setText("终端销售登记明细");

		// The adapter, API object and first load task are all created here, so initViews must run
		// before reload or loadData touch loadTask.
		adapter = new FinalTotalAdapter(this);
		dataCache = new ClerkApi();
		loadTask = new TotalDetailLoadTask(this);
		
		backButton.setOnClickListener(this);
		// The pull-to-refresh widget gets the adapter and this activity as its refresh listener,
		// so a pull-down lands in onRefresh.
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		refreshText.setOnClickListener(this);
	}

	private void reload() {
		pageIndex = 0;
		loadData();

	}

	private void loadData() {
		// A task that has never run is executed directly. While one is running, a second request
		// only shows a toast. A finished task is replaced by a new instance before executing, so
		// each load uses a fresh task object.
		if (loadTask.getStatus() == TaskStatus.PENDING) {
			loadTask.execute();
		} else if (loadTask.getStatus() == TaskStatus.RUNNING) {
			showToastRes(R.string.loading_data);
		} else if (loadTask.getStatus() == TaskStatus.FINISHED) {
			loadTask = new TotalDetailLoadTask(this);
			loadTask.execute();
		}
	}

	/**
	 * Each show method makes exactly one of the four state views visible and hides the other
	 * three, so a single call is enough to switch state.
	 */
	final void showProgress() {
		progressLayout.setVisibility(View.VISIBLE);
		listLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		emptyText.setVisibility(View.GONE);
	}

	final void showList() {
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
		// Only the back button and the error layout's refresh text are registered here; refresh
		// restarts from page 0 through reload.
		switch (v.getId()) {
		case R.id.ActivityTop_ImageButton_Back:
			finish();
			break;
		case R.id.load_Error_Refresh:
			reload();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycenter_finaltotal_detaillist);
		// Registers the activity with the application-wide list before its views are set up.
		MyApplication.addActivity(this);
		initViews();
		// reload has to follow initViews, since loadData reads the loadTask created there.
		reload();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull-down goes straight to loadData without resetting pageIndex, unlike the error
		// refresh.
		loadData();
	}
}
