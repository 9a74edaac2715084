/*
 * Shows one sales-bible entry: its name becomes the header title and its link opens in a WebView
 * with the logged-in staff phone appended. The send button starts SendSaleBibleTask, but only for
 * staff users. onCreate inflates the layout, then initViews binds the views and reads the entry,
 * then loadDetail fills the screen; loadDetail depends on both of those steps having run first.
 */
package com.bravitor.clerkpoints.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.api.ClerkApi;
import com.bravitor.clerkpoints.model.ModelSalesBible;

public class ActivitySalesBibleDetail extends MenuBaseActivity implements OnClickListener {
	
	private WebView contentWebView;
	private Button sendButton;
	ModelSalesBible bible;
	
	private LinearLayout backLayout;
	private TextView titleView;
	ClerkApi bibleRepository;
	
	private void initViews() {
		MyApplication.addActivity(this);
		
		contentWebView = (WebView)findViewById(R.id.ActivityCSBI_WebView_Content);
		sendButton = (Button)findViewById(R.id.ActivityCSBI_Button_SendSMS);
		backLayout = (LinearLayout) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		backLayout.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		bibleRepository = new ClerkApi();
		
		// The launching intent must carry a serializable ModelSalesBible under the key
		// "ModelSaleBible"; if it has no extras at all, getExtras() returns null and this line
		// throws.
		bible = (ModelSalesBible) getIntent().getExtras().getSerializable("ModelSaleBible");
	}
	
	private void loadDetail() {
		titleView.setText(bible.getNAME());	
		// The phone is joined with "&", so the link is expected to hold a query already: a link
		// ending in "?id=7" loads "?id=7&staffPhone=" followed by the phone.
		contentWebView.loadUrl(bible.getLINKURL() + "&staffPhone=" + MyApplication.getLoginResult().getStaffPhone());
		System.out.println(bible.getLINKURL() + "&staffPhone=" + MyApplication.getLoginResult().getStaffPhone());
	}

	public void onClick(View v) {
		if (backLayout.getId() == v.getId()) {
			finish();
		} else if (sendButton.getId() == v.getId()) {		
			// Non-staff users get a toast instead, and no task is started.
			if(MyApplication.isStaff()){
				new SendSaleBibleTask(this).execute();
			}else{
				Toast.makeText(ActivitySalesBibleDetail.this, R.string.anonymity_can_not_send, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.channel_sale_bible_info);		
		initViews();
		loadDetail();	
	}
}
