/*
 * Requests Weibo share info from the browser activity's clerkService using its actFlag, shareWay
 * and actDesc; an IOException is swallowed and yields null.
 */
package com.bravitor.clerkpoints.activity;

import com.bravitor.clerkpoints.model.ModelShareInfo;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class LoadShareDetailTask extends BackgroundTask<Void, Void, ModelShareInfo> {
	final ActivityBrowser browser;

	LoadShareDetailTask(ActivityBrowser browser) {
        super();
        this.browser = browser;
    }

    @Override
    protected ModelShareInfo doInBackground(Void... data) {
        ModelShareInfo result = null;
        try {
            // The three browser fields are read when the request is made, so they must be set
            // before the task runs.
            result = browser.clerkService.getWeiboShareInfo(browser.actFlag, browser.shareWay, browser.actDesc);
        } catch (IOException e) {
        }
        return result;
    }

    @Override
    protected void onPreExecute() {
    }


    @Override
    protected void onPostExecute(final ModelShareInfo result) {
    }
}
