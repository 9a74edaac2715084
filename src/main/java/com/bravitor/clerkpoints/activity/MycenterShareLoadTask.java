/*
 * Pages through share records. doInBackground asks for page currPage + 1, and onPostExecute
 * replaces the adapter's rows when currPage is 0 or less and appends them otherwise. currPage
 * advances only when rows come back. An empty later page switches the list's pull labels to an
 * end-of-data text, an empty first page shows the empty view, and a failed first page shows the
 * error view.
 */
package com.bravitor.clerkpoints.activity;

import com.bravitor.clerkpoints.model.ModelShareDetail;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;
import java.util.List;

class MycenterShareLoadTask extends
		BackgroundTask<Void, Void, List<ModelShareDetail>> {

	private final ActivityMycenterShareDetail shareDetail;

	MycenterShareLoadTask(ActivityMycenterShareDetail shareDetail) {
		this.shareDetail = shareDetail;
	}

	@Override
	protected List<ModelShareDetail> doInBackground(Void... params) {
		List<ModelShareDetail> list = null;
		try {
			// With currPage 0 this requests page 1; because currPage moves only after rows arrive,
			// a failed request asks for the same page next time.
			list = shareDetail.apiClient.getShareList(shareDetail.requestParams,
					shareDetail.currPage + 1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	protected void onPreExecute() {
		// The full loading view is shown only for the first page; later pages rely on the list's
		// own pull-to-refresh indicator.
		if (shareDetail.currPage <= 0) {
			shareDetail.showLoading();
		}
	}

	@Override
	protected void onPostExecute(List<ModelShareDetail> result) {
		if (result != null) {

			if (shareDetail.currPage <= 0) {
				shareDetail.adapter.setItems(result);
			} else if (shareDetail.currPage > 0) {
				shareDetail.adapter.addItems(result);
			}

			if (result.size() > 0) {
				shareDetail.currPage = shareDetail.currPage + 1;
				shareDetail.showContent();
			} else if (shareDetail.currPage > 0) {
				shareDetail.listView.getLoadingLayoutProxy().setLoadingDrawable(
						null);
				shareDetail.listView.getLoadingLayoutProxy().setPullLabel(
						"数据已加载全部");
				shareDetail.listView.getLoadingLayoutProxy().setReleaseLabel(
						"数据已加载全部");
				shareDetail.listView.getLoadingLayoutProxy().setRefreshingLabel(
						"数据已加载全部");
			}else{
				shareDetail.showEmpty();
			}

			// The adapter is notified and the refresh indicator stopped on every non-null result,
			// including empty ones.
			shareDetail.adapter.notifyDataSetChanged();
			shareDetail.listView.onRefreshComplete();

		} else {
			// A failed later page keeps the rows already shown and only stops the refresh
			// indicator.
			if (shareDetail.currPage <= 0) {
				shareDetail.showError();
			}
			shareDetail.listView.onRefreshComplete();
		}
	}
}
