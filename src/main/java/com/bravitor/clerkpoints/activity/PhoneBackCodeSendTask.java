/*
 * Saves a changed refund phone number for one of two slots, chosen by the activity's
 * pendingAction: 3 for the first slot, 4 for the second. The old number comes from the activity's
 * stored field and the new one from that slot's edit box. On a success flag the slot is locked and
 * message 1 goes to the activity's handler, which reloads the bindings. All save, change and
 * delete buttons are disabled while the request runs and enabled again when it ends.
 */
package com.bravitor.clerkpoints.activity;

import android.os.Message;
import android.util.Log;
import android.view.View;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.networkImpl.ResultSMS;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class PhoneBackCodeSendTask extends BackgroundTask<Void, Void, ResultSMS> {

	final ActivityMyCenterPhoneBack activity;

	PhoneBackCodeSendTask(ActivityMyCenterPhoneBack activity) {
		this.activity = activity;
	}

	@Override
	protected ResultSMS doInBackground(Void... params) {
		ResultSMS result = null;
		// Any pendingAction other than 3 or 4 leaves both numbers null, and they are passed to the
		// cache as null.
		String oldPhone = null;
		String newPhone = null;
		
		if (activity.pendingAction == 3) {
			
			oldPhone = activity.phoneOne;
			// The edit box is read on the background thread, so the value sent is whatever was on
			// screen when the task ran.
			newPhone = activity.phoneOneEdit.getText().toString();
		} else if (activity.pendingAction == 4) {
			oldPhone = activity.phoneTwo;
			newPhone = activity.phoneTwoEdit.getText().toString();
		}
		try {
			result = activity.dataCache
					.savePhoneBackNumber(oldPhone, newPhone);

		} catch (IOException e) {
			Log.e("ActivityL", "IOException", e);
		}
		return result;
	}

	@Override
	protected void onPreExecute() {
		activity.saveOneButton.setEnabled(false);
		activity.saveTwoButton.setEnabled(false);
		activity.changeOneButton.setEnabled(false);
		activity.changeTwoButton.setEnabled(false);
		activity.deleteTwoButton.setEnabled(false);
	}

	@Override
	protected void onPostExecute(ResultSMS result) {
		if (result != null) {
			// The server signals success with the flag string "1"; any other flag, including null,
			// counts as a rejection.
			if ("1".equals(result.getFlag())) {
				
				if (activity.pendingAction == 3) {

					activity.changeOneButton.setVisibility(View.VISIBLE);
					activity.saveOneButton.setVisibility(View.GONE);
					activity.phoneOneEdit.setEnabled(false);

				} else if (activity.pendingAction == 4) {

					activity.changeTwoButton.setVisibility(View.VISIBLE);
					activity.saveTwoButton.setVisibility(View.GONE);
					activity.phoneTwoEdit.setEnabled(false);
					// Only the second slot's stored number is updated here; the handler message
					// below triggers loadPhoneBindings.
					activity.phoneTwo = activity.phoneTwoEdit.getText()
							.toString();

				}
				// Sending through the handler runs loadPhoneBindings later on the handler's thread
				// rather than inside this callback.
				Message m = activity.handler.obtainMessage(1);
				activity.handler.sendMessage(m);

			} else {

				if (activity.pendingAction == 3) {

					// On a rejected save, the slot's edit box is enabled again so the number can
					// be corrected.
					activity.phoneOneEdit.setEnabled(true);

				} else if (activity.pendingAction == 4) {

					activity.phoneTwoEdit.setEnabled(true);
				}
			}

			// The server's message is shown for both success and rejection.
			activity.showToast(result.getMsg());
			activity.saveOneButton.setEnabled(true);
			activity.saveTwoButton.setEnabled(true);
			activity.changeOneButton.setEnabled(true);
			activity.changeTwoButton.setEnabled(true);
			activity.deleteTwoButton.setEnabled(true);

		} else {
			activity.showToastRes(R.string.content_failed);
			activity.saveOneButton.setEnabled(true);
			activity.saveTwoButton.setEnabled(true);
			activity.changeOneButton.setEnabled(true);
			activity.changeTwoButton.setEnabled(true);
			activity.deleteTwoButton.setEnabled(true);
		}
	}
}
