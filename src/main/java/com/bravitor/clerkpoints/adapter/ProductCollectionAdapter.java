/*
 * Lists collected products and drives their sharing. getView binds each row and attaches
 * CollectClickListener and ShareClickListener. The share listener copies the row's product into
 * this adapter's package fields and opens SharePopupWindow, whose item clicks come back to
 * onItemClick. onItemClick builds a share token from the staff phone, product id and channel code,
 * sends the share through ShareSDK, and starts GetShareInfoTask, which reads the same fields. One
 * set of fields serves every row, so they always hold the product tapped last.
 */
package com.bravitor.clerkpoints.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.api.ClerkService;
import com.bravitor.clerkpoints.model.ModelProductCollection;
import com.bravitor.clerkpoints.networkImpl.ResultLogin;
import com.bravitor.clerkpoints.task.ShareCodeUtil;
import com.bravitor.clerkpoints.widget.ImageViewFitWidth;
import com.bravitor.clerkpoints.widget.SharePopupWindow;

import java.util.HashMap;

/**
 * 产品收藏adapter
 *
 */
public class ProductCollectionAdapter extends
		BaseListAdapter<ModelProductCollection> implements
		AdapterView.OnItemClickListener, PlatformActionListener {

	/**
	 * One set of options is shared by every row. The product placeholder shows while loading, for
	 * an empty URI and on failure.
	 */
	private DisplayImageOptions imageOptions;
	/**
	 * DelCollectionTask and GetShareInfoTask reach the network through this adapter's instance.
	 */
	ClerkService api;
	
	/**
	 * Channel code "1" to "7", set in onItemClick before the token is built, and later sent by
	 * GetShareInfoTask.
	 */
	String shareType;
	/**
	 * Set by whichever click listener ran last; both the delete call and the share token use it.
	 */
	String productId;
	String productType;
	/**
	 * First element of ShareCodeUtil.encode("phone,productId,shareType"); it is appended to preUrl
	 * to form the shared link.
	 */
	String shareToken;
	String preUrl;
	String productName;
	String shareDesc;
	String imageUrl;
	
	/**
	 * Created anew by each showSharePopup; onItemClick dismisses it, so it must exist before an
	 * item is clicked.
	 */
	SharePopupWindow sharePopup;
	private ResultLogin loginResult;
	private SharedPreferences prefs;
	/**
	 * Read from preferences on every getView. Value 0 shows the share reward and share controls;
	 * any other value, including the default -1, shows the sales reward instead.
	 */
	private int userType;

	public ProductCollectionAdapter(Activity activity) {
		super(activity);
		// ShareSDK must be initialised before onItemClick calls getPlatform.
		ShareSDK.initSDK(activity);
		api = new ClerkService();
		loginResult = MyApplication.getLoginResult();
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		imageOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.productdef) // 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.productdef) // 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.productdef) // 设置图片加载或解码过程中发生错误显示的图片
				.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
				.imageScaleType(ImageScaleType.EXACTLY).build();
	}
	
	/**
	 * 弹出分享pop
	 */
	public void showSharePopup(View v, final Context context) {
		// The context is cast to Activity, so a non-Activity context throws ClassCastException
		// here.
		sharePopup = new SharePopupWindow((Activity) context, this);
		sharePopup.setAnimationStyle(R.style.DialogStyleBottom);
		sharePopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductCollectionHolder holder;
		// View holder pattern: views are found once per inflated row and kept in its tag, so
		// recycled rows skip findViewById.
		if (convertView == null) {
			holder = new ProductCollectionHolder();
			convertView = inflater.inflate(R.layout.product_collection_item,
					null);
			holder.iconView = (ImageViewFitWidth) convertView.findViewById(R.id.ItemCI_RemoteImageView_Ico);
			holder.nameView = (TextView) convertView.findViewById(R.id.ItemCI_TextView_Name);
			holder.shareRewardView = (TextView) convertView.findViewById(R.id.ItemCI_TextView_ShareReward);
			holder.saleRewardView = (TextView) convertView.findViewById(R.id.ItemCI_TextView_SaleReward);
			holder.badgeView = (ImageView) convertView.findViewById(R.id.ItemCI_ImageView_IS);
			holder.collectedButton = (ImageButton) convertView.findViewById(R.id.ItemCI_ImageButton_Collected);
			holder.shareButton = (ImageButton) convertView.findViewById(R.id.ItemCI_ImageButton_Share);
			holder.unshareButton = (ImageButton) convertView.findViewById(R.id.ItemCI_ImageButton_UnShare);
			holder.collectLayout = (LinearLayout) convertView.findViewById(R.id.ItemCI_LinearLayout_Collect);
			holder.shareRewardLayout = (LinearLayout) convertView.findViewById(R.id.ItemCI_LinearLayout_ShareReward);
			holder.saleRewardLayout = (LinearLayout) convertView.findViewById(R.id.ItemCI_LinearLayout_SaleReward);
			holder.shareLayout = (LinearLayout) convertView.findViewById(R.id.ItemCI_LinearLayout_Share);
			convertView.setTag(holder);
		} else {
			holder = (ProductCollectionHolder) convertView.getTag();
		}
		ModelProductCollection item = items.get(position);
		
		// Read on every bind, so a changed "which" preference shows on the next redraw.
		userType = prefs.getInt("which", -1);
		ImageLoader.getInstance().displayImage(item.getIMAGEURL(),
				holder.iconView, imageOptions);
		holder.nameView.setText(item.getPRODUCTNAME());
		
		holder.shareRewardView.setText(item.getSHAREHF());
		holder.saleRewardView.setText(item.getTREWARD());
		
		if (userType == 0) {
			holder.shareRewardLayout.setVisibility(View.VISIBLE);
			holder.saleRewardLayout.setVisibility(View.GONE);
			holder.shareLayout.setVisibility(View.VISIBLE);
		} else {
			holder.shareRewardLayout.setVisibility(View.GONE);
			holder.saleRewardLayout.setVisibility(View.VISIBLE);
			holder.shareLayout.setVisibility(View.GONE);
		}

		// The share button shows only when ISSHARE is "1"; otherwise the unshare button takes its
		// place. Each branch sets both buttons, so a recycled row is reset.
		if (item.getISSHARE() != null && "1".equals(item.getISSHARE())) {
			holder.shareButton.setVisibility(View.VISIBLE);
			holder.unshareButton.setVisibility(View.GONE);
		} else {
			holder.shareButton.setVisibility(View.GONE);
			holder.unshareButton.setVisibility(View.VISIBLE);
		}

		// Later checks win, so NEW beats TOP and TOP beats HOT. If no flag is "1", the badge is
		// left empty, so a recycled row does not keep its old badge image.
		holder.badgeView.setImageDrawable(null);
		if (item.getISHOT() != null && "1".equals(item.getISHOT()))
			holder.badgeView.setImageResource(R.drawable.phot);
		if (item.getISTOP() != null && "1".equals(item.getISTOP()))
			holder.badgeView.setImageResource(R.drawable.ptop);
		if (item.getISNEW() != null && "1".equals(item.getISNEW()))
			holder.badgeView.setImageResource(R.drawable.pnew);

		// New listeners are attached on every bind so a recycled row acts on the item it now
		// shows, not the one it showed before.
		holder.collectLayout.setOnClickListener(new CollectClickListener(this, item));
		holder.shareButton.setOnClickListener(new ShareClickListener(this, item));
		return convertView;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// sharePopup is set only by showSharePopup, which ShareClickListener calls before any
		// popup item can be clicked.
		sharePopup.dismiss();
		// Position is the popup's item index, and each case sets shareType "1" to "7". For WeChat
		// friends with staff phone P and product 42, the token is encode("P,42,1")[0], and the
		// link is preUrl plus that token.
		switch (position) {
		case 0:
			// 微信好友
			shareType = "1";
			shareToken = ShareCodeUtil.encode(
					MyApplication.getLoginResult().getStaffPhone() 
					+ "," 
					+ productId 
					+ "," 
					+ shareType)[0];
			
			Wechat.ShareParams wcsp = new Wechat.ShareParams();
			wcsp.shareType = Platform.SHARE_WEBPAGE;
			wcsp.title = shareDesc;
			wcsp.url = preUrl + shareToken;
			wcsp.text = shareDesc;
			wcsp.imageUrl = imageUrl;
			Platform wechat = ShareSDK.getPlatform(context, Wechat.NAME);
			wechat.setPlatformActionListener(this);
			wechat.share(wcsp);
			
			// GetShareInfoTask also runs from onComplete when the platform reports success.
			new GetShareInfoTask(this).execute();
			break;
		case 1:
			// 微信朋友圈
			shareType = "2";
			shareToken = ShareCodeUtil.encode(
					MyApplication.getLoginResult().getStaffPhone() 
					+ "," 
					+ productId 
					+ "," 
					+ shareType)[0];
			
			WechatMoments.ShareParams wmsp = new WechatMoments.ShareParams();
			wmsp.shareType = Platform.SHARE_WEBPAGE;
			wmsp.title = shareDesc;
			wmsp.text = shareDesc;
			wmsp.url = preUrl + shareToken;
			wmsp.imageUrl = imageUrl;
			Platform wmoments = ShareSDK.getPlatform(context, WechatMoments.NAME);
			wmoments.setPlatformActionListener(this);
			wmoments.share(wmsp);
			
			// No report is started here; this channel is reported only through onComplete.
			break;
		case 2:
			// 微信收藏
			shareType = "3";
			shareToken = ShareCodeUtil.encode(
					MyApplication.getLoginResult().getStaffPhone() 
					+ "," 
					+ productId 
					+ "," 
					+ shareType)[0];
			
			WechatFavorite.ShareParams wfsp = new WechatFavorite.ShareParams();
			wfsp.shareType = Platform.SHARE_WEBPAGE;
			wfsp.title = shareDesc;
			wfsp.text = shareDesc;
			wfsp.url = preUrl + shareToken;
			wfsp.imageUrl = imageUrl;
			Platform wfavorite = ShareSDK.getPlatform(context, WechatFavorite.NAME);
			wfavorite.setPlatformActionListener(this);
			wfavorite.share(wfsp);
			break;
		case 3:
			// QQ好友
			shareType = "4";
			shareToken = ShareCodeUtil.encode(
					MyApplication.getLoginResult().getStaffPhone() 
					+ "," 
					+ productId 
					+ "," 
					+ shareType)[0];
			
			QQ.ShareParams qsp = new QQ.ShareParams();
			// QQ, email and SMS carry the link inside the text: shareDesc, preUrl and the token
			// joined with no separator.
			qsp.text = shareDesc + preUrl + shareToken;
			Platform qq = ShareSDK.getPlatform(context, QQ.NAME);
			// Clears any stored authorisation before sharing, so each QQ share starts without a
			// saved login.
			if(qq.isValid()){
				qq.removeAccount();
			}
			qq.setPlatformActionListener(this);
			qq.share(qsp);
			break;
		case 4:
			// 邮件
			shareType = "5";
			shareToken = ShareCodeUtil.encode(
					MyApplication.getLoginResult().getStaffPhone() 
					+ "," 
					+ productId 
					+ "," 
					+ shareType)[0];
			
			Email.ShareParams email = new Email.ShareParams();
			email.address = "";
			email.text = shareDesc + preUrl + shareToken;
			Platform emailPlt = ShareSDK.getPlatform(context, Email.NAME);
			if(emailPlt.isValid()){
				emailPlt.removeAccount();
			}
			emailPlt.setPlatformActionListener(this);
			emailPlt.share(email);
			
			break;
		case 5:
			// 短信
			shareType = "6";
			shareToken = ShareCodeUtil.encode(
					MyApplication.getLoginResult().getStaffPhone() 
					+ "," 
					+ productId 
					+ "," 
					+ shareType)[0];
			
			ShortMessage.ShareParams shortMessage = new ShortMessage.ShareParams();
			shortMessage.address = "";
			shortMessage.text = shareDesc + preUrl + shareToken;
			Platform smsPlt = ShareSDK.getPlatform(context, ShortMessage.NAME);
			if(smsPlt.isValid()){
				smsPlt.removeAccount();
			}
			smsPlt.setPlatformActionListener(this);
			smsPlt.share(shortMessage);
			new GetShareInfoTask(this).execute();
			break;
		case 6:
			// QQ空间
			shareType = "7";

				shareToken = ShareCodeUtil.encode(
						MyApplication.getLoginResult().getStaffPhone() 
						+ "," 
						+ productId 
						+ "," 
						+ shareType)[0];
				
				QZone.ShareParams qzone = new QZone.ShareParams();
				qzone.setShareType(Platform.SHARE_WEBPAGE);
				qzone.title = shareDesc;
				qzone.text = shareDesc;
				qzone.titleUrl = preUrl + shareToken;
				qzone.imageUrl = imageUrl;
				qzone.site = "示例商城";
				qzone.siteUrl = "http://www.shop.example/index.action";
				Platform qzonePlt = ShareSDK.getPlatform(context, QZone.NAME);
				qzonePlt.setPlatformActionListener(this);
				qzonePlt.share(qzone);

			new GetShareInfoTask(this).execute();
			break;
		}
	}

	@Override
	public void onCancel(Platform platform, int action) {
		
	}

	/**
	 * Every platform's successful share starts a report using the adapter fields as they stand at
	 * that moment.
	 */
	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		new GetShareInfoTask(this).execute();
	}

	/**
	 * Errors and cancels are not reported to the server.
	 */
	@Override
	public void onError(Platform platform, int action, Throwable t) {
		
	}
	
}
