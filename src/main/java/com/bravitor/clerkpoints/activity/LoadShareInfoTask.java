/*
 * Requests share info from the browser activity's clerkService using its pId, pType, shareWay,
 * shareCode and fromFlag; an IOException is swallowed and yields null.
 */
package com.bravitor.clerkpoints.activity;

import com.bravitor.clerkpoints.networkImpl.ResultGetShareInfo;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class LoadShareInfoTask extends BackgroundTask<Void, Void, ResultGetShareInfo> {
    final ActivityBrowser browser;

    LoadShareInfoTask(ActivityBrowser browser) {
        super();
        this.browser = browser;
    }

    @Override
    protected ResultGetShareInfo doInBackground(Void... data) {
        ResultGetShareInfo result = null;
        try {
            // The five fields are read at request time, so they must hold the target item's values
            // before the task runs.
            result = browser.clerkService.getShareInfo(browser.pId, browser.pType, browser.shareWay, browser.shareCode, browser.fromFlag);
        } catch (IOException e) {
        }
        return result;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(final ResultGetShareInfo result) {
    }
}
