/*
 * Loads one product's detail using the activity's productId and productType, showing the loading
 * view first. On a "1" flag the detail is bound into the activity's product holder and shown. Any
 * other flag shows the empty view, and a null result shows the error view.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;

import com.bravitor.clerkpoints.networkImpl.ResultGameProductDetail;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

/**
 * <Pre>
 * 
 * 首页新游新品详情
 * 
 * </Pre>
 * 
 * <br>
 * <b> ActivityNewGameInfo </b>
 * 
 */
class NewGameInfoDetailLoadTask extends
		BackgroundTask<Void, Void, ResultGameProductDetail> {

	private final ActivityNewGameInfo gameInfo;

	/**
	 * 构造方法
	 */
	NewGameInfoDetailLoadTask(ActivityNewGameInfo gameInfo) {
		this.gameInfo = gameInfo;
	}

	@Override
	protected ResultGameProductDetail doInBackground(Void... params) {
		ResultGameProductDetail result = null;
		try {
			// Both the id and the type are read from the activity when the background step runs;
			// an IOException is logged and yields null.
			result = this.gameInfo.dataHelper
					.getGameProductDetail(this.gameInfo.productId,
							this.gameInfo.productType);
		} catch (IOException e) {
			Log.e("ActivityNewGI", "IOException", e);
		}
		return result;
	}

	@Override
	protected void onPreExecute() {
		this.gameInfo.showLoading();
	}

	@Override
	protected void onPostExecute(ResultGameProductDetail result) {
		if (result != null) {
			if (result.getFlag().equals("1")) { // 成功
				// bindDetail ignores a null detail, so the holder keeps its earlier values if a
				// "1" reply carries no detail.
				this.gameInfo.product.bindDetail(result.getDetail());
				// showProduct receives the already-filled holder itself, before the content view
				// is revealed.
				this.gameInfo.showProduct(this.gameInfo.product);
				this.gameInfo.showContent();
			} else {
				this.gameInfo.showEmpty();
			}
		} else {
			this.gameInfo.showError();
		}
	}
}
