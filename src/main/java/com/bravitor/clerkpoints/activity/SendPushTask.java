/*
 * Asks the server to push the activity's message product, by name, id and type, through its
 * repository, swapping the download button for a progress bar while it runs. On success with a URL
 * it starts ServiceDownloadFile with that URL wrapped in a TargetFile extra; on success without a
 * URL it only shows a toast. Other flags show the message getResultMsg maps for that flag, and a
 * failed request shows a failure toast.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelSendPushResult;
import com.bravitor.clerkpoints.service.ServiceDownloadFile;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class SendPushTask extends BackgroundTask<Void, Void, ModelSendPushResult> {
     final ActivityChannelMessageInfo activity;

    SendPushTask(ActivityChannelMessageInfo activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected ModelSendPushResult doInBackground(Void... paramVarArgs) {
        ModelSendPushResult modelSendPushResult = null;
        try {
            modelSendPushResult = activity.repository.sendPush(activity.message.getProductName(),
                    activity.message.getProductId(),
                    activity.message.getProductType());
        } catch (IOException e) {
            Log.e("ActivityCMI", "IOException", e);
        }
        return modelSendPushResult;
    }

    @Override
    protected void onPreExecute() {
        // The button is hidden while the request runs so it cannot be tapped to start another
        // push.
        activity.downloadButton.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(ModelSendPushResult result) {

        if (result != null) {
            if (result.getFlag().equals(ModelSendPushResult.SUCCESS)) {
                // A URL that is null or empty counts as no file, so only the download_sms toast is
                // shown.
                if (result.getUrl() != null && result.getUrl().length() > 0) {
                    Intent intent = new Intent(activity, ServiceDownloadFile.class);
                    ServiceDownloadFile.TargetFile tf = new ServiceDownloadFile.TargetFile(result.getUrl());
                    intent.putExtra(ServiceDownloadFile.INTENT_KEY_TARGET_FILE, tf);
                    activity.startService(intent);
                    activity.showToastRes(R.string.download_ok);
                } else {
                    activity.showToastRes(R.string.download_sms);
                }
            } else {
                activity.showToast(ModelSendPushResult.getResultMsg(result.getFlag()));
            }
        } else {
            activity.showToastRes(R.string.download_failed);
        }

        // Restored on every path, including failures, so the button is usable again.
        activity.downloadButton.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
    }
}
