/*
 * Shows the share-record screen of the personal center, which has two date fields, phone and
 * product inputs, a search button and a pull-to-refresh list. A search click or a pull-to-refresh
 * fills or reuses requestParams and calls loadData, which starts a MycenterShareLoadTask built
 * with this activity. Each of the four package-private show methods leaves exactly one of list,
 * error, progress and no-data visible. initViews, run from onCreate, must set every view and the
 * first task before any click or refresh handler runs.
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
import com.bravitor.clerkpoints.model.ModelShareDetail;
import com.bravitor.clerkpoints.task.DateFormatter;
import com.bravitor.clerkpoints.task.TaskStatus;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;

public class ActivityMycenterShareDetail extends MenuBaseActivity implements
    DatePickerDialog.OnDateSetListener, View.OnClickListener,
    PullToRefreshBase.OnRefreshListener<ListView> {
  
  private LinearLayout backButton;
  private LinearLayout settingButton;
  private TextView titleView;
  
  private LinearLayout startTimeChooser;
  private LinearLayout endTimeChooser;
  private TextView startTimeView;
  private TextView endTimeView;
  private EditText phoneInput;
  private EditText productInput;
  private TextView searchView;
  private LinearLayout phoneInputWrap;
  private LinearLayout productInputWrap;
  
  PullToRefreshListView listView;
  /**
   * The single adapter for the list, built in initHeader.
   */
  DetailAdapter<ModelShareDetail> adapter;
  
  private MycenterShareLoadTask loadTask;
  
  ClerkApi apiClient;
  
  /**
   * Filters for the current search; it stays null until the first search, and onRefresh checks for
   * that.
   */
  HashMap<String, Object> requestParams;
  
  LinearLayout noDataView;
  private LinearLayout progressView;
  private LinearLayout errorView;
  
  /**
   * Set to 0 on each search click and not changed anywhere else in this class; submitSearch does
   * not put it into requestParams.
   */
  int currPage;
  
  @Override
  public void onClick(View v) {
    // Matches the clicked view's id against each listener; 1 and 2 are the dialog ids that
    // onCreateDialog and onDateSet branch on.
    int viewId = v.getId();
    if (backButton.getId() == viewId) {
      onBackPressed();
    } else if (startTimeChooser.getId() == viewId) {
      showDialog(1);
    } else if (endTimeChooser.getId() == viewId) {
      showDialog(2);
    } else if (phoneInputWrap.getId() == viewId) {
      phoneInput.requestFocus();
    } else if (productInputWrap.getId() == viewId) {
      productInput.requestFocus();
    } else if (searchView.getId() == viewId) {
      // Each search click resets the page to 0 before the filters are built.
      currPage = 0;
      submitSearch();
    }
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mycenter_share_detail);
    
    initViews();
  }
  
  @SuppressWarnings("deprecation")
  @Override
  @Deprecated
  protected Dialog onCreateDialog(int id, Bundle args) {
    
    // Both ids open a picker set to today's date; other ids return null.
    DatePickerDialog dialog = null;
    if (id == 1) {
      dialog = new DatePickerDialog(
          this,
          this,
          Calendar.getInstance().get(Calendar.YEAR),
          Calendar.getInstance().get(Calendar.MONTH),
          Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    } else if (id == 2) {
      dialog = new DatePickerDialog(
          this,
          this,
          Calendar.getInstance().get(Calendar.YEAR),
          Calendar.getInstance().get(Calendar.MONTH),
          Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }
    
    return dialog;
  }
  
  @Override
  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    // The value from getDialogId sends the picked date to either the start field or the end field.
    int dialogId = this.getDialogId();
    // The year, the 0-based month and the day are written over the current time, so the time of
    // day is kept.
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, monthOfYear);
    calendar.set(Calendar.DATE, dayOfMonth);
    if (dialogId == 1) {
      
      this.startTimeView.setText(DateFormatter.format(calendar));
      
    } else if (dialogId == 2) {
      
      this.endTimeView.setText(DateFormatter.format(calendar));
      
    }
  }
  
  private void initViews() {
    
    this.backButton = (LinearLayout) findViewById(R.id.head_back);
    this.settingButton = (LinearLayout) findViewById(R.id.head_setting);
    this.titleView = (TextView) findViewById(R.id.head_title);
    
    this.startTimeChooser = (LinearLayout) findViewById(R.id.mycenter_sharedetail_choose_startTime);
    this.endTimeChooser = (LinearLayout) findViewById(R.id.mycenter_sharedetail_choose_endTime);
    this.startTimeView = (TextView) findViewById(R.id.mycenter_sharedetail_startTime);
    this.endTimeView = (TextView) findViewById(R.id.mycenter_sharedetail_endTime);
    this.phoneInput = (EditText) findViewById(R.id.mycenter_sharedetail_userPhoneNumber);
    this.productInput = (EditText) findViewById(R.id.mycenter_sharedetail_productName);
    this.searchView = (TextView) findViewById(R.id.mycenter_sharedetail_search);
    this.phoneInputWrap = (LinearLayout) findViewById(R.id.mycenter_sharedetail_input_userPhoneNumber);
    this.productInputWrap = (LinearLayout) findViewById(R.id.mycenter_sharedetail_input_productName);
    this.noDataView = (LinearLayout) findViewById(R.id.mycenter_sharedetail_noData);
    this.listView = (PullToRefreshListView) findViewById(R.id.mycenter_sharedetail_myListView);
    this.progressView = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Progress);
    this.errorView = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Error);
    
    backButton.setOnClickListener(this);
    startTimeChooser.setOnClickListener(this);
    endTimeChooser.setOnClickListener(this);
    searchView.setOnClickListener(this);
    phoneInputWrap.setOnClickListener(this);
    productInputWrap.setOnClickListener(this);
    listView.setOnRefreshListener(this);
    // Built once here; loadData replaces loadTask with a new instance after it finishes.
    this.apiClient = new ClerkApi();
    this.loadTask = new MycenterShareLoadTask(this);
    
    // Must follow the findViewById calls, because initHeader writes to the title, the date views
    // and the list.
    initHeader();
  }
  
  private void initHeader() {
    this.settingButton.setVisibility(View.GONE);
    this.titleView.setText("分享记录");
    
    // The default range covers the current month from its first day to its last.
    this.startTimeView.setText(buildDateString(1));
    this.endTimeView.setText(buildDateString(2));
    
    this.adapter = new DetailAdapter<ModelShareDetail>(
        getApplicationContext(), 3);
    listView.setAdapter(adapter);
  }
  
  /**
   * Returns year, two-digit month and two-digit day with no separators. Type 1 uses the month's
   * first day, type 2 its last day, and anything else gives an empty string. For a 31-day month
   * with MONTH at 0, case 2 appends "01" and "31" to the year. submitSearch parses these texts as
   * longs, so numeric order matches date order.
   */
  private String buildDateString(int dateType) {
    String result = "";
    Calendar calendar = Calendar.getInstance();
    switch (dateType) {
    case 1:
      result = ("" + calendar.get(Calendar.YEAR) + formatTwoDigits(calendar
          .get(Calendar.MONTH) + 1) + formatTwoDigits(calendar
          .getActualMinimum(Calendar.DAY_OF_MONTH)));
      break;
    case 2:
      result = ("" + calendar.get(Calendar.YEAR) + formatTwoDigits(calendar
          .get(Calendar.MONTH) + 1) + formatTwoDigits(calendar
          .getActualMaximum(Calendar.DAY_OF_MONTH)));
      break;
    default:
      break;
    }
    return result;
  }
  
  private String formatTwoDigits(int num) {
    // Pads to two digits, so 9 becomes "09".
    DecimalFormat df = new DecimalFormat("00");
    return (df.format(num));
  }
  
  final void showLoading() {
    this.listView.setVisibility(View.GONE);
    this.errorView.setVisibility(View.GONE);
    this.progressView.setVisibility(View.VISIBLE);
    this.noDataView.setVisibility(View.GONE);
  }
  
  final void showContent() {
    this.listView.setVisibility(View.VISIBLE);
    this.errorView.setVisibility(View.GONE);
    this.progressView.setVisibility(View.GONE);
    this.noDataView.setVisibility(View.GONE);
  }
  
  final void showEmpty() {
    this.listView.setVisibility(View.GONE);
    this.errorView.setVisibility(View.GONE);
    this.progressView.setVisibility(View.GONE);
    this.noDataView.setVisibility(View.VISIBLE);
  }
  
  final void showError() {
    this.listView.setVisibility(View.GONE);
    this.errorView.setVisibility(View.VISIBLE);
    this.progressView.setVisibility(View.GONE);
    this.noDataView.setVisibility(View.GONE);
  }
  
  private void loadData() {
    // A FINISHED task is replaced by a new one before executing, and a PENDING task runs as is. A
    // RUNNING task is left alone, so a refresh during a query starts nothing.
    if (loadTask.getStatus() == TaskStatus.FINISHED) {
      loadTask = new MycenterShareLoadTask(this);
      loadTask.execute();
    } else if (loadTask.getStatus() == TaskStatus.PENDING) {
      loadTask.execute();
    } else if (loadTask.getStatus() == TaskStatus.RUNNING) {
      // 查询进行中，不再重复执行
    }
  }
  
  private void submitSearch() {
    
    // The same map is cleared and refilled on every search so old filters do not carry over.
    if (requestParams == null) {
      requestParams = new HashMap<String, Object>();
    } else {
      requestParams.clear();
    }
    // Compares the two date texts as numbers; start must not be after end, and equal dates pass.
    // Text that is not a number makes Long.parseLong throw NumberFormatException. When the dates
    // are rejected, the map stays empty but non-null, so a later onRefresh loads with no filters.
    if (Long.parseLong(startTimeView.getText().toString().trim()) > Long
        .parseLong(endTimeView.getText().toString().trim())) {
      showToast("开始时间不能大于结束时间");
    } else {
      requestParams.put("startTime", startTimeView.getText().toString().trim());
      requestParams.put("endTime", endTimeView.getText().toString().trim());
      requestParams.put("cellPhone", phoneInput.getText().toString().trim());
      requestParams.put("productName", productInput.getText().toString().trim());
      
      reloadData();
    }
  }
  
  private void reloadData() {
    loadData();
  }
  
  @Override
  public void onRefresh(PullToRefreshBase<ListView> refreshView) {
    // This uses whatever requestParams the last search built; if no search has run yet, that
    // search runs first.
    if (requestParams == null) {
      submitSearch();
      return;
    }
    // Loads with the filters already in requestParams; the page number is not added here.
    loadData();
  }
  
}
