/*
 * Removes the current product from the user's collection. On a "1" flag it shows the reply message
 * and calls loadCollectStatus to update the buttons. Nothing on screen changes before the request,
 * and a failure only shows a toast, so the buttons keep their current state.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;

import com.bravitor.clerkpoints.networkImpl.ResultDelCollection;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

/**
 * <Pre>
 * 
 * 新游新品取消收藏的异步处理
 * 
 * </Pre>
 * 
 * <br>
 * <b> ActivityNewGameInfo </b>
 * 
 */
class NewGameInfoDelCollectTask extends
		BackgroundTask<Void, Void, ResultDelCollection> {
	private final ActivityNewGameInfo gameInfo;

	/**
	 * 构造方法
	 */
	NewGameInfoDelCollectTask(ActivityNewGameInfo gameInfo) {
		this.gameInfo = gameInfo;
	}

	@Override
	protected ResultDelCollection doInBackground(Void... params) {
		ResultDelCollection result = null;
		try {
			// productId is read from the activity at run time; an IOException is logged and turned
			// into null.
			result = this.gameInfo.dataHelper
					.deleteCollect(this.gameInfo.productId);
		} catch (IOException e) {
			Log.e("ActivityNewPI", "IOException", e);
		}
		return result;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onPostExecute(ResultDelCollection result) {
		if (result != null) {
			if ("1".equals(result.getFlag())) {
				this.gameInfo.showToast(result.getMsg());
				this.gameInfo.loadCollectStatus();
			} else {
				// Any other flag shows the server's message without reloading status, so the
				// buttons stay as they were.
				this.gameInfo.showToast(result.getMsg());
			}
		} else {

			// A null result shows a toast with empty text; button visibility is not touched.
			this.gameInfo.showToast("");
		}
	}
}
