/*
 * Background task that passes an AccurateShareAdapter's productId, productType, shareChannel and
 * shareToken to its shareHelper.getShareInfo with the fixed code "206". The fields are read when
 * the task runs, so they must be set before execute. An IOException leaves the result null.
 */
package com.bravitor.clerkpoints.adapter;

import com.bravitor.clerkpoints.networkImpl.ResultGetShareInfo;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class RecommendInfoTask extends BackgroundTask<Void, Void, ResultGetShareInfo> {
	final AccurateShareAdapter owner;

	RecommendInfoTask(AccurateShareAdapter adapter) {
		owner = adapter;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected ResultGetShareInfo doInBackground(Void... params) {
		ResultGetShareInfo result = null;
		try {
			result = owner.shareHelper.getShareInfo(owner.productId,
					owner.productType,owner.shareChannel,owner.shareToken, "206");
		} catch (IOException e) {
		}
		return result;
	}

	@Override
	protected void onPostExecute(ResultGetShareInfo result) {
	}
}
