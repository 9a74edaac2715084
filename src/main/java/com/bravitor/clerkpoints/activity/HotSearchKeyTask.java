/*
 * Loads the hot search keywords from the keyword store and hands their text to the search
 * activity, which builds views for them inside its hot-keyword layout.
 */
package com.bravitor.clerkpoints.activity;

import com.bravitor.clerkpoints.model.ModelHotSearchKey;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class HotSearchKeyTask extends
		BackgroundTask<Void, Void, List<ModelHotSearchKey>> {
	final ActivityProductSearch activity;

	HotSearchKeyTask(ActivityProductSearch activity) {
		this.activity = activity;
	}

	@Override
	protected List<ModelHotSearchKey> doInBackground(Void[] paramArrayOfParams) {
		List<ModelHotSearchKey> localList = null;
		try {
			// An IOException is swallowed, leaving the list null, so onPostExecute adds no views
			// and shows no error.
			localList = this.activity.keywordStore
					.getHotSearchKeys();
		} catch (IOException localIOException) {
		}
		return localList;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onPostExecute(List<ModelHotSearchKey> paramList) {
		if (paramList != null) {
			// Only the keyword text of each model is passed on, in the order the store returned
			// them.
			ArrayList localArrayList = new ArrayList();
			for (int i = 0; i < paramList.size(); i++)
				localArrayList.add(((ModelHotSearchKey) paramList.get(i))
						.getKEYWORD());
			this.activity
					.addKeywordViews(this.activity.hotLayout, localArrayList);
			return;
		}
	}
}
