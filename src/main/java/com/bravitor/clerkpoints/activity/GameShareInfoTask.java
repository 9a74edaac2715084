/*
 * Requests share information for a game from ActivityNewGameInfo's dataHelper. It passes the
 * activity's product id, product type, share channel and share code, plus the fixed source "207".
 */
package com.bravitor.clerkpoints.activity;

import com.bravitor.clerkpoints.networkImpl.ResultGetShareInfo;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class GameShareInfoTask extends BackgroundTask<Void, Void, ResultGetShareInfo>{
	final ActivityNewGameInfo outer;

	GameShareInfoTask(ActivityNewGameInfo outer){
		this.outer = outer;
	}
	
	@Override
	protected ResultGetShareInfo doInBackground(Void... params) {
		// These activity fields are read when doInBackground runs, so they must be set before the
		// task is executed; an IOException yields null.
		try {
			//游戏分享获取分享链接
			ResultGetShareInfo result = outer.dataHelper.getShareInfo(outer.productId, outer.productType, outer.shareChannel, outer.shareCode, "207");
			return result;
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	protected void onPreExecute() {
		
	}

	@Override
	protected void onPostExecute(ResultGetShareInfo result) {
	}

}
