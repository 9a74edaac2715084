/*
 * Shows the signed-in clerk's QR code and shares a promotion link to chat, mail and SMS platforms
 * through ShareSDK. onCreate starts the SDK and builds the views, then starts a MycenterQrCodeTask
 * to load the code. The share button opens a SharePopupWindow whose item clicks come back to
 * onItemClick. That method reads the shared shareUrl and shareImage fields into the chosen
 * platform's share parameters. createQrBitmap, drawOnWhiteCanvas and saveTempJpeg turn text into a
 * QR bitmap, flatten it onto white and write JPEG bytes to external storage.
 */
package com.bravitor.clerkpoints.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.api.ClerkApi;
import com.bravitor.clerkpoints.task.TaskStatus;
import com.bravitor.clerkpoints.widget.SharePopupWindow;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/**
 * 我的二维码
 */
public class ActivityMycenterZxing extends MenuBaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,PlatformActionListener{

	private ImageButton	backButton;
	private TextView	titleView;
	ImageView qrImageView;
	private Button shareButton;
	/**
	 * Replaced rather than reused once finished, see startQrTask.
	 */
	private MycenterQrCodeTask qrTask;
	ClerkApi dataHelper;
	SharePopupWindow shareDialog;

	/**
	 * Link and picture put into the share parameters in onItemClick; both stay null until
	 * something assigns them.
	 */
	String shareUrl;
	Bitmap shareImage = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
//		SDK的初始化操作
		ShareSDK.initSDK(this);
		setContentView(R.layout.activity_mycenter_zxing_code);
		MyApplication.addActivity(this);
		// initViews creates qrTask, so it has to come before startQrTask or the status check would
		// hit a null field.
		initViews();
		startQrTask();
	}

	/**
	 * Returns a fixed 300x300 opaque copy with the source drawn at its top-left corner, or null
	 * when given null. It fills the transparent background left by createQrBitmap with white; a
	 * larger source is cropped and a smaller one leaves a white margin.
	 */
	Bitmap drawOnWhiteCanvas(Bitmap bitmap){
		Bitmap whiteBitmap = null;
		if(bitmap != null){
			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setAntiAlias(true);
			whiteBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(whiteBitmap);
			canvas.drawColor(Color.WHITE);
			canvas.drawBitmap(bitmap, 0, 0, null);
			canvas.save(Canvas.ALL_SAVE_FLAG);
			canvas.restore();
		}
		return whiteBitmap;

	}

	private void initViews(){

		backButton = (ImageButton)findViewById(R.id.ActivityTop_ImageButton_Back);
		titleView = (TextView)findViewById(R.id.ActivityTop_TextView_Title);
		qrImageView = (ImageView)findViewById(R.id.activity_mycenter_image_zxing);
		shareButton = (Button)findViewById(R.id.activity_mycenter_button_zxing_share);

		titleView.setText("我的二维码");

		qrTask = new MycenterQrCodeTask(this);
		dataHelper = new ClerkApi();

		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
	}


	/**
	 * A pending task is run, a running one only triggers a loading toast, and a finished one is
	 * swapped for a new instance that is then executed.
	 */
	private void startQrTask(){
		if(qrTask.getStatus() == TaskStatus.PENDING){
			qrTask.execute();
		} else if (qrTask.getStatus() == TaskStatus.RUNNING){
			this.showToastRes(R.string.loading_data);
		} else if(qrTask.getStatus() == TaskStatus.FINISHED){
			qrTask = new MycenterQrCodeTask(this);
			qrTask.execute();
		}
	}

	/**
	 * Overwrites <external storage root>/microshop/temp/temp.jpg with the given bytes, creating
	 * the folders first. When storage is not mounted it returns without writing anything. Stream
	 * errors are printed and swallowed, so only resolving the canonical path can throw to the
	 * caller.
	 */
	public void saveTempJpeg(byte[] bitmapByte) throws IOException {

			/**文件保存**/
			//判断sdcard存在不存在
			File dir = null;
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//如果外部储存可用
				dir = Environment.getExternalStorageDirectory();// 获取根目录
				File file;
				File dirFile = new File(dir.getCanonicalPath()+"/microshop/temp");
				if(!dirFile.exists()){
					dirFile.mkdirs();
				}
				file = new File(dirFile,"temp.jpg");
				try {
					BufferedOutputStream bos = new BufferedOutputStream(
							new FileOutputStream(file));
					bos.write(bitmapByte, 0, bitmapByte.length);
					bos.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

	}

	public Bitmap createQrBitmap(String qrString) throws WriterException, UnsupportedEncodingException {
		Bitmap bitmap = null;
		MultiFormatWriter writer = new MultiFormatWriter();
		// Reading the GBK bytes back as ISO-8859-1 maps each byte to exactly one char, so the
		// encoder receives the raw GBK byte sequence and Chinese text keeps its GBK form inside
		// the code.
		BitMatrix encodeBitMatrix = writer.encode(new String(qrString.getBytes("GBK"), "ISO-8859-1"),
				BarcodeFormat.QR_CODE, 300, 300);
		int w = encodeBitMatrix.getWidth();
		int h = encodeBitMatrix.getHeight();
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			// Row-major layout: the module at x=5, y=2 in a 300-wide matrix lands at index 2*300+5
			// = 605.
			int offset = y * w;
			for (int x = 0; x < w; x++) {
				if (encodeBitMatrix.get(x,y)) {
					pixels[offset + x] = 0xff000000;
				}
			}
		}
		// The background stays transparent because int arrays start at 0, and only set modules
		// are written as opaque black.
		bitmap = Bitmap.createBitmap(w, h,
				Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}

	@Override
	public void onClick(View v) {
		if (backButton.getId() == v.getId()) {
			this.finish();
		}else if(shareButton.getId() == v.getId()){
			showSharedialog(v);
		}


	}

	/**
	 * Creates a new popup on every tap, passing this activity as the item-click listener, and
	 * anchors it to the bottom centre of the window.
	 */
	public void showSharedialog(View parent) {
		shareDialog = new SharePopupWindow(ActivityMycenterZxing.this ,ActivityMycenterZxing.this);
		shareDialog.setAnimationStyle(R.style.DialogStyleBottom);
		shareDialog.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,0);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		shareDialog.dismiss();
		// The title embeds the logged-in staff phone, so a login result must exist when sharing.
		String text = "示例商城个人店铺（店主："+ MyApplication.getLoginResult().getStaffPhone() +"）";
		String dealText = "我分享，赚话费；您使用，得实惠！这里不仅包含热门的产品和服务，还有丰富多样的活动等您来参加！示例商城欢迎您的参与！";
		// Position picks the platform: 0 WeChat, 1 Moments, 2 WeChat favourites, 3 QQ, 4 email, 5
		// SMS, 6 QZone; any other position does nothing.
		switch (position){
			case 0: {
				Wechat.ShareParams sp1 = new Wechat.ShareParams();

				sp1.shareType = Platform.SHARE_WEBPAGE;
				sp1.title = text;//分享标题
				sp1.url = shareUrl;
				sp1.text = dealText; //分享文本
				sp1.imageData = shareImage;

				Platform weixin = ShareSDK.getPlatform (this, Wechat.NAME);
				weixin.setPlatformActionListener (this); // 设置分享事件回调

				// 执行分享
				weixin.share(sp1);
			}
			break;
			case 1: {
				WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
				sp.shareType = Platform.SHARE_WEBPAGE;
				sp.title = text;//分享标题
				sp.text = dealText; //分享文本
				sp.url = shareUrl;
				sp.imageData = shareImage;


				Platform weixinMonents = ShareSDK.getPlatform (this, WechatMoments.NAME);
				weixinMonents.setPlatformActionListener (this); // 设置分享事件回调

				// 执行分享
				weixinMonents.share(sp);
			}
			break;
			case 2: {
				WechatFavorite.ShareParams sp = new WechatFavorite.ShareParams();
				sp.shareType = Platform.SHARE_WEBPAGE;
				sp.title = text;//分享标题
				sp.text = dealText; //分享文本
				sp.url = shareUrl;
				sp.imageData = shareImage;

				Platform weixinFaverite= ShareSDK.getPlatform (this, WechatFavorite.NAME);
				weixinFaverite.setPlatformActionListener (this); // 设置分享事件回调

				// 执行分享

				weixinFaverite.share(sp);

			}
			break;
			case 3: {

				QQ.ShareParams sp = new QQ.ShareParams();
				// Text-only targets get title, description and link joined with no separators.
				sp.text = text+dealText+shareUrl;

				Platform qq = ShareSDK.getPlatform (this, QQ.NAME);
				// A stored QQ authorisation is removed before each share; email and SMS below do
				// the same.
				if(qq.isValid()){
					qq.removeAccount();
				}
				qq.setPlatformActionListener (this); // 设置分享事件回调

				// 执行分享

				qq.share(sp);
			}
			break;
			case 4: {
				Email.ShareParams sp = new Email.ShareParams();
				sp.address = "";
				sp.text = text+dealText+shareUrl;

				Platform email= ShareSDK.getPlatform (this, Email.NAME);
				if(email.isValid()){
					email.removeAccount();
				}
				email.setPlatformActionListener (this); // 设置分享事件回调

				// 执行分享

				email.share(sp);
			}
			break;
			case 5: {
				ShortMessage.ShareParams sp = new ShortMessage.ShareParams();
				sp.address = "";
				sp.text = text+dealText+shareUrl;

				Platform shortMessage= ShareSDK.getPlatform (this, ShortMessage.NAME);
				if(shortMessage.isValid()){
					shortMessage.removeAccount();
				}
				shortMessage.setPlatformActionListener (this); // 设置分享事件回调

				// 执行分享

				shortMessage.share(sp);
			}
			break;
			case 6: {
				QZone.ShareParams sp = new QZone.ShareParams();
				sp.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);
				sp.title = text;  //分享标题
				sp.text = dealText;   //分享文本
				sp.site = "示例商城";  //网站名称
				sp.siteUrl = "http://www.shop.example/tiyan/channel/index.action";  //网站地址
				sp.titleUrl = shareUrl;  //标题的超链接
				// Same relative path saveTempJpeg writes under the external storage root.
				sp.imageUrl = "/mnt/sdcard/microshop/temp/temp.jpg";

				Platform qzone = ShareSDK.getPlatform(this, QZone.NAME);
				qzone.setPlatformActionListener(this); // 设置分享事件回调

				// 执行分享

				qzone.share(sp);
			}
			break;
		}

	}


	/**
	 * Share outcome callbacks set on each platform in onItemClick; all three are empty, so
	 * success, failure and cancel show no feedback.
	 */
	@Override
	public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
	}

	@Override
	public void onError(Platform platform, int i, Throwable throwable) {
	}

	@Override
	public void onCancel(Platform platform, int i) {
	}
}
