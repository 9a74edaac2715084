/*
 * Displays a pull-to-refresh list of collected products under the title 我的收藏 and opens a detail
 * screen when a row is tapped. onCreate inflates the layout, then initViews wires the views,
 * adapter and listeners, then resetAndLoad starts a ProductCollectionLoadTask. Four layouts
 * (progress, list, error and no content) are switched by the show methods so that only one is
 * visible at a time. The single loadTask field serves every load path. loadData is the only place
 * that executes it, so two loads from this screen never overlap.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.adapter.ProductCollectionAdapter;
import com.bravitor.clerkpoints.api.ClerkService;
import com.bravitor.clerkpoints.model.ModelProductCollection;
import com.bravitor.clerkpoints.task.TaskStatus;

/**
 * 新_我的收藏
 */
public class ActivityNewProductCollection extends MenuBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
PullToRefreshBase.OnRefreshListener<ListView>{
	//top bar
	private ImageButton backButton;
	private TextView titleText;
	//refreshable list
	PullToRefreshListView listView;
	//load data views
	private LinearLayout listLayout;
	private LinearLayout progressLayout;
	private LinearLayout errorLayout;
	private LinearLayout noContentLayout;
	//error and no content views
	private TextView errorRefreshButton;
	private TextView noContentBackButton;
	//managers
	ClerkService productManager;
	//list adapter
	ProductCollectionAdapter adapter;
	//load task
	private ProductCollectionLoadTask loadTask;

	//parameters to load data 
	int pageIndex;

	/**
	 * Must run after setContentView, because each findViewById searches the inflated layout.
	 * Creating loadTask here means loadData always finds a non-null task to check.
	 */
	private void initViews() {
		//top bar
		backButton = (ImageButton) findViewById(R.id.ActivityTop_ImageButton_Back);
		titleText = (TextView) findViewById(R.id.ActivityTop_TextView_Title);
		//list data views
		listView = (PullToRefreshListView) findViewById(R.id.ActivityNPC_PullToRefreshListView);
		listLayout = (LinearLayout) findViewById(R.id.ActivityNPC_LinearLayout_List);
		//load data views
		progressLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Progress);
		errorLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Error);
		noContentLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_NoContent);
		//error and no content views
		errorRefreshButton = (TextView) findViewById(R.id.load_Error_Refresh);
		noContentBackButton = (TextView) findViewById(R.id.load_NoContent_Back);

		titleText.setText("我的收藏");
		//managers
		productManager = new ClerkService();
		//list adapter
		adapter = new ProductCollectionAdapter(this);
		//load task
		loadTask = new ProductCollectionLoadTask(this);

		// The activity itself handles row taps and pull-to-refresh, so onItemClick and onRefresh
		// are the list's only callbacks.
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);

		backButton.setOnClickListener(this);
		noContentBackButton.setOnClickListener(this);
		errorRefreshButton.setOnClickListener(this);
	}

	/**
	 * Entry point for a fresh load. It zeroes pageIndex before delegating to loadData, which
	 * onCreate and the error retry both rely on.
	 */
	private void resetAndLoad() {
		pageIndex = 0;
		loadData();
	}

	/**
	 * start the load task, or a new one if the last has finished
	 */
	private void loadData() {
		// PENDING means this instance has never been executed, so it is run directly.
		if (loadTask.getStatus() == TaskStatus.PENDING ) {
			loadTask.execute(new Void[0]);
		} else if (loadTask.getStatus() == TaskStatus.RUNNING ) {
			// A load is already in progress, so a toast is shown and no second task is started.
			showToastRes(R.string.loading_data);
		} else if (loadTask.getStatus() == TaskStatus.FINISHED ) {
			// A finished task is not executed again. A new instance replaces it in the shared
			// field before it runs.
			loadTask = new ProductCollectionLoadTask(this);
			loadTask.execute(new Void[0]);
		}
	}

	/**
	 * enter progress state
	 */
	final void showProgress() {
		// Each show method sets all four layouts, one VISIBLE and the other three GONE, so states
		// never overlap. A layout added later must be hidden in every other state too.
		progressLayout.setVisibility(View.VISIBLE);
		listLayout.setVisibility(View.GONE);
		noContentLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
	}

	/**
	 * enter list state
	 */
	final void showList() {
		progressLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.VISIBLE);
		noContentLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
	}

	/**
	 * enter no content state
	 */
	final void showNoContent() {
		progressLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.GONE);
		noContentLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
	}

	/**
	 * enter error state
	 */
	final void showError() {
		progressLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.GONE);
		noContentLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		// Both back buttons close the screen. The error retry goes through resetAndLoad, so it
		// restarts from page zero.
		if (backButton.getId() == v.getId()) {
			finish();
		} else if (noContentBackButton.getId() == v.getId()) {
			finish();
		} else if (errorRefreshButton.getId() == v.getId()) {
			resetAndLoad();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.addActivity(this);
		// Must precede initViews, or the view lookups there would find nothing.
		setContentView(R.layout.activity_new_product_collection);
		initViews();
		//start a load task
		resetAndLoad();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped row's item is cast to ModelProductCollection, so the adapter's items must be
		// of that type.
		ModelProductCollection p = (ModelProductCollection) parent.getItemAtPosition(position);

		String type = p.getPRODUCTTYPE();
		Intent intent = new Intent();
		// Types "4" and "5" open ActivityNewGameInfo; every other type opens ActivityProductInfo.
		// equals is called on the type, so it must be non-null.
		if (type.equals("4") || type.equals("5")) {
			// 游戏
			intent.setClass(getApplicationContext(), ActivityNewGameInfo.class);
		} else {
			intent.setClass(getApplicationContext(), ActivityProductInfo.class);
		}
		// Both targets receive the same two extras, keyed productId and productType.
		intent.putExtra("productId", p.getPRODUCTID());
		intent.putExtra("productType", p.getPRODUCTTYPE());
		startActivity(intent);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Unlike the error retry, a pull-to-refresh leaves pageIndex as it is. A pull while a load
		// runs only shows the loading toast.
		loadData();
	}
}
