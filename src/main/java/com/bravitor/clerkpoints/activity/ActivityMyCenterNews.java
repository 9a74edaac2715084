/*
 * Announcement list screen. initViews finds the views and builds the adapter, load task and
 * preferences. setupList then fills the header, attaches the adapter and picks a news type from a
 * stored preference before the first load. loadNews is the single entry point for loading; it is
 * called from setup, from the error screen's refresh text and from a pull-down, and it starts,
 * restarts or declines a load depending on the task's status. The four show methods switch between
 * the list, progress, error and no-content views.
 */
package com.bravitor.clerkpoints.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.adapter.NewsListAdapter;
import com.bravitor.clerkpoints.api.ClerkApi;
import com.bravitor.clerkpoints.model.ModelMyCenterNews;
import com.bravitor.clerkpoints.task.TaskStatus;

/**
 * <pre>
 * 功能说明：信息公告
 * </pre>
 */
public class ActivityMyCenterNews extends MenuBaseActivity implements
		OnClickListener, OnRefreshListener<ListView> {

	// 布局对象
	private LinearLayout backLayout;
	private LinearLayout settingLayout;
	private TextView titleText;
	PullToRefreshListView listView;
	private LinearLayout progressLayout;
	private LinearLayout errorLayout;
	private LinearLayout noContentLayout;
	private TextView refreshText;
	private TextView backText;

	// 变量
	int pageNumber = 1;
	/**
	 * Set to true by onRefresh when a load is started by a pull-down.
	 */
	boolean refreshing;
	boolean dataLoaded;
	String newsType;
	private int selectedIndex;
	// 持久化对象
	ClerkApi dataCache;
	private SharedPreferences preferences;

	// 数据对象
	NewsListAdapter<ModelMyCenterNews> newsAdapter;
	private MyCenterNewsLoadTask loadTask;

	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.head_back);
		settingLayout = (LinearLayout) findViewById(R.id.head_setting);
		titleText = (TextView) findViewById(R.id.head_title);

		listView = (PullToRefreshListView) findViewById(R.id.mycenterNews_pullToRefreshListView);
		progressLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Progress);
		errorLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Error);
		noContentLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_NoContent);
		refreshText = (TextView) findViewById(R.id.load_Error_Refresh);
		backText = (TextView) findViewById(R.id.load_NoContent_Back);

		// The adapter is built with the application context rather than the activity.
		newsAdapter = new NewsListAdapter<ModelMyCenterNews>(
				getApplicationContext());

		loadTask = new MyCenterNewsLoadTask(this);
		dataCache = new ClerkApi();
		// setupList reads the saved news option from these preferences, so they must be assigned
		// before setupList runs.
		preferences = PreferenceManager
				.getDefaultSharedPreferences(ActivityMyCenterNews.this);

		backLayout.setOnClickListener(this);
		refreshText.setOnClickListener(this);
		backText.setOnClickListener(this);

		// setupList reads preferences and starts the first load, so it has to run last in
		// initViews.
		setupList();
	}

	/**
	 * 设置列表
	 */
	private void setupList() {
		// 设置头部
		titleText.setText("系统公告");
		// The settings slot of the shared header is hidden on this screen.
		settingLayout.setVisibility(View.GONE);

		// 设置下拉刷新
		ListView refreshableView = listView.getRefreshableView();
		// The adapter goes on the inner ListView from getRefreshableView, while the refresh
		// listener goes on the pull-to-refresh wrapper.
		refreshableView.setAdapter(newsAdapter);
		listView.setOnRefreshListener(this);

		// 读取配置文件中新闻公告选项
		selectedIndex = preferences.getInt("which", -1);
		if (selectedIndex == 0) {
			newsType = "3";
		} else if (selectedIndex == 1) {
			newsType = "1";
		} else if (selectedIndex == 2) {
			newsType = "2";
		}
		loadNews();
	}

	/**
	 * Each show method makes one of the four views visible and hides the other three.
	 */
	final void showProgress() {
		listView.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		progressLayout.setVisibility(View.VISIBLE);
		noContentLayout.setVisibility(View.GONE);
	}

	final void showList() {
		listView.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		progressLayout.setVisibility(View.GONE);
		noContentLayout.setVisibility(View.GONE);
	}

	final void showError() {
		listView.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		progressLayout.setVisibility(View.GONE);
		noContentLayout.setVisibility(View.GONE);
	}

	final void showNoContent() {
		listView.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		progressLayout.setVisibility(View.GONE);
		noContentLayout.setVisibility(View.VISIBLE);
	}

	private void loadNews() {
		// A task that has never run is executed directly, and a finished one is replaced by a new
		// instance first. A running one only triggers a toast, so this method never starts a
		// second load while one is in progress.
		if (loadTask.getStatus() == TaskStatus.PENDING) {
			loadTask.execute();
		} else if (loadTask.getStatus() == TaskStatus.FINISHED) {
			loadTask = new MyCenterNewsLoadTask(this);
			loadTask.execute();
		} else if (loadTask.getStatus() == TaskStatus.RUNNING) {
			showToast("正在加载");
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The header back area and the no-content back text both close the screen; the error
		// refresh text retries the load.
		if (backLayout.getId() == id) {
			finish();
		} else if (backText.getId() == id) {
			finish();
		} else if (refreshText.getId() == id) {
			loadNews();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_center_news);

		initViews();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Builds an abbreviated label of the current date and time and shows it as the pull-down
		// header's last-updated text before loading.
		String label = DateUtils.formatDateTime(getApplicationContext(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshing = true;
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		loadNews();

	}

}
