/*
 * Works out the previous calendar month, requests that month's final registration total, and shows
 * it in the activity's record text. Before the request it disables the input fields, buttons and
 * the more and last-month views and shows a progress layout. When the request returns, those
 * controls are enabled again, and a failed request shows a toast instead of the text. The year and
 * month are written onto the activity, so the text built in onPostExecute uses the values that
 * doInBackground set.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;
import android.view.View;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.networkImpl.ResultFinalTotalLastMonth;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;
import java.util.Calendar;

// 本月累计登记任务
class LastMonthTotalTask extends
		BackgroundTask<Void, Void, ResultFinalTotalLastMonth> {

	final ActivityMyCenterFinalReg activity;

	LastMonthTotalTask(ActivityMyCenterFinalReg activity) {
		this.activity = activity;
	}

	@Override
	protected ResultFinalTotalLastMonth doInBackground(Void... arg0) {

		ResultFinalTotalLastMonth result = null;
		// Calendar.MONTH is zero-based, so its value read as a one-based month is the previous
		// month: a MONTH of 2 gives month 2, February. January yields 0, which is mapped to
		// December of the previous year.
		Calendar currentDate = Calendar.getInstance();
		activity.year = currentDate.get(Calendar.YEAR);
		activity.month = currentDate.get(Calendar.MONTH);
		if (activity.month == 0) {
			activity.year = activity.year - 1;
			activity.month = 12;
		}
		// Pads to two digits so the request key is the year followed by MM: month 2 becomes "02"
		// and month 11 stays "11".
		if(activity.month<10){
			activity.monthText="0"+String.valueOf(activity.month);
		}else{
			activity.monthText=String.valueOf(activity.month);
		}
		
		String ym = String.valueOf(activity.year)+activity.monthText;
		
		try {
			result = activity.apiClient.getFinalTotalLastMonth(ym);
		} catch (IOException e) {
			Log.e("ActivityL", "IOException", e);
		}
		return result;
	}

	@Override
	protected void onPreExecute() {
		activity.phoneEdit.setEnabled(false);
		activity.imeiEdit.setEnabled(false);
		activity.smsCodeEdit.setEnabled(false);
		activity.submitButton.setEnabled(false);
		activity.lastMonthView.setEnabled(false);
		activity.moreView.setEnabled(false);
		activity.progressLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPostExecute(ResultFinalTotalLastMonth result) {

		if (result != null) {

			// Uses the unpadded month field, so month 2 appears as the year followed by 2 rather
			// than 02.
			activity.recordView.setText(""+activity.year + ""+activity.month + "月，本月累计登记成功"
					+ result.getSucc() + "");
			activity.phoneEdit.setEnabled(true);
			activity.imeiEdit.setEnabled(true);
			activity.smsCodeEdit.setEnabled(true);
			activity.submitButton.setEnabled(true);
			activity.lastMonthView.setEnabled(true);
			activity.moreView.setEnabled(true);
			activity.smsButton.setEnabled(true);
			activity.progressLayout.setVisibility(View.GONE);

		} else {
			// A null result means the request threw IOException; the same controls are enabled
			// again as on success so the form can be used.
			activity.showToastRes(R.string.content_failed);
			activity.phoneEdit.setEnabled(true);
			activity.imeiEdit.setEnabled(true);
			activity.smsCodeEdit.setEnabled(true);
			activity.submitButton.setEnabled(true);
			activity.lastMonthView.setEnabled(true);
			activity.moreView.setEnabled(true);
			activity.smsButton.setEnabled(true);
			activity.progressLayout.setVisibility(View.GONE);
		}
	}
}
