/*
 * Adds the product shown on ActivityProductInfo to the user's collection through its dataHelper,
 * then reports the result on that activity. A flag of "1" shows the server message and calls
 * loadCollectStatus so the buttons follow the server, and any other flag shows only the message.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;
import android.view.View;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelAddCollectResult;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class AddCollectTask extends
		BackgroundTask<Void, Void, ModelAddCollectResult>{
	final ActivityProductInfo outer;
	AddCollectTask(ActivityProductInfo a){
		this.outer = a;
	}
	@Override
	protected void onPreExecute() {
	}

	@Override
	protected ModelAddCollectResult doInBackground(Void... arg0) {
		// 收藏的逻辑
		ModelAddCollectResult result = null;
		// An IOException is logged and leaves result null, which onPostExecute handles by showing
		// the failure string and the not-collected button.
		try {
			result = outer.dataHelper.addCollect(outer.productId);
		} catch (IOException e) {
			Log.e("ActivityNewPI", "IOException", e);
		}
		return result;
	}

	@Override
	protected void onPostExecute(
			ModelAddCollectResult result) {

		if(result != null){
			if("1".equals(result.getFlag())){
				outer.showToast(result.getMsg());
				outer.loadCollectStatus();
			}else{
				outer.showToast(result.getMsg());
			}
		}else{
			outer.showToastRes(R.string.add_collect_failed);
			outer.collectButton.setVisibility(View.VISIBLE);
			outer.collectedButton.setVisibility(View.GONE);
		}
	}


}
