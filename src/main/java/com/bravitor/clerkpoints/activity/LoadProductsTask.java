/*
 * Loads one page of products for the fragment's listType, keyword and categoryId through its
 * productRepository, paging with the fragment's pageIndex. The first page replaces the adapter's
 * items, later pages are appended, and each non-empty page advances pageIndex by one. Afterwards
 * the fragment shows its empty view when nothing was ever loaded and its list otherwise, while a
 * failed first page shows the error view.
 */
package com.bravitor.clerkpoints.activity;

import com.bravitor.clerkpoints.model.ModelProducts;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;
import java.util.List;

class LoadProductsTask extends BackgroundTask<Void, Void, List<ModelProducts>> {
     final FragmentClassifyProducts productsFragment;

    LoadProductsTask(final FragmentClassifyProducts productsFragment) {
        super();
        this.productsFragment = productsFragment;
    }

    @Override
    protected List<ModelProducts> doInBackground(Void... paramVarArgs) {
        List<ModelProducts> list = null;
        try {
            // IOException is swallowed and leaves list null, which onPostExecute treats as
            // failure.
            list = productsFragment.productRepository.getProductList(productsFragment.pageIndex + 1, productsFragment.listType, productsFragment.keyword, productsFragment.categoryId);
        } catch (IOException e) {}
        return list;
    }

    @Override
    protected void onPreExecute() {
        if (productsFragment.pageIndex <= 0)
            productsFragment.showProgress();
    }

    @Override
    protected void onPostExecute(List<ModelProducts> list) {
        if (list != null) {
            if (productsFragment.pageIndex <= 0)
                productsFragment.adapter.setItems(list);
            else if (productsFragment.pageIndex > 0)
                productsFragment.adapter.addItems(list);

            if (list.size() > 0)
                productsFragment.pageIndex++;
            else {
                if (productsFragment.pageIndex > 0) {
                    productsFragment.listView.getLoadingLayoutProxy().setLoadingDrawable(null);
                    productsFragment.listView.getLoadingLayoutProxy().setPullLabel("数据已加载全部");
                    productsFragment.listView.getLoadingLayoutProxy().setReleaseLabel("数据已加载全部");
                    productsFragment.listView.getLoadingLayoutProxy().setRefreshingLabel("数据已加载全部");
                }
            }
            productsFragment.adapter.notifyDataSetChanged();
            productsFragment.listView.onRefreshComplete();
            // Checked after pageIndex may have risen: a first page of 10 items sets pageIndex to 1
            // and shows the list, while a first page of 0 items leaves it at 0 and shows the empty
            // view.
            if (productsFragment.pageIndex <= 0 && list.size() < 1)
                productsFragment.showEmpty();
            else
                productsFragment.showList();
        } else {
            if (productsFragment.pageIndex <= 0)
                productsFragment.showError();
            productsFragment.listView.onRefreshComplete();
        }
    }
}
