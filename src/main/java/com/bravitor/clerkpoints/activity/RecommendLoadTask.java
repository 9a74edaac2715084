/*
 * Sends a recommendation request for the activity's product id and type to the phone number typed
 * in, and shows the server's reply as a toast.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelRecommend;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class RecommendLoadTask extends BackgroundTask<Void, Void, ModelRecommend> {

    final ActivityAppRecommend activity;

    RecommendLoadTask(ActivityAppRecommend activity) {
        this.activity = activity;
    }

    @Override
    protected ModelRecommend doInBackground(Void... params) {
        ModelRecommend result = null;
        // The phone is read from the edit box on the background thread when the task runs.
        String phone = activity.phoneEdit.getText().toString();

        try {
            result = activity.clerkService.getGameRecommend(phone, activity.productId,activity.productType);
        } catch (IOException e) {
            Log.e("ActivityGR", "IOException", e);
        }
        return result;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected void onPostExecute(ModelRecommend result) {
        if (result != null) {
            // Both flag values show the same server message, so the flag does not change what the
            // user sees.
            if (result.getFlag().equals("1")) {
                activity.showToast(result.getMsg());
            } else {
                activity.showToast(result.getMsg());
            }

        } else {
            // A null result, left by an IOException, shows the send-failed string.
            activity.showToastRes(R.string.send_sms_failed);

        }
    }
}
