/*
 * Sends a request built from the activity's shareType on a background thread. onPostExecute
 * ignores the result, and an IOException is only logged.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;

import com.bravitor.clerkpoints.networkImpl.ResultPreLog;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class IndexPreLogTask extends BackgroundTask<Void, Void, ResultPreLog> {

	final ActivityIndex activity;

	IndexPreLogTask(ActivityIndex activity) {
		this.activity = activity;
	}

	@Override
	protected ResultPreLog doInBackground(Void... params) {
		ResultPreLog result = null;
		try {
			// shareType is read on the worker thread, so it must be set before execute.
			result = activity.dataManager.getPreLog(activity.shareType);
		} catch (IOException e) {
			Log.e("ActivityCenter", "IOException", e);
		}
		return result;
	}
	
	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onPostExecute(ResultPreLog result) {
	}
}
