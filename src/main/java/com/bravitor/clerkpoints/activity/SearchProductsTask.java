/*
 * Loads one page of search results for the fragment's searchName and listType through its
 * dataModel, paging with the fragment's page counter. The first page replaces the adapter's items,
 * later pages append, and a non-empty page advances page by one. An empty later page swaps the
 * pull labels for a fixed end-of-data text; the empty view appears only when the first page is
 * empty, and the error view only when the first page fails.
 */
package com.bravitor.clerkpoints.activity;

import com.bravitor.clerkpoints.model.ModelProducts;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;
import java.util.List;

class SearchProductsTask extends BackgroundTask<Void, Void, List<ModelProducts>> {
     final FragmentClassifySearch searchFragment;

    SearchProductsTask(FragmentClassifySearch searchFragment) {
        super();
        this.searchFragment =  searchFragment;
    }

    @Override
    protected List<ModelProducts> doInBackground(Void... paramVarArgs) {
        List<ModelProducts> list = null;
        try {
            // Asks for page + 1, so page 0 fetches page 1, and passes an empty string where the
            // products task passes its categoryId.
            list = searchFragment.dataModel.getProductList(searchFragment.page + 1, searchFragment.listType, searchFragment.searchName,"");
        } catch (IOException e) {}
        return list;
    }

    @Override
    protected void onPreExecute() {
        if (searchFragment.page <= 0)
        	searchFragment.showProgress();
    }

    @Override
    protected void onPostExecute(List<ModelProducts> list) {
        if (list != null) {
            if (searchFragment.page <= 0)
            	searchFragment.adapter.setItems(list);
            else if (searchFragment.page > 0)
            	searchFragment.adapter.addItems(list);

            if (list.size() > 0)
            	searchFragment.page++;
            else {
                if (searchFragment.page > 0) {
                    searchFragment.pullToRefreshListView.getLoadingLayoutProxy().setLoadingDrawable(null);
                    searchFragment.pullToRefreshListView.getLoadingLayoutProxy().setPullLabel("数据已加载全部");
                    searchFragment.pullToRefreshListView.getLoadingLayoutProxy().setReleaseLabel("数据已加载全部");
                    searchFragment.pullToRefreshListView.getLoadingLayoutProxy().setRefreshingLabel("数据已加载全部");
                }
            }
            searchFragment.adapter.notifyDataSetChanged();
            searchFragment.pullToRefreshListView.onRefreshComplete();
            if (searchFragment.page <= 0 && list.size() < 1)
            	searchFragment.showEmpty();
            else
            	searchFragment.showList();
        } else {
            if (searchFragment.page <= 0)
                searchFragment.showError();
            // A failed later page keeps the shown results and only stops the refresh indicator.
            searchFragment.pullToRefreshListView.onRefreshComplete();
        }
    }
}
