/*
 * Shows the businesses matched to one phone number, which arrives in the intent extra "phone". The
 * screen switches between four panes: progress, list, error and empty. The adapter takes its
 * number from an EditText, so one is built holding the number. Loading runs through
 * LoadAccurateShareTask, which is created in initViews, started from onCreate and started again
 * from the refresh link. loadData reuses or replaces the task according to its status. The back
 * button and the check-other-numbers link both just close the screen.
 */
package com.bravitor.clerkpoints.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.adapter.AccurateShareAdapter;
import com.bravitor.clerkpoints.api.ClerkApi;
import com.bravitor.clerkpoints.task.TaskStatus;

/**
 * 精准分享查看其它号码的合作业务
 * 
 *
 */
public class ActivityCheckPhonesAccurateShare extends MenuBaseActivity implements View.OnClickListener{
	
	private LinearLayout progressLayout;
	private LinearLayout errorLayout;
	private LinearLayout emptyLayout;
	private TextView refreshView;
	private TextView checkOtherView;
	private RelativeLayout listContainer;
	private ListView listView;
	AccurateShareAdapter adapter;
	ClerkApi repository;

	private ImageButton backButton;
	private TextView titleView;
	String phone;
	int pageIndex;
	/**
	 * Replaced rather than reused once finished, because an executed task object cannot be started
	 * a second time.
	 */
	private LoadAccurateShareTask loadTask;
	
	private void initViews(){
		phone = this.getIntent().getStringExtra("phone");
		backButton = (ImageButton)this.findViewById(R.id.ActivityTop_ImageButton_Back);
		titleView = (TextView)this.findViewById(R.id.ActivityTop_TextView_Title);
		progressLayout = (LinearLayout)this.findViewById(R.id.LoadData_LinearLayout_Progress);
		errorLayout = (LinearLayout)this.findViewById(R.id.LoadData_LinearLayout_Error);
		emptyLayout = (LinearLayout)this.findViewById(R.id.LoadData_LinearLayout_NoContent);
		refreshView = (TextView)this.findViewById(R.id.load_Error_Refresh);
		listView = (ListView)this.findViewById(R.id.Activity_Mycenter_CAS_ListView);
		listContainer = (RelativeLayout)this.findViewById(R.id.Activity_Mycenter_CAS_RelativeLayout_ListView);
		checkOtherView = (TextView)this.findViewById(R.id.Activity_Mycenter_CAS_checkother);
		
		// This EditText is never attached to the layout; it only carries the number into the
		// adapter.
		EditText phoneInput = new EditText(this);
		phoneInput.setText(phone);
		adapter = new AccurateShareAdapter(phoneInput, this);
		repository = new ClerkApi();
		loadTask = new LoadAccurateShareTask(this);
		
		titleView.setText("适合TA的业务");
		backButton.setOnClickListener(this);
		refreshView.setOnClickListener(this);
		checkOtherView.setOnClickListener(this);
		listView.setAdapter(adapter);
	}
	
	/**
	 * Each of the four show methods makes exactly one pane visible and hides the other three, so
	 * callers only pick a state and never leave two panes showing.
	 */
	final void showProgress(){
		progressLayout.setVisibility(View.VISIBLE);
		listContainer.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
	}
	
	final void showList(){
		progressLayout.setVisibility(View.GONE);
		listContainer.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
	}
	
	final void showError(){
		progressLayout.setVisibility(View.GONE);
		listContainer.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
	}
	
	final void showEmpty(){
		progressLayout.setVisibility(View.GONE);
		listContainer.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
	}

	/**
	 * 检查任务状态: 未开始则执行, 运行中则提示, 已结束则重新创建并执行
	 */
	private void loadData(){
		if(loadTask.getStatus() == TaskStatus.PENDING){
			loadTask.execute(new Void[0]);
		}else if(loadTask.getStatus() == TaskStatus.RUNNING){
			showToastRes(R.string.loading_data);
		}else if(loadTask.getStatus() == TaskStatus.FINISHED){
			// The field is reassigned, so later status checks see the new task rather than the
			// finished one.
			loadTask = new LoadAccurateShareTask(this);
			loadTask.execute(new Void[0]);
		}
	}

	@Override
	public void onClick(View v) {
		if(backButton.getId() == v.getId()){
			//返回
			this.finish();
		}else if(refreshView.getId() == v.getId()){
			//刷新
			loadData();
		}else if(checkOtherView.getId() == v.getId()){
			//查看其它号码的
			this.finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycenter_checkphones_accurate_list);
		MyApplication.addActivity(this);
		
		initViews();
		// Must follow initViews, because loadData reads loadTask, which initViews creates.
		loadData();
	}
}
