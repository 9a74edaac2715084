/*
 * Builds the tab-0 home screen: a banner gallery, ten category blocks, search and settings
 * buttons, and three sort4 entry points that route on staff status. The initViews override stores
 * this activity, runs setupViews to bind views and start background loads, checks for updates when
 * online, may show a one-time login toast, and registers a custom push notification style. The
 * order matters, because setupViews passes the activity field to BannerAdapter and loads
 * preferences, which initViews then reads for loginMode. The banner, data, user-info and pre-log
 * tasks are each constructed with this activity.
 */
package com.bravitor.clerkpoints.activity;

import android.app.Activity;
import android.app.Notification;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.bravitor.clerkpoints.MainTabActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.api.IndexApi;
import com.bravitor.clerkpoints.adapter.BannerAdapter;
import com.bravitor.clerkpoints.image.ImageLoader;
import com.bravitor.clerkpoints.model.BannerPictureEntity;
import com.bravitor.clerkpoints.networkImpl.ResultLogin;
import com.bravitor.clerkpoints.task.UpdateChecker;
import com.bravitor.clerkpoints.widget.FlowIndicator;
import com.bravitor.clerkpoints.widget.ImageGallery;

import java.util.ArrayList;
import java.util.List;

public class ActivityIndex extends MainTabActivity implements View.OnClickListener {

	/**
	 * Views for the ten category blocks; only sort1 to sort3 and sort4 have sub-name views, and
	 * sort4 has no name view, matching what setupViews binds.
	 */
	ImageView sort1Image, sort2Image, sort3Image, sort4Image, sort5Image,
			sort6Image, sort7Image, sort8Image, sort9Image, sort10Image;
	LinearLayout sort1Layout, sort2Layout, sort3Layout,
			sort5Layout, sort6Layout, sort7Layout, sort8Layout, sort9Layout,
			sort10Layout;
	private LinearLayout sort4Layout;
	TextView sort1Name, sort1SubName, sort2Name, sort2SubName, sort3Name,
			sort3SubName, sort5Name, sort6Name, sort7Name, sort8Name,
			sort9Name, sort10Name, sort4SubName;
	private ImageButton searchButton, settingButton;
	ImageGallery gallery;
	FlowIndicator flowIndicator;
	RelativeLayout bannerLayout;
	/**
	 * Gallery contents; loadBanners appends a local placeholder, so the list holds at least one
	 * entry before the banner task is started.
	 */
	List<BannerPictureEntity> bannerList = new ArrayList<BannerPictureEntity>();
	BannerAdapter bannerAdapter;
	private Activity activity;
	ImageLoader imageLoader;
	SharedPreferences preferences;
	/**
	 * shareType is set to "3" for the phone-book action or "4" for sharing just before
	 * IndexPreLogTask is started with this activity, so it holds the latest choice.
	 */
	String sortKey, shareType;

	private ImageView sort4PhonesImage, sort4ShareImage;
	ResultLogin loginResult;
	/**
	 * Read from the preference key "which" in initViews, defaulting to -1; showLoginTip toasts
	 * only for the values 0, 1 and 2.
	 */
	IndexApi dataManager;
	// 微店员注册的状态
	int loginMode;

