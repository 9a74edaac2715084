/*
 * Pages products for ActivityNewProductSelected using the activity's filter flags, category and
 * selected type id. pageIndex counts loaded pages, and page pageIndex + 1 is requested. The first
 * page replaces the adapter items, later pages are appended, and pageIndex grows only for a
 * non-empty page. Unlike the collection list, an empty first page still shows the list rather than
 * a no-content view.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;

import com.bravitor.clerkpoints.model.ModelProducts;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;
import java.util.List;

class ProductSelectedLoadTask extends
		BackgroundTask<Void, Void, List<ModelProducts>> {
	final ActivityNewProductSelected outer; 
	ProductSelectedLoadTask(ActivityNewProductSelected a){
		this.outer = a;
	}
	@Override
	protected void onPreExecute() {
		// Progress appears only on the first load, so paging keeps the list visible.
		if(outer.pageIndex <= 0){
			outer.showProgress();
		}
	}

	@Override
	protected List<ModelProducts> doInBackground(Void... arg0) {
		List<ModelProducts> products = null;
		
		try {
			products = outer.productManager.getProductsByFilter(outer.pageIndex + 1, outer.newFlag, outer.topFlag, outer.shareFlag, outer.zeroFlag, 
					outer.categoryType, outer.moreFlag, "", outer.selectedTypeId);
		} catch (IOException e) {
			Log.e("ActivityPS", "IOException", e);
		}
		return products;
	}

	@Override
	protected void onPostExecute(List<ModelProducts> products) {
		if(products != null){
			if(outer.pageIndex <= 0){
				outer.adapter.setItems(products);
			} else if(outer.pageIndex > 0){
				outer.adapter.addItems(products);
			}
			if(products.size() > 0){
				outer.pageIndex++;
			} else {
				// An empty later page only relabels the footer as fully loaded.
				if(outer.pageIndex > 0){
					outer.listView.getLoadingLayoutProxy().setLoadingDrawable(null);
					outer.listView.getLoadingLayoutProxy().setPullLabel("数据已加载全部");
		            outer.listView.getLoadingLayoutProxy().setReleaseLabel("数据已加载全部");
		            outer.listView.getLoadingLayoutProxy().setRefreshingLabel("数据已加载全部");
				} 
			}
			outer.adapter.notifyDataSetChanged();
			outer.listView.onRefreshComplete();
			// showList runs on every successful load, even when the adapter holds no items.
			outer.showList();
		}else{
			// On failure, only the first load shows the error view; later pages keep the current
			// list.
			if(outer.pageIndex <= 0){
				outer.showError();
			}
			outer.listView.onRefreshComplete();
		}
	}

}
