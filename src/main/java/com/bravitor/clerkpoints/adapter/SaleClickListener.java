/*
 * Handles a tap on a row's sale layout. It copies the item's product id and type into the adapter,
 * then routes on the item's ISSMS and ISWWW flags. When both are "1" it opens a single-choice
 * dialog whose listeners record the choice and start a screen on confirm. When exactly one is "1"
 * it starts the matching screen directly, or ActivityLogin for users who are not staff. Any other
 * combination does nothing more.
 */
package com.bravitor.clerkpoints.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.activity.ActivityAppRecommend;
import com.bravitor.clerkpoints.activity.ActivityLogin;
import com.bravitor.clerkpoints.activity.ActivityProductOnLineRecommend;
import com.bravitor.clerkpoints.activity.ActivityProductRecommend;
import com.bravitor.clerkpoints.model.ModelAccurateShare;

class SaleClickListener implements View.OnClickListener {
	final AccurateShareAdapter2 outer;
	private final ModelAccurateShare share;

	SaleClickListener(AccurateShareAdapter2 aThis,ModelAccurateShare as) {
		outer=aThis;
		share=as;
	}

	@Override
	public void onClick(View v) {			
		
		// These are written before any branch because the dialog listeners read these adapter
		// fields, not the item.
		outer.productId=share.getPRODUCTID();
		outer.productType=share.getPRODUCTTYPE();
		
		// The constant comes first in equals, so a null flag just fails the test.
		if("1".equals(share.getISSMS()) && "1".equals(share.getISWWW())){
			AlertDialog.Builder rewardDialog=new AlertDialog.Builder(outer.context);
			rewardDialog.setTitle("请选择奖励类型");		
			String[] items={"短信销售","在线销售"};			
			// Entry 0 is preselected; RewardTypeSelectListener stores a choice only when an entry
			// is tapped.
			rewardDialog.setSingleChoiceItems(items,0,new RewardTypeSelectListener(this));			
			rewardDialog.setNegativeButton("确定", new RewardConfirmListener3(this,share));
			rewardDialog.setPositiveButton("取消", new RewardCancelListener3(this));											
			rewardDialog.show();						
		}else if("0".equals(share.getISSMS()) && "1".equals(share.getISWWW())){
			Intent intent = new Intent();
				if (MyApplication.isStaff()) {	
					if(share.getPRODUCTTYPE().equals("6")){
						intent.setClass(outer.context, ActivityAppRecommend.class);
						intent.putExtra("phone", outer.phone);
		 				intent.putExtra("productId",outer.productId);
		 				intent.putExtra("productType", outer.productType);
		 			    // num is "1" in this online-only path and "0" in the SMS-only path below,
		 			    // matching the dialog's entry indices, where the SMS-sale entry is 0 and
		 			    // the online-sale entry is 1.
		 			    intent.putExtra("num", "1");
					}else{
						intent.setClass(outer.context, ActivityProductOnLineRecommend.class);
						intent.putExtra("productId",outer.productId);
		 				intent.putExtra("phone", outer.phone);	
					}
					
				} else {
					intent.setClass(outer.context, ActivityLogin.class);
				}
		        outer.context.startActivity(intent);
		}else if("1".equals(share.getISSMS()) && "0".equals(share.getISWWW())){
			Intent intent = new Intent();
				if (MyApplication.isStaff()) {
					if(share.getPRODUCTTYPE().equals("6")){
						intent.setClass(outer.context, ActivityAppRecommend.class);
						intent.putExtra("productId", outer.productId);
						intent.putExtra("productType", outer.productType);
						intent.putExtra("phone", outer.phone);
						intent.putExtra("num", "0");
					}else{
						// Non-"6" SMS-only items go to ActivityProductRecommend along with the
						// item's SMS code.
						intent.setClass(outer.context, ActivityProductRecommend.class);
						intent.putExtra("productId",outer.productId);
		 				intent.putExtra("smsCode", share.getSMSCODE());
		 				intent.putExtra("phone",outer.phone);
		 				intent.putExtra("num", "0");
					}					
		 			} else {
		 				intent.setClass(outer.context,ActivityLogin.class);
		 			}
		        outer.context.startActivity(intent);
		}
		
	}

}
