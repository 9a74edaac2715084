/*
 * Shows ModelActivity items in a pull-to-refresh list on tab index 1. initViews binds views and
 * calls reloadList, which resets pageIndex to 0 and starts MainListTask; a pull-to-refresh calls
 * loadList without resetting the page. showProgress, showList and showError each make exactly one
 * of the three layouts visible. Tapping a row opens ActivityMainInfo with that row's object, and
 * pressing back twice within two seconds exits the app.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravitor.clerkpoints.MainTabActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.adapter.ActivityListAdapter;
import com.bravitor.clerkpoints.api.ActivityApi;
import com.bravitor.clerkpoints.model.ModelActivity;
import com.bravitor.clerkpoints.task.TaskStatus;

public class ActivityMain extends MainTabActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

	private ImageButton refreshButton;
	PullToRefreshListView listView;
	private LinearLayout listLayout;
	private LinearLayout progressLayout;
	private LinearLayout errorLayout;
	private long lastBackPressTime;

	private MainListTask loadTask;
	ActivityApi cacheHelper;
	ActivityListAdapter listAdapter;
	/**
	 * Set to 0 only by reloadList; loadList and onRefresh leave it unchanged.
	 */
	int pageIndex;

	private void setupViews() {
		MyApplication.addActivity(this);
		refreshButton = (ImageButton) findViewById(R.id.ActivityM_ImageButton_Refresh);
		listView = (PullToRefreshListView) findViewById(R.id.ActivityM_PullToRefreshListView);
		listLayout = (LinearLayout) findViewById(R.id.ActivityM_LinearLayout_List);
		progressLayout = (LinearLayout) findViewById(R.id.ActivityM_LinearLayout_Progress);
		errorLayout = (LinearLayout) findViewById(R.id.ActivityM_LinearLayout_Error);
		loadTask = new MainListTask(this);
		cacheHelper = new ActivityApi();
		listAdapter = new ActivityListAdapter(this);
		refreshButton.setOnClickListener(this);
		listView.setEmptyView(findViewById(R.id.ActivityM_TextView_EmptyView));
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
	}

	private void reloadList() {
		pageIndex = 0;
		loadList();
	}

	/**
	 * A running task is not restarted, and the user gets a loading toast instead. A pending task
	 * is run, and a finished one is replaced by a new MainListTask.
	 */
	private void loadList() {
		if (loadTask.getStatus() == TaskStatus.PENDING) {
			loadTask.execute();
		} else if (loadTask.getStatus() == TaskStatus.RUNNING) {
			showToastRes(R.string.loading_data);
		} else if (loadTask.getStatus() == TaskStatus.FINISHED) {
			loadTask = new MainListTask(this);
			loadTask.execute();
		}
	}

	final void showProgress() {
		progressLayout.setVisibility(View.VISIBLE);
		listLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
	}

	final void showList() {
		progressLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
	}

	final void showError() {
		progressLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		setupViews();
		reloadList();
	}

	@Override
	public int getLayoutResId() {
		return R.layout.main;
	}

	@Override
	public int getSelectedTabIndex() {
		return 1;
	}

	@Override
	public void onBackPressed() {
		// 调用两次退出
		if (System.currentTimeMillis() - lastBackPressTime > 2000) {
			Toast.makeText(ActivityMain.this, R.string.press_back_exit_app,
					Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
		} else {
			this.finish();
			MyApplication.exitApp();
		}
	}

	@Override
	public void onClick(View arg0) {
		if (refreshButton.getId() == arg0.getId()) {
			reloadList();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row object is passed whole as an intent extra, so ModelActivity has to be
		// Serializable or Parcelable for this putExtra call to compile.
		ModelActivity tmp = (ModelActivity) parent
				.getItemAtPosition(position);
		Intent intent = new Intent();
		intent.setClass(ActivityMain.this, ActivityMainInfo.class);
		intent.putExtra("ModelActivity", tmp);
		startActivity(intent);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Unlike the refresh button, this does not reset pageIndex, so the task runs with whatever
		// page is current.
		loadList();
	}
}
