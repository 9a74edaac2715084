/*
 * Loads one page of help entries through the activity's commonRepository into its adapter,
 * tracking loaded pages in pageIndex. The first page replaces the items and later pages append,
 * and a non-empty page advances pageIndex. An empty later page switches the pull labels to a fixed
 * end-of-data text, an empty first page calls showNoContent, and a failure shows the error view
 * only before any page has loaded.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;

import com.bravitor.clerkpoints.model.ModelHelp;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;
import java.util.List;

class LoadHelpTask extends BackgroundTask<Void, Void, List<ModelHelp>> {
     final ActivitySettingHelp helpActivity;

    LoadHelpTask(ActivitySettingHelp helpActivity) {
        super();
        this.helpActivity = helpActivity;
    }

    @Override
    protected List<ModelHelp> doInBackground(Void... paramVarArgs) {
        List<ModelHelp> modelHelpList = null;
        try {
            // Requests page pageIndex + 1, so pageIndex 0 asks for page 1.
            modelHelpList = helpActivity.commonRepository.getHelp(helpActivity.pageIndex + 1);
        } catch (IOException e) {
            Log.e("ActivityCN", "IOException", e);
        }
        return modelHelpList;
    }

    @Override
    protected void onPreExecute() {
        if (helpActivity.pageIndex <= 0)
            helpActivity.showProgress();
    }

    @Override
    protected void onPostExecute(List<ModelHelp> result) {
        if (result != null) {
            if (helpActivity.pageIndex <= 0)
                helpActivity.adapter.setItems(result);
            else if (helpActivity.pageIndex > 0)
                helpActivity.adapter.addItems(result);

            if (result.size() > 0)
                helpActivity.pageIndex++;
            else {
                if (helpActivity.pageIndex > 0) {
                    // The loading drawable is removed and all three pull labels get the same text,
                    // so further pulls show only the end notice.
                    helpActivity.listView.getLoadingLayoutProxy().setLoadingDrawable(null);
                    helpActivity.listView.getLoadingLayoutProxy().setPullLabel("数据已加载全部");
                    helpActivity.listView.getLoadingLayoutProxy().setReleaseLabel("数据已加载全部");
                    helpActivity.listView.getLoadingLayoutProxy().setRefreshingLabel("数据已加载全部");
                } else {
                    helpActivity.showNoContent();
                }
            }
            helpActivity.adapter.notifyDataSetChanged();
            helpActivity.listView.onRefreshComplete();
            helpActivity.showList();
        } else {
            if (helpActivity.pageIndex <= 0)
                helpActivity.showError();
            helpActivity.listView.onRefreshComplete();
        }
    }

}
