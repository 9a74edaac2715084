/*
 * Adds the current product to the user's collection. The collect button is hidden before the
 * request. On a "1" flag the reply message is shown and loadCollectStatus is called to update the
 * buttons. On a null result both buttons are reset to the not-collected state.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;
import android.view.View;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelAddCollectResult;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

/**
 * <Pre>
 * 
 * 新游新品添加收藏后的异步处理
 * 
 * </Pre>
 * 
 * <br>
 * <b> ActivityNewGameInfo </b>
 * 
 */
class NewGameInfoAddCollectTask extends
		BackgroundTask<Void, Void, ModelAddCollectResult> {

	private final ActivityNewGameInfo gameInfo;

	/**
	 * 构造方法
	 */
	NewGameInfoAddCollectTask(ActivityNewGameInfo gameInfo) {
		this.gameInfo = gameInfo;
	}

	@Override
	protected ModelAddCollectResult doInBackground(Void... params) {
		ModelAddCollectResult result = null;
		try {
			// productId is read from the activity when the background step runs, so it must
			// already be set.
			result = this.gameInfo.dataHelper
					.addCollect(this.gameInfo.productId);
		} catch (IOException e) {
			Log.e("ActivityNewGI", "IOException", e);
		}
		return result;
	}

	@Override
	protected void onPreExecute() {
		this.gameInfo.collectButton.setVisibility(View.GONE);
	}

	@Override
	protected void onPostExecute(ModelAddCollectResult result) {
		if (result != null) {
			if ("1".equals(result.getFlag())) {
				this.gameInfo.showToast(result.getMsg());
				this.gameInfo.loadCollectStatus();
			} else {
				// A non-"1" reply shows its message but leaves the collect button hidden, because
				// no status reload follows.
				this.gameInfo.showToast(result.getMsg());
			}

		} else {
			// A failed request restores the collect button and hides the collected one, so the
			// user can tap again.
			this.gameInfo.showToastRes(R.string.add_collect_failed);
			this.gameInfo.collectButton.setVisibility(View.VISIBLE);
			this.gameInfo.collectedButton.setVisibility(View.GONE);
		}
	}
}
