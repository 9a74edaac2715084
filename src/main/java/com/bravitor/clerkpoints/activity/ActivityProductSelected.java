/*
 * Shows a pull-to-refresh list of products filtered by values passed in the launching Intent,
 * switching among loading, list, error and empty panels. onCreate binds the views, reads the
 * filter extras and starts a load from page 0. Every load goes through one ProductSelectedTask
 * field, which is run when pending, reported as busy while running and replaced by a fresh
 * instance once finished. Tapping a row opens one of two detail screens, chosen by product type,
 * and passes the product's id and type.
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
import com.bravitor.clerkpoints.adapter.ProductListAdapter;
import com.bravitor.clerkpoints.api.ClerkService;
import com.bravitor.clerkpoints.model.ModelProducts;
import com.bravitor.clerkpoints.task.DebugLog;
import com.bravitor.clerkpoints.task.TaskStatus;

public class ActivityProductSelected extends MenuBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener<ListView> {

	private ImageButton searchButton;
	private ImageButton backButton;
	private TextView titleText;
	PullToRefreshListView listView;
	private LinearLayout listLayout;
	private LinearLayout progressLayout;
	private LinearLayout errorLayout;
	private TextView emptyText;
	private TextView errorRefreshText;

	ClerkService repository;
	ProductListAdapter adapter;
	private ProductSelectedTask loadTask;
	/**
	 * Page counter for loads: reloadData sets it to 0, while pull-to-refresh calls loadData
	 * directly and leaves it unchanged.
	 */
	int pageIndex;
	String isNew;
	String isTop;
	String isShare;
	String isZero;
	String cproType;
	private String name;
	String isSubType;
	String moreFlag;

	/**
	 * Copies the five filter extras into fields; an extra the caller left out becomes null, since
	 * getStringExtra returns null for a missing key. onCreate calls this after initViews, so these
	 * fields are still null while initViews runs.
	 */
	private void readIntentExtras() {
		isNew = getIntent().getStringExtra("isNew");
		isTop = getIntent().getStringExtra("isTop");
		isShare = getIntent().getStringExtra("isShare");
		isZero = getIntent().getStringExtra("isZero");
		cproType = getIntent().getStringExtra("cproType");
	}

	/**
	 * Besides binding views, reads the name, moreFlag and isSubType extras, points every listener
	 * at this activity and creates the first task instance, which loadData later runs while its
	 * status is PENDING.
	 */
	private void initViews() {
		name = getIntent().getStringExtra("name");
		moreFlag = this.getIntent().getStringExtra("moreFlag");
		isSubType = this.getIntent().getStringExtra("isSubType");

		searchButton = (ImageButton) findViewById(R.id.ActivityPS_ImageButton_Search);
		backButton = (ImageButton) findViewById(R.id.ActivityPS_ImageButton_Back);
		titleText = (TextView) findViewById(R.id.ActivityPS_TextView_Title);
		listView = (PullToRefreshListView) findViewById(R.id.ActivityCSB_PullToRefreshListView);
		listLayout = (LinearLayout) findViewById(R.id.ActivityPS_LinearLayout_List);
		progressLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Progress);
		errorLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Error);
		errorRefreshText = (TextView) findViewById(R.id.load_Error_Refresh);
		emptyText = (TextView) findViewById(R.id.ActivityPS_TextView_Empty);

		titleText.setText(name);

		adapter = new ProductListAdapter(this);
		repository = new ClerkService();

		loadTask = new ProductSelectedTask(this);

		searchButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		errorRefreshText.setOnClickListener(this);
	}

	/**
	 * Starts over from the first page; used for the first load in onCreate and for the error
	 * panel's retry.
	 */
	private void reloadData() {
		pageIndex = 0;
		loadData();
	}

	/**
	 * Allows at most one load at a time: a PENDING task is run, a RUNNING one only triggers a busy
	 * toast, and a FINISHED one is replaced by a new instance that is then run, so a second
	 * request during a load starts nothing.
	 */
	private void loadData() {
		if (loadTask.getStatus() == TaskStatus.PENDING) {
			loadTask.execute();
		} else if (loadTask.getStatus() == TaskStatus.RUNNING) {
			showToastRes(R.string.loading_data);
		} else if (loadTask.getStatus() == TaskStatus.FINISHED) {
			loadTask = new ProductSelectedTask(this);
			loadTask.execute();
		}
	}

	/**
	 * Each of the four show methods makes exactly one of the progress, list, error and empty views
	 * visible and hides the other three.
	 */
	final void showLoading() {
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
		switch (v.getId()) {
		case R.id.ActivityPS_ImageButton_Back:
			finish();
			break;
		case R.id.ActivityPS_ImageButton_Search:
			startActivityFor(ActivityProductSearch.class);
			break;
		// Retry from the error panel; this case has no break and falls into default, which only
		// breaks.
		case R.id.load_Error_Refresh:
	          reloadData();
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_selected);
		MyApplication.addActivity(this);
		

		// initViews must run first so that the views, adapter and task exist before reloadData
		// uses them; the filter extras are read before the first load starts.
		initViews();
		readIntentExtras();
		reloadData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ModelProducts model = (ModelProducts)parent.getItemAtPosition(position);
		// The type must be non-null here, because equals is called on it below.
		String type=model.getPRODUCTTYPE();
		DebugLog.log("type="+type+" productId="+model.getPRODUCTID()+" productType="+model.getPRODUCTTYPE());
		Intent i = new Intent();
		// Types "4" and "5" open ActivityNewGameInfo, and any other value, e.g. "1", opens
		// ActivityProductInfo; both screens receive the same productId and productType extras.
		if(type.equals("4")||type.equals("5")){
			i.setClass(getApplicationContext(), ActivityNewGameInfo.class);
		} else {
			i.setClass(getApplicationContext(), ActivityProductInfo.class);
			
		}
		i.putExtra("productId",model.getPRODUCTID());
		i.putExtra("productType",model.getPRODUCTTYPE());
		startActivity(i);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		loadData();
	}

}
