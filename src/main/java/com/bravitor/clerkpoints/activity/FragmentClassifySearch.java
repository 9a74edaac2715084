/*
 * Shows a pull-to-refresh product list searched by a name taken from the fragment arguments, and
 * toggles four layouts for progress, list, error and no data. onCreate runs initData before
 * onCreateView runs initViews, and initViews starts the first load only when the search name is
 * non-empty. Loading goes through one SearchProductsTask at a time, which startLoad reuses, skips
 * or replaces by its status. Tapping a row opens a detail screen chosen by the product type.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.adapter.ProductListAdapter;
import com.bravitor.clerkpoints.api.ClerkService;
import com.bravitor.clerkpoints.model.ModelProducts;
import com.bravitor.clerkpoints.task.TaskStatus;

public class FragmentClassifySearch extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    /**
     * Page counter sent with the search; reload sets it back to 0 and nothing here advances it.
     */
    int page;
    int listType; //列表类型
    String searchName;
    ClerkService dataModel;
    ProductListAdapter adapter;

    PullToRefreshListView pullToRefreshListView;

    private LinearLayout listLayout;
    private LinearLayout progressLayout;
    private LinearLayout errorLayout;
    private LinearLayout noDataLayout;
    private SearchProductsTask loadTask;

    public FragmentClassifySearch() {

    }

    private void initData() {
        page = 0;
        dataModel = new ClerkService();
        adapter = new ProductListAdapter(getActivity());
        loadTask = new SearchProductsTask(this);
        // Arguments must be set before onCreate, or getArguments() returns null and this line
        // throws. The key "serachName" is read as spelled, so callers must store it under the same
        // key.
        listType = getArguments().getInt("ListType");
        searchName = getArguments().getString("serachName");
    }

    private void initViews(View v) {
        pullToRefreshListView = (PullToRefreshListView)v.findViewById(R.id.ActivityCS_PullToRefreshListView1);
        listLayout = (LinearLayout)v.findViewById(R.id.ActivityCS_LinearLayout_List);
        progressLayout = (LinearLayout)v.findViewById(R.id.ActivityCS_LinearLayout_Progress);
        errorLayout = (LinearLayout)v.findViewById(R.id.ActivityCS_LinearLayout_Error);
        noDataLayout = (LinearLayout)v.findViewById(R.id.ActivityCS_LinearLayout_nodata);
        // Replaces the adapter made in initData, so the list view and the adapter field share this
        // second instance.
        adapter = new ProductListAdapter(getActivity());
        pullToRefreshListView.setAdapter(adapter);
        pullToRefreshListView.setOnItemClickListener(this);
        pullToRefreshListView.setOnRefreshListener(this);
        searchName = getArguments().getString("serachName");
        // A null or empty name hides the list and starts no load.
        if(null == searchName || searchName.equals("")) {
            pullToRefreshListView.setVisibility(View.GONE);
        } else {
            pullToRefreshListView.setVisibility(View.VISIBLE);
            reload();
        }
    }


    private void reload() {
        // Resetting the page first makes a reload start from page 0.
        page = 0;
        startLoad();
    }
    
    private void startLoad() {
        // PENDING runs the task created in initData. RUNNING does nothing, so repeated pulls never
        // start a second load. FINISHED builds a new task because the finished object is not run
        // again.
        if (this.loadTask.getStatus() == TaskStatus.PENDING)
            // 如果没有执行过,就执行之
            this.loadTask.execute(new Void[0]);
        else if (this.loadTask.getStatus() == TaskStatus.RUNNING) {
            ;
        } else if (this.loadTask.getStatus() == TaskStatus.FINISHED) {
            this.loadTask = new SearchProductsTask(this);
            this.loadTask.execute(new Void[0]);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Without a container no view is inflated, so initViews and its first load are skipped.
        if (container == null) {
            return null;
        }
        View v = inflater.inflate(R.layout.fragmentclassifysearchlist, container, false);
        initViews(v);
        return v;
    }

    /**
     * After any of the four show methods, exactly one of the four layouts is visible.
     */
    final void showProgress() {
        progressLayout.setVisibility(View.VISIBLE);
        listLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    final void showList() {
        progressLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    final void showError() {
        progressLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
    }

    final void showEmpty() {
        progressLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Unlike reload, a pull keeps the current page value.
        startLoad();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, View view, int position,
            long id) {
        // The row item comes from the adapter, and its product type must not be null because
        // equals is called on it.
        ModelProducts modelMyProducts = (ModelProducts)adapterView.getItemAtPosition(position);

        String productType = modelMyProducts.getPRODUCTTYPE();

        Intent it = new Intent();

        // Types "4" and "5" open ActivityNewGameInfo and every other type opens
        // ActivityProductInfo. Both receive the product id and type as extras.
        if (productType.equals("4") || productType.equals("5")) {
            it.setClass(getActivity(), ActivityNewGameInfo.class);
        } else {
            it.setClass(getActivity(), ActivityProductInfo.class);
        }

        it.putExtra("productId", modelMyProducts.getPRODUCTID());
        it.putExtra("productType", modelMyProducts.getPRODUCTTYPE());

        startActivity(it);
    }

}
