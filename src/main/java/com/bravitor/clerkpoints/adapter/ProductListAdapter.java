/*
 * Binds each ModelProducts item to a list row and drives the two actions a row offers: sale and
 * share. getView fills the row from the product's fields and flags. It shows share or sale parts
 * by staff login and the stored "which" preference, and attaches a fresh ShareClickListener2 and
 * RewardClickListener per row. A share tap copies the product's fields into this adapter and opens
 * the share popup. onItemClick then builds an encoded share link from those fields and sends it
 * through a ShareSDK platform, and ShareInfoTask reports it using the same fields.
 */
package com.bravitor.clerkpoints.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import com.bravitor.clerkpoints.model.ModelProducts;
import com.bravitor.clerkpoints.networkImpl.ResultLogin;
import com.bravitor.clerkpoints.task.ShareCodeUtil;
import com.bravitor.clerkpoints.widget.ImageViewFitWidth;
import com.bravitor.clerkpoints.widget.SharePopupWindow;

import java.util.HashMap;

public class ProductListAdapter extends BaseListAdapter<ModelProducts> implements
		OnItemClickListener, PlatformActionListener {
	/**
	 * Read again from preferences on every getView call; 0 selects share mode for logged-in staff,
	 * and any other value, including the default -1, selects sale mode.
	 */
	private int which;
	private ResultLogin loginResult;
	private DisplayImageOptions imageOptions;
	private SharedPreferences preferences;
	SharePopupWindow sharePopup;
	/**
	 * Channel "1" to "7" of the latest share and the code built for it; both stay here so
	 * ShareInfoTask can read them after onItemClick returns.
	 */
	String shareChannel, shareCode;
	int rewardType;//0:短信，1:在线
	/**
	 * Set true by RewardTypeChoiceListener when a dialog item is tapped and cleared by
	 * RewardCancelListener; RewardConfirmListener reads it to tell a tapped choice from none.
	 */
	boolean rewardChosen = false;
	/**
	 * Fields of the product last tapped for sharing, written by ShareClickListener2 and read by
	 * onItemClick and ShareInfoTask; only one product is held at a time, so each share tap
	 * replaces the previous one.
	 */
	String productId,productType, shareUrlPrefix, productName, shareDesc, imageUrl;
	ClerkService shareInfoApi;

	public ProductListAdapter(Activity context) {
		super(context);
		// Initializes ShareSDK before onItemClick asks it for any platform.
		ShareSDK.initSDK(context);
		shareInfoApi =new ClerkService();
		loginResult =MyApplication.getLoginResult();
		preferences=PreferenceManager.getDefaultSharedPreferences(context);
		// The default product drawable stands in while loading, for an empty URI and on failure;
		// images are cached in memory and on disk and scaled exactly to the view.
		imageOptions =new DisplayImageOptions.Builder().showStubImage(R.drawable.productdef) //加载开始图片
		.showImageForEmptyUri(R.drawable.productdef)  //uri空图片
		.showImageOnFail(R.drawable.productdef)  //失败图片
		.cacheInMemory(true).cacheOnDisc(true)
		.imageScaleType(ImageScaleType.EXACTLY)
				.build();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ProductViewHolder holder=null;
        // Views are looked up and kept in a ProductViewHolder only when a row is first inflated; a
        // recycled convertView reuses the holder from its tag, so every view state below must be
        // set again on each call.
        if(convertView==null){
        	holder=new ProductViewHolder();
            convertView=inflater.inflate(R.layout.selected_item, null);
            holder.icon = (ImageViewFitWidth) convertView.findViewById(R.id.ItemS_RemoteImageView_Ico);
            holder.nameText = (TextView) convertView.findViewById(R.id.ItemS_TextView_Name);
            holder.shareRewardText = (TextView) convertView.findViewById(R.id.ItemS_TextView_ShareReward);
            holder.saleRewardText = (TextView) convertView.findViewById(R.id.ItemS_TextView_SaleReward);
            holder.badgeImage=(ImageView)convertView.findViewById(R.id.ItemS_ImageView_IS);
            holder.shareLayout = (LinearLayout) convertView.findViewById(R.id.Items_LinearLayout_Share);
            holder.shareButton = (ImageButton) convertView.findViewById(R.id.ItemS_ImageButton_Share);
            holder.unShareButton = (ImageButton) convertView.findViewById(R.id.ItemS_ImageButton_UnShare);
            holder.saleLayout = (LinearLayout) convertView.findViewById(R.id.Items_LinearLayout_Sale);
            holder.saleButton = (ImageButton) convertView.findViewById(R.id.ItemS_ImageButton_Sale);
            holder.unSaleButton = (ImageButton) convertView.findViewById(R.id.ItemS_ImageButton_UnSale);
            holder.shareRewardLayout=(LinearLayout)convertView.findViewById(R.id.ItemS_LinearLayout_ShareReward);
            holder.saleRewardLayout=(LinearLayout)convertView.findViewById(R.id.ItemS_LinearLayout_SaleReward);
            convertView.setTag(holder);
        }else{
        	holder=(ProductViewHolder)convertView.getTag();
        }
        final ModelProducts product = items.get(position);
		ImageLoader.getInstance().displayImage(
				product.getIMAGEURL(), holder.icon, imageOptions);
		holder.nameText.setText(product.getPRODUCTNAME());
		holder.shareRewardText.setText(product.getSHAREHF());
		holder.saleRewardText.setText(product.getTREWARD());
		//根据用户身份来决定是否显示零售
		which=preferences.getInt("which", -1);
		// Logged-in staff see either the share controls with the share reward (which is 0) or the
		// sale controls with the sale reward (any other value, such as the default -1).
		if(MyApplication.isStaff()){//登录
			if(which==0){
				holder.saleLayout.setVisibility(View.GONE);
				holder.shareLayout.setVisibility(View.VISIBLE);
				holder.shareRewardLayout.setVisibility(View.VISIBLE);
				holder.saleRewardLayout.setVisibility(View.GONE);
				}else{//零售
				holder.saleLayout.setVisibility(View.VISIBLE);
				holder.shareLayout.setVisibility(View.GONE);
				holder.shareRewardLayout.setVisibility(View.GONE);
				holder.saleRewardLayout.setVisibility(View.VISIBLE);
				}
		}else{//无登录
			// For guests shareLayout is not set here, so it keeps the visibility from the layout
			// or from this row's last bind.
			holder.saleLayout.setVisibility(View.GONE);
			holder.shareRewardLayout.setVisibility(View.VISIBLE);
			holder.saleRewardLayout.setVisibility(View.GONE);
		}
		//是否短信或在线营销
		if("0".equals(product.getISSMS())&&"0".equals(product.getISWWW())){
			holder.saleButton.setVisibility(View.GONE);
			holder.unSaleButton.setVisibility(View.VISIBLE);
		}else{
			holder.saleButton.setVisibility(View.VISIBLE);
			holder.unSaleButton.setVisibility(View.GONE);
		}
		//是否分享
		if(product.getISSHARE()!= null&&"1".equals(product.getISSHARE())){
			holder.shareButton.setVisibility(View.VISIBLE);
			holder.unShareButton.setVisibility(View.GONE);
			holder.shareLayout.setEnabled(true);
		}else{
			holder.shareButton.setVisibility(View.GONE);
			holder.unShareButton.setVisibility(View.VISIBLE);
			holder.shareLayout.setEnabled(false);
		}
		//icon
		holder.badgeImage.setImageDrawable(null);
		if(product.getISHOT()!=null&&"1".equals(product.getISHOT())){
			holder.badgeImage.setImageResource(R.drawable.phot);
		}
		if(product.getISTOP()!=null&&"1".equals(product.getISTOP())){
			holder.badgeImage.setImageResource(R.drawable.ptop);
		}
		if(product.getISNEW()!=null&&"1".equals(product.getISNEW())){
			holder.badgeImage.setImageResource(R.drawable.pnew);
		}
		// New listeners are created on every bind, each holding this row's product, so a recycled
		// row acts on the product it shows now.
		holder.shareLayout.setOnClickListener(new ShareClickListener2(this, product));
		holder.saleLayout.setOnClickListener(new RewardClickListener(this, product));
		return convertView;
	}

	/**
	 * Builds a new popup on each call, hands it this adapter and shows it at the bottom centre of
	 * the screen; onItemClick dismisses this same instance, so this must run first.
	 */
	public void showSharePopup(View v,Context context){
		sharePopup = new SharePopupWindow((Activity) context,this);
		sharePopup.setAnimationStyle(R.style.DialogStyleBottom);
		sharePopup.showAtLocation(v,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * Maps popup positions 0 to 6 to channels "1" to "7": WeChat, WeChat Moments, WeChat Favorite,
	 * QQ, email, SMS and QZone. Each case encodes staff phone, product id and channel joined by
	 * commas and keeps element 0 as shareCode; for product 42 on WeChat Moments the input is
	 * "<phone>,42,2". Other positions only dismiss the popup.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		sharePopup.dismiss();
		Platform platform = null;
		switch (position) {
		case 0:
			shareChannel ="1";
			shareCode =ShareCodeUtil.encode(MyApplication.getLoginResult().getStaffPhone()+","+productId+","+shareChannel)[0];
			Wechat.ShareParams wechatParams= new Wechat.ShareParams();
			wechatParams.shareType = Platform.SHARE_WEBPAGE;
			wechatParams.title = shareDesc;
			wechatParams.url = shareUrlPrefix + shareCode;
			wechatParams.text= shareDesc;
			// Without an image URL the default product drawable is decoded and sent as bitmap data
			// instead.
			if(imageUrl !=null &&!"".equals(imageUrl)){
				wechatParams.imageUrl = imageUrl;
			}else{
				wechatParams.imageData= BitmapFactory.decodeResource(context.getResources(), R.drawable.productdef);
			}
			platform = ShareSDK.getPlatform(context, Wechat.NAME);
			platform.setPlatformActionListener(this);
			platform.share(wechatParams);
			// This case starts ShareInfoTask as soon as the share is sent, and onComplete starts
			// another when the platform reports success.
			new ShareInfoTask(this).execute();
			break;
		case 1:
			shareChannel ="2";
			shareCode =ShareCodeUtil.encode(MyApplication.getLoginResult().getStaffPhone()+","+productId+","+shareChannel)[0];
			WechatMoments.ShareParams wmParams = new WechatMoments.ShareParams();
			wmParams.shareType = Platform.SHARE_WEBPAGE;
			wmParams.title = shareDesc;
			wmParams.text = shareDesc;
			wmParams.url = shareUrlPrefix + shareCode;
			if(imageUrl !=null &&!"".equals(imageUrl)){
				wmParams.imageUrl = imageUrl;
			}else{
				wmParams.imageData= BitmapFactory.decodeResource(context.getResources(), R.drawable.productdef);
			}
			platform = ShareSDK.getPlatform(context, WechatMoments.NAME);
			platform.setPlatformActionListener(this);
			platform.share(wmParams);
			break;
		case 2:
			shareChannel ="3";
			shareCode =ShareCodeUtil.encode(MyApplication.getLoginResult().getStaffPhone()+","+productId+","+shareChannel)[0];
			 WechatFavorite.ShareParams wfParams = new WechatFavorite.ShareParams();
			 wfParams.shareType = Platform.SHARE_WEBPAGE;
			 wfParams.title = shareDesc;
			 wfParams.text = shareDesc;
			 wfParams.url = shareUrlPrefix + shareCode;
			 if(imageUrl !=null &&!"".equals(imageUrl)){
					wfParams.imageUrl = imageUrl;
				}else{
					wfParams.imageData= BitmapFactory.decodeResource(context.getResources(), R.drawable.productdef);
				}
			 platform = ShareSDK.getPlatform(context, WechatFavorite.NAME);
			 platform.setPlatformActionListener(this);
			 platform.share(wfParams);
			break;
		case 3://QQ
			shareChannel ="4";
			shareCode =ShareCodeUtil.encode(MyApplication.getLoginResult().getStaffPhone()+","+productId+","+shareChannel)[0];
			QQ.ShareParams qqParams = new QQ.ShareParams();
			// Text-only targets get the description followed directly by the link, with no
			// separator between them.
			qqParams.text = shareDesc +shareUrlPrefix+shareCode;
			platform = ShareSDK.getPlatform(context, QQ.NAME);
			// Any stored account on this platform is removed before sharing.
			if(platform.isValid()) platform.removeAccount();
			platform.setPlatformActionListener(this);
			platform.share(qqParams);
			break;
		case 4://邮件
			shareChannel ="5";
			shareCode =ShareCodeUtil.encode(MyApplication.getLoginResult().getStaffPhone()+","+productId+","+shareChannel)[0];
			Email.ShareParams emailParams = new Email.ShareParams();
			emailParams.address = "";
			emailParams.text = shareDesc +shareUrlPrefix+shareCode;
			platform = ShareSDK.getPlatform(context, Email.NAME);
			if(platform.isValid()) platform.removeAccount();
			platform.setPlatformActionListener(this);
			platform.share(emailParams);
			break;
		case 5://短信
			shareChannel ="6";
			shareCode =ShareCodeUtil.encode(MyApplication.getLoginResult().getStaffPhone()+","+productId+","+shareChannel)[0];
			ShortMessage.ShareParams smParams = new ShortMessage.ShareParams();
			smParams.address = "";
			smParams.text=shareDesc + shareUrlPrefix + shareCode;
			platform = ShareSDK.getPlatform(context, ShortMessage.NAME);
			if(platform.isValid()) platform.removeAccount();
			platform.setPlatformActionListener(this);
			platform.share(smParams);
			new ShareInfoTask(this).execute();
			break;
		case 6://QQ空间
			shareChannel ="7";
			shareCode =ShareCodeUtil.encode(MyApplication.getLoginResult().getStaffPhone()+","+productId+","+shareChannel)[0];
			QZone.ShareParams qzParams = new QZone.ShareParams();
			qzParams.setShareType(Platform.SHARE_WEBPAGE);
			qzParams.title = shareDesc; 
			qzParams.text=shareDesc;
			qzParams.titleUrl = shareUrlPrefix + shareCode; 
			// No fallback image here: a null or empty imageUrl is passed on unchanged.
			qzParams.imageUrl=imageUrl;
			qzParams.site = "示范商城"; 
			qzParams.siteUrl = "http://www.shop.example/tiyan/channel/index.action";
			platform = ShareSDK.getPlatform(context, QZone.NAME);
			platform.setPlatformActionListener(this);
			platform.share(qzParams);
			new ShareInfoTask(this).execute();
			break;
		default:
			break;
		}
	}
	/**
	 * Cancelled and failed shares start no report; only onComplete starts ShareInfoTask.
	 */
	@Override
	public void onCancel(Platform arg0, int arg1) {
	}
	@Override
	public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
		// The task reads the adapter's current fields, so it reports whichever share was set up
		// last.
		new ShareInfoTask(this).execute();
	}
	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {
		
	}

}
