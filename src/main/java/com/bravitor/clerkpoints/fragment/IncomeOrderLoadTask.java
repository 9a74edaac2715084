/*
 * Loads income orders through the owning fragment's ClerkApi and applies the result to that
 * fragment's panels and adapter. onPreExecute shows the progress panel unless a pull-to-refresh is
 * under way, and doInBackground returns the result or null. onPostExecute chooses a panel, fills
 * the adapter, stops the refresh animation and clears the fragment's refreshing flag.
 */
package com.bravitor.clerkpoints.fragment;

import android.widget.Toast;

import com.bravitor.clerkpoints.networkImpl.ResultMycenterIncomeOrder;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class IncomeOrderLoadTask extends
		BackgroundTask<Void, Void, ResultMycenterIncomeOrder> {

	final Fragment_MyCenter_IncomeOrder owner;

	IncomeOrderLoadTask(Fragment_MyCenter_IncomeOrder fragment) {
		this.owner = fragment;
	}

	@Override
	protected ResultMycenterIncomeOrder doInBackground(Void... params) {
		// An IOException is printed and leaves the result null, which onPostExecute treats as a
		// failed load.
		ResultMycenterIncomeOrder result = null;
		try {
			result = this.owner.orderService.getMyCenterIncomeOrder();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPostExecute(ResultMycenterIncomeOrder result) {
		// On a first load, an empty or null list shows the empty panel. A refresh always shows the
		// list, keeping the old rows.
		if (result != null) {
			if (!owner.refreshing) {
				if (result.getList() == null || result.getList().size() == 0) {
					this.owner.showEmpty();
				} else {
					this.owner.showList();
				}
			} else {
				this.owner.showList();
			}
			// The adapter is replaced only when rows came back, so an empty result leaves earlier
			// rows in place.
			if (result.getList() != null && result.getList().size() > 0) {
				this.owner.incomeAdapter.setItems(result.getList());
			}

		} else {
			// A failed refresh switches to the error panel. A failed first load leaves the
			// progress panel up and only shows the toast.
			if (owner.refreshing) {
				this.owner.showError();
			}
			Toast.makeText(this.owner.getActivity(), "加载失败", Toast.LENGTH_SHORT)
					.show();
		}
		// Runs on both paths, so the pull header always stops and the next load starts with
		// refreshing false.
		this.owner.incomeListView.onRefreshComplete();
		this.owner.refreshing = false;
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		if (!this.owner.refreshing)
			this.owner.showProgress();
		super.onPreExecute();
	}

}
