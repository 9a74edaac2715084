/*
 * Requests share information for the current product from ActivityProductInfo's dataHelper, using
 * the activity's product id, type, channel code, share code and share source.
 */
package com.bravitor.clerkpoints.activity;

import com.bravitor.clerkpoints.networkImpl.ResultGetShareInfo;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class ProductShareInfoTask extends BackgroundTask<Void, Void, ResultGetShareInfo>{
	final ActivityProductInfo outer;
	
	ProductShareInfoTask(ActivityProductInfo a){
		this.outer = a;
	}
	@Override
	protected void onPreExecute() {
		
	}

	@Override
	protected ResultGetShareInfo doInBackground(Void... arg0) {
		
		// These fields are read when doInBackground runs, so they must be set before execution; an
		// IOException yields null.
		try {
			ResultGetShareInfo result = outer.dataHelper.getShareInfo(outer.productId, outer.productType, outer.channelCode, outer.shareCode, outer.shareSource);
			return result;
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(ResultGetShareInfo result) {
	}

}
