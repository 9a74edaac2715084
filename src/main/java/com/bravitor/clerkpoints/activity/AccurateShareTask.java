/*
 * Looks up the phone number typed in the share screen on a background thread and switches that
 * screen to its progress, result, empty or error view. onPreExecute shows progress, doInBackground
 * calls the API, and onPostExecute picks the view from the result and its flag.
 */
package com.bravitor.clerkpoints.activity;

import com.bravitor.clerkpoints.networkImpl.ResultAccurateShare;
import com.bravitor.clerkpoints.task.BackgroundTask;
import com.bravitor.clerkpoints.util.WSError;

import java.io.IOException;

class AccurateShareTask extends BackgroundTask<Void, WSError, ResultAccurateShare> {

	final ActivityAccurateShare activity;

	AccurateShareTask(ActivityAccurateShare activity) {
		this.activity = activity;
	}

	@Override
	protected ResultAccurateShare doInBackground(Void... params) {
		String s = activity.phoneEdit.getText().toString();
		// Stays null when the call throws an IOException, which onPostExecute turns into the error
		// view.
		ResultAccurateShare result = null;
		try {
			result = activity.clerkApi.getAccurateShare(s);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showProgress();
	}

	@Override
	protected void onPostExecute(ResultAccurateShare result) {
		if (result != null) {
			// Only flag "1" fills the adapter and shows the result; any other flag, including
			// null, shows the empty view.
			if ("1".equals(result.getFlag())) {
				activity.resultAdapter.setItems(result.getList());
				activity.resultAdapter.notifyDataSetChanged();
				activity.showResult();
			} else {
				activity.showEmpty();
			}
		} else {
			activity.showError();
		}
	}
}
