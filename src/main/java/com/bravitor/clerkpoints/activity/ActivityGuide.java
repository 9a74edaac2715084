/*
 * Welcome guide built from a ViewPager of page views and a row of dot indicators. The guide is
 * left either through the skip link or by dragging on the last page, and both paths open
 * ActivityIndex and finish. onCreate creates the empty pageViews list and starts LoadGuideTask
 * before initViews gives that list to the adapter. updateIndicator moves the selected dot as pages
 * change, and the scroll-state listener decides when a drag on the last page counts as leaving.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.adapter.ViewPagerAdapter;
import com.bravitor.clerkpoints.api.IndexApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎引导界面
 * 
 *
 */
public class ActivityGuide extends MenuBaseActivity implements ViewPager.OnPageChangeListener , View.OnClickListener{
	
	private TextView skipView;
	private ViewPager pager;
	/**
	 * Index of the dot currently shown as selected; updateIndicator keeps it equal to the selected
	 * page.
	 */
	private int currentIndex;
	private ImageView[] indicators;
	/**
	 * Records whether the latest gesture went through settling: it is cleared on drag and set on
	 * settle and idle.
	 */
	private boolean scrollFinished = false;
	
	ViewPagerAdapter pagerAdapter;
	LayoutInflater inflater;
	List<View> pageViews;
	IndexApi repository;

	/**
	 * 更新 ViewPager 的指示器
	 * 
	 * @param position
	 */
	private void updateIndicator(int position){
		// Positions outside pageViews and the already-selected one are ignored, so the array is
		// never indexed out of range. Example: moving from page 0 to page 1 selects dot 1, resets
		// dot 0, and sets currentIndex to 1.
		if (position < 0 || position > pageViews.size() - 1 || currentIndex == position){
            return;
        }   
        indicators[position].setBackgroundResource(R.drawable.radio_pay_selected);       
        indicators[currentIndex].setBackgroundResource(R.drawable.radio_pay_normal);       
        currentIndex = position; 
    }
	
	/**
	 * 初始化 UI
	 */
	private void initViews(){
		// pageViews must already exist, which onCreate arranges before calling this method.
		pagerAdapter = new ViewPagerAdapter(pageViews, this);
		
		pager = (ViewPager) findViewById(R.id.viewpager);
		skipView = (TextView) findViewById(R.id.guide_jump);
		
		skipView.setOnClickListener(this);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(this);
	}

	/**
	 * 初始化指示器
	 */
	final void initIndicators(){
		// The dots are the first pageViews.size() children of this layout, so it must hold at
		// least that many ImageView children.
		LinearLayout parent = (LinearLayout)findViewById(R.id.ll);
		indicators = new ImageView[pageViews.size()];
        for(int i=0; i<pageViews.size(); i++){
            indicators[i] = (ImageView)parent.getChildAt(i);
            indicators[i].setBackgroundResource(R.drawable.radio_pay_normal);
        }               
        // Starts on the first page, so dot 0 is the one marked selected.
        currentIndex = 0;          
        indicators[currentIndex].setBackgroundResource(R.drawable.radio_pay_selected);
	}
	
	@Override
	public void onClick(View v) {
		if(skipView.getId() == v.getId()){
			//跳过引导页面
			startActivityFor(ActivityIndex.class);
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);
		MyApplication.addActivity(this);
		
		inflater = (LayoutInflater)this.getSystemService(LAYOUT_INFLATER_SERVICE);
		pageViews = new ArrayList<View>();
		repository = new IndexApi();
		// Started once pageViews and repository exist, and before initViews runs.
		new LoadGuideTask(this).execute(new Void[0]);
		
		initViews();
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		//不处理
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		switch(arg0){
			//滑动结束
			case ViewPager.SCROLL_STATE_IDLE:{
				// This is true only when a drag on the last page returns to idle without settling,
				// that is, a swipe past the end. A swipe that lands on the last page passes
				// through SETTLING, which sets the flag, so that swipe does not leave the guide.
				if(pager.getCurrentItem() == pager.getAdapter().getCount() -1 && !scrollFinished){
					startActivity(new Intent(ActivityGuide.this, ActivityIndex.class));
					ActivityGuide.this.finish();
				}
				// Set so that a later idle event with no new drag does not trigger navigation
				// again.
				scrollFinished  = true;
				break;
			}
			//开始滑动
			case ViewPager.SCROLL_STATE_DRAGGING:{
				scrollFinished = false;
				break;
			}
			case ViewPager.SCROLL_STATE_SETTLING:{
				scrollFinished = true;
				break;
			}
		}
		
	}

	@Override
	public void onPageSelected(int position) {
		// Called for every page change, including swipes and programmatic moves, so the dots
		// follow the pager.
		updateIndicator(position);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
