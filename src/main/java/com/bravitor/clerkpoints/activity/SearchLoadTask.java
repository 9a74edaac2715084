package com.bravitor.clerkpoints.activity;

import android.util.Log;

import com.bravitor.clerkpoints.model.ModelProduct;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;
import java.util.List;

/**
 * Runs a SearchRequest for ActivitySearchProduct and shows the page it brings: the first page
 * replaces the list, later ones are appended.
 */
class SearchLoadTask extends BackgroundTask<SearchRequest, Void, List<ModelProduct>> {
	final ActivitySearchProduct activity;

	SearchLoadTask(ActivitySearchProduct activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		if (activity.page <= 0)
			activity.showProgress();
	}

	@Override
	protected List<ModelProduct> doInBackground(SearchRequest... requests) {
		List<ModelProduct> list = null;
		try {
			list = requests[0].search();
		} catch (IOException e) {
			Log.e("ActivitySP", "IOException", e);
		}
		return list;
	}

	@Override
	protected void onPostExecute(List<ModelProduct> list) {
		if (list != null) {
			if (activity.page <= 0)
				activity.productAdapter.setItems(list);
			else
				activity.productAdapter.addItems(list);
			if (list.size() > 0)
				activity.page++;
			activity.productAdapter.notifyDataSetChanged();
			activity.productList.onRefreshComplete();
			activity.showList();
		} else {
			activity.productList.onRefreshComplete();
			activity.showError();
		}
	}
}
