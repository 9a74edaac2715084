/*
 * Loads one page of sales party entries through the product repository and shows them in the
 * activity's list. The request asks for pageIndex + 1, and pageIndex advances only when rows
 * arrive. A result counts as success only when it is non-null and its flag is "1".
 */
package com.bravitor.clerkpoints.activity;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.networkImpl.ResultSalesParty;
import com.bravitor.clerkpoints.task.BackgroundTask;
import com.bravitor.clerkpoints.task.HttpUtil;

import java.io.IOException;

class SalesPartyTask  extends BackgroundTask<Void, Void, ResultSalesParty>{

	final ActivitySalesParty activity;

	SalesPartyTask(ActivitySalesParty activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected ResultSalesParty doInBackground(Void... arg0) {

		ResultSalesParty result;
		try {
			result = activity.productRepository.getSaleParty(activity.pageIndex + 1);
		} catch (IOException e1) {
			e1.printStackTrace();
			result = null;
		}

		return result;
	}

	@Override
	protected void onPreExecute() {
		if (activity.pageIndex <= 0)
			activity.showProgress();
	}

	@Override
	protected void onPostExecute(ResultSalesParty result) {
		if (result != null && result.getFlag().equals("1")) {
			// A first page with no rows shows the empty view, but its list is still set on the
			// adapter.
			if (activity.pageIndex <= 0) {
				if (result.getList() == null || result.getList().size() == 0)
					activity.showEmpty();
				activity.adapter.setItems(result.getList());
			} else if (activity.pageIndex > 0)
				activity.adapter.addItems(result.getList());
			if (result.getList() != null && result.getList().size() > 0) {
				activity.pageIndex += 1;
			} else if (activity.pageIndex > 0)
				activity.showToastRes(R.string.nomore);
			activity.adapter.notifyDataSetChanged();
			activity.listView.onRefreshComplete();
			activity.showList();
		} else {
			// On failure a later page only shows the no-more toast. A first page shows the error
			// view when HttpUtil reports no network and the empty view otherwise, so a refused
			// request over a working connection looks like an empty list.
			if (activity.pageIndex > 0)
				activity.showToastRes(R.string.nomore);
			else if (!HttpUtil.isNetworkAvailable())
				activity.showError();
			else
				activity.showEmpty();

			activity.listView.onRefreshComplete();
		}
	}

}
