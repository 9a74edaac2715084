/*
 * Loads the final total detail list a page at a time through the activity's data cache, using
 * pageIndex as the count of pages already loaded. The first load replaces the adapter items and
 * may show the progress, empty or error views. Later loads append, and when a later page comes
 * back empty the pull labels are changed to say all data is loaded.
 */
package com.bravitor.clerkpoints.activity;

import com.bravitor.clerkpoints.networkImpl.ResultFinalTotalDetial;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class TotalDetailLoadTask extends
		BackgroundTask<Void, Void, ResultFinalTotalDetial> {

	final ActivityMyCenterFinalTotalDetailList activity;

	TotalDetailLoadTask(ActivityMyCenterFinalTotalDetailList activity) {
		this.activity = activity;
	}

	@Override
	protected ResultFinalTotalDetial doInBackground(Void... arg0) {
		ResultFinalTotalDetial result = null;
		try {
			// pageIndex is zero-based while the request is one-based: with pageIndex 0 page 1 is
			// requested, and once that page returns items pageIndex becomes 1, so the next call
			// asks for page 2.
			result = activity.dataCache.getFinalTotalDetial(activity.pageIndex + 1);
		} catch (IOException e) {
		}
		// An IOException leaves result null without logging.
		return result;

	}

	@Override
	protected void onPreExecute() {
		if (activity.pageIndex <= 0) {
			activity.showProgress();
		}

	}

	@Override
	protected void onPostExecute(ResultFinalTotalDetial result) {
		if (result != null) {

			if (activity.pageIndex <= 0) {
				activity.adapter.setItems(result.getDetailList());

			} else if (activity.pageIndex > 0) {
				activity.adapter.addItems(result.getDetailList());

			}

			// The counter advances only on a non-empty page, so a later pull asks for the same
			// page again.
			if (result.getDetailList().size() > 0) {
				activity.pageIndex++;

				activity.showList();

			} else {
				// An empty page after the first marks the end of the data: the loading icon is
				// removed and all three labels say all data has been loaded.
				if (activity.pageIndex > 0) {
					activity.listView.getLoadingLayoutProxy()
							.setLoadingDrawable(null);
					activity.listView.getLoadingLayoutProxy().setPullLabel(
							"数据已加载全部");
					activity.listView.getLoadingLayoutProxy().setReleaseLabel(
							"数据已加载全部");
					activity.listView.getLoadingLayoutProxy()
							.setRefreshingLabel("数据已加载全部");

				} else {
					activity.showEmpty();
				}
			}

			activity.adapter.notifyDataSetChanged();
			activity.listView.onRefreshComplete();

		} else {
			// A failure shows the error view only on the first load; later failures just stop the
			// refresh indicator.
			if (activity.pageIndex <= 0) {
				activity.showError();

			}
			activity.listView.onRefreshComplete();
		}
	}
}
