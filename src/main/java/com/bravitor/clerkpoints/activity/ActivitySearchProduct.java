/*
 * Runs a product search screen: the text in the search field becomes a SearchRequest, which a
 * SearchLoadTask executes, and results are shown through ProductAdapter in a pull-to-refresh list.
 * A query starts when the screen is built, when the search button is pressed and when the list is
 * pulled down. Only the first two reset page to 0 first. The shared loadTask field means a second
 * request is refused while one is still running. Three layouts swap between progress, list and
 * error views, a tapped product opens its detail screen, and two quick back presses exit the app.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravitor.clerkpoints.BaseMenuActivity1;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.adapter.ProductAdapter;
import com.bravitor.clerkpoints.api.ClerkService;
import com.bravitor.clerkpoints.model.ModelProduct;
import com.bravitor.clerkpoints.task.TaskStatus;

/**
 * Handles its own button clicks, list item taps and refresh events, so every listener registered
 * in initViews is this activity.
 */
public class ActivitySearchProduct extends BaseMenuActivity1 implements
		OnClickListener, OnItemClickListener, OnRefreshListener<ListView> {

	// ---------------------------------------------------------------//
	private ImageButton backButton;
	private EditText searchInput;
	private ImageButton searchButton;
	private Button activityButton;
	private Button helpButton;
	PullToRefreshListView productList;

	private LinearLayout listLayout;
	private LinearLayout progressLayout;
	private LinearLayout errorLayout;

	// ---------------------------------------------------------------//
	ProductAdapter productAdapter;
	ClerkService productManager;
	/**
	 * Replaced by a new instance once finished, since runRequest only executes a pending task.
	 */
	private SearchLoadTask loadTask;
	/**
	 * Reset to 0 by startQuery; onRefresh leaves it unchanged.
	 */
	int page;
	/**
	 * Time of the last back press that showed the exit hint; it starts at 0, so the first press
	 * always shows the hint.
	 */
	private long lastBackPressTime;

	// ******************************************************************//
	// private initialize methods
	// ******************************************************************//
	private void startQuery(SearchRequest request) {
		page = 0;
		runRequest(request);
	}

	private void runRequest(SearchRequest request) {
		// A pending task is run and a finished one is replaced; a running one makes this request
		// be refused.
		if (loadTask.getStatus() == TaskStatus.PENDING) {
			loadTask.execute(request);
		} else if (loadTask.getStatus() == TaskStatus.RUNNING) {
			// The new request is dropped, not queued, so the user has to ask again.
			Toast.makeText(this, R.string.loading_data, Toast.LENGTH_SHORT).show();
		} else if (loadTask.getStatus() == TaskStatus.FINISHED) {
			// a finished task cannot be executed again, so start a new one
			loadTask = new SearchLoadTask(this);
			loadTask.execute(request);
		}
	}

	private void initViews() {
		MyApplication.addActivity(this);

		backButton = (ImageButton) findViewById(R.id.ActivitySP_ImageButton_Back);
		searchInput = (EditText) findViewById(R.id.ActivitySP_EditText_Search);
		searchButton = (ImageButton) findViewById(R.id.ActivitySP_ImageButton_Search);
		activityButton = (Button) findViewById(R.id.ActivitySP_Button_Activity);
		helpButton = (Button) findViewById(R.id.ActivitySP_Button_Help);
		productList = (PullToRefreshListView) findViewById(R.id.ActivitySP_PullToRefreshListView);

		listLayout = (LinearLayout) findViewById(R.id.ActivitySP_LinearLayout_List);
		progressLayout = (LinearLayout) findViewById(R.id.ActivitySP_LinearLayout_Progress);
		errorLayout = (LinearLayout) findViewById(R.id.ActivitySP_LinearLayout_Error);

		productAdapter = new ProductAdapter(this);
		productManager = new ClerkService();
		// Must be set before initView calls runRequest, which reads its status.
		loadTask = new SearchLoadTask(this);

		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		activityButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);

		// The list shows this view whenever the adapter has no rows.
		productList.setEmptyView(this
				.findViewById(R.id.ActivitySP_TextView_EmptyView));

		productList.setAdapter(productAdapter);
		productList.setOnItemClickListener(this);
		productList.setOnRefreshListener(this);
	}

	// ******************************************************************//
	// UI control methods
	// ******************************************************************//
	final void showProgress() {
		// After any of these three methods, exactly one of the layouts is visible.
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

	// ******************************************************************//
	// private methods
	// ******************************************************************//
	private SearchRequest buildSearchRequest() {
		// Reads the field at call time, so a refresh searches the current text even if it changed
		// since the last search.
		String productQuery = searchInput.getText().toString();
		SearchRequest request = new SearchRequest(this);
		request.setQuery(productQuery);
		return request;
	}

	// ******************************************************************//
	// Override methods
	// ******************************************************************//
	@Override
	protected void initView(Bundle savedInstanceState) {
		// initViews must come first, because buildSearchRequest reads searchInput and runRequest
		// reads loadTask.
		initViews();
		SearchRequest request = buildSearchRequest();
		startQuery(request);
	}

	@Override
	public int getLayoutId() {
		return R.layout.search_product;
	}

	@Override
	public int getSelectedIndex() {
		// Fixed menu position this screen reports to BaseMenuActivity1.
		return 4;
	}

	@Override
	public void onBackPressed() {
		// Example: a press at 10000 ms shows the hint and records 10000; a press at 11500 gives
		// 1500, which is not over 2000, so the app exits; a press at 12500 instead would show the
		// hint again.
		if (System.currentTimeMillis() - lastBackPressTime > 2000) {
			Toast.makeText(this, R.string.press_back_exit_app,
					Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
		} else {
			finish();
			MyApplication.exitApp();
		}
	}

	@Override
	public void onClick(View view) {
		// Only the search button starts work; back, activity and help all just close this screen.
		if (view.getId() == backButton.getId()) {
			finish();
		} else if (view.getId() == searchButton.getId()) {
			startQuery(buildSearchRequest());
		} else if (view.getId() == activityButton.getId()) {
			finish();
		} else if (view.getId() == helpButton.getId()) {
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int pos,
			long id) {
		// The row object is cast to ModelProduct and passed to ActivityProductInfo under the extra
		// key ModelProduct.
		ModelProduct mp = (ModelProduct) adapterView.getItemAtPosition(pos);
		Intent intent = new Intent();
		intent.putExtra("ModelProduct", mp);
		intent.setClass(this, ActivityProductInfo.class);
		startActivity(intent);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Goes through runRequest, not startQuery, so page is not reset.
		SearchRequest request = buildSearchRequest();
		runRequest(request);
	}
}
