/*
 * Loads one page of the user's product collections into ActivityNewProductCollection's list.
 * pageIndex counts the pages already loaded, and page pageIndex + 1 is requested. The first page
 * replaces the adapter items, later pages are appended, and pageIndex grows only when a page has
 * items. An empty later page relabels the pull-to-refresh footer as fully loaded, while an empty
 * first page shows the no-content view.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;

import com.bravitor.clerkpoints.model.ModelProductCollection;
import com.bravitor.clerkpoints.task.BackgroundTask;
import com.bravitor.clerkpoints.util.WSError;

import java.io.IOException;
import java.util.List;

class ProductCollectionLoadTask extends
		BackgroundTask<Void, WSError, List<ModelProductCollection>> {
	final ActivityNewProductCollection outer;
	ProductCollectionLoadTask(ActivityNewProductCollection a){
		this.outer = a;
	}
	@Override
	protected void onPreExecute() {
		// Progress is shown only on the first load, so paging does not hide the list.
		if(outer.pageIndex <= 0){
			outer.showProgress();
		}
	}

	@Override
	protected List<ModelProductCollection> doInBackground(Void... arg0) {
		List<ModelProductCollection> collections = null;
		try {
			collections = outer.productManager.getProductCollectionList(outer.pageIndex + 1);
		} catch (IOException e) {
			Log.e("ActivityPC", "IOException", e);
		}
		return collections;
	}

	@Override
	protected void onPostExecute(List<ModelProductCollection> products) {
		if(products != null){
			if(outer.pageIndex <= 0){
				outer.adapter.setItems(products);
			} else if(outer.pageIndex > 0){
				outer.adapter.addItems(products);
			}
			if(products.size() > 0){
				outer.pageIndex++;
			} else {
				if(outer.pageIndex > 0){
					outer.listView.getLoadingLayoutProxy().setLoadingDrawable(null);
					outer.listView.getLoadingLayoutProxy().setPullLabel("数据已加载全部");
		            outer.listView.getLoadingLayoutProxy().setReleaseLabel("数据已加载全部");
		            outer.listView.getLoadingLayoutProxy().setRefreshingLabel("数据已加载全部");
				} else {
					outer.showNoContent();
				}
			}
			outer.adapter.notifyDataSetChanged();
			outer.listView.onRefreshComplete();
			if (outer.adapter.getCount() > 0) {
				outer.showList();
			}
		}else{
			// A failure on a later page keeps the loaded list and only ends the refresh.
			if(outer.pageIndex <= 0){
				outer.showError();
			}
			outer.listView.onRefreshComplete();
		}
	}

}
