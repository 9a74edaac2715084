/*
 * Lists sales bible entries in a pull-to-refresh list, switching among progress, list, error and
 * empty panels. initViews maps the stored "which" preference to channelType, and onCreate then
 * starts a load from page 0. Every load goes through one SalesBibleTask field, which is run when
 * pending, reported as busy while running and replaced once finished. The error panel's retry
 * restarts from page 0, the empty panel's back link closes the screen, and tapping a row opens
 * ActivitySalesBibleDetail with that entry.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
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
import com.bravitor.clerkpoints.adapter.SalesBibleAdapter;
import com.bravitor.clerkpoints.api.ClerkApi;
import com.bravitor.clerkpoints.model.ModelSalesBible;
import com.bravitor.clerkpoints.task.TaskStatus;

/**
 * 销售宝典
 *
 */
public class ActivitySalesBible extends MenuBaseActivity implements
		View.OnClickListener,AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

	private ImageButton backButton;
	private TextView titleText;
	PullToRefreshListView listView;
	private LinearLayout listLayout;
	private LinearLayout progressLayout;
	private LinearLayout errorLayout;
	private LinearLayout emptyLayout;
	private TextView errorRefreshText;
    private TextView emptyBackText;

	private SalesBibleTask loadTask;
	SalesBibleAdapter adapter;
	/**
	 * Set to 0 by resetAndLoad; pull-to-refresh calls loadData directly and keeps its current
	 * value.
	 */
	int pageIndex;
	ClerkApi apiClient;
	/**
	 * Stays null unless the stored which value is 0, 1 or 2.
	 */
	String channelType;

	private SharedPreferences preferences;
	private int which;

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ActivityTop_ImageButton_Back);
		titleText = (TextView) findViewById(R.id.ActivityTop_TextView_Title);
		listView = (PullToRefreshListView) findViewById(R.id.ActivityCSB_PullToRefreshListView);
		listLayout = (LinearLayout) findViewById(R.id.ActivityCSB_LinearLayout_List);
		progressLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Progress);
		errorLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Error);
		emptyLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_NoContent);
		errorRefreshText = (TextView) findViewById(R.id.load_Error_Refresh);
		emptyBackText = (TextView) findViewById(R.id.load_NoContent_Back);

        titleText.setText("销售宝典");
		loadTask = new SalesBibleTask(this);		
		adapter = new SalesBibleAdapter(this);
		apiClient = new ClerkApi();
		preferences= PreferenceManager.getDefaultSharedPreferences(this);
		// -1 when the key was never stored; that value matches none of the branches below and
		// leaves channelType null.
		which = preferences.getInt("which",-1);
		
		// map the stored selection to the channel type sent with requests
		if (which==0) {
			channelType="3";
		}else if (which==1) {
			channelType="1";
		}else if (which==2) {
			channelType="2";
		}
		
		backButton.setOnClickListener(this);
		errorRefreshText.setOnClickListener(this);
		emptyBackText.setOnClickListener(this);
		// This empty view is registered on the list itself and is separate from emptyLayout, which
		// showEmpty toggles.
		listView.setEmptyView(findViewById(R.id.ActivityCSB_TextView_EmptyView));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);

	}

	/**
	 * Restarts from the first page; used by onCreate and by the error panel's retry.
	 */
	private void resetAndLoad() {
		pageIndex = 0;
		loadData();
	}

	/**
	 * A pending task runs, a running one only triggers the busy toast, and a finished one is
	 * replaced by a new instance that is then run, so only one load is active at a time.
	 */
	private void loadData() {
		if (loadTask.getStatus() == TaskStatus.PENDING) {
			loadTask.execute();
		} else if (loadTask.getStatus() == TaskStatus.RUNNING) {
			showToastRes(R.string.loading_data);
		} else if (loadTask.getStatus() == TaskStatus.FINISHED) {
			loadTask = new SalesBibleTask(this);
			loadTask.execute();
		}
	}

	/**
	 * Only showEmpty leaves emptyLayout visible, so it never shows alongside progress, list and
	 * error states.
	 */
	final void showLoading() {
		progressLayout.setVisibility(View.VISIBLE);
		listLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
	}

	final void showList() {
		progressLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
	}

	final void showError() {
		progressLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
	}

	final void showEmpty() {
		listLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		progressLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		 // The back button and the empty panel's back link both close the screen.
		 if (backButton.getId() == id) {
			finish();
		} else if (errorRefreshText.getId() == id) {
			resetAndLoad();
		} else if (emptyBackText.getId() == id) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.channel_sale_bible);
		MyApplication.addActivity(this);
		
		initViews();
		resetAndLoad();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		ModelSalesBible msb=(ModelSalesBible) parent.getItemAtPosition(position);
		Intent intent = new Intent();
		intent.setClass(this,ActivitySalesBibleDetail.class);
		// putExtra with an object compiles only for Serializable or Parcelable types, so
		// ModelSalesBible must be one of them; the key is spelled "ModelSaleBible", not exactly
		// like the class name.
		intent.putExtra("ModelSaleBible",msb);
		startActivity(intent);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Formats the current moment with both date and time, abbreviated in the device's locale,
		// and shows it as the pull header's last-updated label before loading; pageIndex is not
		// reset here.
		String label = DateUtils.formatDateTime(getApplicationContext(),System.currentTimeMillis(),DateUtils.FORMAT_SHOW_TIME| DateUtils.FORMAT_SHOW_DATE| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		loadData();
	}

}
