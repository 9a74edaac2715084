/*
 * Abstract activity that places each subclass's layout inside a BottomMenu tab bar. The final
 * onCreate removes the title, makes the tab bar the root view, inflates getLayoutResId into it and
 * only then calls initViews, so subclasses build their views there and nowhere earlier. It also
 * starts NewActiveLoadTask, whose result rebuilds the tabs through createTabItems. A back press
 * needs a second press within two seconds to leave.
 */
package com.bravitor.clerkpoints;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bravitor.clerkpoints.api.ApiBase;
import com.bravitor.clerkpoints.task.ScreenManager;
import com.bravitor.clerkpoints.widget.BottomMenu;
import com.bravitor.clerkpoints.widget.TabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单基类(所有的带有底层菜单的Activity都要继承此类)
 * 
 */
public abstract class MainTabActivity extends MenuBaseActivity {

	/** 页面内容布局 */
	protected View contentView;
	/** 菜单底部 */
	protected BottomMenu tabBar;
	private LayoutInflater inflater;
	/** 再按一次退出程序 */
	private long lastBackPressTime;
	ApiBase api;

	/**
	 * 初始化子类的控件，在onCreate中调用
	 */
	protected abstract void initViews(Bundle savedInstanceState);

	/**
	 * 设置布局XML的ID
	 * 
	 * @return int
	 */
	public abstract int getLayoutResId();

	/**
	 * 选中的按钮
	 */
	public abstract int getSelectedTabIndex();

	public List<TabItem> createTabItems() {
		List<TabItem> items = new ArrayList<TabItem>();
		// The tab at this index gets its drawIn icon and the selected flag. For example, index 1
		// gives the second tab huodong1 while the others keep their drawOut icons; an index
		// outside 0 to 3 selects none.
		int index = getSelectedTabIndex();
		String[] text = { "首页", "活动", "产品", "我" };
		int[] drawOut = { R.drawable.shouye2, R.drawable.huodong2, R.drawable.chanpin2, R.drawable.wo2 };
		int[] drawIn = { R.drawable.shouye1, R.drawable.huodong1, R.drawable.chanpin1, R.drawable.wo1 };
		for (int i = 0; i < text.length; i++) {
			TabItem tabItem = new TabItem();
			if (index == i) {
				drawOut[i] = drawIn[i];
				tabItem.setSelected(true);
			}
			tabItem.setText(text[i]);
			tabItem.setIcon(drawOut[i]);
			items.add(tabItem);
		}
		return items;
	}

	/**
	 * The int overload is emptied, so subclasses cannot swap the layout by resource ID; onCreate
	 * uses the View overload, which is not overridden.
	 */
	@Override
	public void setContentView(int layoutResID) {
	}

	/**
	 * 再按一次退出程序 Activity中重写了该方法
	 */
	@Override
	public void onBackPressed() {
		// lastBackPressTime starts at 0, so the first press always shows the toast and records the
		// time. A second press within 2000 ms finishes the activity and calls exitApp; a later one
		// prompts again.
		if (System.currentTimeMillis() - lastBackPressTime > 2000) {
			Toast.makeText(this, R.string.press_back_exit_app, Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
		} else {
			finish();
			MyApplication.exitApp();
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before any content is set, which is why it comes before
		// super.onCreate and setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		api = new ApiBase();
		// api is assigned just above because the task reads it; the task's result handler uses
		// tabBar, which is assigned further down.
		new NewActiveLoadTask(this).execute();
		Log.i("bai", "BaseMenuActivity onCreate");
		// 屏幕信息尚未创建时用WindowManager创建
		if (ScreenManager.getInstance() == null) {
			new ScreenManager(this.getWindowManager());
		}
		tabBar = new BottomMenu(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		tabBar.setOrientation(LinearLayout.VERTICAL);
		tabBar.setLayoutParams(params);
		setContentView(tabBar);
		inflater = LayoutInflater.from(this);
		// With a null parent the layout's own root params are discarded, so the view takes
		// whatever default params tabBar.addView supplies.
		contentView = inflater.inflate(getLayoutResId(), null);
		tabBar.addView(contentView);
		initViews(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// Clears the references to the inflater and views before the superclass teardown.
		if (inflater != null) {
			inflater = null;
		}
		if (tabBar != null) {
			tabBar = null;
		}
		if (contentView != null) {
			contentView = null;
		}
		super.onDestroy();
	}

}
