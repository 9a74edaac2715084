/*
 * Loads the recommendation lists for the detail activity and merges them into its state. On the
 * first load, when selectedType is -1, it takes the success and failed lists whole and switches to
 * tab 2. On later loads it appends only the list that matches the selected tab (2 for success, 4
 * for failed), hands the list to the adapter and advances currPage. A null result counts as a
 * failed request, and the error view is shown only while queryPending is set. queryPending is
 * cleared after every outcome.
 */
package com.bravitor.clerkpoints.activity;

import android.view.View;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.networkImpl.ResultMycenterRecommand;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class MycenterRecommandLoadTask extends
		BackgroundTask<Void, Void, ResultMycenterRecommand> {

	private final ActivityMycenterRecommandDetail recommandDetail;

	MycenterRecommandLoadTask(ActivityMycenterRecommandDetail recommandDetail) {
		this.recommandDetail = recommandDetail;
	}

	@Override
	protected ResultMycenterRecommand doInBackground(Void... params) {
		ResultMycenterRecommand result = null;
		try {
			// Uses the activity's queryParams and shop-worker status as they stand when the
			// background step runs; an IOException yields null.
			result = recommandDetail.requestManager.getRecommandList(recommandDetail.queryParams,
					recommandDetail.isShopWorker());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(ResultMycenterRecommand result) {
		if (result != null) {
			recommandDetail.showContent();
			recommandDetail.noDataLayout.setVisibility(View.GONE);

			// A value of -1 means no tab has been chosen yet, so this is the first page: both
			// lists are replaced rather than appended.
			if (recommandDetail.selectedType==-1) {
				recommandDetail.successList = result.getSuccessPromoteList();
				recommandDetail.failedList = result.getFailPromoteList();
				// Tab 2 is chosen before the size check, so it becomes selected even when both
				// lists come back empty.
				recommandDetail.selectTab(2);
				// currPage advances once if either list has rows; for example, 3 success rows and
				// 0 failed rows move page 0 to 1.
				if (recommandDetail.successList.size() > 0
						|| recommandDetail.failedList.size() > 0) {
					recommandDetail.currPage = recommandDetail.currPage + 1;
				}
			} else {

				switch (recommandDetail.selectedType) {
				case 2: {// 成功
					if (result.getSuccessPromoteList() != null
							&& result.getSuccessPromoteList().size() > 0) {
						// New rows are appended to the running list, and then the whole list is
						// given to the adapter, so the adapter sees every page loaded so far.
						recommandDetail.successList.addAll(result
								.getSuccessPromoteList());
						recommandDetail.adapter
								.setItems(recommandDetail.successList);

						if (result.getSuccessPromoteList().size() > 0) {
							recommandDetail.currPage = recommandDetail.currPage + 1;
						} else if (recommandDetail.currPage > 0) {
							recommandDetail.listView.getLoadingLayoutProxy()
									.setLoadingDrawable(null);
							recommandDetail.listView.getLoadingLayoutProxy()
									.setPullLabel("数据已加载全部");
							recommandDetail.listView.getLoadingLayoutProxy()
									.setReleaseLabel("数据已加载全部");
							recommandDetail.listView.getLoadingLayoutProxy()
									.setRefreshingLabel("数据已加载全部");
						}

						recommandDetail.adapter.notifyDataSetChanged();
						recommandDetail.listView.onRefreshComplete();
					} else if (result.getSuccessPromoteList() != null
							&& result.getSuccessPromoteList().size() == 0) {

						// An empty but non-null list means there are no more rows: the content
						// stays, the refresh indicator stops and a no-more toast appears. currPage
						// does not move.
						recommandDetail.showContent();
						recommandDetail.listView.onRefreshComplete();
						recommandDetail.showToastRes(R.string.nomore);
					} else {
						// A null success list in a non-null result is shown as an error for this
						// tab.
						recommandDetail.showError();
					}
					break;
				}
				// Same flow as case 2, applied to failedList and the result's failed list.
				case 4: {// 失败
					if (result.getFailPromoteList() != null
							&& result.getFailPromoteList().size() > 0) {

						recommandDetail.failedList.addAll(result
								.getFailPromoteList());
						recommandDetail.adapter
								.setItems(recommandDetail.failedList);

						if (result.getFailPromoteList().size() > 0) {
							recommandDetail.currPage = recommandDetail.currPage + 1;
						} else if (recommandDetail.currPage > 0) {
							recommandDetail.listView.getLoadingLayoutProxy()
									.setLoadingDrawable(null);
							recommandDetail.listView.getLoadingLayoutProxy()
									.setPullLabel("数据已加载全部");
							recommandDetail.listView.getLoadingLayoutProxy()
									.setReleaseLabel("数据已加载全部");
							recommandDetail.listView.getLoadingLayoutProxy()
									.setRefreshingLabel("数据已加载全部");
						}

						recommandDetail.adapter.notifyDataSetChanged();
						recommandDetail.listView.onRefreshComplete();
					} else if (result.getFailPromoteList() != null
							&& result.getFailPromoteList().size() == 0) {
						recommandDetail.showContent();
						recommandDetail.listView.onRefreshComplete();
						recommandDetail.showToastRes(R.string.nomore);
					} else {
						recommandDetail.showError();
					}
					break;
				}
				// Any other tab value leaves the lists and page unchanged and does not stop the
				// refresh indicator.
				default:
					break;
				}
			}

		} else {
			// The error view replaces the content only while a query is pending; otherwise the
			// current list stays, and only the toast and refresh stop follow.
			if (recommandDetail.queryPending) {
				recommandDetail.showError();
			}
			recommandDetail.showToast("");
			recommandDetail.listView.onRefreshComplete();
		}
		recommandDetail.queryPending = false;
		super.onPostExecute(result);
	}
}
