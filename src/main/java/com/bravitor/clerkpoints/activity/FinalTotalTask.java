/*
 * Loads the current final-registration total and, when records are expanded, adds one row per
 * detail record showing its phone, time and status. onPreExecute locks the phone, IMEI and
 * SMS-code fields and the buttons, and shows the progress overlay. doInBackground asks the API
 * client for the current total. onPostExecute passes the result to showRecord, toggles the empty
 * view and unlocks every control, including the SMS button. The static recordsExpanded flag on
 * ActivityMyCenterFinalReg decides whether rows are built.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelFinalTotal;
import com.bravitor.clerkpoints.networkImpl.ResultFinalTotal;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class FinalTotalTask extends BackgroundTask<Void, Void, ResultFinalTotal> {
	final ActivityMyCenterFinalReg finalRegActivity;
	
	FinalTotalTask(ActivityMyCenterFinalReg finalRegActivity) {
		this.finalRegActivity = finalRegActivity;
	}
	
	@Override
	protected ResultFinalTotal doInBackground(Void... arg0) {
		
		ResultFinalTotal resultFinalTotal = null;
		try {
			// An IOException is logged and leaves the result null, which onPostExecute shows as a
			// failure toast.
			resultFinalTotal = this.finalRegActivity.apiClient.getFinalTotalCurrent();
		} catch (IOException e) {
			Log.e("ActivityL", "IOException", e);
		}
		
		return resultFinalTotal;
	}

	@Override
	protected void onPreExecute() {
		finalRegActivity.phoneEdit.setEnabled(false);
		finalRegActivity.imeiEdit.setEnabled(false);
		finalRegActivity.smsCodeEdit.setEnabled(false);
		finalRegActivity.submitButton.setEnabled(false);
		finalRegActivity.lastMonthView.setEnabled(false);
		finalRegActivity.moreView.setEnabled(false);
		finalRegActivity.progressLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onPostExecute(final ResultFinalTotal resultFinalTotal) {
		if (resultFinalTotal != null) {
			// Every non-null result reaches showRecord, even one whose detail list is empty.
			finalRegActivity.showRecord(resultFinalTotal);
			if (resultFinalTotal.getDetailList().size() > 0) {
				finalRegActivity.emptyView.setVisibility(View.GONE);
				// Rows are added only while the static recordsExpanded flag is true. The flag is
				// shared by all instances of the activity class.
				if (ActivityMyCenterFinalReg.recordsExpanded == true) {
					for(int i = 0; i < resultFinalTotal.getDetailList().size(); i++) {
						// The loop ends at the first null entry, so for a list of A, null, B only
						// A is shown.
						if (resultFinalTotal.getDetailList().get(i) == null) {
							break;
						}
						// Each row is added to fiveRecordLayout with addView. Nothing here removes
						// existing rows, so running again adds rows after the ones already there.
						View view = finalRegActivity.getLayoutInflater().inflate(R.layout.activity_mycenter_finaltotal_register_item, null);
						TextView phoneText = (TextView) view.findViewById(R.id.activity_mycenter_finaltotal_register_item_phone);
						TextView dateText = (TextView) view.findViewById(R.id.activity_mycenter_finaltotal_register_item_date);
						TextView checkedText = (TextView) view.findViewById(R.id.activity_mycenter_finaltotal_register_item_checked);
						
						ModelFinalTotal model = resultFinalTotal.getDetailList().get(i);
						phoneText.setText(model.getCELLPHONE());
						dateText.setText(model.getATIME());
						checkedText.setText(model.getSTATUS());
						
						view.setClickable(true);
						finalRegActivity.fiveRecordLayout.addView(view);
					}
				}
			} else {
				finalRegActivity.emptyView.setVisibility(View.VISIBLE);
			}
			
			// The success and failure paths re-enable the same set of controls, so the form is
			// usable again whatever the outcome.
			finalRegActivity.phoneEdit.setEnabled(true);
			finalRegActivity.imeiEdit.setEnabled(true);
			finalRegActivity.smsCodeEdit.setEnabled(true);
			finalRegActivity.submitButton.setEnabled(true);
			finalRegActivity.lastMonthView.setEnabled(true);
			finalRegActivity.moreView.setEnabled(true);
			finalRegActivity.smsButton.setEnabled(true);
			finalRegActivity.progressLayout.setVisibility(View.GONE);
		} else {
			finalRegActivity.showToastRes(R.string.content_failed);
			finalRegActivity.phoneEdit.setEnabled(true);
			finalRegActivity.imeiEdit.setEnabled(true);
			finalRegActivity.smsCodeEdit.setEnabled(true);
			finalRegActivity.submitButton.setEnabled(true);
			finalRegActivity.lastMonthView.setEnabled(true);
			finalRegActivity.moreView.setEnabled(true);
			finalRegActivity.smsButton.setEnabled(true);
			finalRegActivity.progressLayout.setVisibility(View.GONE);
		}
	}
}
