/*
 * Feedback screen: the user types feedback and sends it through SendFeedbackTask, while a
 * pull-to-refresh list shows earlier feedback loaded by LoadFeedbackTask. onCreate inflates the
 * layout, registers the activity, binds the views and starts the first list load from page 0.
 * loadFeedbacks lets at most one load task run and replaces finished ones. The show methods toggle
 * between the progress, list and error panels, and the lock methods enable or disable the input
 * field from outside the class.
 */
package com.bravitor.clerkpoints.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.adapter.FeedbackAdapter;
import com.bravitor.clerkpoints.api.HelpFeedbackService;
import com.bravitor.clerkpoints.model.ModelSendFeedbackResult;
import com.bravitor.clerkpoints.task.TaskStatus;

public class ActivitySettingFeedback extends MenuBaseActivity implements OnClickListener, OnRefreshListener<ListView> {
	
	/**
	 * Package-private, like listView, commonRepository, adapter and pageIndex, so other classes in
	 * this package can use them.
	 */
	EditText feedbackInput;
	private Button sendButton;
	PullToRefreshListView listView;
	private LinearLayout listLayout;
	private LinearLayout progressLayout;
	private LinearLayout errorLayout;
	
	private ImageButton backButton;
	private TextView titleView;	
	
	HelpFeedbackService commonRepository;
	FeedbackAdapter adapter;
	private LoadFeedbackTask task;
	int pageIndex;
	
	/**
	 * Disables the input; the send result passed in is not read.
	 */
	void lockInputAfterSend(ModelSendFeedbackResult result) {
		feedbackInput.setEnabled(false);
	}
	
	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ActivityTop_ImageButton_Back);
		titleView = (TextView) findViewById(R.id.ActivityTop_TextView_Title);
		feedbackInput = (EditText)findViewById(R.id.ActivityCSF_EditText_Feedback);
		sendButton = (Button)findViewById(R.id.ActivityCSF_Button_SendFeedback);
		listView = (PullToRefreshListView)findViewById(R.id.ActivityCSF_PullToRefreshListView);
		listLayout = (LinearLayout)findViewById(R.id.ActivityCSF_LinearLayout_MyFeedbackList);
		progressLayout = (LinearLayout)findViewById(R.id.ActivityCSF_LinearLayout_MyFeedbackProgress);
		errorLayout = (LinearLayout)findViewById(R.id.ActivityCSF_LinearLayout_MyFeedbackError);	
		
		titleView.setText("意见反馈");
		commonRepository = new HelpFeedbackService();
		adapter = new FeedbackAdapter(this);
		task = new LoadFeedbackTask(this);
		
		backButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		// Whenever the adapter holds no rows, the list shows this empty-text view in its place.
		listView.setEmptyView(findViewById(R.id.ActivityCSF_TextView_EmptyView));
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
	}
	
	private boolean validateInput() {
		boolean result;
		String content = feedbackInput.getText().toString();
		// Only an empty string fails, and whitespace counts as content, so "  " passes with length
		// 2. On failure the user gets a toast and focus returns to the input.
		if (content != null && content.length() > 0) {
			result = true; 
		} else {
			result = false;
			showToastRes(R.string.feedback_can_not_be_empty);
			feedbackInput.requestFocus();
		}
		return result;
	}
	
	final void lockInput() {
		feedbackInput.setEnabled(false);
	}
	
	final void unlockInput() {
		feedbackInput.setEnabled(true);
	}
	
	private void resetAndLoad() {
		pageIndex = 0;
		loadFeedbacks();
	}
	
	private void loadFeedbacks() {
		// A pending task is started, a running one only triggers a "loading" toast, and a finished
		// one is replaced by a new instance, so no task instance is executed twice.
		if (task.getStatus() == TaskStatus.PENDING) {
			task.execute();
		} else if (task.getStatus() == TaskStatus.RUNNING) {
			showToastRes(R.string.loading_data);
		} else if (task.getStatus() == TaskStatus.FINISHED) {
			task = new LoadFeedbackTask(this);
			task.execute();
		}
	}
	
	/**
	 * Each show method makes exactly one of the three panels visible.
	 */
	final void showProgress() {
		progressLayout.setVisibility(View.VISIBLE);
		listLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
	}
	
	final void showList() {
		progressLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
	}
	
	final void showError() {
		progressLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
	}

	public void onClick(View v) {
		if (backButton.getId() == v.getId()) {
			finish();
		} else if (sendButton.getId() == v.getId()) {
			// Nothing is sent while the input is empty.
			if (validateInput()) {
				new SendFeedbackTask(this).execute();		
			}
		}		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_feedback);
		MyApplication.addActivity(this);
		initViews();
		resetAndLoad();
	}

	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull-to-refresh reloads with the current pageIndex rather than resetting it to 0.
		loadFeedbacks();
	}	
}
