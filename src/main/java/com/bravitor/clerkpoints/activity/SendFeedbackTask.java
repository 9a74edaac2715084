/*
 * Sends the text in the feedback activity's input through its commonRepository, locking the input
 * while the request runs. Flag "1" shows the server's message and keeps the input locked via
 * lockInputAfterSend; any other flag or a failed request shows a failure toast and unlocks the
 * input so the user can retry.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelSendFeedbackResult;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class SendFeedbackTask extends BackgroundTask<Void, Void, ModelSendFeedbackResult> {
     final ActivitySettingFeedback feedbackActivity;

    SendFeedbackTask(ActivitySettingFeedback feedbackActivity) {
        super();
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    protected ModelSendFeedbackResult doInBackground(Void... paramVarArgs) {
        ModelSendFeedbackResult modelSendFeedbackResult = null;
        try {
            // The text is read when the request is made, after lockInput has run.
            modelSendFeedbackResult = feedbackActivity.commonRepository.sendFeedback(feedbackActivity.feedbackInput.getText().toString());
        } catch (IOException e) {
            Log.e("ActivityCSF", "IOException", e);
        }
        return modelSendFeedbackResult;
    }

    @Override
    protected void onPreExecute() {
        feedbackActivity.lockInput();
    }

    @Override
    protected void onPostExecute(ModelSendFeedbackResult result) {
        // Null means the request threw IOException or the repository returned nothing.
        if (result != null) {
            if (result.getFlag().equals("1")) {
                feedbackActivity.showToast(result.getMsg());
                feedbackActivity.lockInputAfterSend(result);
            } else {
                feedbackActivity.showToastRes(R.string.content_failed);
                feedbackActivity.unlockInput();
            }
        } else {
            feedbackActivity.showToastRes(R.string.content_failed);
            feedbackActivity.unlockInput();
        }
    }
}
