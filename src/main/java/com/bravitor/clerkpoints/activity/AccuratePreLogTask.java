/*
 * Fetches a pre-registration result in the background for the owning activity's current mode.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;

import com.bravitor.clerkpoints.networkImpl.ResultPreLog;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

// 精准登记task
class AccuratePreLogTask extends
		BackgroundTask<Void, Void, ResultPreLog> {

	final ActivityMycenterAccurate activity;

	AccuratePreLogTask(ActivityMycenterAccurate activity) {
		this.activity = activity;
	}

	// 后台耗时操作方法，在非主线程中运行
	@Override
	protected ResultPreLog doInBackground(Void... params) {
		ResultPreLog preLog = null;
		// An IOException is logged and leaves the result null, so the task hands null to
		// onPostExecute rather than throwing.
		try {
			preLog = activity.requestManager.getPreLog(activity.mode);
		} catch (IOException e) {
			Log.e("ActivityCenter", "IOException", e);
		}
		return preLog;
	}

	// 后台运行前的准备工作，在主线程中运行
	@Override
	protected void onPreExecute() {

	}

	// 后台运行结束后，在主线程中运行
	@Override
	protected void onPostExecute(ResultPreLog preLog) {

	}
}
