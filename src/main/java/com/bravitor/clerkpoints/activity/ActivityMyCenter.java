/*
 * Shows the signed-in user's profile and reward summary, and picks one of two layouts from the
 * "which" preference: 0 shows the wd section, any other value shows the code, layoutOne and
 * layoutTwo sections. initViews(Bundle) takes the login result from MyApplication before the views
 * are built, because refreshUserView reads it, then starts a MonthRecommendTask and a
 * CityCodeThread. The switch button rewrites "which" and redraws the same views in place, while
 * every other row opens its own screen.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravitor.clerkpoints.MainTabActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.api.ClerkApi;
import com.bravitor.clerkpoints.model.ModelClerkMonthRecommand;
import com.bravitor.clerkpoints.networkImpl.ResultCityCode;
import com.bravitor.clerkpoints.networkImpl.ResultLogin;
import com.bravitor.clerkpoints.task.TaskStatus;

public class ActivityMyCenter extends MainTabActivity implements View.OnClickListener {
	/**
	 * Kept between calls so loadRecommend can tell whether to reuse it, replace it or leave it
	 * running.
	 */
	private MonthRecommendTask loadTask;
	private LinearLayout backButton,settingButton;
	private TextView titleText,phoneText,codeText,lastMonthLabel,currentMonthLabel, lastMonthRewardText,currentMonthRewardText;
	private Button changeUserTypeButton;
	private LinearLayout rewardDetailLayout,recommendDetailLayout,orderLayout,newsLayout,salesLayout,collectionLayout,pushMessageLayout,precisionMarketingLayout,codeLayout,lastMonthLayout,currentMonthLayout;
	private LinearLayout layoutOne,layoutTwo,wdLayout;
	private LinearLayout wdNewsLayout,wdShareLayout,wdCollectionLayout,wdRewardSearchLayout,wdChangeCardLayout,wdChangeCard1Layout,phoneBackLayout,wdPrecisionMarketingLayout,wdZxingLayout,wdTerminalLayout,wdCardLayout,wdPushMessageLayout;
	/**
	 * Cached copy of the "which" preference, -1 when unset; it is read again before each decision
	 * because the switch button changes it.
	 */
	private int userType;
	/**
	 * Cached from "isCanCheck", and canFinalReg below from "isCanFinalReg", both "-1" when
	 * missing; only "1" counts as set, and the switch button reuses the values refreshUserView
	 * stored.
	 */
	private String canCheck;
	private String canFinalReg;
	ClerkApi dataManager;
	/**
	 * While this is null the terminal row sends an empty city name and code "0".
	 */
	ResultCityCode cityInfo;
	
	private SharedPreferences preferences;
	ResultLogin userInfo;
	
	/**
	 * Month labels and amounts that the switch button redraws; showRewardData writes its views
	 * directly and does not update these fields.
	 */
	String lastMonth,currentMonth,lastReward,currentReward;
	
	private void initViews() {
 
		MyApplication.addActivity(this);
		
		this.backButton = (LinearLayout) findViewById(R.id.head_back);
		this.settingButton = (LinearLayout) findViewById(R.id.head_setting);
		this.titleText = (TextView) findViewById(R.id.head_title);
		
		this.phoneText = (TextView) findViewById(R.id.mycenter_phoneNumber);
		this.codeText = (TextView) findViewById(R.id.mycenter_code);
		this.lastMonthLabel = (TextView) findViewById(R.id.mycenter_rewardName_now);
		this.currentMonthLabel = (TextView) findViewById(R.id.mycenter_rewardName_next);
		this.lastMonthRewardText = (TextView) findViewById(R.id.mycenter_rewardMoney_now);
		this.currentMonthRewardText = (TextView) findViewById(R.id.mycenter_rewardMoney_next);
		this.changeUserTypeButton = (Button) findViewById(R.id.mycenter_change_usertype);
		this.rewardDetailLayout = (LinearLayout) findViewById(R.id.mycenter_rewardDetail);
		this.recommendDetailLayout = (LinearLayout) findViewById(R.id.mycenter_recommendDetail);
		this.orderLayout = (LinearLayout) findViewById(R.id.mycenter_order);
		this.newsLayout = (LinearLayout) findViewById(R.id.mycenter_news);
		this.salesLayout = (LinearLayout) findViewById(R.id.mycenter_sales);
		this.collectionLayout = (LinearLayout) findViewById(R.id.mycenter_collection);
		this.pushMessageLayout = (LinearLayout) findViewById(R.id.mycenter_pushmessge);
		this.precisionMarketingLayout = (LinearLayout) findViewById(R.id.mycenter_precisionmarketing);
		this.wdNewsLayout = (LinearLayout) findViewById(R.id.mycenter_wd_news);
		this.wdShareLayout = (LinearLayout) findViewById(R.id.mycenter_wd_share);
		this.wdCollectionLayout = (LinearLayout) findViewById(R.id.mycenter_wd_collection);
		this.wdRewardSearchLayout = (LinearLayout) findViewById(R.id.mycenter_wd_rewardsearch);
		this.wdChangeCardLayout = (LinearLayout) findViewById(R.id.mycenter_wd_changecard);
		this.wdChangeCard1Layout = (LinearLayout) findViewById(R.id.mycenter_wd_changecard1);
		this.layoutOne = (LinearLayout) findViewById(R.id.mycenter_linearlayout_one);
		this.layoutTwo = (LinearLayout) findViewById(R.id.mycenter_linearlayout_two);
		this.wdLayout = (LinearLayout) findViewById(R.id.mycenter_wd_linearlayout);
		this.phoneBackLayout = (LinearLayout) findViewById(R.id.mycenter_linearlayout_phoneback);
		this.wdPrecisionMarketingLayout = (LinearLayout) findViewById(R.id.mycenter_wd_precisionmarketing);
		this.wdZxingLayout = (LinearLayout) findViewById(R.id.mycenter_wd_zxing);
		this.wdTerminalLayout = (LinearLayout) findViewById(R.id.mycenter_wd_terminal);
		this.wdPushMessageLayout = (LinearLayout) findViewById(R.id.mycenter_wd_pushmessage);
		this.wdCardLayout = (LinearLayout)findViewById(R.id.activity_mycenter_wd_changecard);
		this.codeLayout = (LinearLayout) findViewById(R.id.mycenter_linearlayout_code);
		this.lastMonthLayout = (LinearLayout) findViewById(R.id.mycenter_linearlayout_rewardName_now);
		this.currentMonthLayout = (LinearLayout) findViewById(R.id.mycenter_linearlayout_rewardName_next);
		
		this.backButton.setOnClickListener(this);
		this.settingButton.setOnClickListener(this);
		this.recommendDetailLayout.setOnClickListener(this);
		this.orderLayout.setOnClickListener(this);
		this.newsLayout.setOnClickListener(this);
		this.salesLayout.setOnClickListener(this);
		this.collectionLayout.setOnClickListener(this);
		this.rewardDetailLayout.setOnClickListener(this);
		this.pushMessageLayout.setOnClickListener(this);
		this.precisionMarketingLayout.setOnClickListener(this);
		this.wdNewsLayout.setOnClickListener(this);
		this.wdShareLayout.setOnClickListener(this);
		this.wdCollectionLayout.setOnClickListener(this);
		this.wdRewardSearchLayout.setOnClickListener(this);
		this.wdChangeCardLayout.setOnClickListener(this);
		this.wdChangeCard1Layout.setOnClickListener(this);
		this.phoneBackLayout.setOnClickListener(this);
		this.wdPrecisionMarketingLayout.setOnClickListener(this);
		this.wdZxingLayout.setOnClickListener(this);
		this.wdTerminalLayout.setOnClickListener(this);
		this.wdPushMessageLayout.setOnClickListener(this);

		this.titleText.setText("个人中心");
		// Must be set before refreshUserView, which reads three keys from it.
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		refreshUserView();
		// The task is created before loadRecommend, which checks its status first.
		loadTask=new MonthRecommendTask(this);
		dataManager=new ClerkApi();
		loadRecommend();
		changeUserTypeButton.setOnClickListener(this);
	}

	private void refreshUserView() {
		userType = preferences.getInt("which", -1);
		canCheck = preferences.getString("isCanCheck","-1");
		canFinalReg = preferences.getString("isCanFinalReg","-1");
		// Without a login result no view is changed, though the three cached preference values are
		// still refreshed.
		if (userInfo != null) {
			this.phoneText.setText(maskPhone(userInfo.getStaffPhone()));
			this.codeText.setText(userInfo.getChannelId());
			if (userType == 0) {
				this.codeLayout.setVisibility(View.GONE);
				this.layoutOne.setVisibility(View.GONE);
				this.layoutTwo.setVisibility(View.GONE);
				this.wdLayout.setVisibility(View.VISIBLE);
				this.lastMonthLayout.setVisibility(View.GONE);
				this.currentMonthLayout.setVisibility(View.VISIBLE);
				// Four wd rows follow from the two flags: "1"/"1" shows terminal, card and
				// changecard and hides changecard1; "1"/other shows only changecard1; otherwise
				// card and changecard are hidden, and canFinalReg "1" shows terminal while
				// anything else hides terminal and leaves changecard1 INVISIBLE, keeping its
				// space.
				if("1".equals(canCheck)){
					this.wdChangeCardLayout.setVisibility(View.VISIBLE);
					if("1".equals(canFinalReg)){
						this.wdTerminalLayout.setVisibility(View.VISIBLE);
						this.wdChangeCard1Layout.setVisibility(View.GONE);
						this.wdCardLayout.setVisibility(View.VISIBLE);
						this.wdChangeCardLayout.setVisibility(View.VISIBLE);
					}else{
						this.wdTerminalLayout.setVisibility(View.GONE);
						this.wdChangeCard1Layout.setVisibility(View.VISIBLE);
						this.wdCardLayout.setVisibility(View.GONE);
						this.wdChangeCardLayout.setVisibility(View.GONE);
					}
				}else{
					this.wdCardLayout.setVisibility(View.GONE);
					this.wdChangeCardLayout.setVisibility(View.GONE);
					if("1".equals(canFinalReg)){
						this.wdTerminalLayout.setVisibility(View.VISIBLE);
						this.wdChangeCard1Layout.setVisibility(View.GONE);
					}else{
						this.wdTerminalLayout.setVisibility(View.GONE);
						this.wdChangeCard1Layout.setVisibility(View.INVISIBLE);
					}
				}
				// DyStaff/DzStaff pairs choose the label: "1"/"" offers 切换到店员, "1"/"2" or ""/"2"
				// offers 切换到店主, ""/"" hides the button; any other pair leaves the button as it
				// was.
				if ("1".equals(userInfo.getDyStaff()) && "".equals(userInfo.getDzStaff())) {
					this.changeUserTypeButton.setVisibility(View.VISIBLE);
					this.changeUserTypeButton.setText("切换到店员");
				} else if("1".equals(userInfo.getDyStaff())&&"2".equals(userInfo.getDzStaff())){
					this.changeUserTypeButton.setVisibility(View.VISIBLE);
					this.changeUserTypeButton.setText("切换到店主");
				}else if("".equals(userInfo.getDyStaff())&&"2".equals(userInfo.getDzStaff())){
					this.changeUserTypeButton.setVisibility(View.VISIBLE);
					this.changeUserTypeButton.setText("切换到店主");
				}else if("".equals(userInfo.getDyStaff())&&"".equals(userInfo.getDzStaff())){
					this.changeUserTypeButton.setVisibility(View.GONE);
				}
			} else {
				// Every other type, -1 included, gets the layout without the wd section and a
				// button offering the switch back to type 0.
				this.codeLayout.setVisibility(View.VISIBLE);
				this.layoutOne.setVisibility(View.VISIBLE);
				this.layoutTwo.setVisibility(View.VISIBLE);
				this.wdLayout.setVisibility(View.GONE);
				this.lastMonthLayout.setVisibility(View.VISIBLE);
				this.currentMonthLayout.setVisibility(View.GONE);
				this.changeUserTypeButton.setVisibility(View.VISIBLE);
				this.changeUserTypeButton.setText("切换到微店店主");
			}
		}
	}
	
	private void loadRecommend() {
		// A finished task is replaced by a fresh instance before it runs, a pending one runs as
		// is, and a running one only brings a toast, so no second load starts.
		if (loadTask.getStatus() == TaskStatus.FINISHED) {
			loadTask = new MonthRecommendTask(this);
			loadTask.execute();
		} else if (loadTask.getStatus() == TaskStatus.PENDING) {
			loadTask.execute();
		} else if (loadTask.getStatus() == TaskStatus.RUNNING) {
			showToast("");
		}
	}
	private void startDataFetch(){
		// The thread runs apart from the UI thread; nothing here waits for it or reads its result.
		CityCodeThread cityCodeThread = new CityCodeThread(this);
		cityCodeThread.start();
	}
	// Hides the middle digits of a phone number
	private String maskPhone(String input) {
		String result = input.trim();
		// Input of 11 or more characters has the substring at indices 3 to 6 replaced:
		// "13812345678" gives "1234", so the result is "138****5678"; shorter input is returned
		// trimmed and otherwise unchanged.
		if (result != null && result.length() >= 11) {
			String old = result.substring(3, 7);
			String c = "****";
			result = result.replace(old, c);
		}
		return result;
	}

	void showRewardData(ModelClerkMonthRecommand result){
		// Read again because the switch button may have changed the type since the views were
		// built.
		userType = preferences.getInt("which", -1);
		if(result!=null){
			if(userType==0){
				this.lastMonthLayout.setVisibility(View.GONE);
				this.currentMonthLayout.setVisibility(View.VISIBLE);
				this.phoneBackLayout.setVisibility(View.VISIBLE);
				// Type 0 shows the current month's share reward and the phone back row, so month 5
				// gives the label "5 月实际收入"; other types show last month's total reward instead.
				this.currentMonthLabel.setText(result.getCurrMonth() + " 月实际收入");
				this.currentMonthRewardText.setText("￥"+result.getCurrShareReward());
			}else{
				this.lastMonthLayout.setVisibility(View.VISIBLE);
				this.currentMonthLayout.setVisibility(View.GONE);
				this.phoneBackLayout.setVisibility(View.GONE);
				this.lastMonthLabel.setText(result.getLastMonth() + "月总酬金");
				this.lastMonthRewardText.setText("￥"+result.getLastReward());
			}
	    }else{
		   // A null result leaves the views as they were and only shows the error toast.
		   this.showToast("加载错误");
	    }
	  }

	@Override
	protected void initViews(Bundle savedInstanceState) {
		// Assigned before initViews because refreshUserView reads it while the views are being set
		// up.
		userInfo=MyApplication.getLoginResult();
		initViews();
		startDataFetch();
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_my_center;
	}

	@Override
	public int getSelectedTabIndex() {
		return 3;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (this.backButton.getId() == id) {
			onBackPressed();
		}else if(this.settingButton.getId()==id){
			startActivityFor(ActivityMainClerkSetting.class);
		}else if (this.rewardDetailLayout.getId() ==id) {
			startActivityFor(ActivityMycenterRewardDetail.class);
		}else if(this.recommendDetailLayout.getId() ==id){
			startActivityFor(ActivityMycenterRecommandDetail.class);
		}else if (this.orderLayout.getId() == id) {
			startActivityFor(ActivityMyCenterOrder.class);
		}else if (this.salesLayout.getId() == id) {
			startActivityFor(ActivitySalesBible.class);
		}else if (this.collectionLayout.getId() == id) {
			startActivityFor(ActivityNewProductCollection.class);
		}else if (this.newsLayout.getId() == id) {
			startActivityFor(ActivityMyCenterNews.class);
		}else if (this.wdShareLayout.getId() == id) {
			startActivityFor(ActivityMycenterShareDetail.class);
		}else if (this.wdCollectionLayout.getId() == id) {
			startActivityFor(ActivityNewProductCollection.class);
		}else if (this.wdNewsLayout.getId() == id) {
			startActivityFor(ActivityMyCenterNews.class);
		}else if (this.changeUserTypeButton.getId() == id) {
			// Read again so the switch always flips from the value currently stored.
			userType = preferences.getInt("which", -1);
			if (userType == 0) {
				// From type 0, DzStaff "2" wins and stores 2; otherwise DyStaff "1" stores 1; if
				// neither holds "which" is not written, but the views below still change.
				if("2".equals(userInfo.getDzStaff())){
					preferences.edit().putInt("which", 2).commit();
				}else if("1".equals(userInfo.getDyStaff())){
					preferences.edit().putInt("which", 1).commit();
				}
				this.codeLayout.setVisibility(View.VISIBLE);
				this.layoutOne.setVisibility(View.VISIBLE);
				this.layoutTwo.setVisibility(View.VISIBLE);
				this.wdLayout.setVisibility(View.GONE);
				this.lastMonthLayout.setVisibility(View.VISIBLE);
				this.currentMonthLayout.setVisibility(View.GONE);
				// These labels come from the cached month and reward fields, not from a new load.
				this.lastMonthLabel.setText(lastMonth + "月"+"总酬金");
				this.lastMonthRewardText.setText("￥"+lastReward);
				this.codeText.setText(userInfo.getChannelId());
				this.changeUserTypeButton.setText("切换到微店店主");
				this.phoneBackLayout.setVisibility(View.GONE);
			} else {
				// Any non-zero type, -1 included, switches to 0.
				preferences.edit().putInt("which", 0).commit();
				this.codeLayout.setVisibility(View.GONE);
				this.layoutOne.setVisibility(View.GONE);
				this.layoutTwo.setVisibility(View.GONE);
				this.wdLayout.setVisibility(View.VISIBLE);
				this.lastMonthLayout.setVisibility(View.GONE);
				this.currentMonthLayout.setVisibility(View.VISIBLE);
				this.phoneBackLayout.setVisibility(View.VISIBLE);
				// Same priority as above: DzStaff "2" is checked before DyStaff "1" to choose the
				// label.
				if("2".equals(userInfo.getDzStaff())){
					this.changeUserTypeButton.setText("切换到店主");
				}else if("1".equals(userInfo.getDyStaff())){
					this.changeUserTypeButton.setText("切换到店员");
				}
				this.currentMonthLabel.setText(currentMonth + "月"+"实际收入");
				this.currentMonthRewardText.setText("￥"+currentReward);
				// Same rules as in refreshUserView except the last case, where terminal becomes
				// INVISIBLE and changecard1 GONE.
				if("1".equals(canCheck)){
					if("1".equals(canFinalReg)){
						this.wdTerminalLayout.setVisibility(View.VISIBLE);
						this.wdChangeCard1Layout.setVisibility(View.GONE);
						this.wdCardLayout.setVisibility(View.VISIBLE);
						this.wdChangeCardLayout.setVisibility(View.VISIBLE);
					}else{
						this.wdTerminalLayout.setVisibility(View.GONE);
						this.wdChangeCard1Layout.setVisibility(View.VISIBLE);
						this.wdCardLayout.setVisibility(View.GONE);
						this.wdChangeCardLayout.setVisibility(View.GONE);
					}
				}else{
					this.wdCardLayout.setVisibility(View.GONE);
					this.wdChangeCardLayout.setVisibility(View.GONE);
					if("1".equals(canFinalReg)){
						this.wdTerminalLayout.setVisibility(View.VISIBLE);
						this.wdChangeCard1Layout.setVisibility(View.GONE);
					}else{
						this.wdTerminalLayout.setVisibility(View.INVISIBLE);
						this.wdChangeCard1Layout.setVisibility(View.GONE);
					}
					
				}
			}
		}else if(this.wdRewardSearchLayout.getId()==id){
			startActivityFor(ActivityRewardSearch.class);
		}else if(this.wdChangeCardLayout.getId()==id){
			// Both change-card rows open the same screen; which of them is visible depends on the
			// flags above.
			startActivityFor(ActivityMyCenterChangeCard.class);
		}else if(this.wdChangeCard1Layout.getId()==id){
			startActivityFor(ActivityMyCenterChangeCard.class);
		}else if(this.phoneBackLayout.getId()==id){
			startActivityFor(ActivityMyCenterPhoneBack.class);
		}else if(this.wdPrecisionMarketingLayout.getId()==id){
			startActivityFor(ActivityMycenterAccurate.class);
		}else if(this.wdZxingLayout.getId()==id){
			startActivityFor(ActivityMycenterZxing.class);
		}else if(this.wdTerminalLayout.getId()==id){
			Intent intent = new Intent(ActivityMyCenter.this, ActivityMyCenterFinalReg.class);
			Bundle bundel = new Bundle();
			// The city code is an int and is sent as text, so ActivityMyCenterFinalReg always gets
			// two String extras, "0" and an empty name when no city is known.
			if (cityInfo != null) {
				bundel.putString("cityName", cityInfo.getCityName());
				bundel.putString("cityCode",Integer.toString(cityInfo.getCityCode()));
			} else {
				bundel.putString("cityName", "");
				bundel.putString("cityCode", "0");
			}
			intent.putExtras(bundel);
			startActivity(intent);
		}else if(this.wdPushMessageLayout.getId()==id){
			startActivityFor(ActivityMyCenterPushMessage.class);
		}else if(this.pushMessageLayout.getId()==id){
			startActivityFor(ActivityMyCenterPushMessage.class);
		} else if (this.precisionMarketingLayout.getId()==id) {
			startActivityFor(ActivityMycenterAccurate.class);
		}
	}
}
