/*
 * Product search results in a pull-to-refresh list, searched by ProductSearchTask and tracked with
 * the keyword and page fields. The keyword arrives in the "serachName" extra from the search
 * screen and is replaced when the user types a new one and taps search. Tapping a result opens a
 * game or product detail screen depending on its product type.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.adapter.ProductListAdapter;
import com.bravitor.clerkpoints.api.ClerkService;
import com.bravitor.clerkpoints.api.SearchManager;
import com.bravitor.clerkpoints.model.ModelProducts;
import com.bravitor.clerkpoints.task.TaskStatus;

public class ActivityProductSearchResult extends MenuBaseActivity implements
		OnClickListener, OnItemClickListener, OnRefreshListener<ListView> {

	private ImageButton backButton;
	private LinearLayout searchLayout;
	EditText searchInput;
	private LinearLayout listLayout;
	PullToRefreshListView resultList;
	ProductListAdapter productAdapter;
	ClerkService productService;
	SearchManager dataStore;
	private ProductSearchTask searchTask;
	
	/**
	 * Reset to 0 for each new search; pull-to-refresh leaves it as it is, so a refresh starts the
	 * task with the current page value.
	 */
	int page;
	
	String keyword;

	private void initData() {
		dataStore = new SearchManager();
		productService = new ClerkService();
		searchTask = new ProductSearchTask(this);
		keyword = getIntent().getStringExtra("serachName");
		// A missing or empty extra starts no search and leaves the list empty until the user
		// searches.
		if (keyword != null && !keyword.equals("")) {
			resetPageAndSearch();
			searchInput.setText(keyword);
		}
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		searchInput = (EditText) findViewById(R.id.head_search);
		searchLayout = (LinearLayout) findViewById(R.id.search);

		resultList = (PullToRefreshListView) findViewById(R.id.ActivityCSB_PullToRefreshListView);
		listLayout = (LinearLayout) findViewById(R.id.ActivityPS_LinearLayout_List);

		productAdapter = new ProductListAdapter(this);
		backButton.setOnClickListener(this);
		searchLayout.setOnClickListener(this);
		resultList.setAdapter(productAdapter);
		resultList.setOnItemClickListener(this);
		resultList.setOnRefreshListener(this);
	}

	private void resetPageAndSearch() {
		page = 0;
		startSearchTask();
	}

	private void startSearchTask() {
		// At most one search task runs: a running task causes a loading toast instead of a second
		// request, and a finished one is replaced by a new instance.
		if (searchTask.getStatus() == TaskStatus.PENDING) {
			searchTask.execute();
		} else if (searchTask.getStatus() == TaskStatus.RUNNING) {
			showToastRes(R.string.loading_data);
		} else if (searchTask.getStatus() == TaskStatus.FINISHED) {
			searchTask = new ProductSearchTask(this);
			searchTask.execute();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Cases compare against layout ids directly, so they match backButton and searchLayout
		// only while those views keep the ids head_back and search.
		case R.id.head_back:
			onBackPressed();
			break;
		case R.id.search:
			final String searchName = searchInput.getText().toString().trim();
			if (searchName == null || searchName.equals("")) {
				Toast.makeText(getApplicationContext(), "请输入搜索内容",
						Toast.LENGTH_SHORT).show();
				searchInput.requestFocus();
			} else {
				// The new text replaces the old keyword and the page goes back to 0 before the
				// search starts.
				keyword = searchName;
				resetPageAndSearch();
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_search_result);
		MyApplication.addActivity(this);
		// initViews must come first: initData may start a search and writes into searchInput, both
		// of which need the views looked up.
		initViews();
		initData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ModelProducts productInfo = (ModelProducts) parent
				.getItemAtPosition(position);
		String productType = productInfo.getPRODUCTTYPE();
		Intent intent = new Intent();
		// Product types "4" and "5" open ActivityNewGameInfo; any other type opens
		// ActivityProductInfo, and both receive the product id and type.
		if (productType.equals("4") || productType.equals("5")) {
			intent.setClass(getApplicationContext(), ActivityNewGameInfo.class);
		} else {
			intent.setClass(getApplicationContext(), ActivityProductInfo.class);
		}
		intent.putExtra("productId", productInfo.getPRODUCTID());
		intent.putExtra("productType", productInfo.getPRODUCTTYPE());
		startActivity(intent);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		startSearchTask();
	}

}
