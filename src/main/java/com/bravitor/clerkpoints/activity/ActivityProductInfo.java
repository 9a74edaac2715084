/*
 * Shows one product's details and offers collecting, sales entry points, sharing and an on-screen
 * QR code. onCreate binds views in initViews and then starts the collect-status and product-detail
 * tasks. While loading, showProgress, showContent, showEmpty and showError switch the screen
 * state, and showProduct fills the views from a ProductInfoData, choosing a share or sales layout
 * from staff status and the saved "which" preference. Staff-only actions send other users to the
 * login screen. Every share path first stores shareCode, channelCode and shareSource in fields and
 * then starts ProductShareInfoTask; ShareSDK completion callbacks start that task again.
 */
package com.bravitor.clerkpoints.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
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
 * Acts as its own click listener, share-popup item listener and ShareSDK callback, so all handlers
 * read the same productInfo and share fields.
 */
public class ActivityProductInfo extends MenuBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, PlatformActionListener {
	private ImageButton backButton;
	ImageButton collectButton;
	ImageButton collectedButton;

	private Button messageSaleButton, shareButton;
	private ImageView iconView;
	private TextView nameView;
	private TextView shareRewardView, saleRewardView;
	private LinearLayout shareRewardLayout, saleRewardLayout;
	private TextView expensesView, rewardRuleView, descView;
	private TextView shareContentView;

	private ScrollView scrollView;
	private LinearLayout buttonLayout;

	private LinearLayout progressLayout;
	private LinearLayout errorLayout;
	private LinearLayout noContentLayout;

	private TextView refreshView;
	private TextView backTextView;
	private LinearLayout rewardRuleLayout;
	private LinearLayout descLayout;
	private LinearLayout shareContentLayout;

	private ImageView zxingView;
	private Button zxingButton;

	String productId;
	String productType;

	ClerkService dataHelper;
	private ProductDetailTask loadProductTask;
	private CollectStatusTask collectStatusTask;

	ProductInfoData productInfo;
	private SharedPreferences preferences;
	@SuppressWarnings("unused")
	private ResultLogin loginResult;
	/**
	 * Re-read from the "which" preference on each showProduct call; 0 selects the share layout for
	 * staff, and any other value, including the -1 default, selects the sales layout.
	 */
	private int rewardMode;
	SharePopupWindow sharePopup;

	Bitmap qrBitmap;
	/**
	 * Rebuilt before each share or QR display from "staffPhone,productId,channelCode" and appended
	 * to the product's preUrl to form the link.
	 */
	String shareCode;
	String channelCode;
	/**
	 * "202" marks shares from the popup and "203" marks the QR code; channelCode runs "1" to "7"
	 * for popup entries and "8" for the QR code.
	 */
	String shareSource;
	int pendingCount;

	boolean initialized = false;

	/**
	 * Returns null for a null source; otherwise copies the source onto a new white bitmap, so
	 * transparent pixels in the source come out white.
	 */
	private Bitmap drawOnWhiteCanvas(Bitmap src) { 
        if(null == src) {
            return null;
        }
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        // The canvas is fixed at 300 by 300 to match the size createQrCode requests; any source
        // content beyond 300 pixels in either direction is not drawn.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE); 
        canvas.drawBitmap(src, 0, 0, null);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        return bitmap;
    }
	
