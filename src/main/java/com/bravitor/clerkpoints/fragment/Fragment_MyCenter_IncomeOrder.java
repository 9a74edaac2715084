/*
 * Shows the user centre's income orders in a pull-to-refresh list and switches among four panels:
 * the list, progress, error and empty. onCreateView inflates the layout once and caches it in
 * rootView. initViews then binds the views, creates the ClerkApi and the adapter, and starts the
 * first load. Each load runs in an IncomeOrderLoadTask, which reads orderService, incomeAdapter,
 * incomeListView and the refreshing flag from this fragment and calls its show* methods. For that
 * reason those members are package-visible. Pull-to-refresh and the error panel's retry both go
 * through loadData, which reuses or replaces the task depending on its status.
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
import com.bravitor.clerkpoints.adapter.IncomeAdapter;
import com.bravitor.clerkpoints.api.ClerkApi;
import com.bravitor.clerkpoints.task.TaskStatus;

/**
 * 用户中心收益订单
 */
public class Fragment_MyCenter_IncomeOrder extends Fragment implements
		OnClickListener, OnRefreshListener<ListView> {

	/**
	 * Package-visible so IncomeOrderLoadTask can call onRefreshComplete on it after every load.
	 */
	PullToRefreshListView incomeListView;
	/**
	 * The task's doInBackground calls this, so it must be assigned before loadData first runs.
	 */
	ClerkApi orderService;
	IncomeAdapter incomeAdapter;
	/**
	 * A task instance is executed at most once, so loadData swaps in a new one once this one
	 * reports FINISHED.
	 */
	private IncomeOrderLoadTask loadTask;
	private LinearLayout progressLayout;
	private LinearLayout errorLayout;
	private LinearLayout emptyLayout;
	private TextView errorRefreshView;
	private TextView noContentBackView;
	/**
	 * True while a pull-to-refresh load is in flight. The task reads it to keep the list on screen
	 * instead of showing the progress panel, and clears it in onPostExecute.
	 */
	boolean refreshing;
	/**
	 * Cached across view re-creation so the views, adapter and first load are set up only once per
	 * fragment instance.
	 */
	private View rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Each show* method makes exactly one of the four panels VISIBLE and the other three GONE. Any
	 * new panel has to be added to all four methods.
	 */
	final void showProgress() {
		this.incomeListView.setVisibility(View.GONE);
		this.errorLayout.setVisibility(View.GONE);
		this.progressLayout.setVisibility(View.VISIBLE);
		this.emptyLayout.setVisibility(View.GONE);
	}

	private void initViews(View view) {
		this.incomeListView = (PullToRefreshListView) view
				.findViewById(R.id.fragment_income_order_listView);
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
		// Created before loadData at the end of this method, because loadData reads its status.
		this.loadTask = new IncomeOrderLoadTask(this);
		this.orderService = new ClerkApi();

		this.incomeAdapter = new IncomeAdapter(getActivity());
		this.incomeListView.setAdapter(incomeAdapter);
		this.incomeListView.setOnRefreshListener(this);
		this.errorRefreshView.setOnClickListener(this);
		this.noContentBackView.setOnClickListener(this);
		// Runs last, when every field the task touches has been assigned.
		loadData();
	}

	final void showList() {
		this.incomeListView.setVisibility(View.VISIBLE);
		this.errorLayout.setVisibility(View.GONE);
		this.progressLayout.setVisibility(View.GONE);
		this.emptyLayout.setVisibility(View.GONE);
	}

	final void showError() {
		this.incomeListView.setVisibility(View.GONE);
		this.errorLayout.setVisibility(View.VISIBLE);
		this.progressLayout.setVisibility(View.GONE);
		this.emptyLayout.setVisibility(View.GONE);
	}

	final void showEmpty() {
		this.incomeListView.setVisibility(View.GONE);
		this.errorLayout.setVisibility(View.GONE);
		this.progressLayout.setVisibility(View.GONE);
		this.emptyLayout.setVisibility(View.VISIBLE);
	}

	// 获取订单信息
	private void loadData() {

		// The first call finds the PENDING task created in initViews and runs it. A FINISHED task
		// is replaced and the new one runs. A RUNNING task only triggers a toast, so a second
		// refresh or retry never starts an overlapping load.
		if (loadTask.getStatus() == TaskStatus.PENDING) {
			loadTask.execute();
		} else if (loadTask.getStatus() == TaskStatus.FINISHED) {
			loadTask = new IncomeOrderLoadTask(this);
			loadTask.execute();
		} else if (loadTask.getStatus() == TaskStatus.RUNNING) {
			Toast.makeText(getActivity(), "正在加载", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Builds an abbreviated date-and-time string for now and shows it as the pull header's
		// last-updated text.
		String label = DateUtils.formatDateTime(getActivity(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// Set before loadData so onPreExecute sees it and skips the progress panel. If a load is
		// already running, the running task clears this flag when it finishes.
		this.refreshing = true;
		loadData();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Compares by view id: the empty panel's back button closes the host activity, and the
		// error panel's retry reloads.
		if (this.noContentBackView.getId() == id) {
			getActivity().finish();
		} else if (this.errorRefreshView.getId() == id) {
			loadData();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The cached view can still be attached to its previous container. It is detached first
		// because a ViewGroup throws IllegalStateException when given a child that already has a
		// parent.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			// Inflated with a null root and attachToRoot false, so the fragment framework attaches
			// it. initViews runs only on this first inflation.
			rootView = inflater.inflate(R.layout.fragment_mycenter_incomeorder,
					null, false);
			initViews(rootView);
		}
		return rootView;
	}

}
