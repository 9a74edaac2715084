/*
 * Lets a user search recommendation details by date range, customer phone and product name, then
 * browse the results under two tabs. The tabs use type codes 2 and 4, and their result lists are
 * held in successList and failedList. The date fields start at the first and last day of the
 * current month as yyyyMMdd digits, and date pickers can overwrite them. submitQuery checks the
 * range, fills the reused queryParams map and starts the query task through startQuery, which
 * refuses to start a second task while one is running. selectTab points the shared adapter at the
 * chosen list and toggles the empty-state, content and list views. showContent and showError
 * switch between the content area and the error panel.
 */
package com.bravitor.clerkpoints.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelMyCenterRecommandDetail;
import com.bravitor.clerkpoints.task.DateFormatter;
import com.bravitor.clerkpoints.task.TaskStatus;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class ActivityMycenterRecommandDetail extends MenuBaseActivity implements DatePickerDialog.OnDateSetListener,View.OnClickListener,PullToRefreshBase.OnRefreshListener<ListView> {

	private LinearLayout backLayout;
	private LinearLayout settingLayout;
	private TextView titleView;
	
	private LinearLayout startTimeLayout;
	private LinearLayout endTimeLayout;
	private TextView startTimeView;
	private TextView endTimeView;
	
	private EditText phoneInput;
	private EditText productInput;
	private TextView searchView;
	
	private LinearLayout phoneInputLayout;
	private LinearLayout productInputLayout;
	
	private LinearLayout contentWrap;
	
	private LinearLayout chooseLayout;
	private LinearLayout successTab;
	private LinearLayout failedTab;
	PullToRefreshListView listView;
	private MycenterRecommandLoadTask queryTask;
	com.bravitor.clerkpoints.api.ClerkApi requestManager;
	/**
	 * -1 means no tab is selected; submitQuery resets it to -1 so the next selectTab call is not
	 * skipped by the same-tab check.
	 */
	int selectedType = -1;
	/**
	 * Page number sent with each query; the shown code only ever sets it to 1, on the search
	 * click.
	 */
	int currPage = 1;

	/**
	 * Created on the first search and then cleared and refilled in place; onRefresh treats null as
	 * "no search made yet".
	 */
	HashMap<String, Object> queryParams;
	private SharedPreferences prefs;
	
	com.bravitor.clerkpoints.adapter.DetailAdapter<ModelMyCenterRecommandDetail> adapter;
	List<ModelMyCenterRecommandDetail> successList;
	List<ModelMyCenterRecommandDetail> failedList;
	
	LinearLayout noDataLayout;
	
	private LinearLayout progressLayout;
	private LinearLayout errorLayout;
	
	boolean queryPending;
	
	/**
	 * True only when the stored "which" preference equals 1; the -1 default for a missing key
	 * gives false.
	 */
	public boolean isShopWorker(){
		int which = prefs.getInt("which", -1);
		return which == 1;
	}
	
	@Override
	public void onClick(View v) {
		int vid = v.getId();
		if(backLayout.getId() == vid){
			onBackPressed();
		}else if(startTimeLayout.getId() == vid){
			showDialog(1);
		}else if(endTimeLayout.getId() == vid){
			showDialog(2);
		}else if(phoneInputLayout.getId() == vid){
			phoneInput.requestFocus();
		}else if(productInputLayout.getId() == vid){
			productInput.requestFocus();
		}else if(successTab.getId() == vid){
			selectTab(2);
		}else if(failedTab.getId() == vid){
			selectTab(4);
		}else if(searchView.getId() == vid){
			currPage = 1;
			submitQuery();
		}
	}
	
	/**
	 * Ignores -1 and the tab that is already selected. Otherwise it clears every selection,
	 * rebinds the adapter and shows the empty-state view instead of the list when the chosen list
	 * is null or empty. Type codes other than 2 and 4 still clear the selection and are recorded,
	 * but select no tab.
	 */
	final void selectTab(int position){
		if(position == -1) return;
		if(selectedType == position) return;
		clearTabSelection();
		bindTabData(position);
		switch(position){
		case 2:
			successTab.setSelected(true);
			if(successList == null || successList.size() == 0){
				noDataLayout.setVisibility(View.VISIBLE);
				contentWrap.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			}else{
				noDataLayout.setVisibility(View.GONE);
				contentWrap.setVisibility(View.VISIBLE);
				listView.setVisibility(View.VISIBLE);
			}
			break;
		case 4:
			failedTab.setSelected(true);
			if(failedList == null || failedList.size() == 0){
				noDataLayout.setVisibility(View.VISIBLE);
				contentWrap.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			}else{
				noDataLayout.setVisibility(View.GONE);
				contentWrap.setVisibility(View.VISIBLE);
				listView.setVisibility(View.VISIBLE);
			}
			break;
		}
		selectedType = position;
	}
	
	/**
	 * A null list leaves the adapter's current items in place; selectTab hides the list in that
	 * case, so the old items are not shown.
	 */
	private void bindTabData(int position){
		switch(position){
		case 2:
			if(successList != null){
				adapter.setItems(successList);
			}
			break;
		case 4:
			if(failedList != null){
				adapter.setItems(failedList);
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycenter_recomand_detail);
		initViews();
	}
	
	private void initViews(){
		this.backLayout = (LinearLayout) findViewById(R.id.head_back);
		this.settingLayout = (LinearLayout) findViewById(R.id.head_setting);
		this.titleView = (TextView) findViewById(R.id.head_title);
		
		this.startTimeLayout = (LinearLayout) findViewById(R.id.mycenter_recommanddetail_choose_startTime);
		this.endTimeLayout = (LinearLayout) findViewById(R.id.mycenter_recommanddetail_choose_endTime);
		this.startTimeView = (TextView) findViewById(R.id.mycenter_recommanddetail_startTime);
		this.endTimeView = (TextView) findViewById(R.id.mycenter_recommanddetail_endTime);
		
		this.phoneInput = (EditText) findViewById(R.id.mycenter_recommanddetail_userPhoneNumber);
		this.productInput = (EditText) findViewById(R.id.mycenter_recommanddetail_productName);
		this.searchView = (TextView) findViewById(R.id.mycenter_recommanddetail_search);
		
		this.phoneInputLayout = (LinearLayout) findViewById(R.id.mycenter_recommanddetail_input_userPhoneNumber);
		this.productInputLayout = (LinearLayout) findViewById(R.id.mycenter_recommanddetail_input_productName);
		
		this.chooseLayout = (LinearLayout) findViewById(R.id.mycenter_recommanddetail_choose);
		this.successTab = (LinearLayout) findViewById(R.id.mycenter_recommanddetail_extractSuccessful);
		this.failedTab = (LinearLayout) findViewById(R.id.mycenter_recommanddetail_extractFailed);
		this.contentWrap = (LinearLayout) findViewById(R.id.mycenter_recommanddetail_contentWrap);
		this.noDataLayout = (LinearLayout) findViewById(R.id.mycenter_recommanddetail_noData);
		
		this.listView = (PullToRefreshListView) findViewById(R.id.mycenter_recommanddetail_myListView);
		this.progressLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Progress);
		this.errorLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Error);

		this.backLayout.setOnClickListener(this);

		this.startTimeLayout.setOnClickListener(this);
		this.endTimeLayout.setOnClickListener(this);
		this.searchView.setOnClickListener(this);
		
		this.phoneInputLayout.setOnClickListener(this);
		this.productInputLayout.setOnClickListener(this);
		
		this.successTab.setOnClickListener(this);
		this.failedTab.setOnClickListener(this);
		
		this.listView.setOnRefreshListener(this);
		this.requestManager = new com.bravitor.clerkpoints.api.ClerkApi();
		this.queryTask = new MycenterRecommandLoadTask(this);
		this.prefs = PreferenceManager.getDefaultSharedPreferences(ActivityMycenterRecommandDetail.this);
		
		initData();
	}
	
	/**
	 * Joins the year with two-digit month and day into yyyyMMdd digits. The month is
	 * Calendar.MONTH + 1 because Calendar months start at 0, so index 1 becomes "02". Mode 1 uses
	 * the month's minimum day, always 01. Mode 2 uses its maximum day, for example 30 in a 30-day
	 * month. Any other mode returns an empty string.
	 */
	private String buildDateString(int mode){
		String date = "";
		Calendar cal = Calendar.getInstance();
		switch(mode){
		case 1:      //显示第一天的日期;
			date = cal.get(Calendar.YEAR) + padTwoDigits(cal.get(Calendar.MONTH)+1)
			+ padTwoDigits(cal.getActualMinimum(Calendar.DAY_OF_MONTH));
			break;
		case 2:    //显示最后一天的日期;  
			date = cal.get(Calendar.YEAR) + padTwoDigits(cal.get(Calendar.MONTH)+1)
			+ padTwoDigits(cal.getActualMaximum(Calendar.DAY_OF_MONTH));
			break;
		default:  
			break;  
		}
		return date;
	}
	
	/**
	 * Pads to at least two digits, so 7 becomes "07" and 12 stays "12".
	 */
	private String padTwoDigits(int number){
		DecimalFormat formatter = new DecimalFormat("00");
		return formatter.format(number);
	}
	
	private void initData(){
		settingLayout.setVisibility(View.GONE);
		titleView.setText("推荐明细");
		// 默认查本月
		startTimeView.setText(buildDateString(1));
		endTimeView.setText(buildDateString(2));
		// The second constructor argument, 1, is passed to DetailAdapter as is; the same adapter
		// instance is reused for both tabs by swapping its items.
		adapter = new com.bravitor.clerkpoints.adapter.DetailAdapter<ModelMyCenterRecommandDetail>(getApplicationContext(),1);
		listView.setAdapter(adapter);
	}
	
	final void showContent(){
		contentWrap.setVisibility(View.VISIBLE);
		listView.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		progressLayout.setVisibility(View.GONE);
	}

	final void showError(){
		contentWrap.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		progressLayout.setVisibility(View.GONE);
	}
	
	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) {
		Dialog mDateDialog = null;
		if(id == 1){
			mDateDialog = new DatePickerDialog(this, this, Calendar.getInstance().get(Calendar.YEAR), 
					Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
		}else if(id == 2){
			mDateDialog = new DatePickerDialog(this, this, Calendar.getInstance().get(Calendar.YEAR), 
					Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
		}
		return mDateDialog;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The dialog id is matched against the same ids 1 and 2 that onClick passes to showDialog:
		// 1 writes the start field, 2 the end field.
		int mode = getDialogId();
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR,year);
		cal.set(Calendar.MONTH,monthOfYear);
		cal.set(Calendar.DAY_OF_MONTH,dayOfMonth);
		
		if(mode == 1){
			startTimeView.setText(DateFormatter.format(cal));
		}else if(mode == 2){
			endTimeView.setText(DateFormatter.format(cal));
		}
	}

	/**
	 * Deselects every non-null child of the tab container, so the selected state lives only in the
	 * views.
	 */
	private void clearTabSelection(){
		int count = chooseLayout.getChildCount();
		if(count == 0) return;
		for(int index=0;index<count; index++){
			View childView = chooseLayout.getChildAt(index);
			if(childView == null) continue;
			childView.setSelected(false);
		}
	}

	/**
	 * Same lifecycle handling as the task field expects: a finished task is replaced by a new
	 * instance, a pending one is executed, and a running one only triggers a toast.
	 */
	private void startQuery(){
		if(this.queryTask.getStatus() == TaskStatus.FINISHED){
			queryTask = new MycenterRecommandLoadTask(this);
			queryTask.execute(new Void[]{});
		}else if(this.queryTask.getStatus() == TaskStatus.PENDING){
			this.queryTask.execute(new Void[]{});
		}else if(this.queryTask.getStatus() == TaskStatus.RUNNING){
			showToast("正在查询，请稍等~");
		}
	}
	
	private void submitQuery(){
		// 2 参数封装
		if(queryParams == null){
			queryParams = new HashMap<String, Object>();
		}else{
			queryParams.clear();
		}
		queryParams.put("currPage", currPage);
		
		// 3.参数校验
		if(Long.parseLong(startTimeView.getText().toString().trim()) > Long.parseLong(endTimeView.getText().toString().trim())){
			showToast("开始时间不能大于结束时间");
		}else{
			// Only a valid range writes these keys. The map was already cleared above, so a
			// rejected range leaves just currPage in it.
			queryParams.put("startTime", startTimeView.getText().toString().trim());
			queryParams.put("endTime", endTimeView.getText().toString().trim());
			queryParams.put("cellPhone", phoneInput.getText().toString().trim());
			queryParams.put("productName", productInput.getText().toString().trim());
			// Set together with the selectedType reset just before the task starts, so results
			// from this query can select a tab again.
			queryPending = true;
			selectedType = -1;
			startQuery();
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Reuses the parameters from the last search; if no search was submitted first, one is
		// built from the current fields.
		if(queryParams == null){
			submitQuery();
			return;
		}
		// currPage is not advanced here, so a pull re-requests the page used by the last search.
		queryParams.put("currPage", currPage);
		startQuery();
	}
}
