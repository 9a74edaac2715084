/*
 * Screen that takes a phone number, typed or passed in as the "phone" extra, and runs an
 * AccurateShareTask for it, with a list backed by AccurateShareAdapter to hold results. initViews
 * wires the widgets and creates the first task. Taps on the search button or on the error panel's
 * refresh text go through loadData, which starts, refuses or replaces that task according to its
 * status. Four show methods switch between the progress, result, error and empty panels. The title
 * depends on the integer stored under "which" in the default shared preferences.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.adapter.AccurateShareAdapter;
import com.bravitor.clerkpoints.api.ClerkApi;
import com.bravitor.clerkpoints.task.TaskStatus;

public class ActivityAccurateShare extends MenuBaseActivity implements OnClickListener {
    private String phone;
    private int shareMode;
    private ImageButton backButton;
    
    private TextView titleView;
    private LinearLayout progressLayout;
    private LinearLayout errorLayout;
    private LinearLayout emptyLayout;
    private TextView errorRefreshView;
    
    EditText phoneEdit;
    private Button searchButton;
    private ListView resultList;
    private LinearLayout resultLayout;
    AccurateShareAdapter resultAdapter;
    /**
     * Current task instance; loadData swaps in a new one once this has finished, so the reference
     * changes after initViews.
     */
    private AccurateShareTask task;
    ClerkApi clerkApi;
    private SharedPreferences preferences;
    
    private void initViews() {
        this.phone=this.getIntent().getStringExtra("phone");
        this.preferences=PreferenceManager.getDefaultSharedPreferences(this);
        // 0 selects the share title below; every other value selects the sales title, including
        // the -1 default when the key is missing.
        shareMode=preferences.getInt("which", -1);
        
        backButton=(ImageButton) findViewById(R.id.ActivityTop_ImageButton_Back);
        titleView=(TextView) findViewById(R.id.ActivityTop_TextView_Title);
        
        progressLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Progress);
        errorLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Error);
        emptyLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_NoContent);
        errorRefreshView = (TextView) findViewById(R.id.load_Error_Refresh);
        
        
        //view
        phoneEdit = (EditText) findViewById(R.id.Activity_Mycenter_AS_EditText_Phone);
        searchButton = (Button) findViewById(R.id.Activity_Mycenter_AS_Button_Search);
        resultList = (ListView) findViewById(R.id.Activity_Mycenter_AS_ListView);
        resultLayout = (LinearLayout) findViewById(R.id.Activity_Mycenter_AS_LinearLayout_ListView);
        
        // A null or empty extra leaves the field as the layout defines it.
        if (this.phone!=null&&!"".equals(this.phone)) {
            phoneEdit.setText(phone);
        }
        //initial
        resultAdapter=new AccurateShareAdapter(phoneEdit, this);
        
        clerkApi=new ClerkApi();
        task = new AccurateShareTask(this);

        if (shareMode==0) {
            titleView.setText("精准分享");
        }else{
            titleView.setText("精准销售");
        }
        
        //监听
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        errorRefreshView.setOnClickListener(this);
        
        resultList.setAdapter(resultAdapter);
    }

    /**
     * Each of the four show methods sets exactly one of the progress, result, error and empty
     * panels to VISIBLE and the other three to GONE.
     */
    final void showProgress() {
        progressLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }
    
    final void showResult() {
        progressLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }

    final void showError() {
        progressLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    final void showEmpty() {
        progressLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }
    /**
     * Chooses by task status. PENDING runs the existing task. RUNNING only shows the loading
     * toast, so a second request is not started alongside it. FINISHED builds a fresh task and
     * runs that instead of executing the finished one again. Any other status does nothing.
     */
    private void loadData(){
        if (task.getStatus()==TaskStatus.PENDING) {
            task.execute();
        }else if(task.getStatus()==TaskStatus.RUNNING){
            this.showToastRes(R.string.loading_data);
        }else if(task.getStatus()==TaskStatus.FINISHED){
            task=new AccurateShareTask(this);
            task.execute();
        }
    }

    @Override
    public void onClick(View v) {
        if (backButton.getId()==v.getId()) {
            finish();
        }
        //点击搜索按钮之后
        else if (searchButton.getId()==v.getId()) {
            // Only an empty field is rejected; any non-empty text starts the load, whatever its
            // format.
            if (!"".equals(phoneEdit.getText().toString())) {
                loadData();
            }else{
                this.showToast("请输入正确的移动手机号~");
            }
            
            // The keyboard is hidden in both branches, whether or not a load was started.
            InputMethodManager imm = (InputMethodManager)getSystemService(Context. INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }else if (errorRefreshView.getId()==v.getId()) {
            // Refresh reloads with whatever the field holds, without the emptiness check that the
            // search button applies.
            loadData();
        }
    }
    @Override 
    protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState); 
        // The layout must be set before initViews, because its findViewById calls resolve against
        // it.
        setContentView(R.layout.activity_mycenter_accurate_share);
        MyApplication.addActivity(this);
        initViews();
    }
}
