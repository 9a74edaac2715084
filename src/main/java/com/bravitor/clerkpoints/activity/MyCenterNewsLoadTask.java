/*
 * Loads one page of the news list through the activity's data cache and updates the list views.
 * The activity's refreshing and dataLoaded flags decide how results are shown and whether they
 * replace or extend the adapter's items. Both flags are cleared after every result, and pageNumber
 * advances only after a replacing load that returns items.
 */
package com.bravitor.clerkpoints.activity;

import com.bravitor.clerkpoints.networkImpl.ResultMyCenterNews;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class MyCenterNewsLoadTask extends BackgroundTask<Void, Void, ResultMyCenterNews> {

	final ActivityMyCenterNews activity;

	MyCenterNewsLoadTask(ActivityMyCenterNews activity) {
		this.activity = activity;
	}

	@Override
	protected ResultMyCenterNews doInBackground(Void... arg0) {

		
		ResultMyCenterNews resultMyCenterNews = null;
		try {
			// A thrown IOException leaves the result null, which onPostExecute treats as a failed
			// load.
			resultMyCenterNews = activity.dataCache.getMyCenterNews(activity.pageNumber,
					activity.newsType);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return resultMyCenterNews;
	}

	@Override
	protected void onPreExecute() {
		// A pull-to-refresh already shows its own indicator, so the full-screen progress is shown
		// only for other loads.
		if (!activity.refreshing)
			activity.showProgress();
		super.onPreExecute();

	}

	@Override
	protected void onPostExecute(ResultMyCenterNews resultMyCenterNews) {

		if (resultMyCenterNews != null) {

			if (!activity.refreshing) {

				if (resultMyCenterNews.getList() == null
						|| resultMyCenterNews.getList().size() == 0) {

					activity.showNoContent();
				} else {
					activity.showList();
				}
			} else {
				activity.showList();
			}

			// dataLoaded marks a load that appends to the current items; otherwise the returned
			// page replaces them.
			if (activity.dataLoaded)
				activity.newsAdapter.addItems(resultMyCenterNews.getList());
			else {

				activity.newsAdapter.setItems(resultMyCenterNews.getList());
				if (resultMyCenterNews.getList() != null
						&& resultMyCenterNews.getList().size() > 0) {
					activity.pageNumber++;
				} else {
					activity.showToast("");
				}
			}

		} else {

			// A failed load shows the error view only when appending or while still on the first
			// page.
			if (activity.dataLoaded || activity.pageNumber == 1) {
				activity.showError();
			}
		}

		// Runs for success and failure alike, so the pull-to-refresh indicator stops and the next
		// load starts with cleared flags.
		activity.listView.onRefreshComplete();
		activity.dataLoaded = false;
		activity.refreshing = false;
		super.onPostExecute(resultMyCenterNews);
	}
}
