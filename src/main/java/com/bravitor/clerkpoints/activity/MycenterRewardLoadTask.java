/*
 * Loads reward records for the reward detail activity and merges them into its state. On the first
 * load, when selectedTab is -1, it takes the success and failed lists whole and switches to tab 2.
 * On later loads it appends only the list for the selected tab (2 for success, 4 for failed),
 * hands it to the adapter and advances currPage. A null result shows the empty view only while
 * pendingFlag is set, and pendingFlag is cleared after every outcome.
 */
package com.bravitor.clerkpoints.activity;

import android.view.View;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.networkImpl.ResultMycenterReward;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class MycenterRewardLoadTask extends
		BackgroundTask<Void, Void, ResultMycenterReward> {

	private final ActivityMycenterRewardDetail rewardDetail;

	MycenterRewardLoadTask(ActivityMycenterRewardDetail rewardDetail) {
		this.rewardDetail = rewardDetail;
	}

	@Override
	protected ResultMycenterReward doInBackground(Void... params) {
		ResultMycenterReward result = null;
		try {
			// Sends the activity's requestParams and shop-worker status as they stand when the
			// background step runs; an IOException yields null.
			result = rewardDetail.apiClient.getRewardList(rewardDetail.requestParams,
					rewardDetail.isShopWorker());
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
	protected void onPostExecute(ResultMycenterReward result) {
		if (result != null) {
			rewardDetail.showContent();
			rewardDetail.noDataView.setVisibility(View.GONE);

			// A value of -1 means no tab has been chosen yet, so both lists are replaced rather
			// than appended.
			if (rewardDetail.selectedTab==-1) {
				rewardDetail.successList = result.getSuccessRewardList();
				rewardDetail.failedList = result.getFailRewardList();
				// Tab 2 is selected before the size check, so it is chosen even when both lists
				// are empty.
				rewardDetail.selectTab(2);
				// One page step is taken if either list has rows; for example, 0 success rows and
				// 5 failed rows move currPage from 0 to 1.
				if (rewardDetail.successList.size() > 0
						|| rewardDetail.failedList.size() > 0) {
					rewardDetail.currPage = rewardDetail.currPage + 1;
				}
			} else {

				switch (rewardDetail.selectedTab) {
				case 2: {// 成功
					if (result.getSuccessRewardList() != null
							&& result.getSuccessRewardList().size() > 0) {
						// Appends to the running list before handing the whole list to the
						// adapter, so earlier pages stay visible.
						rewardDetail.successList.addAll(result
								.getSuccessRewardList());
						rewardDetail.adapter.setItems(rewardDetail.successList);

						if (result.getSuccessRewardList().size() > 0) {
							rewardDetail.currPage = rewardDetail.currPage + 1;
						} else if (rewardDetail.currPage > 0) {
							rewardDetail.listView.getLoadingLayoutProxy()
									.setLoadingDrawable(null);
							rewardDetail.listView.getLoadingLayoutProxy()
									.setPullLabel("数据已加载全部");
							rewardDetail.listView.getLoadingLayoutProxy()
									.setReleaseLabel("数据已加载全部");
							rewardDetail.listView.getLoadingLayoutProxy()
									.setRefreshingLabel("数据已加载全部");
						}

						rewardDetail.adapter.notifyDataSetChanged();
						rewardDetail.listView.onRefreshComplete();
					} else if (result.getSuccessRewardList() != null
							&& result.getSuccessRewardList().size() == 0) {

						// A non-null empty list ends paging: the content stays, a no-more toast
						// shows and currPage is not advanced.
						rewardDetail.showContent();
						rewardDetail.listView.onRefreshComplete();
						rewardDetail.showToastRes(R.string.nomore);
					} else {
						// A null list inside a non-null result falls back to the empty view here,
						// not an error view.
						rewardDetail.showEmpty();
					}
					break;
				}
				// Same flow as case 2, applied to failedList and the result's failed reward list.
				case 4: {// 失败
					if (result.getFailRewardList() != null
							&& result.getFailRewardList().size() > 0) {

						rewardDetail.failedList.addAll(result
								.getFailRewardList());
						rewardDetail.adapter.setItems(rewardDetail.failedList);

						if (result.getFailRewardList().size() > 0) {
							rewardDetail.currPage = rewardDetail.currPage + 1;
						} else if (rewardDetail.currPage > 0) {
							rewardDetail.listView.getLoadingLayoutProxy()
									.setLoadingDrawable(null);
							rewardDetail.listView.getLoadingLayoutProxy()
									.setPullLabel("数据已加载全部");
							rewardDetail.listView.getLoadingLayoutProxy()
									.setReleaseLabel("数据已加载全部");
							rewardDetail.listView.getLoadingLayoutProxy()
									.setRefreshingLabel("数据已加载全部");
						}

						rewardDetail.adapter.notifyDataSetChanged();
						rewardDetail.listView.onRefreshComplete();
					} else if (result.getFailRewardList() != null
							&& result.getFailRewardList().size() == 0) {
						rewardDetail.showContent();
						rewardDetail.listView.onRefreshComplete();
						rewardDetail.showToastRes(R.string.nomore);
					} else {
						rewardDetail.showEmpty();
					}
					break;
				}
				// Other tab values change nothing and do not stop the refresh indicator.
				default:
					break;
				}
			}

		} else {
			// The empty view is shown only while a request is pending; otherwise the shown rows
			// remain and only a toast and refresh stop follow.
			if (rewardDetail.pendingFlag) {
				rewardDetail.showEmpty();
			}
			rewardDetail.showToast("");
			rewardDetail.listView.onRefreshComplete();
		}
		rewardDetail.pendingFlag = false;
		super.onPostExecute(result);
	}
}