	/**
	 * Binds every view and the click listeners, creates the adapter, API object and image loader,
	 * then starts loading banners and data; the user-info task runs only for staff. BannerAdapter
	 * receives the activity field, so initViews must assign it before calling this.
	 */
	private void setupViews() {
		MyApplication.addActivity(this);
		gallery = (ImageGallery) findViewById(R.id.ActivityIndex_Content_Gallery);
		bannerLayout = (RelativeLayout) findViewById(R.id.ActivityIndex_Content_Lunbo);
		flowIndicator = (FlowIndicator) findViewById(R.id.myview);
		searchButton = (ImageButton) findViewById(R.id.ActivityIndex_toSearch);
		settingButton = (ImageButton) findViewById(R.id.ActivityIndex_toSetting);

		sort1Layout = (LinearLayout) findViewById(R.id.ActivityIndex_sort1_LinearLayout);
		sort1Name = (TextView) findViewById(R.id.ActivityIndex_sort1_Name_TextView);
		sort1SubName = (TextView) findViewById(R.id.ActivityIndex_sort1_SubName_TextView);
		sort1Image = (ImageView) findViewById(R.id.ActivityIndex_sort1_ImageView);

		sort2Layout = (LinearLayout) findViewById(R.id.ActivityIndex_sort2_LinearLayout);
		sort2Name = (TextView) findViewById(R.id.ActivityIndex_sort2_Name_TextView);
		sort2SubName = (TextView) findViewById(R.id.ActivityIndex_sort2_SubName_TextView);
		sort2Image = (ImageView) findViewById(R.id.ActivityIndex_sort2_ImageView);

		sort3Layout = (LinearLayout) findViewById(R.id.ActivityIndex_sort3_LinearLayout);
		sort3Name = (TextView) findViewById(R.id.ActivityIndex_sort3_Name_TextView);
		sort3SubName = (TextView) findViewById(R.id.ActivityIndex_sort3_SubName_TextView);
		sort3Image = (ImageView) findViewById(R.id.ActivityIndex_sort3_ImageView);

		sort4Layout = (LinearLayout) findViewById(R.id.ActivityIndex_sort4_LinearLayout);
		sort4SubName = (TextView) findViewById(R.id.ActivityIndex_sort4_SubName_TextView);
		sort4Image = (ImageView) findViewById(R.id.ActivityIndex_sort4_ImageView);
		sort4PhonesImage = (ImageView) findViewById(R.id.ActivityIndex_sort4_ImageView_Phones);
		sort4ShareImage = (ImageView) findViewById(R.id.ActivityIndex_sort4_ImageView_Share);

		sort5Layout = (LinearLayout) findViewById(R.id.ActivityIndex_sort5_LinearLayout);
		sort5Name = (TextView) findViewById(R.id.ActivityIndex_sort5_Name_TextView);
		sort5Image = (ImageView) findViewById(R.id.ActivityIndex_sort5_ImageView);

		sort6Layout = (LinearLayout) findViewById(R.id.ActivityIndex_sort6_LinearLayout);
		sort6Name = (TextView) findViewById(R.id.ActivityIndex_sort6_Name_TextView);
		sort6Image = (ImageView) findViewById(R.id.ActivityIndex_sort6_ImageView);

		sort7Layout = (LinearLayout) findViewById(R.id.ActivityIndex_sort7_LinearLayout);
		sort7Name = (TextView) findViewById(R.id.ActivityIndex_sort7_Name_TextView);
		sort7Image = (ImageView) findViewById(R.id.ActivityIndex_sort7_ImageView);

		sort8Layout = (LinearLayout) findViewById(R.id.ActivityIndex_sort8_LinearLayout);
		sort8Name = (TextView) findViewById(R.id.ActivityIndex_sort8_Name_TextView);
		sort8Image = (ImageView) findViewById(R.id.ActivityIndex_sort8_ImageView);

		sort9Layout = (LinearLayout) findViewById(R.id.ActivityIndex_sort9_LinearLayout);
		sort9Name = (TextView) findViewById(R.id.ActivityIndex_sort9_Name_TextView);
		sort9Image = (ImageView) findViewById(R.id.ActivityIndex_sort9_ImageView);

		sort10Layout = (LinearLayout) findViewById(R.id.ActivityIndex_sort10_LinearLayout);
		sort10Name = (TextView) findViewById(R.id.ActivityIndex_sort10_Name_TextView);
		sort10Image = (ImageView) findViewById(R.id.ActivityIndex_sort10_ImageView);

		// Loaded here, which is why initViews reads loginMode only after setupViews returns.
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		searchButton.setOnClickListener(this);
		settingButton.setOnClickListener(this);

		sort4PhonesImage.setOnClickListener(this);
		sort4ShareImage.setOnClickListener(this);

		// Only the two top buttons and sort4's three image views get this listener; no other
		// category block is clickable through onClick.
		sort4Image.setOnClickListener(this);

		flowIndicator.setVisibility(View.GONE);
		// 轮播图片
		bannerAdapter = new BannerAdapter(activity);
		dataManager = new IndexApi();
		imageLoader = new ImageLoader(this);
		imageLoader.setScaleType(ImageView.ScaleType.FIT_XY);
		loadBanners();
		if (MyApplication.isStaff()) {
			new IndexUserInfoLoadTask(this).execute();

		}
	}

	/**
	 * Picks a toast by loginMode. Modes 0 and 1 show one only when wdStaff is "3" and dyStaff is
	 * "1" together, mode 2 always shows one, and -1 or any other value shows nothing. Example:
	 * loginMode 1 with wdStaff "3" and dyStaff "1" shows login_wddy; the same mode with dyStaff
	 * "2" shows nothing.
	 */
	private void showLoginTip() {
		if (loginMode == 0) {
			// 只是微店员
			if (MyApplication.getLoginResult().getWdStaff().equals("3")
					&& MyApplication.getLoginResult().getDyStaff().equals("1")) {
				showToastRes(R.string.login_wd);
			}
		} else if (loginMode == 1) {
			// 微店员和店员
			if (MyApplication.getLoginResult().getWdStaff().equals("3")
					&& MyApplication.getLoginResult().getDyStaff().equals("1")) {
				showToastRes(R.string.login_wddy);
			}
		} else if (loginMode == 2) {
			// 只是店员
			showToastRes(R.string.login_dy);
		}
	}

