/*
 * Background task started in MainTabActivity.onCreate that fetches the new-activity list through
 * the activity's ApiBase and then rebuilds the bottom tab bar from the result.
 */
package com.bravitor.clerkpoints;

import com.bravitor.clerkpoints.model.ModelNewActive;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;
import java.util.List;

class NewActiveLoadTask extends BackgroundTask<Void, Void, List<ModelNewActive>>

{
	final MainTabActivity activity;

	NewActiveLoadTask(MainTabActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected void onPreExecute()
	{
	}

	@Override
	protected void onPostExecute(List<ModelNewActive> result)
	{
		if (result != null && !result.isEmpty())
		{
			// Only the first entry's FLAG is kept; the tab items are then recreated and refreshed.
			MyApplication.newActiveFlag = result.get(0).getFLAG();
			activity.tabBar.setButtonList(activity.createTabItems());
			activity.tabBar.refresh();
		}
	}

	@Override
	protected List<ModelNewActive> doInBackground(Void... arg0)
	{
		List<ModelNewActive> result = null;
		try
		{
			// An IOException is swallowed and leaves result null, which onPostExecute ignores, as
			// it does an empty list.
			result = activity.api.getNewActiveList();
		} catch (IOException e)
		{
		}
		return result;
	}

}
