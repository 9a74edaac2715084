/*
 * Search entry screen with a keyword box and two tabs of keyword chips: tab 1 shows search history
 * from SearchManager, and tab 2 holds hot keywords that HotSearchKeyTask is started to load.
 * Submitting a non-empty keyword opens ActivityProductSearchResult with it in the "serachName"
 * extra, the key that screen reads. Tab switching goes through selectTab, which hides both lists
 * via resetTabs and then shows the chosen one. A separate link opens ActivityClassifySearch.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.api.SearchManager;

import java.util.ArrayList;
import java.util.List;

public class ActivityProductSearch extends MenuBaseActivity implements OnClickListener{
	
	LinearLayout hotLayout;
	EditText searchInput;
	SearchManager keywordStore;
	
	private ImageButton backButton;
	private LinearLayout searchLayout;
	private LinearLayout tabBarLayout;
	private LinearLayout historySearchLayout;
	
	private LinearLayout hotSearchLayout;
	private LinearLayout historyLayout;
	private TextView classifySearchView;
	
	/**
	 * -1 means no tab is selected yet, so the first selectTab(1) from setupTabs is not skipped as
	 * a repeat.
	 */
	private int selectedTab = -1;
	
	private String[] historyKeywords = new String[] {};
	
	/**
	 * 
	 * 动态添加搜索关键字标签
	 */
	final void addKeywordViews(LinearLayout ll, List<String> keywordList) {
		// Null or empty lists add nothing; since callers clear the layout first, the section is
		// then left blank.
		if (null == keywordList || keywordList.size() <= 0) {
			return;
		}

		for (int i = 0; i < keywordList.size(); i++) {
			String keyword = keywordList.get(i);
			TextView tv = new TextView(this);
			tv.setBackgroundResource(R.drawable.shape_boder_gray_white);
			tv.setText(keyword);
			// 10dp is converted to pixels for the device density and applied on all four sides.
			int padding = ActivityNewProductSelected.dpToPx(this, 10.0F);
			tv.setPadding(padding, padding, padding, padding);
			// History and hot chips alike get a HotSearchClickListener carrying their own keyword.
			tv.setOnClickListener(new HotSearchClickListener(this, keyword));
			ll.addView(tv);
		}
	}
	
	/**
	 * 切换标签
	 */
	private void selectTab(int index) {
		// Tapping the tab already selected does nothing, so its list is not hidden and re-shown.
		if (index == -1 || selectedTab == index) {
			return;
		}
		
		resetTabs();
		
		// Indexes other than 1 and 2 still hide both lists through resetTabs and are recorded as
		// selected.
		switch (index) {
		case 1: {
			historySearchLayout.setSelected(true);
			historyLayout.setVisibility(View.VISIBLE);
		}
			break;
		case 2: {
			hotSearchLayout.setSelected(true);
			hotLayout.setVisibility(View.VISIBLE);
		}
			break;
		default:
			break;
		}

		selectedTab = index;
	}
	
	private void initViews() {
		 backButton = (ImageButton) findViewById(R.id.head_back);
		 searchInput = (EditText)findViewById(R.id.head_search);
		 searchLayout = (LinearLayout)findViewById(R.id.search);
		 classifySearchView = (TextView)findViewById(R.id.Activity_Product_Search);
		 tabBarLayout = (LinearLayout)findViewById(R.id.ActivityProductSearch_lineaWrap);
		 historyLayout = (LinearLayout) findViewById(R.id.ActivityProductSearchKey_lineaWrap_history);
		 hotLayout = (LinearLayout) findViewById(R.id.ActivityProductSearchKey_lineaWrap_hot);
		 
		 historySearchLayout = (LinearLayout) findViewById(R.id.ActivityProductSearch_historySearch);
		 hotSearchLayout = (LinearLayout) findViewById(R.id.ActivityProductSearch_hotSearch);
		 keywordStore = new SearchManager();
		 
		 setupTabs();
		 classifySearchView.setOnClickListener(this);
		 searchLayout.setOnClickListener(this);
		 backButton.setOnClickListener(this);
		 
		 historySearchLayout.setOnClickListener(this);
		 hotSearchLayout.setOnClickListener(this);
		 
	}

	private void loadHotKeywords() {
		// Existing hot chips are removed before the task starts.
		hotLayout.removeAllViewsInLayout();
		HotSearchKeyTask task = new HotSearchKeyTask(this);
		task.execute();
	}
	
	private void loadHistory() {
		historyKeywords = keywordStore.getHistory();
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < historyKeywords.length; i++) {
			list.add(historyKeywords[i]);
		}
		historyLayout.removeAllViewsInLayout();
		addKeywordViews(historyLayout, list);
	}
	
	private void resetTabs() {
		historyLayout.setVisibility(View.GONE);
		hotLayout.setVisibility(View.GONE);
		// Only tabBarLayout's children are deselected. The tab layouts' own selected state is not
		// reset here.
		int childs = tabBarLayout.getChildCount();
		
		if (childs == 0) {
			return;
		}
		
		for (int i = 0; i < childs; i++) {
			View view = tabBarLayout.getChildAt(i);
			if (view != null) {
				view.setSelected(false);
			}
		}
	}
	
	private void setupTabs() {
		// Selects the history tab before either list is filled.
		selectTab(1);
		loadHistory();
		loadHotKeywords();
	}


	@Override
	public void onClick(View v) {
		final int id = v.getId();
		if (backButton.getId() == id) {
			onBackPressed();
		} else if (searchLayout.getId() == id) {
			// Trimmed, so input of only spaces counts as empty and shows the prompt.
			final String keyword = searchInput.getText().toString().trim();
			if (keyword == null || keyword.equals("")) {
				Toast.makeText(getApplicationContext(), "请输入搜索内容", Toast.LENGTH_SHORT).show();
				searchInput.requestFocus();
			} else {
				Intent intent = new Intent(this, ActivityProductSearchResult.class);
				intent.putExtra("serachName", keyword);
				startActivity(intent);
			}
		} else if (historySearchLayout.getId() == id) {
			selectTab(1);
		} else if (hotSearchLayout.getId() == id) {
			selectTab(2);
		} else if (classifySearchView.getId() == id) {
			startActivityFor(ActivityClassifySearch.class);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_search);
		MyApplication.addActivity(this);
		initViews();
	}
}
