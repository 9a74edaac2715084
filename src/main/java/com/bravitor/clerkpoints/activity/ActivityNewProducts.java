/*
 * Builds a tabbed product list. SearchManager supplies category titles and one argument Bundle per
 * tab, and each Bundle becomes a FragmentClassifyProducts paged in a ViewPager. A TabPageIndicator
 * is bound to that pager to show the tabs. All setup happens in initView, an override of the
 * BaseMenuActivity1 hook. The search button opens ActivityProductSearch.
 */
package com.bravitor.clerkpoints.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import com.bravitor.clerkpoints.BaseMenuActivity1;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.adapter.AdapterViewPagerProductList;
import com.bravitor.clerkpoints.api.SearchManager;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 新_商品列表
 */
public class ActivityNewProducts extends BaseMenuActivity1 implements View.OnClickListener{
	//top bar
	private ImageButton searchButton;
	//tab indicator for fragments in view pager
	private TabPageIndicator tabIndicator;
	private ViewPager viewPager;
	private List<String> titles;
	private List<Bundle> argsList;
	private AdapterViewPagerProductList pagerAdapter;
	private SearchManager categoryManager;
	/**
	 * Fragment i is created from argsList.get(i), so fragments and argsList stay index-aligned
	 * when handed to the pager adapter with titles.
	 */
	private ArrayList<Fragment>fragments=new ArrayList<>();
	
	private void initViews() {
		MyApplication.addActivity(this);
		searchButton = (ImageButton) findViewById(R.id.ActivityNP_ImageButton_Search);
		tabIndicator = (TabPageIndicator) findViewById(R.id.ActivityNP_TabPageIndicator);
		viewPager = (ViewPager) findViewById(R.id.ActivityNP_ViewPager);

		categoryManager = new SearchManager();
		titles = categoryManager.getClassifyNames();
		argsList = categoryManager.getListTypeBundles();
		
		// A null argsList yields no fragments instead of a NullPointerException.
		for (int i = 0; argsList != null && i < argsList.size(); i++) {
			FragmentClassifyProducts fragment = new FragmentClassifyProducts();
			fragment.setArguments(argsList.get(i));
			fragments.add(fragment);
		}
		
		// The adapter receives the titles, bundles and prebuilt fragments together.
		pagerAdapter=new AdapterViewPagerProductList(this,getSupportFragmentManager(),argsList, titles, fragments);
		viewPager.setAdapter(pagerAdapter);
		// Must follow setAdapter, because TabPageIndicator.setViewPager reads the pager's adapter
		// to build its tabs.
		tabIndicator.setViewPager(viewPager);
		
		searchButton.setOnClickListener(this);
	}
	
	@Override
	protected void initView(Bundle savedInstanceState) {
		initViews();
	}

	@Override
	public int getLayoutId() {
		// Layout resource for this screen, supplied through the base-class override.
		return R.layout.activity_new_productslist;
	}

	@Override
	public int getSelectedIndex() {
		// Returns the fixed index 2 to the base menu activity.
		return 2;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ActivityNP_ImageButton_Search:
			openActivity(ActivityProductSearch.class);
			break;

		default:
			break;
		}
	}
}
