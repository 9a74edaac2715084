/*
 * Loads one page of reward search results for the activity's search parameters and manages the
 * screen's loading, list, empty and error views. pageIndex counts the pages already loaded. The
 * request asks for pageIndex + 1, and the index moves forward only after a non-empty page.
 */
package com.bravitor.clerkpoints.activity;

import com.bravitor.clerkpoints.model.ModelRewardSearch;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;
import java.util.List;

class RewardSearchTask extends BackgroundTask<Void, Void, List<ModelRewardSearch>> {
	final ActivityRewardSearch activity;

	RewardSearchTask(ActivityRewardSearch activity) {
		this.activity = activity;
	}

	@Override
	protected List<ModelRewardSearch> doInBackground(Void... params) {
		List<ModelRewardSearch> localList;
		try {
			// An IOException is printed and turned into null, which onPostExecute treats as a
			// failed load.
			localList = activity.apiClient.getRewardSearchList(activity.searchParams, activity.pageIndex + 1);
		} catch (IOException e1) {
			e1.printStackTrace();
			localList = null;
		}
		return localList;
	}

	@Override
	protected void onPreExecute() {
		if (activity.pageIndex <= 0)
			activity.showLoading();

	}

	@Override
	protected void onPostExecute(List<ModelRewardSearch> result) {
		if (result != null) {
			// The first page replaces the adapter contents and later pages append. Example:
			// pageIndex 0 requests page 1, sets the items, and becomes 1 if any rows came back.
			if (activity.pageIndex <= 0)
				activity.adapter.setItems(result);
			else if (activity.pageIndex > 0)
				activity.adapter.addItems(result);
			if (result.size() > 0) {
				activity.pageIndex += 1;
				activity.showList();
			} else if (activity.pageIndex > 0) {
				// An empty later page keeps the current rows and sets all of the list's loading
				// labels to the same fixed text.
				activity.listView.getLoadingLayoutProxy().setLoadingDrawable(null);
				activity.listView.getLoadingLayoutProxy().setPullLabel("数据已加载全部");
				activity.listView.getLoadingLayoutProxy().setReleaseLabel("数据已加载全部");
				activity.listView.getLoadingLayoutProxy().setRefreshingLabel("数据已加载全部");
			} else {
				activity.showEmpty();
			}
			activity.adapter.notifyDataSetChanged();
			activity.listView.onRefreshComplete();
		} else {
			// A failed later page leaves the current rows in place; only a failed first page shows
			// the error view.
			if (activity.pageIndex <= 0) {
				activity.showError();
			}
			activity.listView.onRefreshComplete();
		}

	}
}
