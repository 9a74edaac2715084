/*
 * Renders ModelAccurateShare rows with an image, a product name and the SHAREHF value, and shows
 * either a share layout or a sale layout depending on the int stored under "which" in the default
 * shared preferences. The adapter also holds state shared with the listeners and background tasks
 * it creates. ShareClickListener3 and SaleClickListener write productId, productType, shareType,
 * shareToken and related fields here, and the dialog listeners and tasks read them back later.
 * These fields therefore hold the values of the most recently clicked row, not per-row values.
 */
package com.bravitor.clerkpoints.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.api.ClerkService;
import com.bravitor.clerkpoints.model.ModelAccurateShare;
import com.bravitor.clerkpoints.widget.ImageViewFitWidth;

public class AccurateShareAdapter2 extends BaseListAdapter<ModelAccurateShare> {	
	
	/**
	 * These fields have package access so listeners and tasks in this package can read and write
	 * them; each share or sale click overwrites them.
	 */
	String shareToken;
	String productId;
	String productType;
	String shareType;
	String shareDesc;	
	String shareUrl;
	
	/**
	 * rewardType holds the index tapped in the reward-type dialog, where 0 is the first entry and
	 * 1 the second. rewardChosen records whether a tap happened and is reset by the cancel and
	 * confirm listeners.
	 */
	int rewardType;
	boolean rewardChosen = false;
	
	private int displayMode;
	
	private SharedPreferences prefs;	
	
	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.productdef)
			.showImageForEmptyUri(R.drawable.productdef)
			.showImageOnFail(R.drawable.productdef)
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.imageScaleType(ImageScaleType.EXACTLY)
			.build();
	
	String sourceCode;
	String shareFlag;
	String productName;

	String phone;
	ClerkService apiClient;	
	
	/**
	 * phone becomes the SMS recipient and is passed to the recommend screens. ShareSDK is
	 * initialised with the hosting activity each time an adapter is built.
	 */
	public AccurateShareAdapter2(String phone, Activity activity) {
		super(activity);
		this.phone=phone;
		ShareSDK.initSDK(activity);
		apiClient = new ClerkService();
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);	
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AccurateShareHolder holder;

		if (convertView == null) {
			holder = new AccurateShareHolder();
			convertView = inflater.inflate(
					R.layout.activity_mycenter_accurate_share_item,null);
			holder.thumb = (ImageViewFitWidth) convertView
					.findViewById(R.id.Item_AS_RemoteImageView_Ico);

			holder.nameText = (TextView) convertView
					.findViewById(R.id.Item_AS_TextView_Name);
			holder.shareRewardText = (TextView) convertView
					.findViewById(R.id.Item_AS_TextView_ShareReward);
			holder.rewardText = (TextView) convertView
					.findViewById(R.id.Item_AS_TextView_Reward);

			holder.shareLayout = (LinearLayout) convertView
					.findViewById(R.id.Item_AS_LinearLayout_Share);			
			holder.saleLayout = (LinearLayout) convertView
					.findViewById(R.id.Item_AS_LinearLayout_Sale);
			holder.shareRewardLayout = (LinearLayout) convertView
					.findViewById(R.id.Item_AS_LinearLayout_ShareReward);
			holder.rewardLayout = (LinearLayout) convertView
					.findViewById(R.id.Item_AS_LinearLayout_Reward);
			convertView.setTag(holder);

		} else {
			holder = (AccurateShareHolder) convertView.getTag();
		}

		ModelAccurateShare as = items.get(position);
		
		// This is read on every bind, so a stored change applies on the next redraw. A missing key
		// yields -1, which falls into the sale branch, as does any value other than 0.
		displayMode = prefs.getInt("which", -1);
		
		ImageLoader.getInstance().displayImage(as.getIMAGEURL(), holder.thumb,
				imageOptions);
		holder.nameText.setText(as.getPRODUCTNAME());
		holder.shareRewardText.setText(as.getSHAREHF());
		// Both reward texts get SHAREHF; the mode below decides which of their layouts is visible.
		holder.rewardText.setText(as.getSHAREHF());
			
		if (displayMode == 0) {
			 holder.shareRewardLayout.setVisibility(View.VISIBLE);
			 holder.rewardLayout.setVisibility(View.GONE);					
			 holder.shareLayout.setVisibility(View.VISIBLE);
			 holder.saleLayout.setVisibility(View.GONE);				
		} else {
			holder.shareRewardLayout.setVisibility(View.GONE);
			holder.rewardLayout.setVisibility(View.VISIBLE);			
			    holder.shareLayout.setVisibility(View.GONE);
				holder.saleLayout.setVisibility(View.VISIBLE);			
		}
					
		
		// New listeners are attached on every bind so a recycled row acts on its current item, not
		// the one it first showed.
		holder.shareLayout.setOnClickListener(new ShareClickListener3(this,as));
		holder.saleLayout.setOnClickListener(new SaleClickListener(this,as));	
		return convertView;
	}

}
