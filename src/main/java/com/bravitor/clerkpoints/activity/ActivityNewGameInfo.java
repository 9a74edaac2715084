/*
 * Shows one product's details and lets a logged-in staff user collect or uncollect it, recommend
 * it, share it through ShareSDK platforms, or show a QR code for it. onCreate sets the layout and
 * initializes ShareSDK. initViews binds the views and reads productId and productType from the
 * intent, then onCreate starts the collect-status and detail tasks. showProduct fills the views
 * from a GameDetailHolder and picks which sections appear from the login state and the stored
 * "which" preference. Every share path first sets shareChannel and shareCode, then builds a link
 * from the product's preUrl plus that code; showLoading, showContent, showEmpty and showError
 * switch between four screen states.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.api.ClerkService;
import com.bravitor.clerkpoints.networkImpl.ResultLogin;
import com.bravitor.clerkpoints.task.ShareCodeUtil;
import com.bravitor.clerkpoints.task.TaskStatus;
import com.bravitor.clerkpoints.widget.SharePopupWindow;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/**
 * Besides handling view clicks, the activity is the item listener for the share popup and the
 * ShareSDK action listener for every platform it shares to, so all three callback sets land here.
 */
public class ActivityNewGameInfo extends MenuBaseActivity implements
		OnClickListener, OnItemClickListener, PlatformActionListener {

	private SharedPreferences preferences;
	/**
	 * Refreshed from preferences on each showProduct call; 0 selects the share layout for staff,
	 * and any other value, including the default -1, selects the sale layout.
	 */
	private int userType;

	private ImageButton backButton;
	ImageButton collectButton;
	ImageButton collectedButton;
	private Button messageSaleButton;
	private Button shareButton;

	private ImageView iconImage;
	private ImageView zxingImage;

	private Button zxingButton;
	private TextView nameText;
	private TextView shareRewardText;
	private TextView saleRewardText;
	private TextView expensesText;
	private TextView rewardRuleText;
	private TextView descText;
	private TextView shareJlText;

	private ScrollView productScroll;

	ClerkService dataHelper;

	private LinearLayout buttonLayout;
	private LinearLayout progressLayout;
	private LinearLayout errorLayout;
	private LinearLayout emptyLayout;
	private TextView refreshText;
	private TextView backText;

	private LinearLayout shareRewardLayout;
	private LinearLayout saleRewardLayout;
	private LinearLayout rewardRuleLayout;
	private LinearLayout descLayout;
	private LinearLayout shareJLLayout;

	/**
	 * Created empty in initViews so it is never null once initViews has run; product fields are
	 * read by showProduct, the click handlers and the share branches.
	 */
	GameDetailHolder product;

	String productId;
	String productType;
	/**
	 * Shared mutable state: the click and share handlers overwrite these two fields before each
	 * share, and the share links built here use the code value.
	 */
	String shareCode;
	String shareChannel;

	SharePopupWindow shareDialog;

	/**
	 * Holds the last QR bitmap; if encoding throws, it keeps whatever it held before, which may be
	 * null.
	 */
	Bitmap qrBitmap;

	private ResultLogin loginResult;

	/**
	 * Replaced with a fresh instance once finished, because loadProduct and loadCollectStatus only
	 * call execute on a PENDING task.
	 */
	private NewGameInfoDetailLoadTask productTask;
	private NewGameInfoCollectStatusTask collectStatusTask;

	// 把二维码画到 300x300 的白色画布上
	private Bitmap padToCanvas(Bitmap qrBitmap) {
		// Null input returns null. The white fill matters because createQrCode leaves light
		// modules at pixel value 0, which is fully transparent, so drawing the code at the
		// top-left corner of a white 300x300 canvas turns those modules white. The result is
		// always 300x300.
		if (qrBitmap == null)
			return null;

		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);

		Bitmap tempBitmap = Bitmap.createBitmap(300, 300, Config.ARGB_8888);
		Canvas tempCanvas = new Canvas(tempBitmap);
		tempCanvas.drawColor(Color.WHITE);

		tempCanvas.drawBitmap(qrBitmap, 0f, 0f, null);

		tempCanvas.save(Canvas.ALL_SAVE_FLAG);
		tempCanvas.restore();
		return tempBitmap;
	}

	void showProduct(GameDetailHolder product) {
		// Read on every call, so a change to the stored user type shows up the next time the
		// product is displayed.
		userType = preferences.getInt("which", -1);
		// 显示图片
		ImageLoader.getInstance()
				.displayImage(product.getImageUrl(), iconImage);
		nameText.setText(product.getProductName());
		expensesText.setText(product.getProductCharge());
		shareRewardText.setText(product.getShareHf());
		saleRewardText.setText(product.getBusReward());

		// Share is enabled only when isShare equals the string "1"; any other value, including
		// null, greys out and disables the button.
		if ("1".equals(product.getIsShare())) {
			shareButton.setBackgroundResource(R.drawable.selector_bg_button_orange);
			shareButton.setPadding(15, 15, 15, 15);
			shareButton.setEnabled(true);
		} else {
			shareButton.setBackgroundResource(R.drawable.bg_border_grey);
			shareButton.setEnabled(false);
		}

		// Staff are split by userType: 0 gets the share reward, share button and QR button, while
		// every other value gets the sale reward, reward rule and message-sale button.
		if (MyApplication.isStaff()) {// 登录了
			if (userType == 0) {
				rewardRuleLayout.setVisibility(View.GONE);
				shareRewardLayout.setVisibility(View.VISIBLE);
				saleRewardLayout.setVisibility(View.GONE);
				// Set visible here, but the shareJl check just below decides its final visibility.
				shareJLLayout.setVisibility(View.VISIBLE);

				messageSaleButton.setVisibility(View.GONE);
				shareButton.setVisibility(View.VISIBLE);
				zxingButton.setVisibility(View.VISIBLE);
				zxingImage.setVisibility(View.GONE);

				// Non-empty shareJl is rendered as HTML; a null or empty value hides the section.
				if (product.getShareJl() != null
						&& product.getShareJl().length() > 0) {
					shareJlText.setText(Html.fromHtml(product.getShareJl()));
					shareJLLayout.setVisibility(View.VISIBLE);

				} else {
					shareJLLayout.setVisibility(View.GONE);
				}

			} else {
				// A non-empty reward rule is rendered as HTML; otherwise a placeholder text is set
				// and the section is hidden.
				if (this.product.getRewardRule() != null
						&& this.product.getRewardRule().length() > 0) {
					rewardRuleText.setText(Html.fromHtml(this.product
							.getRewardRule()));
					rewardRuleLayout.setVisibility(View.VISIBLE);
				} else {
					rewardRuleText.setText(R.string.this_info_is_empty);
					rewardRuleLayout.setVisibility(View.GONE);
				}

				shareRewardLayout.setVisibility(View.GONE);
				saleRewardLayout.setVisibility(View.VISIBLE);

				messageSaleButton.setVisibility(View.VISIBLE);
				shareButton.setVisibility(View.GONE);
				shareJLLayout.setVisibility(View.GONE);
				zxingButton.setVisibility(View.GONE);
				zxingImage.setVisibility(View.GONE);

				if (product.getShareJl() != null
						&& product.getShareJl().length() > 0) {
					shareJlText.setText(Html.fromHtml(product.getShareJl()));
					shareJLLayout.setVisibility(View.VISIBLE);
				} else {
					shareJLLayout.setVisibility(View.GONE);
				}

			}
		} else { // 未登录
			// Logged-out users see the share-reward section. The QR button and image are hidden,
			// and the share button keeps its current visibility.
			rewardRuleLayout.setVisibility(View.GONE);
			shareRewardLayout.setVisibility(View.VISIBLE);
			saleRewardLayout.setVisibility(View.GONE);
			shareJLLayout.setVisibility(View.VISIBLE);

			messageSaleButton.setVisibility(View.GONE);
			zxingButton.setVisibility(View.GONE);
			zxingImage.setVisibility(View.GONE);
		}
		// The description follows the same rule as the reward rule: HTML when non-empty,
		// placeholder text plus hidden section when null or empty.
		if (product.getBusDesc() != null
				&& product.getBusDesc().length() > 0) {
			descText.setText(Html.fromHtml(product
					.getBusDesc()));
			descLayout.setVisibility(View.VISIBLE);
		} else {
			descText.setText(R.string.this_info_is_empty);
			descLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * Binds views and listeners, reads productId and productType from the launching intent, and
	 * creates the tasks. It must run before loadCollectStatus and loadProduct, which use those tasks.
	 */
	private void initViews() {
		backButton = (ImageButton) this
				.findViewById(R.id.ActivityNewGI_ImageButton_Back);

		collectButton = (ImageButton) this
				.findViewById(R.id.ActivityNewGI_ImageButton_Collect);
		collectedButton = (ImageButton) this
				.findViewById(R.id.ActivityNewGI_ImageButton_Collected);

		messageSaleButton = (Button) this
				.findViewById(R.id.ActivityNewGI_Button_MesSale);
		shareButton = (Button) this.findViewById(R.id.ActivityNewGI_Button_Share);

		iconImage = (ImageView) this
				.findViewById(R.id.ActivityNewGI_ImageView_Ico);

		nameText = (TextView) this.findViewById(R.id.ActivityNewGI_TextView_Name);
		shareRewardText = (TextView) this
				.findViewById(R.id.ActivityNewGI_TextView_ShareReward);
		saleRewardText = (TextView) this
				.findViewById(R.id.ActivityNewGI_TextView_SaleReward);
		expensesText = (TextView) this
				.findViewById(R.id.ActivityNewGI_TextView_Expenses);

		descText = (TextView) this
				.findViewById(R.id.ActivityNewGI_TextView_Desc);
		rewardRuleText = (TextView) this
				.findViewById(R.id.ActivityNewGI_TextView_RewardRuleContent);
		shareJlText = (TextView) this
				.findViewById(R.id.ActivityNewGI_TextView_ShareJL);

		errorLayout = (LinearLayout) this
				.findViewById(R.id.LoadData_LinearLayout_Error);
		emptyLayout = (LinearLayout) this
				.findViewById(R.id.LoadData_LinearLayout_NoContent);
		refreshText = (TextView) this.findViewById(R.id.load_Error_Refresh);
		backText = (TextView) this.findViewById(R.id.load_NoContent_Back);
		rewardRuleLayout = (LinearLayout) this
				.findViewById(R.id.ActivityNewGI_LinearLayout_RewardRuleContent);

		buttonLayout = (LinearLayout) this
				.findViewById(R.id.ActivityNewGI_LinearLayout_Button);
		descLayout = (LinearLayout) this
				.findViewById(R.id.ActivityNewGI_LinearLayout_Desc);
		progressLayout = (LinearLayout) this
				.findViewById(R.id.LoadData_LinearLayout_Progress);
		productScroll = (ScrollView) this
				.findViewById(R.id.ActivityNewGI_ScrollView_ProductInfo);

		shareJLLayout = (LinearLayout) this
				.findViewById(R.id.ActivityNewGI_LinearLayout_ShareJL);
		shareRewardLayout = (LinearLayout) this
				.findViewById(R.id.ActivityNewGI_LinearLayout_ShareReward);
		saleRewardLayout = (LinearLayout) this
				.findViewById(R.id.ActivityNewGI_LinearLayout_SaleReward);
		zxingImage = (ImageView) this
				.findViewById(R.id.ActivityNewGI_ImageView_Zxing);
		zxingButton = (Button) this.findViewById(R.id.ActivityNewGI_Button_Zxing);

		// Each visit starts with the QR button shown and the image hidden; a click on the button
		// swaps them.
		zxingButton.setVisibility(View.VISIBLE);
		zxingImage.setVisibility(View.GONE);

		// getStringExtra returns null when the extra is absent, and these values go into every
		// share code and the recommend intent as they are.
		productId = this.getIntent().getStringExtra("productId");
		productType = this.getIntent().getStringExtra("productType");

		backButton.setOnClickListener(this);
		collectButton.setOnClickListener(this);
		messageSaleButton.setOnClickListener(this);

		shareButton.setOnClickListener(this);

		backText.setOnClickListener(this);
		refreshText.setOnClickListener(this);

		collectedButton.setOnClickListener(this);
		zxingButton.setOnClickListener(this);

		// The tasks, the holder and preferences are created last, after all views are bound;
		// showProduct reads preferences, so it must not run before this assignment.
		dataHelper = new ClerkService();

		productTask = new NewGameInfoDetailLoadTask(this);
		product = new GameDetailHolder(this);
		collectStatusTask = new NewGameInfoCollectStatusTask(this);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);

	}

	private void loadProduct() {
		// Three-state guard: a pending task is started, a running one only triggers a toast, and a
		// finished one is replaced by a new instance and started, so a refresh tap always reloads
		// unless a load is in progress.
		if (productTask.getStatus() == TaskStatus.PENDING) {
			productTask.execute();
		} else if (productTask.getStatus() == TaskStatus.RUNNING) {
			showToastRes(R.string.loading_data);
		} else if (productTask.getStatus() == TaskStatus.FINISHED) {
			productTask = new NewGameInfoDetailLoadTask(this);
			productTask.execute();
		}
	}

	final void showLoading() {
		// showLoading, showContent, showEmpty and showError each set all five containers, so
		// calling any one fully replaces the previous state whatever it was.
		progressLayout.setVisibility(View.VISIBLE);

		productScroll.setVisibility(View.GONE);
		buttonLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
	}

	final void showContent() {
		progressLayout.setVisibility(View.GONE);

		productScroll.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
		buttonLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Unlike showError, this keeps buttonLayout visible along with the empty placeholder.
	 */
	final void showEmpty() {
		progressLayout.setVisibility(View.GONE);

		productScroll.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);
		buttonLayout.setVisibility(View.VISIBLE);
	}

	final void showError() {
		progressLayout.setVisibility(View.GONE);

		productScroll.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
		buttonLayout.setVisibility(View.GONE);
	}

	final void loadCollectStatus() {
		// Same guard as loadProduct: start if pending, toast if running, rebuild and start if
		// finished.
		if (collectStatusTask.getStatus() == TaskStatus.PENDING) {
			collectStatusTask.execute();
		} else if (collectStatusTask.getStatus() == TaskStatus.RUNNING) {
			showToastRes(R.string.loading_data);
		} else if (collectStatusTask.getStatus() == TaskStatus.FINISHED) {
			collectStatusTask = new NewGameInfoCollectStatusTask(this);
			collectStatusTask.execute();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, since every findViewById there depends on it.
		setContentView(R.layout.activity_new_gameinfo);

		MyApplication.addActivity(this);
		// Initialized before any view exists, so a share tap can never reach ShareSDK before the
		// SDK is set up.
		ShareSDK.initSDK(this);
		loginResult = MyApplication.getLoginResult();
		initViews();

		// Both tasks are created in initViews, so they can only be started after it returns.
		loadCollectStatus();
		loadProduct();

	}

	@Override
	public void onClick(View view) {
		// Dispatches by comparing view ids; each action except back, the back text and refresh
		// sends users who are not staff to ActivityLogin instead of acting.
		if (backButton.getId() == view.getId()) {
			this.finish();
		} else if (collectButton.getId() == view.getId()) {
			if (MyApplication.isStaff()) {
				// An isStore value of "0" means not yet collected and starts the add task; any
				// other value only shows a toast.
				if (product.getIsStore().equals("0")) {
					new NewGameInfoAddCollectTask(this).execute();
				} else {
					this.showToast("亲，该产品已经收藏过了");
				}
			} else {
				startActivityFor(ActivityLogin.class);
			}
		} else if (messageSaleButton.getId() == view.getId()) {
			if (MyApplication.isStaff()) {
				// Passes the same productId and productType this screen was opened with to the
				// recommend screen.
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(),
						ActivityGameRecommend.class);
				intent.putExtra("productId", productId);
				intent.putExtra("productType", productType);
				startActivity(intent);
			} else {
				startActivityFor(ActivityLogin.class);
			}
		} else if (shareButton.getId() == view.getId()) {
			if (MyApplication.isStaff()) {
				showSharedialog(view);
			} else {
				startActivityFor(ActivityLogin.class);
			}
		} else if (collectedButton.getId() == view.getId()) {
			// 取消收藏
			if (MyApplication.isStaff()) {
				new NewGameInfoDelCollectTask(this).execute();
			} else {
				startActivityFor(ActivityLogin.class);
			}
		} else if (backText.getId() == view.getId()) {
			this.finish();
		} else if (refreshText.getId() == view.getId()) {
			// Retry from the error layout reloads only the product details, not the collect
			// status.
			loadProduct();
		} else if (zxingButton.getId() == view.getId()) {
			if (MyApplication.isStaff()) {
				// The button is hidden and the image shown before encoding, so if encoding fails
				// the image area appears with the previous qrBitmap, possibly none.
				zxingButton.setVisibility(View.GONE);
				zxingImage.setVisibility(View.VISIBLE);

				// Channel "8" marks the QR code, after the seven channels "1" to "7" used by the
				// share popup.
				shareChannel = "8";
				// The code is the first element returned by ShareCodeUtil.encode for
				// "phone,productId,channel"; for example, productId "42" on this channel gives the
				// input "<staff phone>,42,8".
				shareCode = ShareCodeUtil.encode(MyApplication.getLoginResult().getStaffPhone()
						+ "," + productId + "," + shareChannel)[0];

				// Started after shareChannel and shareCode are set, so the fields hold this QR
				// share's values when the task begins.
				new GameShareInfoTask(this).execute();

				try {
					// The QR content is the product's preUrl followed by the share code, padded
					// onto the white canvas.
					qrBitmap = padToCanvas(createQrCode(product.getPreUrl()
							+ shareCode));
				} catch (WriterException e1) {
					e1.printStackTrace();
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				zxingImage.setImageBitmap(qrBitmap);
			} else {
				startActivityFor(ActivityLogin.class);
			}

		}
	}

	// 生成二维码
	public Bitmap createQrCode(String url) throws WriterException,
			UnsupportedEncodingException {

		// Encodes the URL as a 300x300 QR matrix and copies dark modules into an ARGB pixel array,
		// black for dark and left at 0 for light.
		MultiFormatWriter writer = new MultiFormatWriter();

		// The URL's GBK bytes are read back as ISO-8859-1, one char per byte, so ZXing's default
		// ISO-8859-1 encoding writes the original GBK bytes unchanged into the code.
		BitMatrix martix = writer.encode(new String(url.getBytes("GBK"), "ISO-8859-1"),
				BarcodeFormat.QR_CODE, 300, 300);
		int width = martix.getWidth();
		int height = martix.getHeight();

		// Row-major buffer: module (x=j, y=i) lands at i*width+j, so with width 300 the module at
		// column 5 of row 2 is index 605.
		int[] pixels = new int[width * height];
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				if (martix.get(j, i)) {
					// Only dark modules are written; the rest stay 0, which is fully transparent
					// until padToCanvas puts the bitmap on white.
					pixels[i * width + j] = 0xff000000;
				}
			}
		}

		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		// Stride equals width because the array has no padding between rows.
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		// Whenever a platform reports a completed share, the share task is started again using the
		// current shareChannel and shareCode.
		new GameShareInfoTask(this).execute();
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
	}

	@Override
	public void onCancel(Platform platform, int action) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The popup is dismissed before sharing, whatever position was chosen, including positions
		// outside 0 to 6.
		shareDialog.dismiss();
		// Each position maps to a channel code one higher than itself, from position 0 giving "1"
		// up to position 6 giving "7"; each branch rebuilds shareCode from that code.
		switch (position) {
		case 0:
			// 微信好友

			shareChannel = "1";
			// Same code derivation as the QR button, with channel "1" in the encoded string.
			shareCode = ShareCodeUtil.encode(MyApplication.getLoginResult().getStaffPhone()
					+ "," + productId + "," + shareChannel)[0];
			Wechat.ShareParams wp = new Wechat.ShareParams();
			wp.shareType = Platform.SHARE_WEBPAGE;
			wp.title = product.getShareDesc();
			wp.url = product.getPreUrl() + shareCode;
			wp.text = product.getShareDesc();
			// The image falls back to the bundled productdef drawable when this condition holds;
			// otherwise the platform is given the product image URL.
			if (product.getPreUrl() == null || "".equals(product.getImageUrl())) {
				wp.imageData = BitmapFactory.decodeResource(getResources(),
						R.drawable.productdef);
			} else {
				wp.imageUrl = product.getImageUrl();
			}
			// The activity is set as listener before share, so onComplete, onError and onCancel
			// receive this platform's result.
			Platform std = ShareSDK.getPlatform(ActivityNewGameInfo.this,
					Wechat.NAME);
			std.setPlatformActionListener(ActivityNewGameInfo.this);
			std.share(wp);

			// This branch starts the share task right after calling share, in addition to the
			// start from onComplete.
			new GameShareInfoTask(this).execute();

			break;
		case 1:
			// 微信朋友圈

			shareChannel = "2";
			shareCode = ShareCodeUtil.encode(MyApplication.getLoginResult().getStaffPhone()
					+ "," + productId + "," + shareChannel)[0];
			WechatMoments.ShareParams fwp = new WechatMoments.ShareParams();
			fwp.shareType = Platform.SHARE_WEBPAGE;
			fwp.title = product.getShareDesc();
			fwp.text = product.getShareDesc();
			fwp.url = product.getPreUrl() + shareCode;

			if (product.getPreUrl() == null || "".equals(product.getImageUrl())) {
				fwp.imageData = BitmapFactory.decodeResource(getResources(),
						R.drawable.productdef);
			} else {
				fwp.imageUrl = product.getImageUrl();
			}
			Platform fstd = ShareSDK.getPlatform(ActivityNewGameInfo.this,
					WechatMoments.NAME);
			fstd.setPlatformActionListener(ActivityNewGameInfo.this);
			fstd.share(fwp);

			break;
		case 2:
			// 微信收藏
			shareChannel = "3";

			shareCode = ShareCodeUtil.encode(MyApplication.getLoginResult().getStaffPhone()
					+ "," + productId + "," + shareChannel)[0];

			WechatFavorite.ShareParams swp = new WechatFavorite.ShareParams();
			swp.shareType = Platform.SHARE_WEBPAGE;
			swp.title = product.getShareDesc();
			swp.text = product.getShareDesc();
			swp.url = product.getPreUrl() + shareCode;
			if (product.getPreUrl() == null || "".equals(product.getImageUrl())) {
				swp.imageData = BitmapFactory.decodeResource(getResources(),
						R.drawable.productdef);
			} else {
				swp.imageUrl = product.getImageUrl();
			}

			Platform sstd = ShareSDK.getPlatform(ActivityNewGameInfo.this,
					WechatFavorite.NAME);
			sstd.setPlatformActionListener(ActivityNewGameInfo.this);
			sstd.share(swp);

			break;
		case 3:
			// QQ

			shareChannel = "4";
			shareCode = ShareCodeUtil.encode(MyApplication.getLoginResult().getStaffPhone()
					+ "," + productId + "," + shareChannel)[0];

			QQ.ShareParams qshareParams = new QQ.ShareParams();
			// The QR, email and text-message branches send plain text: the share description with
			// the preUrl and share code appended directly, with no separator.
			qshareParams.text = product.getShareDesc() + product.getPreUrl()
					+ shareCode;
			Platform qq = ShareSDK.getPlatform(this, QQ.NAME);
			// If the platform already holds a valid account it is removed before sharing, so each
			// share starts without that stored account.
			if (qq.isValid()) {
				qq.removeAccount();
			}
			qq.setPlatformActionListener(ActivityNewGameInfo.this);
			qq.share(qshareParams);

			break;
		case 4:
			// 邮件
			shareChannel = "5";
			shareCode = ShareCodeUtil.encode(MyApplication.getLoginResult().getStaffPhone()
					+ "," + productId + "," + shareChannel)[0];

			Email.ShareParams email = new Email.ShareParams();
			email.address = "";
			email.text = product.getShareDesc() + product.getPreUrl()
					+ shareCode;
			Platform emailP = ShareSDK.getPlatform(this, Email.NAME);
			if (emailP.isValid()) {
				emailP.removeAccount();
			}
			emailP.setPlatformActionListener(this);
			emailP.share(email);
			break;
		case 5:
			// 短信
			shareChannel = "6";
			shareCode = ShareCodeUtil.encode(MyApplication.getLoginResult().getStaffPhone()
					+ "," + productId + "," + shareChannel)[0];
			ShortMessage.ShareParams sms = new ShortMessage.ShareParams();
			sms.address = "";
			sms.text = product.getShareDesc() + product.getPreUrl() + shareCode;
			Platform smsP = ShareSDK.getPlatform(this, ShortMessage.NAME);
			if (smsP.isValid()) {
				smsP.removeAccount();
			}
			smsP.setPlatformActionListener(this);
			smsP.share(sms);
			new GameShareInfoTask(this).execute();
			break;
		case 6:
			// qzone
			shareChannel = "7";
			shareCode = ShareCodeUtil.encode(MyApplication.getLoginResult().getStaffPhone()
					+ "," + productId + "," + shareChannel)[0];
			QZone.ShareParams zp = new QZone.ShareParams();
			zp.setShareType(Platform.SHARE_WEBPAGE);
			zp.title = product.getShareDesc();
			if (product.getShareDesc() != null
					&& !"".equals(product.getShareDesc())) {
				zp.text = product.getShareDesc();
			} else {
				zp.text = product.getShareDesc();
			}
			
			zp.site = "示范商城";// 站点名称
			zp.siteUrl = "http://shop.example/channel/index.action";// 站点网址
			// The title link carries the tracked URL, preUrl plus the code for channel "7".
			zp.titleUrl = product.getPreUrl() + shareCode;
			zp.imageUrl = product.getImageUrl();

			Platform q = ShareSDK.getPlatform(ActivityNewGameInfo.this,
					QZone.NAME);
			q.setPlatformActionListener(ActivityNewGameInfo.this);
			q.share(zp);

			new GameShareInfoTask(this).execute();
			break;
		default:
			break;
		}
	}

	public void showSharedialog(View v) {
		// A new popup is built on every tap; the activity is passed twice, and since it implements
		// OnItemClickListener, list picks reach onItemClick, where the popup is dismissed. It is
		// anchored at the bottom centre of the window holding the tapped view.
		shareDialog = new SharePopupWindow(this, this);
		shareDialog.setAnimationStyle(R.style.DialogStyleBottom);

		shareDialog.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

	}

}
