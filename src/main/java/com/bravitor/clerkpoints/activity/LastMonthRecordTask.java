/*
 * Requests the previous month's registration statistics and shows them as one line of text.
 * doInBackground works out the previous month's year and month, stores them on the activity and
 * sends them as a year followed by a two-digit month. onPostExecute builds the label from those
 * stored values and the returned counts. onPreExecute locks the form, and both outcomes of
 * onPostExecute unlock it again, including the SMS button.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;
import android.view.View;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.networkImpl.ResultLastMonthRecord;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;
import java.util.Calendar;

class LastMonthRecordTask extends BackgroundTask<Void, Void, ResultLastMonthRecord> {
	final ActivityMyCenterChangeCard changeCardActivity;
	
	LastMonthRecordTask(ActivityMyCenterChangeCard changeCardActivity) {
		this.changeCardActivity = changeCardActivity;
	}
	
	@Override
	protected ResultLastMonthRecord doInBackground(Void... arg0) {
		Calendar calendar = Calendar.getInstance();
		// year, month and monthText are written to activity fields here, on the background step,
		// and onPostExecute reads them back to build the label. The label's year and month
		// therefore match the request.
		changeCardActivity.year = calendar.get(Calendar.YEAR);
		changeCardActivity.month = calendar.get(Calendar.MONTH);//上个月要-1，但是Calendar本身比实际少一个月
		if (changeCardActivity.month == 0) {
			// in January the previous month is December of the previous year
			changeCardActivity.year = changeCardActivity.year - 1;
			changeCardActivity.month = 12;
		}
		// The month is padded to two digits for the request: month 3 gives "03", so yearMonth is
		// the four-digit year followed by "03". Month 12 stays "12".
		if (changeCardActivity.month < 10) {
			changeCardActivity.monthText = "0" + String.valueOf(changeCardActivity.month);
		}
		else {
			changeCardActivity.monthText = String.valueOf(changeCardActivity.month);
		}
		String yearMonth = String.valueOf(changeCardActivity.year) + changeCardActivity.monthText;
		
		ResultLastMonthRecord resultLastMonthRecord = null;
		try {
			// An IOException is logged and leaves the result null, which is reported with the
			// generic failure toast.
			resultLastMonthRecord = this.changeCardActivity.apiClient.getLastMonthRecord(yearMonth);
		} catch (IOException e) {
			Log.e("ActivityL", "IOException", e);
		}
		
		return resultLastMonthRecord;
	}

	@Override
	protected void onPreExecute() {
		changeCardActivity.phoneEdit.setEnabled(false);
		changeCardActivity.smsCodeEdit.setEnabled(false);
		changeCardActivity.sureButton2.setEnabled(false);
		changeCardActivity.lastMonthButton.setEnabled(false);
		changeCardActivity.moreView.setEnabled(false);
		changeCardActivity.progressLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onPostExecute(final ResultLastMonthRecord resultLastMonthRecord) {
		if (resultLastMonthRecord != null) {
			// The label uses the unpadded month field, not monthText, and combines the total, fail
			// and success counts from the result.
			String statistic = "" + changeCardActivity.year + "" + changeCardActivity.month + "月，本月累计登记成功" + resultLastMonthRecord.getTotal() + "" + resultLastMonthRecord.getFail() + "笔，激活成功" + resultLastMonthRecord.getSucc() + "";
			changeCardActivity.recordView.setText(statistic);
			
			changeCardActivity.phoneEdit.setEnabled(true);
			changeCardActivity.smsCodeEdit.setEnabled(true);
			changeCardActivity.sureButton2.setEnabled(true);
			changeCardActivity.lastMonthButton.setEnabled(true);
			changeCardActivity.moreView.setEnabled(true);
			changeCardActivity.smsButton.setEnabled(true);
			changeCardActivity.progressLayout.setVisibility(View.GONE);
		} else {
			changeCardActivity.showToastRes(R.string.content_failed);
			changeCardActivity.phoneEdit.setEnabled(true);
			changeCardActivity.smsCodeEdit.setEnabled(true);
			changeCardActivity.sureButton2.setEnabled(true);
			changeCardActivity.lastMonthButton.setEnabled(true);
			changeCardActivity.moreView.setEnabled(true);
			changeCardActivity.smsButton.setEnabled(true);
			changeCardActivity.progressLayout.setVisibility(View.GONE);
		}
	}

}
