/*
 * Marketing-activities tab screen: a pull-to-refresh list of ModelSalesParty items loaded by
 * SalesPartyTask, where tapping an item opens its activity URL in ActivityBrowser. Setup runs
 * through the initViews(Bundle) override, which registers the activity, binds the views and starts
 * a load from page 0. Every load goes through loadData, which lets at most one task run and
 * replaces a finished task with a new one. The four show methods switch which of the progress,
 * list, error and empty panels is visible.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravitor.clerkpoints.MainTabActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.adapter.SalesPartyAdapter;
import com.bravitor.clerkpoints.api.ClerkService;
import com.bravitor.clerkpoints.model.ModelSalesParty;
import com.bravitor.clerkpoints.task.TaskStatus;

public class ActivitySalesParty extends MainTabActivity implements OnClickListener, OnItemClickListener, OnRefreshListener<ListView> {
	
	/**
	 * Package-private, like productRepository, adapter and pageIndex, so other classes in this
	 * package can reach them.
	 */
	PullToRefreshListView listView;
	private LinearLayout listLayout;
	private LinearLayout progressLayout;
	private LinearLayout errorLayout;
	private TextView refreshButton;
	private TextView emptyView;
	private TextView noContentBackButton;
	private ImageButton backButton;
	private TextView titleView;

	private SalesPartyTask loadTask;
	ClerkService productRepository;
	SalesPartyAdapter adapter;
	/**
	 * Page to request; resetAndLoad sets it to 0, while a pull-to-refresh leaves it unchanged.
	 */
	int pageIndex;
		
	private void initViews() {		
		backButton = (ImageButton) findViewById(R.id.ActivityTop_ImageButton_Back);
		titleView = (TextView) findViewById(R.id.ActivityTop_TextView_Title);
		
		listView = (PullToRefreshListView)findViewById(R.id.ActivityCSB_PullToRefreshListView);
		listLayout = (LinearLayout)findViewById(R.id.ActivityCSB_LinearLayout_List);
		progressLayout = (LinearLayout)findViewById(R.id.LoadData_LinearLayout_Progress);
		errorLayout = (LinearLayout)findViewById(R.id.LoadData_LinearLayout_Error);
		refreshButton = (TextView)findViewById(R.id.load_Error_Refresh);	
		emptyView = (TextView)findViewById(R.id.ActivityCSB_TextView_EmptyView);
		noContentBackButton = (TextView)findViewById(R.id.load_NoContent_Back);
		titleView.setText("营销活动");
		// The back button is hidden on this screen but keeps its click listener.
		backButton.setVisibility(View.GONE);
		loadTask = new SalesPartyTask(this);
		adapter = new SalesPartyAdapter(this);
		productRepository = new ClerkService();
		
		backButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
	}
	
	private void resetAndLoad() {
		pageIndex = 0;
		loadData();
	}
	
	private void loadData() {
		// A task instance is executed at most once: a pending one is started, a running one only
		// triggers a "loading" toast, and a finished one is replaced by a fresh instance before
		// executing.
		if (loadTask.getStatus() == TaskStatus.PENDING) {
			loadTask.execute();
		} else if (loadTask.getStatus() == TaskStatus.RUNNING) {
			showToastRes(R.string.loading_data);
		} else if (loadTask.getStatus() == TaskStatus.FINISHED) {
			loadTask = new SalesPartyTask(this);
			loadTask.execute();
		}
	}
	
	/**
	 * Each show method leaves exactly one of the four panels visible and hides the other three.
	 */
	final void showProgress() {
		progressLayout.setVisibility(View.VISIBLE);
		listLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
	}
	
	final void showList() {
		progressLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
	}
	
	final void showError() {
		progressLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);	
		emptyView.setVisibility(View.GONE);
	}
	
	final void showEmpty() {
		listLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		progressLayout.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		MyApplication.addActivity(this);
		initViews();
		resetAndLoad();
	}
	
	@Override
	public int getLayoutResId() {
		return R.layout.activity_sales_party;
	}
	
	@Override
	public int getSelectedTabIndex() {
		// Reports which entry of the main tab bar this screen belongs to.
		return 1;
	}

	public void onClick(View v) {
		int id = v.getId();
		if (backButton.getId() ==  id) {
			onBackPressed();
		} else if (refreshButton.getId() == id) {
			// The error panel's refresh starts over from page 0, unlike a pull-to-refresh, which
			// reloads without resetting the page.
			resetAndLoad();
		} else if (noContentBackButton.getId() == id) {
			finish();
		}
	}

	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The adapter view returns the model object for the tapped row; its ACTURL is handed to
		// ActivityBrowser under the "URL" extra.
		ModelSalesParty item = (ModelSalesParty)adapterView.getItemAtPosition(position);
		Intent intent = new Intent();
		intent.setClass(this, ActivityBrowser.class);
		intent.putExtra("URL", item.getACTURL());
		startActivity(intent);
	}

	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		loadData();
	}
}
