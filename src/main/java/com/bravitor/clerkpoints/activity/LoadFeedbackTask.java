/*
 * Fetches one page of feedback entries through the activity's commonRepository and merges them
 * into its adapter, using the activity's pageIndex as the count of pages already loaded. The first
 * page replaces the adapter's items, later pages are appended, and pageIndex grows by one on each
 * non-empty page. An empty page shows the list with a no-more toast; a failure shows the error
 * view only if nothing was loaded yet.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelFeedback;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;
import java.util.List;

class LoadFeedbackTask extends BackgroundTask<Void, Void, List<ModelFeedback>> {
     final ActivitySettingFeedback feedbackActivity;

    LoadFeedbackTask(ActivitySettingFeedback feedbackActivity) {
        super();
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    protected List<ModelFeedback> doInBackground(Void... paramVarArgs) {
        List<ModelFeedback> modelFeedbacks = null;
        try {
            // Pages are requested one past pageIndex: with pageIndex 0 page 1 is fetched, then
            // page 2 once it has risen to 1.
            modelFeedbacks = feedbackActivity.commonRepository.getFeedback(feedbackActivity.pageIndex + 1);
        } catch (IOException e) {
            Log.e("ActivityCSF", "IOException", e);
        }
        return modelFeedbacks;
    }

    @Override
    protected void onPreExecute() {
        if (feedbackActivity.pageIndex <= 0)
            feedbackActivity.showProgress();
    }

    @Override
    protected void onPostExecute(List<ModelFeedback> result) {
        if (result != null && result.size() > 0) {
            if (feedbackActivity.pageIndex <= 0)
                feedbackActivity.adapter.setItems(result);
            else if (feedbackActivity.pageIndex > 0)
                feedbackActivity.adapter.addItems(result);

            if (result.size() > 0)
                feedbackActivity.pageIndex++;
            else {
                if (feedbackActivity.pageIndex > 0) {
                    feedbackActivity.listView.getLoadingLayoutProxy().setLoadingDrawable(null);
                    feedbackActivity.listView.getLoadingLayoutProxy().setPullLabel("数据已加载全部");
                    feedbackActivity.listView.getLoadingLayoutProxy().setReleaseLabel("数据已加载全部");
                    feedbackActivity.listView.getLoadingLayoutProxy().setRefreshingLabel("数据已加载全部");
                }
            }
            feedbackActivity.adapter.notifyDataSetChanged();
            // onRefreshComplete runs on each of the three paths so the pull-to-refresh indicator
            // always stops.
            feedbackActivity.listView.onRefreshComplete();
            feedbackActivity.showList();
        }else if(result != null && result.size() == 0){
            feedbackActivity.showList();
            feedbackActivity.listView.onRefreshComplete();
            feedbackActivity.showToastRes(R.string.nomore);
        } else {
            // On a failed later page the loaded items stay on screen and only the refresh ends.
            if (feedbackActivity.pageIndex <= 0)
                feedbackActivity.showError();
            feedbackActivity.listView.onRefreshComplete();
        }
    }
}
