/*
 * Loads the city list for the city-selection activity and uses pageIndex as a page counter. The
 * loading view appears only while pageIndex is 0 or less. The first non-empty result replaces the
 * adapter's items, later ones are appended, and pageIndex grows by one per non-empty result. The
 * request takes no page argument, so each call fetches whatever list the data source returns. A
 * null or empty result shows the error view on the first page and otherwise only stops the refresh
 * indicator.
 */
package com.bravitor.clerkpoints.activity;

import com.bravitor.clerkpoints.model.ModelNMPCity;
import com.bravitor.clerkpoints.task.BackgroundTask;
import com.bravitor.clerkpoints.util.WSError;

import java.io.IOException;
import java.util.List;

/**
 * <Pre>
 * 
 * 城市信息加载Task
 * 
 * <Pre>
 * 
 * <br>
 * <b> ActivityNMPSelectCity </b>
 * 
 */
class NMPCityLoadTask extends BackgroundTask<Void, WSError, List<ModelNMPCity>> {

	private final ActivityNMPSelectCity cityActivity;

	NMPCityLoadTask(ActivityNMPSelectCity cityActivity) {
		this.cityActivity = cityActivity;
	}

	@Override
	protected List<ModelNMPCity> doInBackground(Void... params) {
		List<ModelNMPCity> list = null;
		try {
			// IOException is logged and turned into null, which onPostExecute handles the same way
			// as an empty list.
			list = this.cityActivity.cityDataSource.getCityList();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (this.cityActivity.pageIndex <= 0) {
			this.cityActivity.showLoading();
		}
	}

	@Override
	protected void onPostExecute(List<ModelNMPCity> result) {
		// Null and empty results take the same path, so an empty city list on the first page shows
		// the error view rather than the empty view.
		if (result != null && result.size() > 0) {
			if (this.cityActivity.pageIndex <= 0) {
				this.cityActivity.cityAdapter.setItems(result);
			} else if (this.cityActivity.pageIndex > 0) {
				this.cityActivity.cityAdapter.addItems(result);
			}

			if (result.size() > 0) {
				// For example, pageIndex 0 becomes 1 after the first load, so a later refresh
				// appends instead of replacing.
				this.cityActivity.pageIndex = this.cityActivity.pageIndex + 1;
				this.cityActivity.showList();
			} else if (this.cityActivity.pageIndex > 0) {
				this.cityActivity.cityListView.getLoadingLayoutProxy()
						.setLoadingDrawable(null);
				this.cityActivity.cityListView.getLoadingLayoutProxy()
						.setPullLabel("数据已加载全部");
				this.cityActivity.cityListView.getLoadingLayoutProxy()
						.setReleaseLabel("数据已加载全部");
				this.cityActivity.cityListView.getLoadingLayoutProxy()
						.setRefreshingLabel("数据已加载全部");
			} else {
				this.cityActivity.showEmpty();
			}

			// The adapter is notified after its items change so the list redraws, and then any
			// pull-to-refresh in progress is ended.
			this.cityActivity.cityAdapter.notifyDataSetChanged();
			this.cityActivity.cityListView.onRefreshComplete();

		} else {
			if (this.cityActivity.pageIndex <= 0) {
				this.cityActivity.showError();
			}
			this.cityActivity.cityListView.onRefreshComplete();
		}
	}
}
