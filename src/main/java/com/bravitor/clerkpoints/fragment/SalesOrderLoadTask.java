/*
 * Fetches sales orders through the owning fragment's ClerkApi and pushes the outcome back into
 * that fragment. onPreExecute shows progress for non-refresh loads, and doInBackground returns the
 * result or null on IOException. onPostExecute selects the panel, loads any rows into the
 * SalesAdapter, ends the pull animation and resets the refreshing flag.
 */
package com.bravitor.clerkpoints.fragment;

import android.widget.Toast;

import com.bravitor.clerkpoints.networkImpl.ResultMycenterSalesOrder;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class SalesOrderLoadTask extends
		BackgroundTask<Void, Void, ResultMycenterSalesOrder> {

	final Fragment_MyCenter_SalesOrder owner;

	SalesOrderLoadTask(Fragment_MyCenter_SalesOrder fragment) {
		this.owner = fragment;
	}

	@Override
	protected ResultMycenterSalesOrder doInBackground(Void... params) {
		// Stays null when the call throws IOException; onPostExecute then reports "加载失败".
		ResultMycenterSalesOrder result = null;
		try {
			result = this.owner.orderService.getMyCenterSalesOrder();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPostExecute(ResultMycenterSalesOrder result) {

		if (result != null) {
			// Only a non-refresh load can end on the empty panel. During a refresh the list stays
			// visible even if no rows arrive.
			if (!owner.refreshing) {
				if (result.getList() == null || result.getList().size() == 0) {
					this.owner.showEmpty();
				} else {
					this.owner.showList();
				}
			} else {
				this.owner.showList();
			}
			// Empty results do not clear the adapter, so rows from the previous successful load
			// remain.
			if (result.getList() != null && result.getList().size() > 0) {
				this.owner.salesAdapter.setItems(result.getList());
			}
		} else {
			// The error panel appears only for a failed refresh. A failed first load keeps the
			// progress panel and shows a toast.
			if (owner.refreshing) {
				this.owner.showError();
			}
			Toast.makeText(this.owner.getActivity(), "加载失败", Toast.LENGTH_SHORT)
					.show();
		}

		// Always reached, so the pull header stops spinning and refreshing is reset whatever the
		// outcome.
		this.owner.salesListView.onRefreshComplete();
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
