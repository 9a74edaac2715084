/*
 * Pull-to-refresh list filled by LoadProductsTask through ProductListAdapter; tapping a product
 * opens a detail screen chosen by its product type. onCreate reads the list type and creates the
 * task. onCreateView, which the fragment lifecycle runs after onCreate, inflates the layout, binds
 * the list and starts the first load. loadData starts a pending task, replaces a finished one, and
 * does nothing while one is running. The show methods make one of the progress, list, error and
 * no-data panels visible.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.adapter.ProductListAdapter;
import com.bravitor.clerkpoints.api.ClerkService;
import com.bravitor.clerkpoints.model.ModelProducts;
import com.bravitor.clerkpoints.task.TaskStatus;

/**
 * Fragment listing the products of one classification.
 *
 */
public class FragmentClassifyProducts extends Fragment implements OnClickListener, OnItemClickListener, OnRefreshListener<ListView> {
	
	/**
	 * Package-private, like the fields below it, so other classes in this package can reach them.
	 */
	PullToRefreshListView listView;
	private LinearLayout listLayout;
	private LinearLayout progressLayout;
	private LinearLayout errorLayout;
	private LinearLayout noDataLayout;
	
	ClerkService productRepository;
	ProductListAdapter adapter;
	private LoadProductsTask task;
	int pageIndex;
	int listType;
	
	/**
	 * Package-private query values; categoryId is set to "1" when the views are built, and keyword
	 * is not assigned anywhere in this class.
	 */
	String keyword;
	String categoryId;
	
	private void initData() {
		pageIndex = 0;
		productRepository = new ClerkService();
		adapter = new ProductListAdapter(getActivity());
		task = new LoadProductsTask(this);
		// The fragment must be created with an arguments Bundle, because getArguments() returns
		// null without one and this line throws; a missing "ListType" key yields 0.
		listType = getArguments().getInt("ListType");
	}
	
	private void initViews(View root) {
		listView = (PullToRefreshListView)root.findViewById(R.id.ActivityCP_PullToRefreshListView1);
		listLayout = (LinearLayout)root.findViewById(R.id.ActivityCP_LinearLayout_List);
		progressLayout = (LinearLayout)root.findViewById(R.id.ActivityCP_LinearLayout_Progress);
		errorLayout = (LinearLayout)root.findViewById(R.id.ActivityCP_LinearLayout_Error);
		noDataLayout = (LinearLayout)root.findViewById(R.id.ActivityCP_LinearLayout_nodata);

		adapter = new ProductListAdapter(getActivity());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);		
		// A fixed category is set just before the first load starts.
		categoryId = "1";
		resetAndLoad();
	}
	
	private void resetAndLoad() {
		pageIndex = 0;
		loadData();
	}
	
	private void loadData() {
		if (task.getStatus() == TaskStatus.PENDING) {
			task.execute();
		} else if (task.getStatus() != TaskStatus.RUNNING && task.getStatus() == TaskStatus.FINISHED) {
			task = new LoadProductsTask(this);
			task.execute();
		}
	}
	
	/**
	 * Each show method leaves exactly one of the four panels visible.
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

	public void onClick(View v) {
		
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
	}

	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		
	    // With no parent container the fragment returns no view, so initViews and the first load
	    // do not run.
	    if (container == null) {
	        return null;
	    }
	    
	    View root = inflater.inflate(R.layout.fragmentclassifyproductlist, container, false);
	    initViews(root);
	    
		return root;
	}

	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		ModelProducts itemInfo = (ModelProducts)adapterView.getItemAtPosition(position);
		String productType = itemInfo.getPRODUCTTYPE();
		Intent intent = new Intent();
		// Product types "4" and "5" open ActivityNewGameInfo, and any other type opens
		// ActivityProductInfo; a null type throws here. Both screens receive productId and
		// productType extras.
		if(productType.equals("4") || productType.equals("5")){
			intent.setClass(this.getActivity(), ActivityNewGameInfo.class);
		}else{
			intent.setClass(this.getActivity(), ActivityProductInfo.class);
		}
		intent.putExtra("productId", itemInfo.getPRODUCTID());
		intent.putExtra("productType", itemInfo.getPRODUCTTYPE());
		startActivity(intent);
	}

	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull-to-refresh keeps the current pageIndex rather than resetting it.
		loadData();
	}	
}
