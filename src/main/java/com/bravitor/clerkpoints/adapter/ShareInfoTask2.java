/*
 * Calls the adapter's ClerkService in the background to fetch Weibo share info for the adapter's
 * shareFlag, shareChannel and shareDesc, which ShareSmsClickListener sets before starting the
 * task. The fields are read when doInBackground runs, so a later click can change them first. An
 * IOException is swallowed and the result is then null.
 */
package com.bravitor.clerkpoints.adapter;

import com.bravitor.clerkpoints.model.ModelShareInfo;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class ShareInfoTask2 extends BackgroundTask<Void, Void, ModelShareInfo> {
    final AccurateShareAdapter adapter;

    ShareInfoTask2(AccurateShareAdapter outer) {
        super();
        this.adapter = outer;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected ModelShareInfo doInBackground(Void... params) {
        ModelShareInfo info = null;
        try {
            info = adapter.shareHelper.getWeiboShareInfo(adapter.shareFlag, adapter.shareChannel, adapter.shareDesc);
        } catch (IOException e) {
        }
        return info;
    }

    @Override
    protected void onPostExecute(ModelShareInfo result) {

    }
}
