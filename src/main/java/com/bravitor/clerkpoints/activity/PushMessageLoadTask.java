/*
 * Loads one page of push messages through the activity's API client and updates the list. The
 * activity's refreshing flag decides whether a full-screen loading view is shown and how an empty
 * page is treated. loadingMore decides between appending to and replacing the adapter items, and
 * both flags are reset after every result. The page counter advances only after a replacing load
 * returns items.
 */
package com.bravitor.clerkpoints.activity;

import com.bravitor.clerkpoints.networkImpl.ResultMyCenterPushMessage;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class PushMessageLoadTask extends BackgroundTask<Void, Void,ResultMyCenterPushMessage> {
    final ActivityMyCenterPushMessage activity;

    PushMessageLoadTask(ActivityMyCenterPushMessage activity){
        this.activity = activity;
    }
    
    @Override
    protected ResultMyCenterPushMessage doInBackground(Void... params) {
        ResultMyCenterPushMessage result = null;
        try {
            // An IOException is printed and leaves the result null, so onPostExecute takes the
            // failure branch.
            result = activity.apiClient.getMyCenterPushMessage(activity.page);
        } catch (IOException e) {
            e.printStackTrace(); 
        }
        return result;
    }

    @Override
    protected void onPreExecute() {
        if(!activity.refreshing)
            activity.showLoading();
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(ResultMyCenterPushMessage result) {

        if (result != null) {
            if(!activity.refreshing){
            	// An empty non-refresh load shows the empty view; during a refresh the list stays
            	// shown even when empty.
            	if (result.getDataList() == null
						|| result.getDataList().size() == 0) {

					activity.showEmpty();
				} else {
					activity.showList();
				}
            }else{
            	 activity.showList();
            }

            if(activity.loadingMore)
                activity.adapter.addItems(result.getDataList());
            else{
                activity.adapter.setItems(result.getDataList());
                if (result.getDataList() != null
                        && result.getDataList().size() > 0) {
                    activity.page++;
                }else{
                    activity.showToast("");
                }
            }

        }else{

            // A failed load shows the error view only when appending or on page 1.
            if (activity.loadingMore
                    || activity.page == 1) {
                activity.showError();
            }
        }
        // Runs on both paths so the refresh indicator stops and the flags are cleared for the next
        // load.
        activity.listView.onRefreshComplete();
        activity.loadingMore = false;
        activity.refreshing = false;
        super.onPostExecute(result);
    }
}
