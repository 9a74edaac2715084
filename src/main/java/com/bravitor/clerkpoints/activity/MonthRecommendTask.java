/*
 * Fetches last month's and this month's reward data through the data manager. On success it passes
 * the data to showRecommend-style display via showRewardData and copies the months and rewards
 * onto the activity's fields. onPreExecute does nothing, so no progress view is shown while the
 * request runs.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;

import com.bravitor.clerkpoints.model.ModelClerkMonthRecommand;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class MonthRecommendTask extends BackgroundTask<Void, Void, ModelClerkMonthRecommand> {
	final ActivityMyCenter centerActivity;
	
	MonthRecommendTask(ActivityMyCenter centerActivity) {
		this.centerActivity = centerActivity;
	}
	@Override
	protected ModelClerkMonthRecommand doInBackground(Void... arg0) {
		ModelClerkMonthRecommand modelClerkMonthRecommand = null;
		try {
			// An IOException is logged and leaves the result null, which onPostExecute answers
			// with a toast.
			modelClerkMonthRecommand = centerActivity.dataManager.getLastAndCurrentMonthReward();
		} catch (IOException e) {
			Log.e("ActivityCCMR", "IOException", e);
		}

		return modelClerkMonthRecommand;
	}

	@Override
	protected void onPreExecute() {
	}
	
	@Override
	protected void onPostExecute(ModelClerkMonthRecommand modelClerkMonthRecommand) {
		if (modelClerkMonthRecommand != null) {
			centerActivity.showRewardData(modelClerkMonthRecommand);
			// The activity's fields are set only on success, so after a failure they keep the
			// values from the previous successful run.
			centerActivity.lastMonth = modelClerkMonthRecommand.getLastMonth();
			centerActivity.currentMonth = modelClerkMonthRecommand.getCurrMonth();
			centerActivity.lastReward = modelClerkMonthRecommand.getLastReward();
			centerActivity.currentReward = modelClerkMonthRecommand.getCurrShareReward();
		} else {
			centerActivity.showToast("");
		}
	}
}
