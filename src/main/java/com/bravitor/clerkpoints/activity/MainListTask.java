/*
 * Loads one page of activities through the cache helper and shows them in the main list. The
 * activity's pageIndex counts the pages loaded: each run requests page pageIndex + 1 and replaces
 * the adapter's items on the first page or appends them on later ones. pageIndex grows only after
 * a non-empty page. An empty later page shows the "no more" toast, and an error view appears only
 * when the first page fails.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelActivity;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;
import java.util.List;

class MainListTask extends BackgroundTask<Void, Void, List<ModelActivity>> {
	final ActivityMain mainActivity;
	
	MainListTask(ActivityMain mainActivity) {
		this.mainActivity = mainActivity;
	}
	@Override
	protected List<ModelActivity> doInBackground(Void... arg0) {
		List<ModelActivity> activities = null;
		try {
			// An IOException is logged and leaves the list null, which onPostExecute treats as a
			// failed load.
			activities = this.mainActivity.cacheHelper.getActivityList(mainActivity.pageIndex + 1);
		} catch (IOException e) {
			Log.e("ActivityCRS", "IOException", e);
		}

		return activities;
	}

	@Override
	protected void onPreExecute() {
		if (mainActivity.pageIndex <= 0)
			mainActivity.showProgress();
	}
	
	@Override
	protected void onPostExecute(List<ModelActivity> activities) {
		if (activities != null) {
			if (mainActivity.pageIndex <= 0)
				mainActivity.listAdapter.setItems(activities);
			else if (mainActivity.pageIndex > 0)
				mainActivity.listAdapter.addItems(activities);
			
			if (activities.size() > 0) {
				// An empty page leaves pageIndex unchanged, so the next pull asks for the same
				// page again. With pageIndex 1, a non-empty page 2 moves it to 2.
				mainActivity.pageIndex++;
			}
			else if (mainActivity.pageIndex > 0) {
				mainActivity.showToastRes(R.string.nomore);
			}
			mainActivity.listAdapter.notifyDataSetChanged();
			mainActivity.listView.onRefreshComplete();
			
			// The list view is shown after every successful load, including an empty first page.
			mainActivity.showList();
		}
		else {
			if (mainActivity.pageIndex <= 0)
				mainActivity.showError();
			mainActivity.listView.onRefreshComplete();
		}
	}
}
