package com.bravitor.clerkpoints.activity;

import com.bravitor.clerkpoints.model.ModelProducts;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;
import java.util.List;

class SearchProductsTask extends BackgroundTask<Void, Void, List<ModelProducts>> {
     final FragmentClassifySearch searchActivity;

    SearchProductsTask(FragmentClassifySearch searchActivity) {
        super();
        this.searchActivity =  searchActivity;
    }

    @Override
    protected List<ModelProducts> doInBackground(Void... paramVarArgs) {
        List<ModelProducts> list = null;
        try {
            list = searchActivity.dataModel.getProductList(searchActivity.page + 1, searchActivity.listType, searchActivity.searchName,"");
        } catch (IOException e) {}
        return list;
    }

    @Override
    protected void onPreExecute() {
        if (searchActivity.page <= 0)
        	searchActivity.showProgress();
    }

    @Override
    protected void onPostExecute(List<ModelProducts> list) {
        if (list != null) {
            if (searchActivity.page <= 0)
            	searchActivity.adapter.setItems(list);
            else if (searchActivity.page > 0)
            	searchActivity.adapter.addItems(list);

            if (list.size() > 0)
            	searchActivity.page++;
            else {
                if (searchActivity.page > 0) {
                    searchActivity.pullToRefreshListView.getLoadingLayoutProxy().setLoadingDrawable(null);
                    searchActivity.pullToRefreshListView.getLoadingLayoutProxy().setPullLabel("数据已加载全部");
                    searchActivity.pullToRefreshListView.getLoadingLayoutProxy().setReleaseLabel("数据已加载全部");
                    searchActivity.pullToRefreshListView.getLoadingLayoutProxy().setRefreshingLabel("数据已加载全部");
                }
            }
            searchActivity.adapter.notifyDataSetChanged();
            searchActivity.pullToRefreshListView.onRefreshComplete();
            if (searchActivity.page <= 0 && list.size() < 1)
            	searchActivity.showEmpty();
            else
            	searchActivity.showList();
        } else {
            searchActivity.showError();
        }
    }
}
