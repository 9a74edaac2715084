/*
 * Fetches the bound refund phone numbers and lays out the two number slots to match how many come
 * back. With none, only the first slot shows, editable, with a save button. With one, the first
 * slot shows that number locked behind a change button. With two, both slots are locked and the
 * second number is also kept in activity.phoneTwo for later save and delete requests. bindState
 * records 1 or 2 for the rest of the activity, and actionText states where the reward is paid.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;
import android.view.View;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.networkImpl.ResultPhoneBackNumber;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class PhoneBackNumberLoadTask extends BackgroundTask<Void, Void, ResultPhoneBackNumber> {

	final ActivityMyCenterPhoneBack activity;

	PhoneBackNumberLoadTask(ActivityMyCenterPhoneBack activity) {
		this.activity = activity;
	}

	@Override
	protected ResultPhoneBackNumber doInBackground(Void... params) {
		ResultPhoneBackNumber result = null;
		try {
			result = activity.dataCache.getPhoneBackNumber();

		} catch (IOException e) {
			Log.e("ActivityL", "IOException", e);
		}
		return result;
	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected void onPostExecute(ResultPhoneBackNumber result) {
		// A list longer than two matches no branch and leaves the screen unchanged; a null result
		// shows the failure toast.
		if (result != null) {
			// 绑定了零个返款号码
			if (result.getList().size() == 0) {
				// An empty list still sets bindState to 1, the same as a single binding, so this
				// method never sets it to 0.
				activity.phoneOneLayout.setVisibility(View.VISIBLE);
				activity.phoneTwoLayout.setVisibility(View.GONE);

				activity.phoneOneEdit.setEnabled(true);

				activity.changeOneButton.setVisibility(View.GONE);
				activity.saveOneButton.setVisibility(View.VISIBLE);

				// With no binding, the reward text names the staff phone from the login result as
				// the full recipient.
				activity.actionText.setText("您的话费酬金将全额返还至"
						+ activity.loginResult.getStaffPhone());
				activity.bindState = 1;

			} else if (result.getList().size() == 1) {
				// 绑定了一个回返号码

				activity.phoneOneLayout.setVisibility(View.VISIBLE);
				activity.phoneTwoLayout.setVisibility(View.GONE);
				activity.phoneOneEdit.setText(result.getList().get(0)
						.getCELLPHONE());
				activity.phoneOneEdit.setEnabled(false);

				activity.changeOneButton.setVisibility(View.VISIBLE);
				activity.saveOneButton.setVisibility(View.GONE);

				// The text says the reward is returned in full to the one bound number.
				activity.actionText.setText("您的话费酬金将全额返还至"
						+ result.getList().get(0).getCELLPHONE());

				activity.bindState = 1;

			} else if (result.getList().size() == 2) {
				// 绑定了两个回返号码

				activity.bindState = 2;
				activity.phoneOneLayout.setVisibility(View.VISIBLE);
				activity.phoneTwoLayout.setVisibility(View.VISIBLE);
				activity.phoneOneEdit.setEnabled(false);
				activity.phoneTwoEdit.setEnabled(false);

				activity.changeOneButton.setVisibility(View.VISIBLE);
				activity.saveOneButton.setVisibility(View.GONE);
				activity.changeTwoButton.setVisibility(View.VISIBLE);
				activity.saveTwoButton.setVisibility(View.GONE);

				activity.ruleOneText.setVisibility(View.GONE);
				// Only the two-number case switches to the second rule text; PhoneBackVerifyTask
				// switches it back.
				activity.ruleTwoText.setVisibility(View.VISIBLE);

				activity.phoneOneEdit.setText(result.getList().get(0)
						.getCELLPHONE());

				activity.phoneTwoEdit.setText(result.getList().get(1)
						.getCELLPHONE());

				// Keeps the second number so PhoneBackVerifyTask can delete it and
				// PhoneBackCodeSendTask can send it as the old number.
				activity.phoneTwo = result.getList().get(1).getCELLPHONE();

				// The two numbers are joined with no separator, after text saying the reward is
				// split evenly between them.
				activity.actionText.setText("您的话费酬金将平均返还至"
						+ result.getList().get(0).getCELLPHONE() + ""
						+ result.getList().get(1).getCELLPHONE());

			}

		} else {
			activity.showToastRes(R.string.content_failed);
		}
	}
}
