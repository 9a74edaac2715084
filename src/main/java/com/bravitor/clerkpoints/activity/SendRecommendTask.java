/*
 * Sends the phone number typed in the recommend activity, with its productId and productType,
 * through the repository's game-recommend call and shows the outcome as a toast.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelRecommend;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class SendRecommendTask extends BackgroundTask<Void, Void, ModelRecommend> {
     final ActivityGameRecommend recommendActivity;

    SendRecommendTask(ActivityGameRecommend recommendActivity) {
        super();
        this.recommendActivity = recommendActivity;
    }

    @Override
    protected ModelRecommend doInBackground(Void... paramVarArgs) {
        ModelRecommend modelRecommend = null;
        try {
            // The phone text is sent as typed; this task does no format check.
            modelRecommend = recommendActivity.repository.getGameRecommend(recommendActivity.phoneInput.getText().toString(),
            		recommendActivity.productId,
                    recommendActivity.productType);
        } catch (IOException e) {
            Log.e("ActivityGR", "IOException", e);
        }

        return modelRecommend;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(ModelRecommend result) {

        // For any flag the server's own message is shown; only a null result, from IOException or
        // an empty reply, uses the send_sms_failed resource.
        if (result != null) {
            if (result.getFlag().equals("1")) {
                recommendActivity.showToast(result.getMsg());
            } else {
                recommendActivity.showToast(result.getMsg());
            }

        } else {
            recommendActivity.showToastRes(R.string.send_sms_failed);
        }
    }
}
