/*
 * Asks the server whether the current product is collected and sets the two collect buttons on
 * ActivityProductInfo to match. A flag of "1" shows the collected button and hides the collect
 * button, and any other flag does the reverse.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;
import android.view.View;

import com.bravitor.clerkpoints.networkImpl.ResultPCollectStatus;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class CollectStatusTask extends
		BackgroundTask<Void, Void, ResultPCollectStatus>{

	final ActivityProductInfo outer;
	CollectStatusTask(ActivityProductInfo a){
		this.outer = a;
	}
	@Override
	protected void onPreExecute() {

	}

	@Override
	protected ResultPCollectStatus doInBackground(Void... arg0) {
		// 收藏的逻辑
		ResultPCollectStatus result = null;
		// An IOException is logged and yields null.
		try {
			result = outer.dataHelper.getPCollectStatus(outer.productId);
		} catch (IOException e) {
			Log.e("ActivityNewPI", "IOException", e);
		}
		return result;
	}

	@Override
	protected void onPostExecute(
			ResultPCollectStatus result) {
		// A null result leaves both buttons as they already were.
		if(result != null){
			if(result.getFlag().equals("1")){
				outer.collectButton.setVisibility(View.GONE);
				outer.collectedButton.setVisibility(View.VISIBLE);
			}else{
				outer.collectButton.setVisibility(View.VISIBLE);
				outer.collectedButton.setVisibility(View.GONE);
			}
		}

	}

}
