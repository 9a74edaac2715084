/*
 * Help-centre screen: a pull-to-refresh list of help entries, loaded by LoadHelpTask into
 * HelpAdapter. onCreate inflates the layout, registers the activity, binds the views and loads
 * from page 0. loadData lets at most one task run at a time. Four show methods switch between the
 * progress, list, no-content and error panels, so only one is visible. The error panel's refresh
 * button restarts from page 0, and the no-content panel's back button closes the screen.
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
import com.bravitor.clerkpoints.adapter.HelpAdapter;
import com.bravitor.clerkpoints.api.HelpFeedbackService;
import com.bravitor.clerkpoints.task.TaskStatus;

public class ActivitySettingHelp extends MenuBaseActivity implements OnClickListener, OnRefreshListener<ListView> {
	
	PullToRefreshListView listView;
	private LinearLayout listLayout;
	private LinearLayout progressLayout;
	private LinearLayout errorLayout;
	/**
	 * Panel shown by showNoContent; its back button finishes the activity, just as the header back
	 * button does.
	 */
	private LinearLayout noContentLayout;
	
	private TextView errorRefreshButton;
	private TextView noContentBackButton;
	private ImageButton backButton;
	private TextView titleView;
	
	HelpFeedbackService commonRepository;
	private LoadHelpTask task;
	HelpAdapter adapter;
	/**
	 * Package-private so other classes in this package can read it; only resetAndLoad sets it back
	 * to 0.
	 */
	int pageIndex;
	
	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ActivityTop_ImageButton_Back);
		titleView = (TextView) findViewById(R.id.ActivityTop_TextView_Title);
		listView = (PullToRefreshListView)findViewById(R.id.ActivityCSH_PullToRefreshListView);
		listLayout = (LinearLayout)findViewById(R.id.ActivityCSH_LinearLayout_List);
		progressLayout = (LinearLayout)findViewById(R.id.LoadData_LinearLayout_Progress);
		errorLayout = (LinearLayout)findViewById(R.id.LoadData_LinearLayout_Error);
		noContentLayout = (LinearLayout)findViewById(R.id.LoadData_LinearLayout_NoContent);
		errorRefreshButton = (TextView)findViewById(R.id.load_Error_Refresh);	
		noContentBackButton = (TextView)findViewById(R.id.load_NoContent_Back);
		titleView.setText("帮助中心");
		task = new LoadHelpTask(this);
		commonRepository = new HelpFeedbackService();
		adapter = new HelpAdapter(this);
		
		backButton.setOnClickListener(this);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		noContentBackButton.setOnClickListener(this);
		errorRefreshButton.setOnClickListener(this);
	}
	
	private void resetAndLoad() {
		pageIndex = 0;
		loadData();
	}
	
	private void loadData() {
		// A pending task is started, a running one only produces a "loading" toast, and a finished
		// one is replaced by a new instance before executing.
		if (task.getStatus() == TaskStatus.PENDING) {
			task.execute();
		} else if (task.getStatus() == TaskStatus.RUNNING) {
			showToastRes(R.string.loading_data);
		} else if (task.getStatus() == TaskStatus.FINISHED) {
			task = new LoadHelpTask(this);
			task.execute();
		}
	}
	
	/**
	 * Each show method leaves exactly one of the four panels visible.
	 */
	final void showProgress() {
		progressLayout.setVisibility(View.VISIBLE);
		listLayout.setVisibility(View.GONE);
		noContentLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
	}
	
	final void showList() {
		progressLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.VISIBLE);
		noContentLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
	}
	
	final void showNoContent() {
		progressLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.GONE);
		noContentLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
	}
	
	final void showError() {
		progressLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.GONE);
		noContentLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
	}

	public void onClick(View v) {
		if (backButton.getId() ==  v.getId()) {
			finish();
		} else if (noContentBackButton.getId() == v.getId()) {
			finish();
		} else if (errorRefreshButton.getId() == v.getId()) {
			// After an error, loading restarts from page 0, whereas a pull-to-refresh calls
			// loadData and keeps the current page.
			resetAndLoad();
		} 
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.channel_setting_help);
		MyApplication.addActivity(this);
		initViews();
		resetAndLoad();
	}

	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		loadData();
	}
}
