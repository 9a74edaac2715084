/*
 * Shows the logged-in staff member's push messages in a pull-to-refresh list and opens a tapped
 * message in ActivityBrowser. onCreate inflates the layout and calls initViews, which creates the
 * adapter, load task and API client, then hands off to setupViews. setupViews wires the listeners
 * and triggers the first load. loadData is the single entry point for fetching: the first load,
 * the retry on the error panel and pull-to-refresh all go through it. The four show methods switch
 * between the list, progress, error and empty panels.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.PushMessage;
import com.bravitor.clerkpoints.task.TaskStatus;

public class ActivityMyCenterPushMessage extends MenuBaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener<ListView> {
	PullToRefreshListView listView;
	boolean refreshing;
	int page =1;
	boolean loadingMore;
	com.bravitor.clerkpoints.adapter.PushMessageListAdapter<PushMessage> adapter;
	com.bravitor.clerkpoints.api.ClerkApi apiClient;
	/**
	 * Replaced with a fresh instance by loadData once it reports FINISHED, so this field always
	 * refers to the most recent load.
	 */
	private PushMessageLoadTask loadTask;

	private LinearLayout headBackLayout;
	private LinearLayout headSettingLayout;
	private TextView titleView;

	private LinearLayout progressLayout;
	private LinearLayout errorLayout;
	private LinearLayout noContentLayout;

	private TextView errorRetryView;
	private TextView noContentBackView;

	private void initViews() {
		this.headBackLayout = (LinearLayout) findViewById(R.id.head_back);
		this.headSettingLayout = (LinearLayout) findViewById(R.id.head_setting);
		this.titleView = (TextView) findViewById(R.id.head_title);

		this.listView = (PullToRefreshListView) findViewById(R.id.mycenter_pushmessage_pullToRefreshListView);

		this.progressLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Progress);
		this.errorLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Error);
		this.noContentLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_NoContent);

		this.errorRetryView = (TextView) findViewById(R.id.load_Error_Refresh);
		this.noContentBackView = (TextView) findViewById(R.id.load_NoContent_Back);

		// The adapter and load task are created before setupViews runs, because setupViews
		// attaches the adapter and its loadData call reads loadTask's status.
		this.adapter = new com.bravitor.clerkpoints.adapter.PushMessageListAdapter<PushMessage>(getApplicationContext());
		this.loadTask = new PushMessageLoadTask(this);
		this.apiClient = new com.bravitor.clerkpoints.api.ClerkApi();

		this.headBackLayout.setOnClickListener(this);
		this.errorRetryView.setOnClickListener(this);
		this.noContentBackView.setOnClickListener(this);

		setupViews();
	}

	private void setupViews() {
		this.titleView.setText("消息中心");
		this.headSettingLayout.setVisibility(View.GONE);
		this.listView.getRefreshableView().setAdapter(this.adapter);
		this.listView.setOnRefreshListener(this);
		this.listView.setOnItemClickListener(this);

		loadData();
	}

	/**
	 * Each show method sets all four panels explicitly, so exactly one is visible whatever state
	 * the screen was in before.
	 */
	final void showLoading() {
		this.listView.setVisibility(View.GONE);
		this.errorLayout.setVisibility(View.GONE);
		this.progressLayout.setVisibility(View.VISIBLE);
		this.noContentLayout.setVisibility(View.GONE);
	}

	final void showList() {
		this.listView.setVisibility(View.VISIBLE);
		this.errorLayout.setVisibility(View.GONE);
		this.progressLayout.setVisibility(View.GONE);
		this.noContentLayout.setVisibility(View.GONE);
	}

	final void showError() {
		this.listView.setVisibility(View.GONE);
		this.errorLayout.setVisibility(View.VISIBLE);
		this.progressLayout.setVisibility(View.GONE);
		this.noContentLayout.setVisibility(View.GONE);
	}

	final void showEmpty() {
		this.listView.setVisibility(View.GONE);
		this.errorLayout.setVisibility(View.GONE);
		this.progressLayout.setVisibility(View.GONE);
		this.noContentLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * A PENDING task is executed as is, a FINISHED task is replaced by a new instance before
	 * executing, and a RUNNING task makes the call show a toast instead, so two loads never run
	 * side by side from here.
	 */
	private void loadData() {
		if (this.loadTask.getStatus() == TaskStatus.PENDING) {
			this.loadTask.execute(new Void[] {});
		} else if (this.loadTask.getStatus() == TaskStatus.FINISHED) {
			this.loadTask = new PushMessageLoadTask(this);
			this.loadTask.execute(new Void[] {});
		} else if (this.loadTask.getStatus() == TaskStatus.RUNNING) {
			showToast("正在加载");
		}
	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();
		// The header back button and the back link on the empty panel both close the screen; only
		// the error panel's retry link reloads.
		if (this.headBackLayout.getId() == vid) {
			finish();
		} else if (this.noContentBackView.getId() == vid) {
			finish();
		} else if (this.errorRetryView.getId() == vid) {
			loadData();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_center_pushmessage_listview);
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item comes from the list passed in by the listener rather than from the adapter
		// directly, and is cast to PushMessage without a type check.
		PushMessage news = (PushMessage) parent.getItemAtPosition(position);
		Intent browser = new Intent();
		browser.setClass(getApplicationContext(), ActivityBrowser.class);
		// The logged-in staff phone is added to the message URL as a staffPhone parameter joined
		// with '&'.
		browser.putExtra("URL", news.getURL()+"&staffPhone="+MyApplication.getLoginResult().getStaffPhone());
		startActivity(browser);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> arg0) {
		// Builds an abbreviated date-and-time label for the current moment, shown as the
		// last-updated text in the pull-to-refresh header.
		String label = DateUtils.formatDateTime (
				getApplicationContext(), System.currentTimeMillis (), DateUtils.FORMAT_SHOW_TIME |
				DateUtils.FORMAT_SHOW_DATE |
				DateUtils.FORMAT_ABBREV_ALL);
		// Marks that this load was started by a pull gesture before loadData runs.
		refreshing = true;
		arg0.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		loadData();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
