/*
 * Asks whether the current product is collected and sets the two buttons to match. A "1" flag
 * shows the collected button and hides the collect button, and any other flag does the reverse. A
 * null result leaves both buttons as they are.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;
import android.view.View;

import com.bravitor.clerkpoints.networkImpl.ResultPCollectStatus;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

/**
 * <Pre>
 * 产品关注状态
 * 
 * </Pre>
 * 
 * <br>
 * <b> ActivityNewGameInfo </b>
 * 
 */
class NewGameInfoCollectStatusTask extends
		BackgroundTask<Void, Void, ResultPCollectStatus> {

	private final ActivityNewGameInfo gameInfo;

	/**
	 * 构造方法
	 */
	NewGameInfoCollectStatusTask(ActivityNewGameInfo gameInfo) {
		this.gameInfo = gameInfo;
	}

	@Override
	protected ResultPCollectStatus doInBackground(Void... params) {
		ResultPCollectStatus result = null;
		try {
			// Uses the activity's productId as it stands when the background step runs; an
			// IOException is logged and yields null.
			result = this.gameInfo.dataHelper
					.getPCollectStatus(this.gameInfo.productId);
		} catch (IOException e) {
			Log.e("ActivityNewPI", "IOException", e);
		}
		return result;
	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected void onPostExecute(ResultPCollectStatus result) {
		if (result != null) {
			if (result.getFlag().equals("1")) {
				this.gameInfo.collectButton.setVisibility(View.GONE);
				this.gameInfo.collectedButton.setVisibility(View.VISIBLE);
			} else {
				// Any flag other than "1", including an empty one, is treated as not collected.
				this.gameInfo.collectButton.setVisibility(View.VISIBLE);
				this.gameInfo.collectedButton.setVisibility(View.GONE);
			}
		}
	}
}
