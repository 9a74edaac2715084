/*
 * Shows the user centre's sales orders in a pull-to-refresh list, with separate progress, error
 * and empty panels. Only one of the four is visible at a time. The root view is inflated once and
 * cached. initViews wires the views, creates the SalesAdapter and ClerkApi, and starts the first
 * load. A SalesOrderLoadTask does the fetch and reaches back into this fragment's package-visible
 * fields and show* methods. Refresh and retry both route through loadData, which decides whether
 * to run, replace or refuse the current task.
 */
package com.bravitor.clerkpoints.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.adapter.SalesAdapter;
import com.bravitor.clerkpoints.api.ClerkApi;
import com.bravitor.clerkpoints.task.TaskStatus;

/**
 * 营业订单
 */
public class Fragment_MyCenter_SalesOrder extends Fragment implements
		OnClickListener, OnRefreshListener<ListView> {

	/**
	 * The task calls onRefreshComplete on this list when a load ends, whether it succeeded or
	 * failed.
	 */
	PullToRefreshListView salesListView;
	/**
	 * Used by the task's doInBackground. It is assigned in initViews just before loadData, which
	 * is the order the first load depends on.
	 */
	ClerkApi orderService;
	SalesAdapter salesAdapter;
	/**
	 * Each instance runs once. loadData creates a fresh one whenever the previous one is FINISHED.
	 */
	private SalesOrderLoadTask loadTask;
	private LinearLayout progressLayout;
	private LinearLayout errorLayout;
	private LinearLayout emptyLayout;
	private TextView errorRefreshView;
	private TextView noContentBackView;
	/**
	 * Marks a pull-to-refresh load. While it is true, onPreExecute keeps the list showing and
	 * onPostExecute never picks the empty panel. The task resets it to false.
	 */
	boolean refreshing;
	/**
	 * Keeps the inflated layout so returning to this fragment reuses the existing views and
	 * adapter rows.
	 */
	private View rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	/**
	 * Like the other show* methods, leaves exactly one panel VISIBLE and sets the rest GONE.
	 */
	final void showProgress() {
		this.salesListView.setVisibility(View.GONE);
		this.errorLayout.setVisibility(View.GONE);
		this.progressLayout.setVisibility(View.VISIBLE);
		this.emptyLayout.setVisibility(View.GONE);
	}

	private void initViews(View view) {
		this.salesListView = (PullToRefreshListView) view
				.findViewById(R.id.fragment_sales_order_listView);
		this.progressLayout = (LinearLayout) view
				.findViewById(R.id.LoadData_LinearLayout_Progress);
		this.errorLayout = (LinearLayout) view
				.findViewById(R.id.LoadData_LinearLayout_Error);
		this.emptyLayout = (LinearLayout) view
				.findViewById(R.id.LoadData_LinearLayout_NoContent);
		this.errorRefreshView = (TextView) view
				.findViewById(R.id.load_Error_Refresh);
		this.noContentBackView = (TextView) view
				.findViewById(R.id.load_NoContent_Back);
		// Must exist before loadData below reads its status.
		this.loadTask = new SalesOrderLoadTask(this);

		this.salesAdapter = new SalesAdapter(getActivity());
		this.salesListView.setAdapter(salesAdapter);
		this.salesListView.setOnRefreshListener(this);
		this.errorRefreshView.setOnClickListener(this);
		this.noContentBackView.setOnClickListener(this);
		// Assigned before loadData, because the task reads this field when it runs.
		this.orderService = new ClerkApi();

		loadData();
	}

	final void showList() {
		this.salesListView.setVisibility(View.VISIBLE);
		this.errorLayout.setVisibility(View.GONE);
		this.progressLayout.setVisibility(View.GONE);
		this.emptyLayout.setVisibility(View.GONE);
	}

	final void showError() {
		this.salesListView.setVisibility(View.GONE);
		this.errorLayout.setVisibility(View.VISIBLE);
		this.progressLayout.setVisibility(View.GONE);
		this.emptyLayout.setVisibility(View.GONE);
	}

	final void showEmpty() {
		this.salesListView.setVisibility(View.GONE);
		this.errorLayout.setVisibility(View.GONE);
		this.progressLayout.setVisibility(View.GONE);
		this.emptyLayout.setVisibility(View.VISIBLE);
	}

	private void loadData() {
		// The checks differ in order from the income fragment but have the same effect. FINISHED
		// gets a new task, the initial PENDING task is executed, and RUNNING only shows a toast,
		// so two loads never overlap.
		if (loadTask.getStatus() == TaskStatus.FINISHED) {
			loadTask = new SalesOrderLoadTask(this);
			loadTask.execute();
		} else if (loadTask.getStatus() == TaskStatus.PENDING) {
			loadTask.execute();
		} else if (loadTask.getStatus() == TaskStatus.RUNNING) {
			Toast.makeText(getActivity(), "正在加载", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Puts the current date and time, abbreviated, into the pull header as its last-updated
		// label.
		String label = DateUtils.formatDateTime(getActivity(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// Must be set before loadData so the task's onPreExecute leaves the list visible during a
		// pull.
		this.refreshing = true;
		loadData();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The back button on the empty panel finishes the activity, and the retry text on the
		// error panel starts another load.
		if (this.noContentBackView.getId() == id) {
			getActivity().finish();
		} else if (this.errorRefreshView.getId() == id) {
			loadData();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A re-created view is removed from any old parent first; adding a view that already has a
		// parent throws IllegalStateException.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			// Only the first call inflates and initialises. Later calls return the same view
			// without reloading.
			rootView = inflater.inflate(
					R.layout.fragment_mycenter_salesorder, null, false);
			initViews(rootView);
		}
		return rootView;
	}

}
