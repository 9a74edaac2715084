/*
 * Hosts a WebView page with a JavaScript bridge named "ClientHandler" and turns the page's share
 * requests into a grid dialog that posts through ShareSDK platforms. onCreate creates the static
 * handler, runs initViews to configure the WebView from the "URL" extra, sets activity, and only
 * then loads the prepared url. Share requests arrive from the bridge or as messages 100 and 200 on
 * handler; the show methods store their arguments in fields. onItemClick later reads those fields
 * by grid position to build per-platform parameters, and onComplete starts a follow-up task chosen
 * by flag.
 */
package com.bravitor.clerkpoints.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.adapter.NavigationAdapter;
import com.bravitor.clerkpoints.api.ClerkService;
import com.bravitor.clerkpoints.networkImpl.Navigationshare;
import com.bravitor.clerkpoints.networkImpl.ResultLogin;
import com.bravitor.clerkpoints.task.DebugLog;
import com.bravitor.clerkpoints.task.ShareCodeUtil;
import com.bravitor.clerkpoints.task.UrlUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
public class ActivityBrowser extends MenuBaseActivity implements Handler.Callback,
		View.OnClickListener, AdapterView.OnItemClickListener, PlatformActionListener {
	private static final String TAG = ActivityBrowser.class.getSimpleName();
	// Static so other code can post 100 or 200 share messages; each onCreate replaces it with a
	// handler bound to the newest instance.
	public static Handler handler = null;
	private ImageButton backButton;
	TextView titleView;
	private WebView webView;
	String url;
	AlertDialog.Builder dialogBuilder;
	Dialog shareDialog;// 分享弹窗
	// "0" selects the preUrl + shareCode link form and LoadShareInfoTask; any other value,
	// including null, selects the shareUrl form and LoadShareDetailTask.
	private String flag;
	// Filled by the show methods and read by onItemClick; showShareDialog does not set preUrl,
	// flag or pId, so those keep values from an earlier showShareDialogAll call, and
	// showShareDialogAll likewise leaves linkUrl as it was.
	private String picUrl, title, desc, preUrl, linkUrl;
	String actFlag, actDesc;
	String pType,pId,fromFlag;
	private ResultLogin loginInfo;
	Activity activity;
	// Hex output of DesCipher over the staff phone, or null when nobody is logged in; set by both
	// show methods.
	private String shortUrl;
	// Prepared form of linkUrl, rebuilt on a grid click only when linkUrl is non-null, otherwise
	// it keeps its earlier value.
	private String shareUrl;
	String shareCode;// 分享编码
	// "1" to "7", matching grid positions 0 to 6 in onItemClick.
	String shareWay;// 分享的方式
	ClerkService clerkService;

	// Must run before the page loads: it turns on JavaScript and DOM storage, sets an app cache in
	// the cache directory, installs the download and page clients, and registers the bridge.
	// getExtras() must be non-null here or the read of url throws.
	private void initViews() {
		MyApplication.addActivity(this);
		backButton = (ImageButton) this
				.findViewById(R.id.ActivityB_ImageButton_Back);
		titleView = (TextView) this.findViewById(R.id.ActivityB_title);
		webView = (WebView) this.findViewById(R.id.ActivityB_WebView);
		dialogBuilder = new AlertDialog.Builder(this);
		backButton.setOnClickListener(this);
		webView.getSettings().setJavaScriptEnabled(true);// 设置WebView属性，能够执行Javascript脚本

		/* html中JavaScript代码会话存储 */
		webView.getSettings().setDomStorageEnabled(true);
		// 1024 * 1024 * 8 = 8,388,608 bytes.
		webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		String appCachePath = getApplicationContext().getCacheDir()
				.getAbsolutePath();
		webView.getSettings().setAppCachePath(appCachePath);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAppCacheEnabled(true);
		// When the "URL" extra is absent url stays null and prepareUrl is skipped, so onCreate
		// passes null to loadUrl.
		url = getIntent().getExtras().getString("URL");
		if (url != null) {
			url = UrlUtil.prepareUrl(url);
		}
		// removeJavascriptInterface exists only from API 11, so older devices skip the removal.
		if (android.os.Build.VERSION.SDK_INT >= 11)
		// Remove the interfaces the system WebView injects by itself
		{
			webView.removeJavascriptInterface("searchBoxJavaBridge_");
			webView.removeJavascriptInterface("accessibility");
			webView.removeJavascriptInterface("accessibilityTraversal");
		}
		webView.setDownloadListener(new BrowserDownloadListener(this));

		if (Build.VERSION.SDK_INT >= 17)
		// JavascriptInterface annotation only supported with 17+
		{
			// The page reaches this object as ClientHandler, e.g. ClientHandler.toShare(...); only
			// methods annotated with JavascriptInterface are callable.
			webView.addJavascriptInterface(new ActivityBrowser$DemoJavaScriptInterface(this),
					"ClientHandler");
		} else
		// Before 17 the calls go through the chrome client
		{
			// Below API 17 BrowserChromeClient receives the calls under the same "ClientHandler"
			// name and routes them to JsBridge.
			webView.setWebChromeClient(new BrowserChromeClient(this,
					"ClientHandler", com.bravitor.clerkpoints.web.bridge.JsBridge.class));
		}
		webView.setWebViewClient(new BrowserWebViewClient(this));
	}

	// Starts a class of this app's package by name, copying each top-level key of the JSON param
	// as a string extra. Example: param {"id":"5","type":"a"} gives extras id="5" and type="a". A
	// parse failure is printed and the intent still starts with the extras added before it; an
	// empty or null param starts it with none. Relies on the activity field set in onCreate.
	final void launchActivity(String name, String param) {
		Intent i = new Intent();
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		i.setClassName(activity.getPackageName(), name);
		if (!TextUtils.isEmpty(param)) {
			try {
				JSONObject object = new JSONObject(param);
				Iterator<String> keyIter = object.keys();
				if (keyIter != null) {
					while (keyIter.hasNext()) {
						String key = keyIter.next().toString();
						if (!TextUtils.isEmpty(key) && object.has(key)) {
							DebugLog.log("key=" + key + " value="
									+ object.getString(key));
							i.putExtra(key, object.getString(key));
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		startActivity(i);
	}

	/**
	 * 弹出分享窗口
	 */
	public void showShareDialog(String picUrl, String title, String linkUrl,
			String desc, String actFlag, String actDesc) {
		// Stored in fields because the grid passes only a position to onItemClick, which rebuilds
		// the share from these values.
		this.picUrl = picUrl;
		this.title = title;
		this.linkUrl = linkUrl;
		this.desc = desc;
		this.actFlag = actFlag;
		this.actDesc = actDesc;

		// If encryptToHex throws, the exception is printed and shortUrl keeps its previous value.
		if (MyApplication.isStaff()) {
			loginInfo = MyApplication.getLoginResult();
			// 组装短连接
			try {
				shortUrl = new DesCipher("PHONE_KEY_PLACEHOLDER")
						.encryptToHex(loginInfo.getStaffPhone());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			shortUrl = null;
		}

		// A new dialog replaces shareDialog on every call; onItemClick dismisses whichever one is
		// current.
		shareDialog = new Dialog(this, R.style.DialogStyleBottom);
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.poplayout, null);
		shareDialog.setContentView(view);
		shareDialog.show();

		GridView gridview = (GridView) view.findViewById(R.id.girdview);
		NavigationAdapter adapter = new NavigationAdapter(buildShareItems(), activity);

		// 去掉girdview点击后的背景
		gridview.setSelector(new ColorDrawable(0));

		// Item positions come from buildShareItems, and their order decides which case of
		// onItemClick runs.
		gridview.setOnItemClickListener(this);
		gridview.setAdapter(adapter);
		Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
		// The cancel button here uses BrowserDismissListener, while showShareDialogAll uses
		// DismissDialogListener2.
		btn_cancel.setOnClickListener(new BrowserDismissListener(this));
	}

	/**
	 * 弹出分享窗口
	 */
	public void showShareDialogAll(String picUrl, String title, String pType,
			String pId, String desc, String actFlag, String actDesc,
			String flag, String fromFlag,String url) {
		// Same flow as showShareDialog, but it also stores pType, pId, flag and fromFlag, and
		// keeps the page url as preUrl for the flag "0" link form.
		this.picUrl = picUrl;
		this.title = title;
		this.desc = desc;
		this.pType = pType;
		this.pId = pId;
		this.actFlag = actFlag;
		this.actDesc = actDesc;
		this.flag = flag;
		this.fromFlag = fromFlag;
		this.preUrl = url;
		if (MyApplication.isStaff()) {
			loginInfo = MyApplication.getLoginResult();
			// 组装短连接
			try {
				shortUrl = new DesCipher("PHONE_KEY_PLACEHOLDER")
						.encryptToHex(loginInfo.getStaffPhone());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			shortUrl = null;
		}

		shareDialog = new Dialog(this, R.style.DialogStyleBottom);
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.poplayout, null);
		shareDialog.setContentView(view);
		shareDialog.show();

		GridView gridview = (GridView) view.findViewById(R.id.girdview);
		NavigationAdapter adapter = new NavigationAdapter(buildShareItems(), activity);

		// 去掉girdview点击后的背景
		gridview.setSelector(new ColorDrawable(0));

		gridview.setOnItemClickListener(this);
		gridview.setAdapter(adapter);
		Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(new DismissDialogListener2(this));
	}

	/**
	 * 填充需要分享的内容
	 */
	public List<Navigationshare> buildShareItems() {
		// The two arrays are paired by index and must stay in the order the cases of onItemClick
		// expect: 0 Wechat, 1 WechatMoments, 2 WechatFavorite, 3 QQ, 4 Email, 5 ShortMessage, 6
		// QZone. Both have 7 entries; a shorter itemImg would throw inside the loop.
		List<Navigationshare> items = new ArrayList<Navigationshare>();
		// item 的文字
		String itemText[] = { "微信好友", "微信朋友圈", "微信收藏", "QQ好友", "邮件", "短信",
				"QQ空间" };
		// item 的图片
		int itemImg[] = { R.drawable.fx_wx, R.drawable.fx_wxp,
				R.drawable.fx_wxf, R.drawable.fx_qq, R.drawable.fx_yj,
				R.drawable.fx_xiaoxi, R.drawable.logo_qzone };
		for (int i = 0; i < itemText.length; i++) {
			Navigationshare item = new Navigationshare();
			item.img = itemImg[i];
			item.info = itemText[i];
			items.add(item);
		}
		return items;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Runs on the main thread's looper that onCreate bound the handler to, so the dialog can
		// be shown from here; a wrong obj type for what 100 or 200 throws ClassCastException.
		switch (msg.what) {
		// 分享展示
		case 100:
			com.bravitor.clerkpoints.web.bridge.ShareInfo info = (com.bravitor.clerkpoints.web.bridge.ShareInfo) msg.obj;
			showShareDialog(info.getPicUrl(), info.getTitle(), info.getLinkUrl(), info.getDesc(),
					info.getActFlag(), info.getActDesc());
			break;
		// 分享展示
		case 200:
			com.bravitor.clerkpoints.web.bridge.ShareAllInfo shareB = (com.bravitor.clerkpoints.web.bridge.ShareAllInfo) msg.obj;
			showShareDialogAll(shareB.getPicUrl(), shareB.getTitle(), shareB.getPType(),
					shareB.getPId(), shareB.getDesc(), shareB.getActFlag(), shareB.getActDesc(),
					shareB.getFlag(), shareB.getFromFlag(),shareB.getPreUrl());
			break;
		default:
			break;
		}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browser);
		// Created before initViews and loadUrl, so the handler exists by the time the page can
		// post share messages.
		handler = new Handler(this);
		initViews();
		// 初始化ShareSDK
		ShareSDK.initSDK(this);

		// Set before loadUrl, so bridge callbacks that use activity find it assigned once the page
		// runs.
		activity = ActivityBrowser.this;
		clerkService = new ClerkService();

		DebugLog.info("loadUrl mURLString=" + url);
		webView.loadUrl(url);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Request code 1 comes from the bridge's toOrder login; on RESULT_OK the current url goes
		// through prepareUrl again and is reloaded, and any other result leaves the page as it is.
		case 1:
			if (RESULT_OK == resultCode) {
				if (url != null) {
					url = UrlUtil.prepareUrl(url);
				}
				webView.loadUrl(url);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back button registers this listener; it closes the browser.
		if (this.backButton.getId() == v.getId()) {
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Any exception thrown while building or sending a share is printed and the click ends
		// with nothing further sent; the dialog is dismissed first in every case.
		try {
			shareDialog.dismiss();
			if (linkUrl != null) {
				shareUrl = UrlUtil.prepareUrl(linkUrl);
			}
			switch (position) {
			// Each case follows the same pattern with its own shareWay. shareCode is the first
			// element of ShareCodeUtil.encode("phone,pId,shareWay"). With flag "0" the link is
			// preUrl + shareCode; otherwise it is shareUrl + "&shareWay=1&currTime=" + the
			// encrypted time, so shareUrl must already carry a query for the "&" to follow.
			case 0: {// 分享到微信好友
				shareWay = "1";
				shareCode = ShareCodeUtil.encode(MyApplication.getLoginResult()
						.getStaffPhone()
						+ ","
						+ pId
						+ "," + shareWay)[0];
				// 14-digit local timestamp, encrypted to hex; if encryption throws, shareTime is
				// null and the link ends in "currTime=null".
				String shareTime = new SimpleDateFormat("yyyyMMddHHmmss")
						.format(new Date(System.currentTimeMillis()));
				try {
					shareTime = new DesCipher("TIME_KEY_PLACEHOLDER")
							.encryptToHex(shareTime);
				} catch (Exception e) {
					e.printStackTrace();
					shareTime = null;
				}
				Wechat.ShareParams sp = new Wechat.ShareParams();
				sp.shareType = Platform.SHARE_WEBPAGE;
				sp.title = title;
				if ("0".equals(flag)) {
					sp.url = preUrl + shareCode;
				} else {
					sp.url = shareUrl + "&shareWay=" + shareWay + "&currTime=" + shareTime;
				}
				// The text falls back to title when desc is null or empty.
				if (desc != null && !"".equals(desc)) {
					sp.text = desc;
				} else {
					sp.text = title;
				}
				if (picUrl != null && !"".equals(picUrl)) {
					sp.imageUrl = picUrl;
				} else {
					// Without a picUrl the bundled productdef image is sent as bitmap data.
					sp.imageData = BitmapFactory.decodeResource(
							this.activity.getResources(),
							R.drawable.productdef);
				}
				Platform wx = ShareSDK.getPlatform(this.activity, Wechat.NAME);
				wx.setPlatformActionListener(this); // 设置分享事件回调
				// 执行图文分享
				wx.share(sp);
				// For flag "0" this starts LoadShareInfoTask right after sending, without waiting
				// for the result callback.
				if ("0".equals(flag)) {
					LoadShareInfoTask task = new LoadShareInfoTask(this);
					task.start();
				}
				break;
			}
			case 1: {// 分享到微信朋友圈
				// Same as case 0 but through WechatMoments with shareWay "2"; no task starts here,
				// only from onComplete.
				shareWay = "2";
				String shareTime = new SimpleDateFormat("yyyyMMddHHmmss")
						.format(new Date(System.currentTimeMillis()));
				try {
					shareTime = new DesCipher("TIME_KEY_PLACEHOLDER")
							.encryptToHex(shareTime);
				} catch (Exception e) {
					e.printStackTrace();
					shareTime = null;
				}

				shareCode = ShareCodeUtil.encode(MyApplication.getLoginResult()
						.getStaffPhone()
						+ ","
						+ pId
						+ "," + shareWay)[0];

				WechatMoments.ShareParams wmParams = new WechatMoments.ShareParams();
				wmParams.shareType = Platform.SHARE_WEBPAGE;
				wmParams.title = title;
				if (desc != null && !"".equals(desc)) {
					wmParams.text = desc;
				} else {
					wmParams.text = title;
				}
				if ("0".equals(flag)) {
					wmParams.url = preUrl + shareCode;
				} else {
					wmParams.url = shareUrl + "&shareWay=" + shareWay + "&currTime=" + shareTime;
				}
				if (picUrl != null && !"".equals(picUrl)) {
					wmParams.imageUrl = picUrl;
				} else {
					wmParams.imageData = BitmapFactory.decodeResource(
							this.activity.getResources(),
							R.drawable.productdef);
				}
				Platform wm = ShareSDK.getPlatform(this.activity,
						WechatMoments.NAME);
				wm.setPlatformActionListener(this); // 设置分享事件回调
				// 执行图文分享
				wm.share(wmParams);
				break;
			}
			case 2: {// 分享到微信收藏
				// WechatFavorite with shareWay "3"; like case 1, the follow-up task comes only
				// from onComplete.
				shareWay = "3";
				String shareTime = new SimpleDateFormat("yyyyMMddHHmmss")
						.format(new Date(System.currentTimeMillis()));
				try {
					shareTime = new DesCipher("TIME_KEY_PLACEHOLDER")
							.encryptToHex(shareTime);
				} catch (Exception e) {
					e.printStackTrace();
					shareTime = null;
				}

				shareCode = ShareCodeUtil.encode(MyApplication.getLoginResult()
						.getStaffPhone()
						+ ","
						+ pId
						+ "," + shareWay)[0];
				WechatFavorite.ShareParams sfParams = new WechatFavorite.ShareParams();
				sfParams.shareType = Platform.SHARE_WEBPAGE;
				sfParams.title = title;
				if (desc != null && !"".equals(desc)) {
					sfParams.text = desc;
				} else {
					sfParams.text = title;
				}
				if ("0".equals(flag)) {
					sfParams.url = preUrl + shareCode;
				} else {
					sfParams.url = shareUrl + "&shareWay=" + shareWay + "&currTime=" + shareTime;
				}
				if (picUrl != null && !"".equals(picUrl)) {
					sfParams.imageUrl = picUrl;
				} else {
					sfParams.imageData = BitmapFactory.decodeResource(
							this.activity.getResources(),
							R.drawable.productdef);
				}
				Platform wf = ShareSDK.getPlatform(this.activity,
						WechatFavorite.NAME);
				wf.setPlatformActionListener(this); // 设置分享事件回调
				// 执行图文分享
				wf.share(sfParams);
				break;
			}
			case 3: {// 分享到QQ好友
				// QQ with shareWay "4" sends only text: title, desc and the link joined with no
				// separator.
				shareWay = "4";
				String shareTime = new SimpleDateFormat("yyyyMMddHHmmss")
						.format(new Date(System.currentTimeMillis()));
				try {
					shareTime = new DesCipher("TIME_KEY_PLACEHOLDER")
							.encryptToHex(shareTime);
				} catch (Exception e) {
					e.printStackTrace();
					shareTime = null;
				}

				shareCode = ShareCodeUtil.encode(MyApplication.getLoginResult()
						.getStaffPhone()
						+ ","
						+ pId
						+ "," + shareWay)[0];
				QQ.ShareParams qqParams = new QQ.ShareParams();
				if ("0".equals(flag)) {
					qqParams.text = title+desc+preUrl + shareCode;
				} else {
					qqParams.text = title+desc+shareUrl + "&shareWay=" + shareWay + "&currTime=" + shareTime;
				}

				Platform qqplt = ShareSDK.getPlatform(this.activity, QQ.NAME);
				// Clears the platform's stored account when isValid() reports one, before the
				// listener is set and the share is sent.
				if (qqplt.isValid())
					qqplt.removeAccount();
				qqplt.setPlatformActionListener(this); // 设置分享事件回调
				// 执行图文分享
				qqplt.share(qqParams);
				break;
			}
			case 4: {// 邮件
				// Email with shareWay "5" uses the same text-only message as case 3.
				shareWay = "5";
				String shareTime = new SimpleDateFormat("yyyyMMddHHmmss")
						.format(new Date(System.currentTimeMillis()));
				try {
					shareTime = new DesCipher("TIME_KEY_PLACEHOLDER")
							.encryptToHex(shareTime);
				} catch (Exception e) {
					e.printStackTrace();
					shareTime = null;
				}
				shareCode = ShareCodeUtil.encode(MyApplication.getLoginResult()
						.getStaffPhone()
						+ ","
						+ pId
						+ "," + shareWay)[0];
				Email.ShareParams eParams = new Email.ShareParams();
				eParams.address = "";
				if ("0".equals(flag)) {
					eParams.text = title+desc+preUrl + shareCode;
				} else {
					eParams.text = title+desc+shareUrl + "&shareWay=" + shareWay + "&currTime=" + shareTime;
				}

				Platform emailPlatform = ShareSDK.getPlatform(this.activity, Email.NAME);
				if (emailPlatform.isValid())
					emailPlatform.removeAccount();
				emailPlatform.setPlatformActionListener(this); // 设置分享事件回调
				emailPlatform.share(eParams);
				break;
			}
			case 5: {// 短信
				// SMS with shareWay "6"; besides onComplete, this case starts the flag-chosen task
				// right after sending.
				shareWay = "6";
				String shareTime = new SimpleDateFormat("yyyyMMddHHmmss")
						.format(new Date(System.currentTimeMillis()));
				try {
					shareTime = new DesCipher("TIME_KEY_PLACEHOLDER")
							.encryptToHex(shareTime);
				} catch (Exception e) {
					e.printStackTrace();
					shareTime = null;
				}
				shareCode = ShareCodeUtil.encode(MyApplication.getLoginResult()
						.getStaffPhone()
						+ ","
						+ pId
						+ "," + shareWay)[0];
				ShortMessage.ShareParams mParams = new ShortMessage.ShareParams();
				mParams.address = "";
				if ("0".equals(flag)) {
					mParams.text = title+desc+preUrl + shareCode;
				} else {
					mParams.text = title+desc+shareUrl + "&shareWay=" + shareWay + "&currTime=" + shareTime;
				}

				Platform Mobile = ShareSDK
						.getPlatform(this.activity, ShortMessage.NAME);
				if (Mobile.isValid())
					Mobile.removeAccount();
				Mobile.setPlatformActionListener(this); // 设置分享事件回调
				Mobile.share(mParams);
				if ("0".equals(flag)) {
					LoadShareInfoTask task = new LoadShareInfoTask(this);
					task.start();
				} else {
					LoadShareDetailTask task = new LoadShareDetailTask(this);
					task.start();
				}
				break;
			}
			case 6: {// QQ空间
				// QZone with shareWay "7" puts the link in titleUrl rather than url.
				shareWay = "7";
				shareCode = ShareCodeUtil.encode(MyApplication.getLoginResult()
						.getStaffPhone()
						+ ","
						+ pId
						+ "," + shareWay)[0];
				String shareTime = new SimpleDateFormat("yyyyMMddHHmmss")
						.format(new Date(System.currentTimeMillis()));
				try {
					shareTime = new DesCipher("TIME_KEY_PLACEHOLDER")
							.encryptToHex(shareTime);
				} catch (Exception e) {
					e.printStackTrace();
					shareTime = null;
				}
				QZone.ShareParams qzoneParams = new QZone.ShareParams();
				qzoneParams.setShareType(Platform.SHARE_WEBPAGE);
				qzoneParams.title = title;
				if (desc != null && !"".equals(desc)) {
					qzoneParams.text = desc;
				} else {
					qzoneParams.text = title;
				}
				qzoneParams.site = "示例商城";// 应用的名称
				qzoneParams.siteUrl = "http://www.shop.example/tiyan/channel/index.action";// 应用的实际地址
				if ("0".equals(flag)) {
					qzoneParams.titleUrl = preUrl + shareCode; // 标题的超链接
				} else {
					qzoneParams.titleUrl = shareUrl + "&shareWay="
							+ shareWay + "&currTime=" + shareTime; // 标题的超链接
				}
				// Unlike the WeChat cases there is no default image, so an empty picUrl is passed
				// as is.
				qzoneParams.imageUrl = picUrl;
				Platform qZone = ShareSDK.getPlatform(this.activity,
						QZone.NAME);
				qZone.setPlatformActionListener(this); // 设置分享事件回调
				// 执行图文分享
				qZone.share(qzoneParams);
				// As in case 5, the follow-up task chosen by flag also starts right after sending.
				if ("0".equals(flag)) {
					LoadShareInfoTask task = new LoadShareInfoTask(this);
					task.start();
				} else {
					LoadShareDetailTask task = new LoadShareDetailTask(this);
					task.start();
				}
				break;
			}
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// A cancelled share starts no follow-up task.
	@Override
	public void onCancel(Platform platform, int action) {
	}

	// Called for any platform's successful share; starts LoadShareInfoTask for flag "0" and
	// LoadShareDetailTask otherwise, using the flag stored by the last show method.
	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> arg2) {
		if ("0".equals(flag)) {
			LoadShareInfoTask task = new LoadShareInfoTask(this);
			task.start();
		} else {
			LoadShareDetailTask task = new LoadShareDetailTask(this);
			task.start();
		}
	}

	// A failed share is ignored: no task starts and nothing is shown.
	@Override
	public void onError(Platform platform, int action, Throwable arg2) {

	}
}
