/*
 * Fetches one page of sales material for the activity's channel type and feeds its list into the
 * adapter. The request asks for pageIndex + 1, and pageIndex advances only when the returned page
 * has rows.
 */
package com.bravitor.clerkpoints.activity;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.networkImpl.ResultMycenterSalesBible;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class SalesBibleTask extends BackgroundTask<Void, Void, ResultMycenterSalesBible> {
	final ActivitySalesBible activity;

	SalesBibleTask(ActivitySalesBible activity) {
		this.activity = activity;
	}

	@Override
	protected ResultMycenterSalesBible doInBackground(Void... params) {
		ResultMycenterSalesBible result;
		try {
			result = activity.apiClient.getSalesBible(activity.pageIndex + 1, activity.channelType);
		} catch (IOException e1) {
			e1.printStackTrace();
			result = null;
		}
		return result;
	}

	@Override
	protected void onPreExecute() {
		if (activity.pageIndex <= 0)
			activity.showLoading();
	}

	@Override
	protected void onPostExecute(ResultMycenterSalesBible result) {
		if (result != null) {
			// On the first page a null or empty list triggers the empty view. The list, possibly
			// null, is still passed to setItems or addItems, and showList runs below in every
			// success case.
			if (activity.pageIndex <= 0) {
				if (result.getList() == null || result.getList().size() == 0)
					activity.showEmpty();
				activity.adapter.setItems(result.getList());
			} else if (activity.pageIndex > 0)
				activity.adapter.addItems(result.getList());
			// An empty later page shows the no-more toast and leaves pageIndex unchanged, so the
			// next load asks for the same page.
			if (result.getList() != null && result.getList().size() > 0) {
				activity.pageIndex += 1;
			} else if (activity.pageIndex > 0)
				activity.showToastRes(R.string.nomore);
			activity.adapter.notifyDataSetChanged();
			activity.listView.onRefreshComplete();
			activity.showList();
		} else {
			// On failure the refresh always ends; the error view appears only when no page has
			// been loaded yet.
			activity.listView.onRefreshComplete();
			if (activity.pageIndex <= 0)
				activity.showError();
		}
	}
}
