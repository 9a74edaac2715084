package com.bravitor.clerkpoints;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.bravitor.clerkpoints.networkImpl.ResultLogin;
import com.bravitor.clerkpoints.push.MetaDataReader;
import com.bravitor.clerkpoints.push.NotifySettings;
import com.bravitor.clerkpoints.service.ServiceListen;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
	private static Context appContext;
	private static int versionCode = -1;
	private static String versionName = "";
	private static String deviceId = "";
	private static String subscriberId = "";
	private NotifySettings pushManager;
	private static MyApplication instance;
	private NotificationManager notificationManager; 
	public static String serverAddress = "203.0.113.12:8083";
	public static boolean showDebugInfo = true;
	/**
	 * Weak references let finished activities be garbage-collected. This class never removes
	 * entries, and exitApp skips the cleared ones.
	 */
	private static List<WeakReference<Activity>> activityStack = new ArrayList<WeakReference<Activity>>();
	private static int defaultMode = 1;
	public static String currentChannel = "0";
	/** The activity tab's flag from the server (hd/newActFlag); "0" when there is nothing new. */
	public static String newActiveFlag = "0";
	/** Set by a login; the home screen shows its login tip once and clears it. */
	public static boolean loginTipPending = false;
	private SharedPreferences preferences;
	private static ResultLogin loginResult; 
	
	public static Context getAppContext() {
		return appContext;
	}
	
	public static void addActivity(Activity activity) {
		WeakReference<Activity> wActivity = new WeakReference<Activity>(activity);
		activityStack.add(wActivity);
	}
	public static void exitApp() {
		// Finishes the newest activity first. System.exit then ends the process, so nothing after
		// this call runs.
		for (int i = activityStack.size() - 1; i >= 0; i--) {
			WeakReference<Activity> wActivity = activityStack.get(i);
			if (wActivity != null) {
				Activity activity = wActivity.get();
				if (activity != null) {
					activity.finish();
				}
			}
		} 
		System.exit(0);
	}

	public static MyApplication getInstance() {
		return instance;
	}
	
	public static int getVersionCode() {
		return versionCode;
	}

	public static String getVersionName() {
		return versionName;
	}

	public static void onLoginSuccess() {
		loginTipPending = true;
	}

	public static int getWhich() { 
		// Returns -1 when "which" was never stored.
		return PreferenceManager.getDefaultSharedPreferences(getAppContext()).getInt("which", -1); 
	}

	// Named apart from ContextWrapper.getDeviceId(), an instance method since API 34.
	public static String getTelDeviceId() {
		return deviceId;
	}
	
	public static ResultLogin getLoginResult() {
		return loginResult;
	}
	
	/**
	 * Needs appContext to be set. Every missing key reads as "-1", and loginResult is non-null
	 * once this has run.
	 */
	public static void loadLoginResult(){	
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getAppContext());
		ResultLogin result = new ResultLogin();
		result.setStaffPhone(sharedPref.getString("staffPhone", "-1"));
		result.setWdStaff(sharedPref.getString("WdStaff", "-1"));
		result.setDyStaff(sharedPref.getString("DyStaff", "-1"));
		result.setDzStaff(sharedPref.getString("DzStaff", "-1"));
		result.setChannelId(sharedPref.getString("channelId", "-1"));
		result.setIsCanCheck(sharedPref.getString("isCanCheck", "-1"));
		result.setIsCanFinalReg(sharedPref.getString("isCanFinalReg", "-1"));
		loginResult = result;
	}
	
	public static boolean isStaff(){
		boolean result = false;
		// The catch makes a null loginResult, before the first load, count as not staff.
		try{
			String wdStaff = loginResult.getWdStaff();
			String dyStaff = loginResult.getDyStaff();
			String dzStaff = loginResult.getDzStaff();
			// Staff means any one role value matches: DyStaff "1", DzStaff "2" or WdStaff "3". The
			// "-1" defaults match none of them.
			if("1".equals(dyStaff) || "2".equals(dzStaff) || "3".equals(wdStaff)){
				result = true;
			}
		}catch(Exception e){
			
		} 
		return result;
	}

	public static boolean isNetworkConnected() {
		boolean result = false;
		Context applicationContext = MyApplication.getAppContext();
		ConnectivityManager connManager = (ConnectivityManager) applicationContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connManager != null) {
			// Any network in the CONNECTED state counts, not only the active one.
			NetworkInfo[] info = connManager.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						result = true;
						break;
					}
				}
			}
		} 
		return result;
	}

	public static boolean isWifiConnected() {
		boolean result = false;
		Context applicationContext = MyApplication.getAppContext();
		ConnectivityManager connManager = (ConnectivityManager) applicationContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connManager.getActiveNetworkInfo();
		// Only the active network counts, and only when it is Wi-Fi.
		if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
			result = true;
		}
		return result;
	}

	/**
	 * 启动后台service
	 */
	public static void startListenService(){
		Intent intent = new Intent(getAppContext(), ServiceListen.class);
		getAppContext().startService(intent);
	}
	
	public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
        	notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

	/**
	 * synchronized, so concurrent first calls share one NotifySettings.
	 */
	public synchronized NotifySettings getPushManager() {
		if (pushManager == null)
			pushManager = new NotifySettings(this, "push_msg_sp");
		return pushManager;
	} 
	
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		 
		// Set before loadLoginResult, which reads preferences through this context.
		appContext = getApplicationContext();
		// The manifest's "server_address" meta-data, when given, points the app at its backend.
		String address = MetaDataReader.getMetaData(this, "server_address");
		if (address != null && address.length() > 0) {
			serverAddress = address;
		}
		loadLoginResult();
		try {
			PackageInfo info;
			info = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionCode = info.versionCode;
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			versionCode = -1;
		}
		TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// A null id leaves the empty-string default in place.
		if (telManager.getDeviceId() != null) {
			deviceId = telManager.getDeviceId();
		}
		if (telManager.getSubscriberId() != null) {
			subscriberId = telManager.getSubscriberId();
		}

		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY).build();

		// 50 * 1024 * 1024 = 52,428,800 bytes of disc cache.
		ImageLoaderConfiguration imageConfig = new ImageLoaderConfiguration.Builder(
				getApplicationContext()).discCacheSize(50 * 1024 * 1024) // 50 Mb
				.defaultDisplayImageOptions(options).build();
		// Later ImageLoader calls depend on this one-time init.
		ImageLoader.getInstance().init(imageConfig);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		startListenService();
	}
 
}
