package com.bravitor.clerkpoints.activity;

import com.bravitor.clerkpoints.model.ModelProducts;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;
import java.util.List;

class LoadProductsTask extends BackgroundTask<Void, Void, List<ModelProducts>> {
     final FragmentClassifyProducts productsActivity;

    LoadProductsTask(final FragmentClassifyProducts productsActivity) {
        super();
        this.productsActivity = productsActivity;
    }

    @Override
    protected List<ModelProducts> doInBackground(Void... paramVarArgs) {
        List<ModelProducts> list = null;
        try {
            list = productsActivity.productRepository.getProductList(productsActivity.pageIndex + 1, productsActivity.listType, productsActivity.keyword, productsActivity.categoryId);
        } catch (IOException e) {}
        return list;
    }

    @Override
    protected void onPreExecute() {
        if (productsActivity.pageIndex <= 0)
            productsActivity.showProgress();
    }

    @Override
    protected void onPostExecute(List<ModelProducts> list) {
        if (list != null) {
            if (productsActivity.pageIndex <= 0)
                productsActivity.adapter.setItems(list);
            else if (productsActivity.pageIndex > 0)
                productsActivity.adapter.addItems(list);

            if (list.size() > 0)
                productsActivity.pageIndex++;
            else {
                if (productsActivity.pageIndex > 0) {
                    productsActivity.listView.getLoadingLayoutProxy().setLoadingDrawable(null);
                    productsActivity.listView.getLoadingLayoutProxy().setPullLabel("数据已加载全部");
                    productsActivity.listView.getLoadingLayoutProxy().setReleaseLabel("数据已加载全部");
                    productsActivity.listView.getLoadingLayoutProxy().setRefreshingLabel("数据已加载全部");
                }
            }
            productsActivity.adapter.notifyDataSetChanged();
            productsActivity.listView.onRefreshComplete();
            if (productsActivity.pageIndex <= 0 && list.size() < 1)
                productsActivity.showEmpty();
            else
                productsActivity.showList();
        } else {
            productsActivity.showError();
        }
    }
}
