/*
 * Background task that sends the adapter's productId, productType, shareType and shareToken to
 * ClerkService.getShareInfo with the fixed code "205". The fields are read when the task runs, so
 * ShareClickListener3 sets them before calling execute. An IOException leaves the result null.
 */
package com.bravitor.clerkpoints.adapter;

import com.bravitor.clerkpoints.networkImpl.ResultGetShareInfo;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class AccurateShareInfoTask extends BackgroundTask<Void, Void, ResultGetShareInfo> {

	final AccurateShareAdapter2 outer;

	AccurateShareInfoTask(AccurateShareAdapter2 aThis) {
		outer = aThis;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected ResultGetShareInfo doInBackground(Void... params) {
		ResultGetShareInfo info = null;
		try {
			info = outer.apiClient.getShareInfo(outer.productId,
					outer.productType,outer.shareType,outer.shareToken, "205");
		} catch (IOException e) {
		}
		return info;
	}

	@Override
	protected void onPostExecute(ResultGetShareInfo result) {
	}
}
