/*
 * Reports a share in the background through the adapter's ClerkService, reading productId,
 * productType, shareChannel and shareCode when it runs, not when it is created.
 */
package com.bravitor.clerkpoints.adapter;

import com.bravitor.clerkpoints.networkImpl.ResultGetShareInfo;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class ShareInfoTask extends
		BackgroundTask<Void, Void, ResultGetShareInfo> {
	final ProductListAdapter outer;

	ShareInfoTask(ProductListAdapter outer) {
		this.outer = outer;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected ResultGetShareInfo doInBackground(Void... params) {
		ResultGetShareInfo result = null;
		// An IOException leaves the result null, and onPostExecute ignores the result either way.
		try {
			result = outer.shareInfoApi.getShareInfo(outer.productId, outer.productType,
					outer.shareChannel, outer.shareCode, "201");
		} catch (IOException e) {
		}
		return result;
	}

	@Override
	protected void onPostExecute(ResultGetShareInfo result) {

	}
}
