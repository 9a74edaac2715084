/*
 * Reward lookup screen: the user picks a start and an end date, can enter a phone number and a
 * product name, and searches for matching records shown in a pull-to-refresh list. Both dates
 * default to the first and last day of the current month, written as the year followed by a
 * two-digit month and a two-digit day. Tapping search resets pageIndex, checks that the start is
 * not after the end, fills searchParams and then runs RewardSearchTask through the same status
 * check that pull-to-refresh uses. onCreate itself starts no search.
 */
package com.bravitor.clerkpoints.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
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
import com.bravitor.clerkpoints.adapter.DetailAdapter;
import com.bravitor.clerkpoints.api.ClerkApi;
import com.bravitor.clerkpoints.model.ModelRewardSearch;
import com.bravitor.clerkpoints.task.DateFormatter;
import com.bravitor.clerkpoints.task.TaskStatus;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;

public class ActivityRewardSearch extends MenuBaseActivity implements DatePickerDialog.OnDateSetListener, View.OnClickListener,
	PullToRefreshBase.OnRefreshListener<ListView> {
	
	private LinearLayout backButton;
	private LinearLayout settingButton;
	private TextView titleText;
	private LinearLayout startTimeLayout;
	private LinearLayout endTimeLayout;
	private TextView startTimeText;
	private TextView endTimeText;
	private EditText phoneEdit;
	private EditText productNameEdit;
	private TextView searchButton;
	private LinearLayout phoneInputLayout;
	private LinearLayout productInputLayout;
	PullToRefreshListView listView;
	private RewardSearchTask searchTask;
	
	ClerkApi apiClient;
	/**
	 * Rebuilt on each search: it is cleared, then refilled only when the dates pass the order
	 * check; pull-to-refresh reuses whatever it currently holds.
	 */
	HashMap<String, Object> searchParams;
	DetailAdapter<ModelRewardSearch> adapter;
	
	private LinearLayout noDataLayout;
	private LinearLayout progressLayout;
	private LinearLayout errorLayout;
	
	/**
	 * Number of result pages loaded so far; set to 0 before a search, RewardSearchTask requests
	 * page pageIndex + 1 and increments it after each non-empty page.
	 */
	int pageIndex;
	

	/**
	 * Builds a date in the current month: type 1 gives day 01 and type 2 gives the month's last
	 * day (28 to 31, e.g. 30 in a 30-day month), and any other type returns an empty string.
	 */
	private String buildDateString(int dateType) {
		String date = "";
		Calendar c = Calendar.getInstance();
		switch (dateType) {
		case 1:
			// Calendar.MONTH is zero-based, hence the +1: the third month is 2 + 1 = 3, padded to
			// "03".
			date = String.valueOf(c.get(Calendar.YEAR))
					+ padTwoDigits(c.get(Calendar.MONTH) + 1)
					+ padTwoDigits(c.getActualMinimum(Calendar.DAY_OF_MONTH));
			break;
		case 2:
			date = String.valueOf(c.get(Calendar.YEAR))
					+ padTwoDigits(c.get(Calendar.MONTH) + 1)
					+ padTwoDigits(c.getActualMaximum(Calendar.DAY_OF_MONTH));
			break;
		}
		return date;
	}
	
	/**
	 * Left-pads to two digits, e.g. 7 becomes "07" and 12 stays "12".
	 */
	private String padTwoDigits(int value) {
		return new DecimalFormat("00").format(value);
	}
	
	/**
	 * Binds views, wires listeners and creates the first task, then calls setupViews last, because
	 * it needs startTimeText, endTimeText and listView already bound.
	 */
	private void initViews() {
		backButton = (LinearLayout) findViewById(R.id.head_back);
		settingButton = (LinearLayout) findViewById(R.id.head_setting);
		titleText = (TextView) findViewById(R.id.head_title);
		startTimeLayout = (LinearLayout) findViewById(R.id.mycenter_rewardsearch_choose_startTime);
		endTimeLayout = (LinearLayout) findViewById(R.id.mycenter_rewardsearch_choose_endTime);
		startTimeText = (TextView) findViewById(R.id.mycenter_rewardsearch_startTime);
		endTimeText = (TextView) findViewById(R.id.mycenter_rewardsearch_endTime);
		phoneEdit = (EditText) findViewById(R.id.mycenter_rewardsearch_userPhoneNumber);
		productNameEdit = (EditText) findViewById(R.id.mycenter_rewardsearch_productName);
		searchButton = (TextView) findViewById(R.id.mycenter_rewardsearch_search);
		phoneInputLayout = (LinearLayout) findViewById(R.id.mycenter_rewardsearch_input_userPhoneNumber);
		productInputLayout = (LinearLayout) findViewById(R.id.mycenter_rewardsearch_input_productName);
		noDataLayout = (LinearLayout) findViewById(R.id.mycenter_rewardsearch_noData);
		listView = (PullToRefreshListView) findViewById(R.id.mycenter_rewardsearch_myListView);
		progressLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Progress);
		errorLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Error);


		backButton.setOnClickListener(this);
		startTimeLayout.setOnClickListener(this);
		endTimeLayout.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		phoneInputLayout.setOnClickListener(this);
    	productInputLayout.setOnClickListener(this);
    	listView.setOnRefreshListener(this);
    	
    	apiClient = new ClerkApi();
		searchTask = new RewardSearchTask(this);
		
		setupViews();
	}
	
	/**
	 * Hides the header's setting button and seeds both date fields with the current month's range,
	 * so a search can run before any date is picked.
	 */
	private void setupViews() {
		settingButton.setVisibility(View.GONE);
		titleText.setText("奖励查询");
		startTimeText.setText(buildDateString(1));
		endTimeText.setText(buildDateString(2));
		adapter = new DetailAdapter<ModelRewardSearch>(getApplicationContext(), 4);
		listView.setAdapter(adapter);
	}
	
	/**
	 * Each show method leaves exactly one of the list, error, progress and no-data views visible
	 * and hides the other three; here the list view itself is toggled rather than a wrapping
	 * layout.
	 */
	final void showLoading() {
		listView.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		progressLayout.setVisibility(View.VISIBLE);
		noDataLayout.setVisibility(View.GONE);
	}
	
	final void showList() {
		listView.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		progressLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.GONE);
	}
	
	final void showEmpty() {
		listView.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		progressLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.VISIBLE);
	}
	
	final void showError() {
		listView.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		progressLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.GONE);
	}
	
	/**
	 * A finished task is replaced by a new instance before it runs, a pending one runs as it is,
	 * and a running one is left alone with no message, so a second request during a search starts
	 * nothing.
	 */
	private void loadData() {
		if (searchTask.getStatus() == TaskStatus.FINISHED) {
			searchTask = new RewardSearchTask(this);
			searchTask.execute();
		} else if (searchTask.getStatus() == TaskStatus.PENDING) {
			searchTask.execute();
		} else if (searchTask.getStatus() == TaskStatus.RUNNING) {
			
		}
	}
	
	/**
	 * Both date texts must parse as long, or parseLong throws NumberFormatException. In the year,
	 * month, day digit form numeric order matches date order, so a start on the 15th of a month is
	 * rejected when the end is the 1st of that same month.
	 */
	private void collectParams() {
		if (searchParams == null) {
			searchParams = new HashMap<String, Object>();
		} else {
			searchParams.clear();
		}
		// On rejection only the toast appears: searchParams stays empty and no task is started.
		if (Long.parseLong(startTimeText.getText().toString().trim()) > Long.parseLong(endTimeText.getText().toString().trim())) {
			showToast("开始时间不能大于结束时间");
		} else {
			searchParams.put("startTime", startTimeText.getText().toString().trim());
			searchParams.put("endTime", endTimeText.getText().toString().trim());
			// Empty phone and product-name fields go in as empty strings rather than being left
			// out of the map.
			searchParams.put("cellPhone", phoneEdit.getText().toString().trim());
			searchParams.put("productName", productNameEdit.getText().toString().trim());
			
			search();
		}
	}
	
	private void search() {
		loadData();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (backButton.getId() == id) {
			onBackPressed();
		} else if (startTimeLayout.getId() == id) {
			// Dialog ids 1 and 2 stand for the start and end picker in both onCreateDialog and
			// onDateSet.
			showDialog(1);
        } else if (endTimeLayout.getId() == id) {
        	showDialog(2);
        } else if (phoneInputLayout.getId() == id) {
        	phoneEdit.requestFocus();
        } else if (productInputLayout.getId() == id) {
        	productNameEdit.requestFocus();
        } else if (searchButton.getId() == id) {
        	// pageIndex is reset before validation, so a rejected search still leaves it at 0.
        	pageIndex = 0;
        	collectParams();
        }
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward_search);

		initViews();
		
	}
	
	@Deprecated
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
		Dialog dialog = null;
        // Both ids build the same picker preset to today; which field it edits is decided later in
        // onDateSet. Any other id returns null.
        if (id == 1) {
        	dialog = new DatePickerDialog(this, this, Calendar.getInstance().get(Calendar.YEAR),
        			Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));
        } else if (id == 2) {
        	dialog = new DatePickerDialog(this, this, Calendar.getInstance().get(Calendar.YEAR),
        			Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));
        }

    	return dialog;
    }

	@Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// Only a dialog id of 1 or 2 updates a field; any other value leaves both date texts
		// unchanged.
		int id = getDialogId();
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, year);
		// DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is set with no
		// adjustment.
		c.set(Calendar.MONTH, monthOfYear);
		c.set(Calendar.DATE, dayOfMonth);
		
		if (id == 1) {
			startTimeText.setText(DateFormatter.format(c));
		} else if (id == 2) {
			endTimeText.setText(DateFormatter.format(c));
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Runs the task again without resetting pageIndex or rebuilding searchParams, so a pull
		// repeats the last search's inputs.
		loadData();
	}

}
