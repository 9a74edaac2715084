/*
 * Two-tab ranking screen built on a ViewPager. An OrderPagerAdapter supplies the pages through the
 * support fragment manager, and a TabPageIndicator draws the tabs for them. The header gets its
 * title with the settings slot hidden, and the back area goes through onBackPressed.
 */
package com.bravitor.clerkpoints.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.fragment.Fragment_MyCenter_IncomeOrder;
import com.bravitor.clerkpoints.fragment.Fragment_MyCenter_SalesOrder;
import com.viewpagerindicator.TabPageIndicator;

/**
 * <pre>
 * 功能说明：销售排行
 * </pre>
 */
public class ActivityMyCenterOrder extends FragmentActivity implements
		OnClickListener {

	Fragment_MyCenter_IncomeOrder incomeFragment;
	Fragment_MyCenter_SalesOrder salesFragment;
	String[] titles = new String[] { "业务销售月度排行", "店员收入月度排行" };
	private TabPageIndicator tabIndicator;

	// 布局对象
	private LinearLayout backLayout;
	private LinearLayout settingLayout;
	private TextView titleText;
	private ViewPager viewPager;

	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.head_back);
		settingLayout = (LinearLayout) findViewById(R.id.head_setting);
		titleText = (TextView) findViewById(R.id.head_title);

		tabIndicator = (TabPageIndicator) findViewById(R.id.mycenter_tabPageIndicator);
		viewPager = (ViewPager) findViewById(R.id.mycenter_viewPager);

		// 变量初始化
		viewPager.setAdapter(new OrderPagerAdapter(this,
				getSupportFragmentManager()));
		// The pager gets its adapter before the indicator is bound to it, as the indicator builds
		// its tabs from that adapter.
		tabIndicator.setViewPager(viewPager);
		// 设置监听
		backLayout.setOnClickListener(this);

		setupHeader();
	}

	/**
	 * 设置头部
	 */
	private void setupHeader() {
		settingLayout.setVisibility(View.GONE);
		titleText.setText("销售排行");
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (backLayout.getId() == id) {
			// Back goes through onBackPressed rather than finish, so the activity's normal back
			// handling runs.
			onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_center_order);

		initViews();
	}

}
