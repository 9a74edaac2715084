/*
 * Submits an online sale for outer.productId with the phone number and SMS code currently typed
 * into ActivityProductOnLineRecommend, using its smsClient. The server message is shown whatever
 * the flag is. Only a failed request, which is logged and returns null, shows the generic
 * content_failed string.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.networkImpl.ResultOnLineSell;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class OnLineSellTask extends
		BackgroundTask<Void, Void, ResultOnLineSell> {
final ActivityProductOnLineRecommend outer;
	
	OnLineSellTask(ActivityProductOnLineRecommend a){
		this.outer = a;
	}

	@Override
	protected void onPreExecute() {
	}
	
	@Override
	protected ResultOnLineSell doInBackground(Void... arg0) {
		ResultOnLineSell result = null;
		try {
			result = outer.smsClient.getOnLineSale(outer.phoneInput.getText().toString(), outer.productId, outer.smsCodeInput.getText().toString());
		} catch (IOException e) {
			Log.e("ActivityL", "IOException", e);
		}
		return result;
	}

	@Override
	protected void onPostExecute(ResultOnLineSell result) {
		if(result != null){
			outer.showToast(result.getMsg());
		}else{
			outer.showToastRes(R.string.content_failed);
		}
	}

}
