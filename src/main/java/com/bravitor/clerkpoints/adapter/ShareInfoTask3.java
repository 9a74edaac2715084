/*
 * Background task that sends the adapter's shareFlag, shareType and shareDesc to
 * ClerkService.getWeiboShareInfo and returns null on an IOException. ShareClickListener3 sets
 * those fields just before calling execute, and the task reads them on the background thread.
 */
package com.bravitor.clerkpoints.adapter;

import com.bravitor.clerkpoints.model.ModelShareInfo;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class ShareInfoTask3 extends BackgroundTask<Void, Void, ModelShareInfo> {

	final AccurateShareAdapter2 outer;

	ShareInfoTask3(AccurateShareAdapter2 aThis) {
		outer = aThis;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected ModelShareInfo doInBackground(Void... params) {
		ModelShareInfo info = null;
		try {
			info = outer.apiClient.getWeiboShareInfo(
					outer.shareFlag, outer.shareType,outer.shareDesc);
		} catch (IOException e) {
		}
		return info;
	}

	@Override
	protected void onPostExecute(ModelShareInfo result) {
	}
}
