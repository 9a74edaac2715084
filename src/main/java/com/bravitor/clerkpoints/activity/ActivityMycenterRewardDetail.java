/*
 * Shows the reward-detail screen of the personal center, which has two date fields, phone and
 * product inputs, a search button, two result tabs and a pull-to-refresh list. A search click or a
 * pull-to-refresh builds requestParams from the inputs and calls loadData, which starts a
 * MycenterRewardLoadTask built with this activity. Fields and methods such as successList,
 * failedList, selectTab and showContent are not private, so other code in the package can reach
 * them. Choosing a tab copies that tab's list into the shared adapter and switches between the
 * list and the no-data view. initViews, run from onCreate, sets every view, the task and prefs, so
 * it must finish before any click or refresh handler runs.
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
import com.bravitor.clerkpoints.adapter.DetailAdapter;
import com.bravitor.clerkpoints.api.ClerkApi;
import com.bravitor.clerkpoints.model.ModelMyCenterRewardDetail;
import com.bravitor.clerkpoints.task.DateFormatter;
import com.bravitor.clerkpoints.task.TaskStatus;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * ActivityMycenterRewardDetail
 * 
 * 我的中心--酬金明细
 */
public class ActivityMycenterRewardDetail extends MenuBaseActivity implements
    DatePickerDialog.OnDateSetListener, View.OnClickListener,
    PullToRefreshBase.OnRefreshListener<ListView> {
  
  private SharedPreferences prefs;
  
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
  private LinearLayout contentWrap;
  private LinearLayout chooseWrap;
  private LinearLayout successTab;
  private LinearLayout failedTab;
  
  PullToRefreshListView listView;
  /**
   * One adapter serves both tabs; fillAdapter replaces its items with successList or failedList
   * when a tab is chosen.
   */
  DetailAdapter<ModelMyCenterRewardDetail> adapter;
  
  private MycenterRewardLoadTask loadTask;
  
  ClerkApi apiClient;
  
  HashMap<String, Object> requestParams;
  
  /**
   * These lists are not assigned anywhere in this class, and selectTab and fillAdapter treat null
   * the same as an empty list.
   */
  List<ModelMyCenterRewardDetail> successList;
  List<ModelMyCenterRewardDetail> failedList;
  
  LinearLayout noDataView;
  private LinearLayout progressView;
  private LinearLayout errorView;
  
  /**
   * The tab now shown is 2 for success, 4 for failed and -1 for none; selectTab returns early when
   * asked for the tab already stored here.
   */
  int selectedTab = -1;
  
  /**
   * This is the page number sent as currPage. A search click resets it to 1, and onRefresh sends
   * whatever value it holds.
   */
  int currPage = 1;
  
  boolean pendingFlag;

  /**
   * Returns true only when the stored "which" preference is 1; a missing key reads as -1 and so
   * gives false.
   */
  public boolean isShopWorker() {
    return prefs.getInt("which", -1) == 1;
  }
  
  @Override
  public void onClick(View v) {
    // Finds the clicked view by comparing its id with each registered view. The ids 1 and 2 passed
    // to showDialog are the same ids that onCreateDialog and onDateSet branch on.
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
    } else if (successTab.getId() == viewId) {
      selectTab(2);
    } else if (failedTab.getId() == viewId) {
      selectTab(4);
    } else if (searchView.getId() == viewId) {
      // A new search always restarts from page 1 before the parameters are rebuilt.
      currPage = 1;
      submitSearch();
    }
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mycenter_reward_detail);
    
    initViews();
  }
  
  @SuppressWarnings("deprecation")
  @Override
  @Deprecated
  protected Dialog onCreateDialog(int id, Bundle args) {
    
    // Both ids open a picker set to today's date; any other id returns null, so no dialog is built
    // for it.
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
    // The picker callback carries no dialog id, so the value from getDialogId decides whether the
    // start field or the end field receives the date.
    int dialogId = this.getDialogId();
    // Starts from the current time and overwrites the year, the month (0-based, as DatePicker
    // reports it) and the day, so the time of day is kept.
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
    
    this.startTimeChooser = (LinearLayout) findViewById(R.id.mycenter_rewarddetail_choose_startTime);
    this.endTimeChooser = (LinearLayout) findViewById(R.id.mycenter_rewarddetail_choose_endTime);
    this.startTimeView = (TextView) findViewById(R.id.mycenter_rewarddetail_startTime);
    this.endTimeView = (TextView) findViewById(R.id.mycenter_rewarddetail_endTime);
    this.phoneInput = (EditText) findViewById(R.id.mycenter_rewarddetail_userPhoneNumber);
    this.productInput = (EditText) findViewById(R.id.mycenter_rewarddetail_productName);
    this.searchView = (TextView) findViewById(R.id.mycenter_rewarddetail_search);
    this.phoneInputWrap = (LinearLayout) findViewById(R.id.mycenter_rewarddetail_input_userPhoneNumber);
    this.productInputWrap = (LinearLayout) findViewById(R.id.mycenter_rewarddetail_input_productName);
    this.chooseWrap = (LinearLayout) findViewById(R.id.mycenter_rewarddetail_choose);
    this.successTab = (LinearLayout) findViewById(R.id.mycenter_rewarddetail_extractSuccessful);
    this.failedTab = (LinearLayout) findViewById(R.id.mycenter_rewarddetail_extractFailed);
    this.contentWrap = (LinearLayout) findViewById(R.id.mycenter_rewarddetail_contentWrap);
    this.noDataView = (LinearLayout) findViewById(R.id.mycenter_rewarddetail_noData);
    this.listView = (PullToRefreshListView) findViewById(R.id.mycenter_rewarddetail_myListView);
    this.progressView = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Progress);
    this.errorView = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Error);
    
    backButton.setOnClickListener(this);
    startTimeChooser.setOnClickListener(this);
    endTimeChooser.setOnClickListener(this);
    searchView.setOnClickListener(this);
    phoneInputWrap.setOnClickListener(this);
    productInputWrap.setOnClickListener(this);
    successTab.setOnClickListener(this);
    failedTab.setOnClickListener(this);
    listView.setOnRefreshListener(this);
    
    // The API client and the first task are built once here; loadData later replaces the task
    // after it has finished.
    this.apiClient = new ClerkApi();
    this.loadTask = new MycenterRewardLoadTask(this);
    
    // prefs is set only here in initViews, so isShopWorker must not be called before onCreate has
    // run.
    this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
    
    // initHeader writes to the title, the date views and the list, so it must run after the
    // findViewById calls above.
    initHeader();
  }
  
  private void initHeader() {
    this.titleView.setText("酬金明细");
    this.settingButton.setVisibility(View.GONE);
    // The default range is the whole current month, from its first day to its last.
    this.startTimeView.setText(buildDateString(1));
    this.endTimeView.setText(buildDateString(2));
    this.adapter = new DetailAdapter<ModelMyCenterRewardDetail>(
        getApplicationContext(), 2);
    listView.setAdapter(adapter);
  }
  
  /**
   * Builds a digits-only string of year, two-digit month and two-digit day. Type 1 gives the first
   * day of the current month, type 2 the last day, and any other value an empty string. For
   * example, in a 30-day month where MONTH is 5, case 2 appends "06" and "30" to the year.
   * submitSearch parses these texts as longs, so this form lets start and end be compared as
   * numbers.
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
    // The pattern "00" pads to at least two digits: 6 becomes "06" and 12 stays "12".
    DecimalFormat df = new DecimalFormat("00");
    return (df.format(num));
  }
  
  /**
   * Switches the visible tab. It ignores -1 and the tab already shown, deselects every tab, loads
   * that tab's list into the adapter, then shows either the list or the no-data view.
   * clearTabSelection must run before setSelected(true). selectedTab is stored last, so its
   * early-return check only affects later calls.
   */
  final void selectTab(int tabId) {
    if (tabId == -1 || selectedTab == tabId) {
      return;
    }
    clearTabSelection();
    fillAdapter(tabId);
    switch (tabId) {
    case 2:
      successTab.setSelected(true);
      // An empty or never-loaded list shows the no-data view inside the content area instead of
      // the list.
      if (successList == null || successList.size() == 0) {
        this.noDataView.setVisibility(View.VISIBLE);
        this.contentWrap.setVisibility(View.VISIBLE);
        this.listView.setVisibility(View.GONE);
      } else {
        this.noDataView.setVisibility(View.GONE);
        this.contentWrap.setVisibility(View.VISIBLE);
        this.listView.setVisibility(View.VISIBLE);
      }
      break;
    case 4:
      failedTab.setSelected(true);
      if (failedList == null || failedList.size() == 0) {
        this.noDataView.setVisibility(View.VISIBLE);
        this.contentWrap.setVisibility(View.VISIBLE);
        this.listView.setVisibility(View.GONE);
      } else {
        this.noDataView.setVisibility(View.GONE);
        this.contentWrap.setVisibility(View.VISIBLE);
        this.listView.setVisibility(View.VISIBLE);
      }
      break;
    default:
      break;
    }
    selectedTab = tabId;
  }
  
  /**
   * Hides progress and error and shows the list; unlike selectTab, it leaves noDataView unchanged.
   */
  final void showContent() {
    this.contentWrap.setVisibility(View.VISIBLE);
    this.listView.setVisibility(View.VISIBLE);
    this.errorView.setVisibility(View.GONE);
    this.progressView.setVisibility(View.GONE);
  }
  
  /**
   * Hides the list and the content area and shows errorView; noDataView is left as it was.
   */
  final void showEmpty() {
    this.listView.setVisibility(View.GONE);
    this.contentWrap.setVisibility(View.GONE);
    this.errorView.setVisibility(View.VISIBLE);
    this.progressView.setVisibility(View.GONE);
  }
  
  /**
   * When the tab's list is null, the adapter keeps the items it held before; tab ids other than 2
   * and 4 do nothing.
   */
  private void fillAdapter(int tabId) {
    switch (tabId) {
    case 2:
      if (successList != null) {
        adapter.setItems(successList);
      }
      break;
    case 4:
      if (failedList != null) {
        adapter.setItems(failedList);
      }
      break;
    default:
      break;
    }
  }
  
  private void clearTabSelection() {
    // Deselects every child of chooseWrap, not only the two tabs, and skips null children.
    int childCount = chooseWrap.getChildCount();
    if (childCount != 0) {
      for (int i = 0; i < childCount; i++) {
        View child = chooseWrap.getChildAt(i);
        if (child != null) {
          child.setSelected(false);
        }
      }
    }
  }
  
  private void loadData() {
    // A FINISHED task is not executed again; a fresh one is built and executed instead. A PENDING
    // task, such as the one from initViews, runs as is. A RUNNING task only triggers a toast, so
    // this method does not start a second task while one runs.
    if (loadTask.getStatus() == TaskStatus.FINISHED) {
      loadTask = new MycenterRewardLoadTask(this);
      loadTask.execute();
    } else if (loadTask.getStatus() == TaskStatus.PENDING) {
      loadTask.execute();
    } else if (loadTask.getStatus() == TaskStatus.RUNNING) {
      showToast("正在查询，请稍等~");
    }
  }
  
  private void submitSearch() {
    // The map is reused across searches; clear drops the previous filters so only the current
    // inputs are sent.
    if (requestParams == null) {
      requestParams = new HashMap<String, Object>();
    } else {
      requestParams.clear();
    }
    // currPage is put before the date check, so when the dates are rejected the map holds only
    // currPage and is non-null when onRefresh checks it.
    requestParams.put("currPage", currPage);
    
    // Compares the date texts as numbers and requires start <= end, so equal dates pass. Text that
    // is not a number makes Long.parseLong throw NumberFormatException.
    if (Long.parseLong(startTimeView.getText().toString().trim()) > Long
        .parseLong(endTimeView.getText().toString().trim())) {
      showToast("开始时间不能大于结束时间");
    } else {
      requestParams.put("startTime", startTimeView.getText().toString().trim());
      requestParams.put("endTime", endTimeView.getText().toString().trim());
      requestParams.put("cellPhone", phoneInput.getText().toString().trim());
      requestParams.put("productName", productInput.getText().toString().trim());
      // Reset so that, after new results, choosing the tab shown before passes selectTab's
      // same-tab check and refills the adapter.
      selectedTab = -1;
      loadData();
    }
  }
  
  @Override
  public void onRefresh(PullToRefreshBase<ListView> refreshView) {
    // requestParams is only created in submitSearch, so a pull-to-refresh before any search runs
    // that search first.
    if (requestParams == null) {
      submitSearch();
      return;
    }
    // Re-sends the last search's filters with the current page number.
    requestParams.put("currPage", currPage);
    loadData();
  }
  
}