	void showProduct(ProductInfoData product) {

		// Read here rather than once in initViews, so a preference change takes effect on the next
		// showProduct call.
		rewardMode = preferences.getInt("which", -1);
		ImageLoader.getInstance().displayImage(product.getImageUrl(), iconView);

		nameView.setText(product.getProductName());
		expensesView.setText(product.getProductCharge());
		shareRewardView.setText(product.getShareHalf());
		saleRewardView.setText(product.getReward());

		// The sales button is disabled and greyed only when both SMS and web sales are "0"; any
		// other combination enables it, and onClick then picks the route.
		if ("0".equals(productInfo.getIsSms())
				&& "0".equals(productInfo.getIsWeb())) {
			messageSaleButton.setBackgroundResource(R.drawable.bg_border_grey);
			messageSaleButton.setEnabled(false);
		} else {
			messageSaleButton
					.setBackgroundResource(R.drawable.selector_bg_button_red);
			messageSaleButton.setPadding(15, 15, 15, 15);
			messageSaleButton.setEnabled(true);
		}

		// Sharing is enabled only for the exact value "1"; null or any other value disables the
		// button.
		if ("1".equals(product.getIsShare())) {
			shareButton.setBackgroundResource(R.drawable.selector_bg_button_orange);
			shareButton.setPadding(15, 15, 15, 15);
			shareButton.setEnabled(true);
		} else {
			shareButton.setBackgroundResource(R.drawable.bg_border_grey);
			shareButton.setEnabled(false);
		}

		// Non-staff users and staff in mode 0 get the same share layout; staff in any other mode
		// get reward rules, the sale reward and the sales button instead.
		if (MyApplication.isStaff()) {

			if (0 == rewardMode) {
				rewardRuleLayout.setVisibility(View.GONE);
				shareRewardLayout.setVisibility(View.VISIBLE);
				saleRewardLayout.setVisibility(View.GONE);
				shareContentLayout.setVisibility(View.VISIBLE);
				messageSaleButton.setVisibility(View.GONE);
				shareButton.setVisibility(View.VISIBLE);
				zxingButton.setVisibility(View.VISIBLE);
				zxingView.setVisibility(View.GONE);

				// A null or empty commission text hides the block, overriding the VISIBLE set a
				// few lines above.
				if (product.getShareCommission() != null
						&& product.getShareCommission().length() > 0) {
					shareContentView.setText(Html.fromHtml(product
							.getShareCommission()));
					shareContentLayout.setVisibility(View.VISIBLE);
				} else {
					shareContentLayout.setVisibility(View.GONE);
				}
			} else {
				// Reward rule text is rendered as HTML; when it is empty the placeholder string is
				// set but the layout is hidden, so the placeholder is not seen.
				if (product.getRewardRule() != null
						&& product.getRewardRule().length() > 0) {
					rewardRuleView.setText(Html.fromHtml(product
							.getRewardRule()));
					rewardRuleLayout.setVisibility(View.VISIBLE);
				} else {
					rewardRuleView.setText(R.string.this_info_is_empty);
					rewardRuleLayout.setVisibility(View.GONE);
				}
				shareRewardLayout.setVisibility(View.GONE);
				saleRewardLayout.setVisibility(View.VISIBLE);
				messageSaleButton.setVisibility(View.VISIBLE);
				shareButton.setVisibility(View.GONE);
				shareContentLayout.setVisibility(View.GONE);
				zxingButton.setVisibility(View.GONE);
				zxingView.setVisibility(View.GONE);

			}
		} else {
			// Matches the staff mode-0 layout, so logged-out users see share rewards and the share
			// and QR buttons, which then redirect them to login.
			rewardRuleLayout.setVisibility(View.GONE);
			shareRewardLayout.setVisibility(View.VISIBLE);
			saleRewardLayout.setVisibility(View.GONE);
			shareContentLayout.setVisibility(View.VISIBLE);
			messageSaleButton.setVisibility(View.GONE);
			shareButton.setVisibility(View.VISIBLE);
			zxingButton.setVisibility(View.VISIBLE);
			zxingView.setVisibility(View.GONE);

			if (product.getShareCommission() != null
					&& product.getShareCommission().length() > 0) {
				shareContentView.setText(Html.fromHtml(product
						.getShareCommission()));
				shareContentLayout.setVisibility(View.VISIBLE);
			} else {
				shareContentLayout.setVisibility(View.GONE);
			}
		}

		// Runs for every user and mode; an empty description hides its layout.
		if (product.getDesc() != null && product.getDesc().length() > 0) {

			descView.setText(Html.fromHtml(product.getDesc()));
			descLayout.setVisibility(View.VISIBLE);
		} else {
			descView.setText(R.string.this_info_is_empty);
			descLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * Must run after setContentView, because each findViewById lookup needs the inflated layout.
	 */
	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ActivityNewPI_ImageButton_Back);
		collectButton = (ImageButton) findViewById(R.id.ActivityNewPI_ImageButton_Collect);
		collectedButton = (ImageButton) findViewById(R.id.ActivityNewPI_ImageButton_Collected);

		messageSaleButton = (Button) findViewById(R.id.ActivityNewPI_Button_MesSale);
		shareButton = (Button) findViewById(R.id.ActivityNewPI_Button_Share);

		iconView = (ImageView) findViewById(R.id.ActivityNewPI_ImageView_Ico);

		nameView = (TextView) findViewById(R.id.ActivityNewPI_TextView_Name);
		shareRewardView = (TextView) findViewById(R.id.ActivityNewPI_TextView_ShareReward);
		saleRewardView = (TextView) findViewById(R.id.ActivityNewPI_TextView_SaleReward);

		shareRewardLayout = (LinearLayout) findViewById(R.id.ActivityNewPI_LinearLayout_ShareReward);
		saleRewardLayout = (LinearLayout) findViewById(R.id.ActivityNewPI_LinearLayout_SaleReward);
		expensesView = (TextView) findViewById(R.id.ActivityNewPI_TextView_Expenses);
		rewardRuleView = (TextView) findViewById(R.id.ActivityNewPI_TextView_RewardRuleContent);
		descView = (TextView) findViewById(R.id.ActivityNewPI_TextView_Desc);
		shareContentView = (TextView) findViewById(R.id.ActivityNewPI_TextView_ShareJL);

		scrollView = (ScrollView) findViewById(R.id.ActivityNewPI_ScrollView_ProductInfo);
		progressLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Progress);
		errorLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_Error);
		noContentLayout = (LinearLayout) findViewById(R.id.LoadData_LinearLayout_NoContent);
		refreshView = (TextView) findViewById(R.id.load_Error_Refresh);
		backTextView = (TextView) findViewById(R.id.load_NoContent_Back);

		buttonLayout = (LinearLayout) findViewById(R.id.ActivityNewPI_LinearLayout_Button);

		rewardRuleLayout = (LinearLayout) findViewById(R.id.ActivityNewPI_LinearLayout_RewardRuleContent);
		descLayout = (LinearLayout) findViewById(R.id.ActivityNewPI_LinearLayout_Desc);

		shareContentLayout = (LinearLayout) findViewById(R.id.ActivityNewPI_LinearLayout_ShareJL);

		zxingView = (ImageView) findViewById(R.id.ActivityNewPI_ImageView_Zxing);
		zxingButton = (Button) findViewById(R.id.ActivityNewPI_Button_Zxing);
		// Starts with the QR button showing and the image hidden; the zxing click swaps them.
		zxingButton.setVisibility(View.VISIBLE);
		zxingView.setVisibility(View.GONE);

		// productId and productType come from the launching intent and are later passed on to the
		// recommend screens.
		productId = this.getIntent().getStringExtra("productId");
		productType = this.getIntent().getStringExtra("productType");
		backButton.setOnClickListener(this);
		collectButton.setOnClickListener(this);
		messageSaleButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		refreshView.setOnClickListener(this);
		backTextView.setOnClickListener(this);
		collectedButton.setOnClickListener(this);
		zxingButton.setOnClickListener(this);

		dataHelper = new ClerkService();

		// The tasks, productInfo and preferences are created here, so loadProduct,
		// loadCollectStatus and showProduct all depend on initViews having run first.
		loadProductTask = new ProductDetailTask(this);
		productInfo = new ProductInfoData(this);

		collectStatusTask = new CollectStatusTask(this);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

	}

	/**
	 * A finished task is not reused; a new instance is created and executed, while a request
	 * during a run only shows a "loading" toast. The refresh link on the error view calls this.
	 */
	private void loadProduct() {
		if (loadProductTask.getStatus() == TaskStatus.PENDING) {
			loadProductTask.execute();
		} else if (loadProductTask.getStatus() == TaskStatus.RUNNING) {
			showToastRes(R.string.loading_data);
		} else if (loadProductTask.getStatus() == TaskStatus.FINISHED) {
			loadProductTask = new ProductDetailTask(this);
			loadProductTask.execute();
		}
	}

	/**
	 * Follows the same pending, running and finished handling as loadProduct.
	 */
	final void loadCollectStatus() {
		if (collectStatusTask.getStatus() == TaskStatus.PENDING) {
			collectStatusTask.execute();
		} else if (collectStatusTask.getStatus() == TaskStatus.RUNNING) {
			showToastRes(R.string.loading_data);
		} else if (collectStatusTask.getStatus() == TaskStatus.FINISHED) {
			collectStatusTask = new CollectStatusTask(this);
			collectStatusTask.execute();
		}
	}

	/**
	 * One of four exclusive screen states: progress, content, empty or error. Each method shows
	 * exactly one of these layouts.
	 */
	final void showProgress() {
		progressLayout.setVisibility(View.VISIBLE);
		scrollView.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		noContentLayout.setVisibility(View.GONE);
		buttonLayout.setVisibility(View.GONE);
	}

	final void showContent() {
		progressLayout.setVisibility(View.GONE);
		scrollView.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		noContentLayout.setVisibility(View.GONE);
		buttonLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * The button bar stays visible in the empty state as well as in content, and is hidden in the
	 * progress and error states.
	 */
	final void showEmpty() {
		progressLayout.setVisibility(View.GONE);
		scrollView.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		noContentLayout.setVisibility(View.VISIBLE);
		buttonLayout.setVisibility(View.VISIBLE);
	}

	final void showError() {
		progressLayout.setVisibility(View.GONE);
		scrollView.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		noContentLayout.setVisibility(View.GONE);
		buttonLayout.setVisibility(View.GONE);
	}

	/**
	 * The matrix is encoded at the final 300 by 300 size, so the image is never scaled afterwards;
	 * the caller places the result on a white canvas.
	 */
	public Bitmap createQrCode(String url) throws WriterException,
			UnsupportedEncodingException{
		// 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,以防模糊导致识别失败
		String content = new String(url.getBytes("GBK"), "ISO-8859-1");
		BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE,
				300, 300);
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		// 二维矩阵转为一维像素数组,也就是一直横着排了
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
			
				if (matrix.get(x, y)) {
					// Only set modules are written as opaque black; the rest stay 0, which is
					// fully transparent in ARGB_8888.
					pixels[y * width + x] = 0xff000000;
				}
			}

		}

		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	@Override
	public void onClick(View v) {
		// Handlers are matched by view id; both back controls just close the activity.
		if (backButton.getId() == v.getId()) {
			finish();
		} else if (collectButton.getId() == v.getId()) {
			if (MyApplication.isStaff()) {
				// An isStore value of "0" means not yet collected, so an add task runs; any other
				// value shows an "already collected" toast.
				if (productInfo.getIsStore().equals("0")) {
					new AddCollectTask(this).execute();
				} else {
					showToast("亲，该产品已经收藏过了");
				}
			} else {
				startActivityFor(ActivityLogin.class);
			}
		} else if (messageSaleButton.getId() == v.getId()) {
			// When both SMS and web are "1", a dialog offers SMS or online sales, with the choice
			// handled by the three listener objects. When only one is "1", the matching screen
			// opens directly. No branch handles both being "0", which showProduct disables.
			if ("1".equals(productInfo.getIsSms())
					&& "1".equals(productInfo.getIsWeb())) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("请选择奖励类型");
				builder.setSingleChoiceItems(new String[] { "短信销售", "在线销售" }, 0,
						new ProductInfoPickListener(this));
				builder.setNegativeButton("确定", new ProductInfoConfirmListener(
						this));
				builder.setPositiveButton("取消", new ProductInfoCancelListener(
						this));
				builder.show();
			} else if ("0".equals(productInfo.getIsSms())
					&& "1".equals(productInfo.getIsWeb())) {
				Intent intent = new Intent();
				if (MyApplication.isStaff()) {
					// Product type "6" goes to the app-recommend screen for either channel, with
					// num "1" for online and "0" for SMS; other types go to the online or SMS
					// recommend screen.
					if(productInfo.getProductType().equals("6")){
						intent.setClass(getApplicationContext(),ActivityAppRecommend.class);
						intent.putExtra("productId", productId);
						intent.putExtra("productType",productType);
						intent.putExtra("num", "1");
					}else{
						intent.setClass(getApplicationContext(), ActivityProductOnLineRecommend.class);
						intent.putExtra("productId", productId);
					}
				} else {
					intent.setClass(getApplicationContext(), ActivityLogin.class);
				}
				startActivity(intent);
			} else if ("1".equals(productInfo.getIsSms())
					&& "0".equals(productInfo.getIsWeb())) {
				Intent intent = new Intent();
				if (MyApplication.isStaff()) {
					if(productInfo.getProductType().equals("6")){
						intent.setClass(getApplicationContext(),ActivityAppRecommend.class);
						intent.putExtra("productId", productId);
						intent.putExtra("productType", productType);
						intent.putExtra("num", "0");
					}else{
						intent.setClass(getApplicationContext(),
								ActivityProductRecommend.class);
						intent.putExtra("productId", productId);
						intent.putExtra("smsCode", productInfo.getSmsCode());
						intent.putExtra("num", "0");
					}
				} else {
					intent.setClass(getApplicationContext(), ActivityLogin.class);
				}
				startActivity(intent);
			}
		} else if (shareButton.getId() == v.getId()) {
			// Staff get the share popup, whose selection comes back through onItemClick.
			if (MyApplication.isStaff()) {
				showSharedialog(v);
			} else {
				startActivityFor(ActivityLogin.class);
			}

		} else if (backTextView.getId() == v.getId()) {
			finish();
		} else if (refreshView.getId() == v.getId()) {
			loadProduct();
		} else if (collectedButton.getId() == v.getId()) {
			if (MyApplication.isStaff()) {
				new DelCollectTask(this).execute();
			} else {
				startActivityFor(ActivityLogin.class);
			}
		} else if (zxingButton.getId() == v.getId()) {
			if (MyApplication.isStaff()) {
				zxingButton.setVisibility(View.GONE);
				zxingView.setVisibility(View.VISIBLE);
				// Sets source "203" and channel "8", so the shareCode encodes
				// "staffPhone,productId,8".
				shareSource = "203";
				channelCode = "8";
				// ShareCodeUtil.encode returns an array, and only its first element is used as the
				// code.
				shareCode = ShareCodeUtil.encode(
						MyApplication.getLoginResult().getStaffPhone() + "," + productId
								+ "," + channelCode)[0];
				new ProductShareInfoTask(this).execute();
				// If encoding throws, the stack trace is printed and qrBitmap keeps its previous
				// value, which is then shown.
				try {
					qrBitmap=drawOnWhiteCanvas(createQrCode(productInfo.getPreUrl()+ shareCode));
				} catch (WriterException e) {
					e.printStackTrace();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				zxingView.setImageBitmap(qrBitmap);
			} else {
				startActivityFor(ActivityLogin.class);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews looks up views, and ShareSDK is initialised
		// before any share can run.
		setContentView(R.layout.activity_new_productinfo);
		MyApplication.addActivity(this);
		ShareSDK.initSDK(this);
		loginResult = MyApplication.getLoginResult();
		initViews();
		// Both loads start right away; collect status and product details come from separate
		// tasks.
		loadCollectStatus();
		loadProduct();
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		// Runs for any platform whose share completes, using whatever share fields the last share
		// set.
		new ProductShareInfoTask(this).execute();

	}

	@Override
	public void onError(Platform plat, int action, Throwable t) {

	}

	@Override
	public void onCancel(Platform platform, int action) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Dismisses the popup before sharing; this relies on showSharedialog having created
		// sharePopup.
		sharePopup.dismiss();
		shareSource = "202";
		// Positions 0 to 6 map to channel codes "1" to "7": WeChat, Moments, WeChat favourites,
		// QQ, email, SMS and QZone. Each sets the channel code and rebuilds shareCode before
		// building its share parameters.
		switch (position) {
		case 0:
			// 微信分享
			channelCode = "1";
			shareCode = ShareCodeUtil.encode(
					MyApplication.getLoginResult().getStaffPhone() + "," + productId + ","
							+ channelCode)[0];
			Wechat.ShareParams wechat = new Wechat.ShareParams();
			wechat.shareType = Platform.SHARE_WEBPAGE;
			wechat.title = productInfo.getShareDesc();
			wechat.url = productInfo.getPreUrl() + shareCode;
			wechat.text = productInfo.getShareDesc();
			// The WeChat-family shares send a web page; without an image URL they send the bundled
			// default product image instead.
			if (productInfo.getImageUrl() == null
					|| "".equals(productInfo.getImageUrl())) {
				wechat.imageData = BitmapFactory.decodeResource(getResources(),
						R.drawable.productdef);
			} else {
				wechat.imageUrl = productInfo.getImageUrl();
			}

			Platform weixin = ShareSDK.getPlatform(this, Wechat.NAME);
			weixin.setPlatformActionListener(this); // 设置分享事件回调
			// 执行分享
			weixin.share(wechat);
			// Positions 0, 5 and 6 also start ProductShareInfoTask right after calling share, in
			// addition to the onComplete call.
			new ProductShareInfoTask(this).execute();
			break;
		case 1:
			channelCode = "2";
			shareCode = ShareCodeUtil.encode(
					MyApplication.getLoginResult().getStaffPhone() + "," + productId + ","
							+ channelCode)[0];
			WechatMoments.ShareParams wechatMoments = new WechatMoments.ShareParams();
			wechatMoments.shareType = Platform.SHARE_WEBPAGE;
			wechatMoments.title = productInfo.getShareDesc();
			wechatMoments.text = productInfo.getShareDesc();
			wechatMoments.url = productInfo.getPreUrl() + shareCode;
			if (productInfo.getImageUrl() == null
					|| "".equals(productInfo.getImageUrl())) {
				wechatMoments.imageData = BitmapFactory.decodeResource(
						getResources(), R.drawable.productdef);
			} else {
				wechatMoments.imageUrl = productInfo.getImageUrl();
			}

			Platform wechatMoments1 = ShareSDK.getPlatform(this,
					WechatMoments.NAME);
			wechatMoments1.setPlatformActionListener(this); // 设置分享事件回调
			// 执行分享
			wechatMoments1.share(wechatMoments);
			break;
		case 2:
			channelCode = "3";
			shareCode = ShareCodeUtil.encode(
					MyApplication.getLoginResult().getStaffPhone() + "," + productId + ","
							+ channelCode)[0];
			WechatFavorite.ShareParams wechatFavorite = new WechatFavorite.ShareParams();
			wechatFavorite.shareType = Platform.SHARE_WEBPAGE;
			wechatFavorite.title = productInfo.getShareDesc();
			wechatFavorite.text = productInfo.getShareDesc();
			wechatFavorite.url = productInfo.getPreUrl() + shareCode;
			if (productInfo.getImageUrl() == null
					|| "".equals(productInfo.getImageUrl())) {
				wechatFavorite.imageData = BitmapFactory.decodeResource(
						getResources(), R.drawable.productdef);
			} else {
				wechatFavorite.imageUrl = productInfo.getImageUrl();
			}
			Platform wechatFavorite1 = ShareSDK.getPlatform(this,
					WechatFavorite.NAME);
			wechatFavorite1.setPlatformActionListener(this); // 设置分享事件回调
			// 执行分享
			wechatFavorite1.share(wechatFavorite);
			break;
		case 3:
			channelCode = "4";
			shareCode = ShareCodeUtil.encode(
					MyApplication.getLoginResult().getStaffPhone() + "," + productId + ","
							+ channelCode)[0];
			QQ.ShareParams qq = new QQ.ShareParams();
			// QQ, email and SMS shares carry the link inside the text itself, as share description
			// plus preUrl plus shareCode.
			qq.text = productInfo.getShareDesc() + productInfo.getPreUrl()
					+ shareCode;
			Platform qq1 = ShareSDK.getPlatform(this, QQ.NAME);
			// Any stored QQ account is removed before sharing; email and SMS do the same.
			if (qq1.isValid()) {
				qq1.removeAccount();
			}
			qq1.setPlatformActionListener(this); // 设置分享事件回调
			// 执行分享
			qq1.share(qq);
			break;
		case 4:
			channelCode = "5";
			shareCode = ShareCodeUtil.encode(
					MyApplication.getLoginResult().getStaffPhone() + "," + productId + ","
							+ channelCode)[0];
			Email.ShareParams email = new Email.ShareParams();
			email.address = "";
			email.text = productInfo.getShareDesc() + productInfo.getPreUrl()
					+ shareCode;
			Platform email1 = ShareSDK.getPlatform(this, Email.NAME);
			if (email1.isValid()) {
				email1.removeAccount();
			}
			email1.setPlatformActionListener(this); // 设置分享事件回调
			// 执行分享
			email1.share(email);
			break;
		case 5:
			channelCode = "6";
			shareCode = ShareCodeUtil.encode(
					MyApplication.getLoginResult().getStaffPhone() + "," + productId + ","
							+ channelCode)[0];
			ShortMessage.ShareParams shortMessage = new ShortMessage.ShareParams();
			shortMessage.address = "";
			shortMessage.text = productInfo.getShareDesc()
					+ productInfo.getPreUrl() + shareCode;
			Platform shortMessage1 = ShareSDK.getPlatform(this,
					ShortMessage.NAME);
			if (shortMessage1.isValid()) {
				shortMessage1.removeAccount();
			}
			shortMessage1.setPlatformActionListener(this); // 设置分享事件回调
			// 执行分享
			shortMessage1.share(shortMessage);
			new ProductShareInfoTask(this).execute();
			break;
		case 6:
			channelCode = "7";
			shareCode = ShareCodeUtil.encode(
					MyApplication.getLoginResult().getStaffPhone() + "," + productId + ","
							+ channelCode)[0];
			QZone.ShareParams qzone = new QZone.ShareParams();
			qzone.setShareType(Platform.SHARE_WEBPAGE);
			qzone.title = productInfo.getShareDesc();
			// Both branches assign the same share description, so the text is the description
			// whether it is null, empty or filled.
			if (productInfo.getShareDesc() == null
					|| "".equals(productInfo.getShareDesc())) {
				qzone.text = productInfo.getShareDesc();
			} else {
				qzone.text = productInfo.getShareDesc();
			}
			qzone.site = "示例商城";
			qzone.siteUrl = "http://www.shop.example/tiyan/channel/index.action";
			// The QZone title links to the product share URL, while site and siteUrl are fixed
			// values.
			qzone.titleUrl = productInfo.getPreUrl() + shareCode;
			qzone.imageUrl = productInfo.getImageUrl();
			Platform qzone1 = ShareSDK.getPlatform(this, QZone.NAME);
			qzone1.setPlatformActionListener(this);
			qzone1.share(qzone);
			new ProductShareInfoTask(this).execute();
			break;
		default:
			break;
		}

	}

	public void showSharedialog(View parent) {
		// The activity is passed for both arguments, and onItemClick dismisses this field, so the
		// popup must be created here before any item is chosen.
		sharePopup = new SharePopupWindow(this, this);
		sharePopup.setAnimationStyle(R.style.DialogStyleBottom);
		sharePopup.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

}
