/*
 * Removes the current product from the user's collection through dataHelper.deleteCollect and
 * shows the server message. Only a flag of "1" also calls loadCollectStatus on the activity, so a
 * rejected delete leaves the collect buttons untouched.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;

import com.bravitor.clerkpoints.networkImpl.ResultDelCollection;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class DelCollectTask extends
		BackgroundTask<Void, Void, ResultDelCollection>{
	final ActivityProductInfo outer;
	DelCollectTask(ActivityProductInfo a){
		this.outer = a;
	}
	@Override
	protected void onPreExecute() {
	}

	@Override
	protected ResultDelCollection doInBackground(Void... arg0) {
		// 收藏的逻辑
		ResultDelCollection result = null;
		// An IOException is logged under the same tag as the other product-info tasks and yields a
		// null result.
		try {
			result = outer.dataHelper.deleteCollect(outer.productId);
		} catch (IOException e) {
			Log.e("ActivityNewPI", "IOException", e);
		}
		return result;
	}

	@Override
	protected void onPostExecute(
			ResultDelCollection result) {
		if(result != null){
			if("1".equals(result.getFlag())){
				outer.showToast(result.getMsg());
				outer.loadCollectStatus();
			}else{
				outer.showToast(result.getMsg());
			}
		}else{
			outer.showToast("");
		}
	}


}
