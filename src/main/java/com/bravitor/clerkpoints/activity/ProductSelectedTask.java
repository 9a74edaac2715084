/*
 * Loads one page of products filtered by the selection flags held on the product-selected
 * activity, and drives that screen's loading, list, empty and error states. pageIndex counts the
 * pages already loaded. The request asks for pageIndex + 1, and pageIndex grows only when a
 * non-empty page arrives, so an empty or failed load repeats the same page next time.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;

import com.bravitor.clerkpoints.model.ModelProducts;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;
import java.util.List;

class ProductSelectedTask extends
		BackgroundTask<Void, Void, List<ModelProducts>> {
	final ActivityProductSelected activity;

	ProductSelectedTask(ActivityProductSelected activity) {
		this.activity = activity;
	}

	@Override
	protected List<ModelProducts> doInBackground(Void[] paramArrayOfParams) {
		List<ModelProducts> localList;
		try {
			localList = this.activity.repository.getProductsByFilter(
					this.activity.pageIndex + 1, this.activity.isNew,
					this.activity.isTop, this.activity.isShare,
					this.activity.isZero, this.activity.cproType,
					this.activity.moreFlag, this.activity.isSubType, "");
		} catch (IOException localIOException) {
			Log.e("ActivityPS", "IOException", localIOException);
			localList = null;
		}
		return localList;
	}

	@Override
	protected void onPreExecute() {
		// The full loading state is shown only for the first page.
		if (this.activity.pageIndex <= 0)
			this.activity.showLoading();
	}

	@Override
	protected void onPostExecute(List<ModelProducts> paramList) {
		if (paramList != null) {
			// Example: pageIndex 0 asks for page 1 and replaces the adapter items. A non-empty
			// answer moves pageIndex to 1, so the next call asks for page 2 and appends.
			if (this.activity.pageIndex <= 0)
				this.activity.adapter.setItems(paramList);
			else if (this.activity.pageIndex > 0)
				this.activity.adapter.addItems(paramList);
			if (paramList.size() > 0) {
				this.activity.pageIndex = this.activity.pageIndex + 1;
				this.activity.showList();
			} else if (this.activity.pageIndex > 0) {
				// An empty page after the first removes the loading drawable and sets the pull,
				// release and refreshing labels all to the same fixed text. An empty first page
				// shows the empty state instead.
				this.activity.listView.getLoadingLayoutProxy()
						.setLoadingDrawable(null);
				this.activity.listView.getLoadingLayoutProxy().setPullLabel(
						"数据已加载全部");
				this.activity.listView.getLoadingLayoutProxy().setReleaseLabel(
						"数据已加载全部");
				this.activity.listView.getLoadingLayoutProxy()
						.setRefreshingLabel("数据已加载全部");
			} else {
				this.activity.showEmpty();
			}
			this.activity.adapter.notifyDataSetChanged();
			this.activity.listView.onRefreshComplete();
		} else {
			// A failed later page keeps the rows already shown and only ends the refresh; only a
			// failed first page switches to the error state.
			if (this.activity.pageIndex <= 0) {
				this.activity.showError();
			}
			this.activity.listView.onRefreshComplete();
		}
	}
}
