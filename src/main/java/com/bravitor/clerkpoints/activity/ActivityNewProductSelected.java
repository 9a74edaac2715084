/*
 * Shows a pull-to-refresh product list with a RadioGroup of types and a slide-out menu, titled by
 * the Intent's name extra. onCreate inflates the layout, runs initViews, copies the selection
 * flags from the Intent in readIntentFlags, then starts two tasks: ProductTypeLoadTask for types
 * and ProductSelectedLoadTask for products. Each task has its own field and the same
 * PENDING/RUNNING/FINISHED guard. Types and products can therefore load side by side, but neither
 * overlaps with itself. The show methods switch between progress, list and error views, and the
 * slide menu's open state hides or shows its toggle button.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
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
import com.bravitor.clerkpoints.widget.SlideHolder;
import com.bravitor.clerkpoints.widget.SlideStateListener;

public class ActivityNewProductSelected extends MenuBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
PullToRefreshBase.OnRefreshListener<ListView>, SlideStateListener{
	//top bar
	private ImageButton searchButton;
	private ImageButton backButton;
	private TextView titleText;
	//slide holder menu
	SlideHolder slideHolder;
	//List content views
	PullToRefreshListView listView;
	//load data views
	private LinearLayout progressLayout;
	private LinearLayout errorLayout;
	//error views
	private TextView errorRefreshButton;
	//types
	RadioGroup typeRadioGroup;
	//slide holder button
	private ImageView slideButton;
	//managers
	ClerkService productManager;
	//list adapter
	ProductListAdapter adapter;
	//load tasks
	private ProductSelectedLoadTask loadTask;
	private ProductTypeLoadTask typeLoadTask;

	//parameters to load data 
	int pageIndex;
	/**
	 * Flags copied from the extras isNew, isTop, isShare, isZero, cproType and isSubType.
	 * getStringExtra leaves each one null when its extra is absent.
	 */
	String newFlag;
	String topFlag;
	String shareFlag;
	String zeroFlag;
	String categoryType;
	//to display on top bar
	private String productName;
	/**
	 * moreFlag is read in initViews rather than readIntentFlags. Both run before any load starts.
	 */
	String moreFlag;
	String subTypeFlag;
	String selectedTypeId;

	/**
	 * Converts dp to pixels with the screen density, adding 0.5 before truncation so positive
	 * values round half up. With density 1.5, dp 3 gives 4.5 + 0.5 = 5.0, so 5; dp 10 gives 15.5,
	 * truncated to 15.
	 */
	public static  int dpToPx(final Context context, final float dp){
		return  (int)  ((dp  *  context.getResources().getDisplayMetrics().density)  + 0.5f);
	}

	/**
	 * Called from onCreate after initViews and before loadTypes and resetAndLoad, so every flag is
	 * set before either task is executed.
	 */
	private void readIntentFlags() {
		newFlag = this.getIntent().getStringExtra("isNew");
		topFlag = this.getIntent().getStringExtra("isTop");
		shareFlag = this.getIntent().getStringExtra("isShare");
		zeroFlag = this.getIntent().getStringExtra("isZero");
		categoryType = this.getIntent().getStringExtra("cproType");
		subTypeFlag = this.getIntent().getStringExtra("isSubType");
	}

	/**
	 * Reads the name and moreFlag extras first, because the title is set from productName further
	 * down.
	 */
	private void initViews() {
		productName= this.getIntent().getStringExtra("name");
		moreFlag= this.getIntent().getStringExtra("moreFlag");

		//top bar
		searchButton = (ImageButton) findViewById(R.id.ActivityNPS_ImageButton_Search);
		backButton = (ImageButton) findViewById(R.id.ActivityNPS_ImageButton_Back);
		titleText = (TextView) findViewById(R.id.ActivityNPS_TextView_Title);
		//List content views
		listView = (PullToRefreshListView) findViewById(R.id.ActivityNPS_PullToRefreshListView);
		//load data views
		progressLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Progress);
		errorLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Error);
		//error views
		errorRefreshButton = (TextView) findViewById(R.id.load_Error_Refresh);
		//types
		typeRadioGroup = (RadioGroup) findViewById(R.id.ActivityNPS_RadioGroup_Type);
		//slide holder menu
		slideHolder = (SlideHolder) findViewById(R.id.slideHolder);
		//slide holder button
		slideButton = (ImageView) findViewById(R.id.ActivityNPS_ImageView_Slide);

		titleText.setText(productName);

		//list adapter
		adapter = new ProductListAdapter(this);
		//managers
		productManager = new ClerkService();
		//load tasks
		loadTask = new ProductSelectedLoadTask(this);
		// Both tasks are created up front, so loadTypes and loadProducts can query their status
		// without null checks.
		typeLoadTask = new ProductTypeLoadTask(this);

		searchButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);

		errorRefreshButton.setOnClickListener(this);

		slideHolder.setOnSlideListener(this);
		slideButton.setOnClickListener(this);
	}

	/**
	 * Starts a product load from page zero. It is used by onCreate and the error retry.
	 */
	final void resetAndLoad() {
		pageIndex = 0;
		loadProducts();
	}

	/**
	 * start the product load task, or a new one if the last has finished
	 */
	private void loadProducts() {
		// PENDING runs this instance. RUNNING only toasts. FINISHED swaps in a new task, because a
		// finished one is not executed again.
		if (loadTask.getStatus() == TaskStatus.PENDING ) {
			loadTask.execute(new Void[0]);
		} else if (loadTask.getStatus() == TaskStatus.RUNNING ) {
			showToastRes(R.string.loading_data);
		} else if (loadTask.getStatus() == TaskStatus.FINISHED ) {
			loadTask = new ProductSelectedLoadTask(this);
			loadTask.execute(new Void[0]);
		}
	}

	/**
	 * Same guard as loadProducts but on typeLoadTask. A type load in progress also shows the
	 * loading toast.
	 */
	private void loadTypes() {
		if (typeLoadTask.getStatus() == TaskStatus.PENDING ) {
			typeLoadTask.execute(new Void[0]);
		} else if (typeLoadTask.getStatus() == TaskStatus.RUNNING ) {
			showToastRes(R.string.loading_data);
		} else if (typeLoadTask.getStatus() == TaskStatus.FINISHED ) {
			typeLoadTask = new ProductTypeLoadTask(this);
			typeLoadTask.execute(new Void[0]);
		}
	}

	/**
	 * enter progress state
	 */
	final void showProgress() {
		// Only three states exist here. The list view itself is hidden rather than a wrapping
		// layout, and there is no no-content view.
		progressLayout.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
	}

	/**
	 * enter list state
	 */
	final void showList() {
		progressLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
	}

	/**
	 * enter error state
	 */
	final void showError() {
		progressLayout.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onStateChanged(boolean opened) {
		// Hides the toggle button while the slide menu is open and shows it again once the menu
		// closes.
		if (opened) {
			slideButton.setVisibility(View.GONE);
		} else {
			slideButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id, so one listener serves the retry, back, search and slide buttons.
		// Other ids are ignored.
		switch (v.getId()) {
		case R.id.load_Error_Refresh:
			resetAndLoad();
			break;
		case R.id.ActivityNPS_ImageButton_Back:
			finish();
			break;
		case R.id.ActivityNPS_ImageButton_Search:
			startActivityFor(ActivityProductSearch.class);
			break;
		case R.id.ActivityNPS_ImageView_Slide:
			// Toggles the slide menu. Button visibility is updated separately through
			// onStateChanged.
			slideHolder.toggle();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede initViews so its view lookups find the inflated layout.
		setContentView(R.layout.activity_new_products_list);
		MyApplication.addActivity(this);
		initViews();
		// Runs after initViews but before both loads. loadTypes and resetAndLoad each start their
		// own task right after.
		readIntentFlags();

		//start a load task
		loadTypes();
		resetAndLoad();
	}

	@Override
	protected void onDestroy() {
		// Only delegates to the base class. Neither task is cancelled here.
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ModelProducts p = (ModelProducts) parent.getItemAtPosition(position);

		String type = p.getPRODUCTTYPE();
		Intent intent = new Intent();
		// Logs the tapped product's type and id before routing.
		DebugLog.log("type="+type+" productId="+p.getPRODUCTID()+" productType="+p.getPRODUCTTYPE());
		// Types "4" and "5" go to ActivityNewGameInfo; everything else goes to
		// ActivityProductInfo. The type must be non-null, because equals is called on it.
		if (type.equals("4") || type.equals("5")) {
			// 游戏
			intent.setClass(getApplicationContext(), ActivityNewGameInfo.class);
		} else {
			intent.setClass(getApplicationContext(), ActivityProductInfo.class);
		}
		intent.putExtra("productId", p.getPRODUCTID());
		intent.putExtra("productType", p.getPRODUCTTYPE());
		startActivity(intent);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Refreshes products only, without resetting pageIndex or reloading types.
		loadProducts();
	}
}
