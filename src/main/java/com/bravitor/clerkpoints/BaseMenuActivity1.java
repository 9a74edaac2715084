package com.bravitor.clerkpoints;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bravitor.clerkpoints.task.ScreenManager;
import com.bravitor.clerkpoints.widget.TabItem;
import com.bravitor.clerkpoints.widget.BottomMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the layout, the selected tab and view setup. onCreate is final, so its order
 * always holds.
 */
public abstract class BaseMenuActivity1 extends BaseActivity1 {
	protected BottomMenu tabBar;
	protected View pageView;
	private LayoutInflater inflater;
	private long lastBackPressTime;

	protected abstract void initView(Bundle savedInstanceState);

	public abstract int getLayoutId();

	public List<TabItem> createTabItems() {
		List<TabItem> tabItems = new ArrayList<TabItem>();
		int selectIndex = getSelectedIndex();

		String[] names = new String[] { 
				"首页",
				"活动",
				"产品", 
				"我" 
				};
		int[] iconIds = new int[] { 
				R.drawable.shouye2, 
				R.drawable.huodong2, 
				R.drawable.chanpin2, 
				R.drawable.wo2 
				};
		int[] checkedIconIds = new int[] { 
				R.drawable.shouye1, 
				R.drawable.huodong1, 
				R.drawable.chanpin1, 
				R.drawable.wo1 
				};
		for (int i = 0; i < names.length; i++) {
			TabItem tabItem = new TabItem();
			// Only the selected tab gets its checked icon. The arrays are rebuilt on each call, so
			// no earlier selection carries over.
			if (selectIndex == i) {
				iconIds[i] = checkedIconIds[i];
				tabItem.setSelected(true);
			}
			tabItem.setText(names[i]);
			tabItem.setIcon(iconIds[i]);
			tabItems.add(tabItem);
		}
		return tabItems;
	}

	public abstract int getSelectedIndex();

	@Override
	public void onBackPressed() {
		long currentTime = System.currentTimeMillis();
		// A second press within 2000 ms exits the whole app. Otherwise the hint is shown and the
		// 2-second window restarts.
		if (currentTime - lastBackPressTime > 2000) {
			// 第一次按返回键时弹出提示，2秒内再次按下back键时才退出程序。
			Toast.makeText(this, R.string.press_back_exit_app,
					Toast.LENGTH_SHORT).show();
			lastBackPressTime = currentTime;
		} else {
			this.finish();
			MyApplication.exitApp();
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		// This must precede setContentView, or Android throws when the window feature is
		// requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		super.onCreate(savedInstanceState);
		Log.i("appdev", "BaseMenuActivity onCreate");
		if(ScreenManager.getInstance() == null){
			new ScreenManager(getWindowManager());
		} 
		this.tabBar = new BottomMenu(this);
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		tabBar.setOrientation(LinearLayout.VERTICAL);
		tabBar.setLayoutParams(linearParams);
		// This uses the View overload. The int overload below does nothing, so a resource layout
		// cannot replace the tab bar.
		this.setContentView(tabBar);

		inflater = LayoutInflater.from(this);
		pageView = inflater.inflate(getLayoutId(), null);
		tabBar.addView(pageView);
		
		// Runs after pageView is attached, so it can find its views, and before the tabs are
		// built.
		initView(savedInstanceState); 

		tabBar.setButtonList(createTabItems());
		tabBar.refresh();
	}

	@Override
	protected void onDestroy() {
		if (inflater != null) {
			inflater = null;
		}
		if (tabBar != null) { 
			tabBar = null;
		}
		if (pageView != null) {
			pageView = null;
		}
		super.onDestroy();
	}

	@Override
	public void setContentView(int layoutResID) {
	}

}
