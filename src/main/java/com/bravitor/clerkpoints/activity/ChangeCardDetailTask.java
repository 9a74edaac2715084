/*
 * Loads one page of change-card detail records in the background and merges it into the activity's
 * list adapter. The activity's pageIndex counts the pages already loaded: each run requests page
 * pageIndex + 1, replaces the adapter's items when pageIndex is 0 or less and appends them
 * otherwise. pageIndex moves forward only after a non-empty page. The pull-to-refresh list is
 * marked complete after every run, whatever the result.
 */
package com.bravitor.clerkpoints.activity;

import com.bravitor.clerkpoints.networkImpl.ResultMyChangeCardDetail;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class ChangeCardDetailTask extends BackgroundTask<Void, Void, ResultMyChangeCardDetail> {
	final ActivityMyCenterChangeCardDetailList detailListActivity;
	
	ChangeCardDetailTask(ActivityMyCenterChangeCardDetailList detailListActivity) {
		this.detailListActivity = detailListActivity;
	}
	
	@Override
	protected ResultMyChangeCardDetail doInBackground(Void... arg0) {
		ResultMyChangeCardDetail resultMyChangeCardDetail = null;
		try {
			// An IOException is swallowed here and leaves the result null, which onPostExecute
			// treats as a failed load. For example, with pageIndex 2 this requests page 3.
			resultMyChangeCardDetail = this.detailListActivity.apiClient.getMyChangeCardDetail(detailListActivity.pageIndex + 1);
		} catch (IOException e) { }
		return resultMyChangeCardDetail;
	}

	@Override
	protected void onPreExecute() {
		// The full-screen progress view is shown only for the first page; later pages rely on the
		// list's own refresh indicator.
		if (detailListActivity.pageIndex <= 0)
			detailListActivity.showProgress();
	}
	
	@Override
	protected void onPostExecute(ResultMyChangeCardDetail resultMyChangeCardDetail) {
		if (resultMyChangeCardDetail != null) {
			// The first page replaces whatever the adapter held, so a refresh starts over; any
			// later page is appended to it.
			if (detailListActivity.pageIndex <= 0)
				detailListActivity.adapter.setItems(resultMyChangeCardDetail.getDetailList());
			else if (detailListActivity.pageIndex > 0)
				detailListActivity.adapter.addItems(resultMyChangeCardDetail.getDetailList());
			
			// An empty page does not advance pageIndex, so the next pull asks for the same page
			// number again.
			if (resultMyChangeCardDetail.getDetailList().size() > 0) {
				
				detailListActivity.pageIndex++;
				detailListActivity.showData();
			}
			else if (detailListActivity.pageIndex > 0) {
				// An empty page after earlier pages means nothing is left to load, so every
				// loading label on the list is set to the same "all data loaded" text and the
				// loading drawable is removed.
				detailListActivity.listView.getLoadingLayoutProxy().setLoadingDrawable(null);
				detailListActivity.listView.getLoadingLayoutProxy().setPullLabel("数据已加载全部");
				detailListActivity.listView.getLoadingLayoutProxy().setReleaseLabel("数据已加载全部");
				detailListActivity.listView.getLoadingLayoutProxy().setRefreshingLabel("数据已加载全部");

			} else {
				// An empty first page means there are no records at all.
				detailListActivity.showEmpty();
			}
			 detailListActivity.adapter.notifyDataSetChanged();
			 detailListActivity.listView.onRefreshComplete();
		}
		else {
			// A failed later page keeps the rows already shown; only a failed first page switches
			// to the error view.
			if (detailListActivity.pageIndex <= 0)
				detailListActivity.showError();
			detailListActivity.listView.onRefreshComplete();
		}
	}

}
