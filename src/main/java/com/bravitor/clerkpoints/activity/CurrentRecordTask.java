/*
 * Loads the current card-change record summary and, when records are expanded, adds one row per
 * detail record to the activity's layout. onPreExecute locks the inputs and shows the progress
 * overlay. doInBackground asks the API client for the record. onPostExecute passes the result to
 * showRecord, toggles the empty view and unlocks every control, including the SMS button. The
 * static recordsExpanded flag on ActivityMyCenterChangeCard decides whether rows are built.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelCurrentRecord;
import com.bravitor.clerkpoints.networkImpl.ResultCurrentRecord;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class CurrentRecordTask extends BackgroundTask<Void, Void, ResultCurrentRecord> {
	final ActivityMyCenterChangeCard changeCardActivity;
	
	CurrentRecordTask(ActivityMyCenterChangeCard changeCardActivity) {
		this.changeCardActivity = changeCardActivity;
	}
	
	@Override
	protected ResultCurrentRecord doInBackground(Void... arg0) {
		
		ResultCurrentRecord resultCurrentRecord = null;
		try {
			// An IOException is logged and leaves the result null, which onPostExecute shows as a
			// toast.
			resultCurrentRecord = this.changeCardActivity.apiClient.getCurrentRecord();
		} catch (IOException e) {
			Log.e("ActivityL", "IOException", e);
		}
		
		return resultCurrentRecord;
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
	protected void onPostExecute(final ResultCurrentRecord resultCurrentRecord) {
		if (resultCurrentRecord != null) {
			// showRecord receives every non-null result, even one with an empty detail list.
			changeCardActivity.showRecord(resultCurrentRecord);
			if (resultCurrentRecord.getDetailList().size() > 0) {
				changeCardActivity.emptyView.setVisibility(View.GONE);
				// Rows are built only when the static recordsExpanded flag is set. Otherwise only
				// the summary and the empty-view state change.
				if (ActivityMyCenterChangeCard.recordsExpanded == true) {
					for(int i = 0; i < resultCurrentRecord.getDetailList().size(); i++) {
						// The loop stops at the first null entry, so records after a null are not
						// shown. For a list of A, null, B, only A gets a row.
						if (resultCurrentRecord.getDetailList().get(i) == null) {
							break;
						}
						// Each row is inflated with no parent and then added with addView. This
						// code never removes rows from fiveRecordLayout, so each run adds to any
						// rows already there.
						View view = changeCardActivity.getLayoutInflater().inflate(R.layout.activity_mycenter_changecard_register_item, null);
						TextView phoneText = (TextView) view.findViewById(R.id.activity_mycenter_changecard_register_item_phone);
						TextView dateText = (TextView) view.findViewById(R.id.activity_mycenter_changecard_register_item_date);
						TextView checkedText = (TextView) view.findViewById(R.id.activity_mycenter_changecard_register_item_checked);
						TextView jihuoText = (TextView) view.findViewById(R.id.activity_mycenter_changecard_register_item_jihuo);
						
						ModelCurrentRecord model = resultCurrentRecord.getDetailList().get(i);
						phoneText.setText(model.getCELLPHONE());
						dateText.setText(model.getATIME());
						checkedText.setText(model.getSTATUS());
						jihuoText.setText(model.getACTIVE());
						
						view.setClickable(true);
						changeCardActivity.fiveRecordLayout.addView(view);
					}
				}
			} else {
				changeCardActivity.emptyView.setVisibility(View.VISIBLE);
			}
			
			// The success and failure branches re-enable the same controls, so the screen is never
			// left locked after a run.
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
