/*
 * An Android screen that lets the user pick a city from a list, which can be refreshed by pulling
 * or from the error view. onCreate sets the layout, registers the activity with MyApplication,
 * wires the views and listeners in initViews, then calls reload to start the first load. Loads run
 * through an NMPCityLoadTask that is replaced with a new instance once it has finished. The four
 * show methods switch between the progress, list, error and empty panels. Tapping a row returns
 * that city's name and ID to the caller and closes the screen.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.adapter.CityListAdapter;
import com.bravitor.clerkpoints.api.ClerkApi;
import com.bravitor.clerkpoints.model.ModelNMPCity;
import com.bravitor.clerkpoints.task.TaskStatus;

/**
 * 纳米盘页面->注册纳米盘  选择城市
 */
public class ActivityNMPSelectCity extends MenuBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

	private ImageButton backButton;
	private TextView titleView;
	private TextView selectedCityView;
	PullToRefreshListView cityListView;
	private LinearLayout listLayout;//请求数据成功
	private LinearLayout progressLayout; // 加载
	private LinearLayout errorLayout; // 加载失败
	private TextView refreshErrorView; // 刷新
	private TextView emptyView;//数据为空
	ClerkApi cityDataSource;
	CityListAdapter cityAdapter;
	/**
	 * Set to 0 by reload(); pull-to-refresh calls loadCities() directly and leaves it unchanged.
	 */
	int pageIndex;
	/**
	 * Created in initViews(), so initViews() must run before any call to loadCities().
	 */
	private NMPCityLoadTask loadTask;

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ActivityTop_ImageButton_Back);
		titleView = (TextView) findViewById(R.id.ActivityTop_TextView_Title);
		selectedCityView = (TextView) findViewById(R.id.ActivityNPM_Register_SelectedCity);
		cityListView = (PullToRefreshListView) findViewById(R.id.ActivityNPM_Register_SelectCity_ListView);
		progressLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Progress);
		errorLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Error);


		refreshErrorView = (TextView) findViewById(R.id.load_Error_Refresh);
		listLayout = (LinearLayout) findViewById(R.id.ActivityNPM_Register_SelectCity_LinearLayout_List);

		emptyView = (TextView) findViewById(R.id.ActivityNPM_Register_SelectCity_EmptyView);
		cityAdapter = new CityListAdapter(this);
		cityDataSource = new ClerkApi();
		// The task gets a reference to this activity.
		loadTask = new NMPCityLoadTask(this);

		backButton.setOnClickListener(this);
		cityListView.setOnItemClickListener(this);
		cityListView.setAdapter(cityAdapter);
		cityListView.setOnRefreshListener(this);
		refreshErrorView.setOnClickListener(this);
		titleView.setText("选择城市");
		
		// The caller passes the current selection under "selected_city"; a missing or empty value
		// shows the "暂无" placeholder instead.
		String selectCityName=this.getIntent().getStringExtra("selected_city");
		
		if (selectCityName!=null && !"".equals(selectCityName)) {
			selectedCityView.setText(selectCityName);
		}else{
			selectedCityView.setText("暂无");
		}

	}

	/**
	 * Each of the four show methods makes exactly one panel VISIBLE and sets the other three to
	 * GONE, so only one state is on screen at a time.
	 */
	final void showLoading() {
		progressLayout.setVisibility(View.VISIBLE);
		listLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
	}

	final void showList() {
		progressLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
	}

	final void showError() {
		progressLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}

	final void showEmpty() {
		progressLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
	}

	private void reload() {
		// Starting again from page 0 is what separates a full reload from a pull-to-refresh.
		pageIndex = 0;
		loadCities();
	}


	private void loadCities() {
		// A PENDING task is started, and a RUNNING one only shows a toast, so overlapping
		// refreshes never start a second load.
		if (loadTask.getStatus() == TaskStatus.PENDING) {
			loadTask.execute(new Void[0]);
		} else if (loadTask.getStatus() == TaskStatus.RUNNING) {
			showToastRes(R.string.loading_data);
		} else if (loadTask.getStatus() == TaskStatus.FINISHED) {
			// a finished task cannot be run again, so start a new one
			loadTask = new NMPCityLoadTask(this);
			loadTask.execute(new Void[0]);
		} 
	}

	@Override
	public void onClick(View v) {
		// The back button closes the page; the error refresh view reloads from the first page.
		if (backButton.getId() == v.getId()) {
			finish();
		} else if (refreshErrorView.getId() == v.getId()) {
			reload();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nmp_select_city);
		MyApplication.addActivity(this);
		// initViews() must come before reload(), because loadCities() reads loadTask, which
		// initViews() creates.
		initViews();
		reload();
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		ModelNMPCity nmpCity = (ModelNMPCity) parent.getItemAtPosition(position);
		Intent intent = new Intent();
		// The result keys "selectCity" and "selectCityId" differ from the incoming "selected_city"
		// key, so a caller must read these two keys.
		intent.putExtra("selectCity", nmpCity.getCITY_NAME());
		intent.putExtra("selectCityId", nmpCity.getCITY_ID());
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull gesture goes through the same PENDING/RUNNING/FINISHED guard as every other load.
		loadCities();
	}
}
