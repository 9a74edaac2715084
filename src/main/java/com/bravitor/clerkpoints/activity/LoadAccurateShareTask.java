/*
 * Loads accurate-share data for the activity's phone number through its repository and, once done,
 * shows the list, empty or error view.
 */
package com.bravitor.clerkpoints.activity;

import com.bravitor.clerkpoints.networkImpl.ResultAccurateShare;
import com.bravitor.clerkpoints.task.BackgroundTask;
import com.bravitor.clerkpoints.util.WSError;

import java.io.IOException;

class LoadAccurateShareTask extends BackgroundTask<Void, WSError, ResultAccurateShare> {
    final ActivityCheckPhonesAccurateShare accurateActivity;

    LoadAccurateShareTask(ActivityCheckPhonesAccurateShare accurateActivity) {
        super();
        this.accurateActivity = accurateActivity;
    }

    @Override
    protected ResultAccurateShare doInBackground(Void... paramVarArgs) {
        // Stays null if the request throws IOException, which onPostExecute treats as an error.
        ResultAccurateShare result = null;
        try {
            result = accurateActivity.repository.getAccurateShare(accurateActivity.phone);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Progress shows only when pageIndex is 0 or less; this task never changes pageIndex.
        if (accurateActivity.pageIndex <= 0)
            accurateActivity.showProgress();
    }

    @Override
    protected void onPostExecute(ResultAccurateShare result) {
        if (result != null) {
            // Flag "1" means success: the list view is shown and the adapter's items are replaced
            // with the returned list, while any other flag shows the empty view.
            if ("1".equals(result.getFlag())) {
                accurateActivity.showList();
                accurateActivity.adapter.setItems(result.getList());
                accurateActivity.adapter.notifyDataSetChanged();
            } else {
                accurateActivity.showEmpty();
            }
        } else {
            accurateActivity.showError();
        }
    }
}
