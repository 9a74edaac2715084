/*
 * Asks the bible repository to send the sales material identified by the detail screen's MSGID. It
 * then shows the server message as a short toast, or the generic failure text when the request
 * threw an IOException.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;
import android.widget.Toast;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelSendSaleBibleResult;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

public class SendSaleBibleTask extends BackgroundTask<Void, Void, ModelSendSaleBibleResult> {
	final ActivitySalesBibleDetail activity;

	public SendSaleBibleTask(ActivitySalesBibleDetail activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected ModelSendSaleBibleResult doInBackground(Void... params) {
		ModelSendSaleBibleResult result;
		try {
			result = activity.bibleRepository.sendSaleBible(activity.bible.getMSGID());
		} catch (IOException e1) {
			Log.e("ActivityCSB", "IOException", e1);
			result = null;
		}
		return result;
	}

	@Override
	protected void onPostExecute(ModelSendSaleBibleResult result) {
		// Any non-null result shows its message, since no flag is checked here.
		if (result != null) {
			Toast.makeText(activity, result.getMsg(), Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(activity,
					R.string.content_failed,
					Toast.LENGTH_SHORT).show();
		}

	}
}