	/**
	 * Starts the slideshow, then adds a placeholder banner backed by a local drawable, with tag
	 * "-1" and no picture URL. With only that entry the size is 1, so the slideshow is cancelled
	 * right after being started; the banner and data tasks are then launched to fetch content.
	 */
	private void loadBanners() {
		setGalleryListeners();
		gallery.setUnselectedAlpha(100);
		gallery.startSlideshow();
		BannerPictureEntity rPicture = new BannerPictureEntity();
		rPicture.setResouceId(R.drawable.banner);
		rPicture.setTag("-1");
		rPicture.setPictureUrl(null);
		bannerList.add(rPicture);

		// Sliding needs at least two banners. Example: with the placeholder alone the size is 1
		// and the slideshow is cancelled; with the placeholder plus one more it keeps running.
		if (bannerList.size() <= 1) {
			gallery.cancelSlideshow();
		} else {
			gallery.startSlideshow();
		}
		bannerAdapter.setItems(bannerList);
		gallery.setAdapter(bannerAdapter);
		bannerAdapter.notifyDataSetChanged();
		// 请求网络,轮播图片
		new IndexBannerLoadTask(this).execute();
		new IndexDataLoadTask(this).execute();

	}

	private void setGalleryListeners() {
		gallery.setOnItemClickListener(new BannerItemClickListener(this));
		gallery.setOnItemSelectedListener(new BannerItemSelectedListener(this));
	}

	/**
	 * Assigns activity first, because setupViews hands it to BannerAdapter. The login tip needs
	 * both the pending flag and staff status, and the flag is cleared only after a staff tip is
	 * shown.
	 */
	@Override
	protected void initViews(Bundle savedInstanceState) {
		activity = ActivityIndex.this;
		loginResult = MyApplication.getLoginResult();
		Resources res = getResources();
		String pkgName = getPackageName();
		setupViews();
		// 如果有网络，检查更新
		if (isNetworkAvailable(ActivityIndex.this)) {
			new UpdateChecker(ActivityIndex.this).checkUpdate();
		}
		// -1 means nothing is stored under "which"; showLoginTip then shows no toast.
		loginMode = preferences.getInt("which", -1);
		// For non-staff the flag stays set, so a later visit as staff to this screen still gets
		// the tip.
		if (MyApplication.loginTipPending) {

			if (MyApplication.isStaff()) {
				// 如果是登陆成功的
				showLoginTip();
				MyApplication.loginTipPending = false;
			}

		}

		// Layout and view ids are looked up by name at runtime with getIdentifier, which returns 0
		// when a name is not found.
		CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
				res.getIdentifier("notification_custom_builder", "layout",
						pkgName),
				res.getIdentifier("notification_icon", "id", pkgName),
				res.getIdentifier("notification_title", "id", pkgName),
				res.getIdentifier("notification_text", "id", pkgName));
		// Auto-cancel dismisses the notification once it is tapped; vibration uses the system
		// default.
		cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
		cBuilder.setNotificationDefaults(Notification.DEFAULT_VIBRATE);
		cBuilder.setStatusbarIcon(getApplicationInfo().icon);
		cBuilder.setLayoutDrawable(res.getIdentifier("simple_notification_icon",
				"drawable", pkgName));
		// The sound is given as a string URI built by appending "6" to the internal audio media
		// content URI.
		Uri uri = Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "6");
		String soundPath = uri.toString();
		cBuilder.setNotificationSound(soundPath);

		// Registers this builder with the push service under builder id 1.
		PushManager.setNotificationBuilder(this, 1, cBuilder);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_index;
	}

	@Override
	public int getSelectedTabIndex() {
		return 0;
	}

	/**
	 * Search and settings open their screens directly. All three sort4 views send non-staff users
	 * to ActivityLogin; for staff, phone and share first set shareType and start IndexPreLogTask,
	 * then open their page.
	 */
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.ActivityIndex_toSearch:
			// 去产品搜索页
			startActivityFor(ActivityProductSearch.class);
			break;
		case R.id.ActivityIndex_toSetting:
			startActivityFor(ActivityMainClerkSetting.class);
			break;
		case R.id.ActivityIndex_sort4_ImageView:
			if (MyApplication.isStaff()) {
				// 去精准服务列表页
				startActivityFor(ActivityMycenterAccurate.class);
			} else {
				// 去登陆页
				startActivityFor(ActivityLogin.class);
			}
			break;
		case R.id.ActivityIndex_sort4_ImageView_Phones:
			// 通讯录抓取
			if (MyApplication.isStaff()) {
				shareType = "3";
				new IndexPreLogTask(this).execute();
				// 去验证页
				startActivityFor(ActivityMyCenterCheckPhones.class);
			} else {
				startActivityFor(ActivityLogin.class);
			}

			break;
		case R.id.ActivityIndex_sort4_ImageView_Share:
			// 客商分享
			if (MyApplication.isStaff()) {
				shareType = "4";
				new IndexPreLogTask(this).execute();
				// 去分享页
				startActivityFor(ActivityAccurateShare.class);
			} else {
				startActivityFor(ActivityLogin.class);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Re-reads the login result each time the screen resumes, replacing the copy taken in
	 * initViews.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		loginResult = MyApplication.getLoginResult();
	}

}
