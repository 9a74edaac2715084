/*
 * Search by category, shown as tabs. The search manager supplies the tab titles and one argument
 * Bundle per tab. A FragmentClassifySearch is built from each Bundle and placed in a ViewPager
 * behind a TabPageIndicator. Tapping the search area takes the trimmed query and writes it into
 * every Bundle under "serachName". It then rebuilds the fragment list in place and notifies the
 * adapter, which was given that same list. An empty query shows a toast and puts focus back on the
 * input.
 */
package com.bravitor.clerkpoints.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bravitor.clerkpoints.BaseActivity1;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.adapter.AdapterViewPagerProductList;
import com.bravitor.clerkpoints.api.SearchManager;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索，主要是查询分类
 * 
 *
 */
public class ActivityClassifySearch extends BaseActivity1 implements View.OnClickListener{
		//搜索分类表
		private List<String> titles;
		/**
		 * Arguments for each tab; both loops build one fragment per entry, in list order.
		 */
		private List<Bundle> arguments;
		private AdapterViewPagerProductList adapter;
		private SearchManager repository;
	
		private ImageButton backButton;
		private EditText searchInput;
		private LinearLayout searchLayout;
		private ViewPager viewPager;
		private TabPageIndicator tabIndicator;
		/**
		 * The same list object is handed to the adapter, so the search branch clears and refills
		 * it rather than making a new one.
		 */
		private ArrayList<Fragment> fragments = 
				new ArrayList<Fragment>();
		private void initViews(){
			backButton = (ImageButton)this.findViewById(R.id.head_back);
			searchInput = (EditText)this.findViewById(R.id.head_search);
			searchLayout=(LinearLayout)this.findViewById(R.id.search);
			
			tabIndicator = (TabPageIndicator)this.findViewById(R.id.ActivityC_Search_TabPageIndicator);
			viewPager = (ViewPager)this.findViewById(R.id.ActivityC_Search_ViewPager);
			
			repository=new SearchManager();
			
			titles = repository.getClassifyNames();
			arguments = repository.getListTypeBundles();
			
			// A null argument list gives no fragments instead of throwing.
			for(int i=0; arguments!=null &&i<arguments.size(); i++){
				FragmentClassifySearch f=new FragmentClassifySearch();
				f.setArguments(arguments.get(i));
				fragments.add(f);
			}
					
			adapter=new AdapterViewPagerProductList(this, getSupportFragmentManager(), arguments, titles, fragments);
			viewPager.setAdapter(adapter);
			tabIndicator.setViewPager(viewPager);			
			
			backButton.setOnClickListener(this);
			searchLayout.setOnClickListener(this);
		}
	
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.head_back:
				// 返回
				this.onBackPressed();
				break;
			case R.id.search:
				// Trimmed, so input made only of spaces goes to the empty-query branch.
				String serachName=searchInput.getText().toString().trim();
				if(serachName!=null&&!serachName.equals("")){
					fragments.clear();
					for(int i=0; arguments!=null &&i<arguments.size(); i++){
						FragmentClassifySearch f=new FragmentClassifySearch();
						// The query is written into the stored Bundles themselves, so it stays
						// there and a later search overwrites the same key.
						arguments.get(i).putString("serachName", serachName);
						f.setArguments(arguments.get(i));
						fragments.add(f);
					}
									
					// Without this notification the pager would not know the fragment list was
					// rebuilt.
					adapter.notifyDataSetChanged();
				}else{
					Toast.makeText(getApplicationContext(), "请输入搜索内容", Toast.LENGTH_SHORT).show();
					searchInput.requestFocus();
				}
				break;
			default:
				break;
			}
		}
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_classify_search);
			MyApplication.addActivity(this);
			
			initViews();
		}
}
