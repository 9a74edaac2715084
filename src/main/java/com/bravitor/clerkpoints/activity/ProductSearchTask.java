/*
 * Fetches one page of products matching the activity's keyword and merges it into the result
 * adapter. The activity's page field counts pages already loaded. The request asks for page + 1,
 * and page advances only after a non-empty page arrives, so a failed or empty load asks for the
 * same page again.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelProducts;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;
import java.util.List;

class ProductSearchTask extends
		BackgroundTask<Void, Void, List<ModelProducts>> {
	final ActivityProductSearchResult activity;

	ProductSearchTask(ActivityProductSearchResult activity) {
		this.activity = activity;
	}

	@Override
	protected List<ModelProducts> doInBackground(Void[] paramArrayOfParams) {
		List<ModelProducts> localList;
		try {
			localList = this.activity.productService
					.getProductListBySelection(1 + this.activity.page, this.activity.keyword);
		} catch (IOException localIOException) {
			Log.e("ActivityPS", "IOException", localIOException);
			localList = null;
		}
		return localList;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onPostExecute(List<ModelProducts> paramList) {
		// A successful search, even an empty one, records the current search box text in the
		// history store; this is the box text, not the keyword field.
		if ((paramList != null)) {
			activity.dataStore.saveHistory(activity.searchInput.getText()
					.toString());
			// Page 0 replaces the adapter contents and later pages append. Example: with page 2,
			// page 3 is requested and its rows are added below the existing items.
			if (activity.page <= 0) {
				this.activity.productAdapter.setItems(paramList);
			} else if (activity.page > 0) {
				this.activity.productAdapter.addItems(paramList);
			}
			// An empty later page shows the no-more toast; an empty first page just leaves the
			// adapter empty.
			if (paramList.size() > 0) {
				this.activity.page += 1;
			} else if (activity.page > 0) {
				this.activity.showToastRes(R.string.nomore);
			}
			activity.productAdapter.notifyDataSetChanged();
		} else {
			this.activity.showToastRes(R.string.content_failed);
		}
		// This runs on success and failure alike, so the list's refresh state is always cleared.
		activity.resultList.onRefreshComplete();
	}
}
