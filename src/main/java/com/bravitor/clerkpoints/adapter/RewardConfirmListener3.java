/*
 * Handles the confirm button of the reward-type dialog opened by SaleClickListener and picks the
 * screen to start from the item's product type, the staff login state and the adapter's
 * rewardChosen and rewardType fields. For product type "6", staff go to ActivityAppRecommend and
 * everyone else to ActivityLogin. Other types go to ActivityProductRecommend, except in the branch
 * for a non-zero rewardType, which sends staff to ActivityProductOnLineRecommend and others to
 * ActivityLogin.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.activity.ActivityAppRecommend;
import com.bravitor.clerkpoints.activity.ActivityLogin;
import com.bravitor.clerkpoints.activity.ActivityProductOnLineRecommend;
import com.bravitor.clerkpoints.activity.ActivityProductRecommend;
import com.bravitor.clerkpoints.model.ModelAccurateShare;

class RewardConfirmListener3 implements DialogInterface.OnClickListener{

	final SaleClickListener outer;
	private final ModelAccurateShare share;

	RewardConfirmListener3(SaleClickListener aThis,ModelAccurateShare as) {
		this.outer=aThis;
		share=as;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		// With no entry tapped, the routing matches a first-entry choice, and the num extra
		// carries whatever rewardType was last stored. Afterwards the flag is set to true, so the
		// next confirm takes the rewardType branch below.
		if(!outer.outer.rewardChosen){						
			Intent intent = new Intent();										
			// getPRODUCTTYPE is dereferenced directly, so the item must have a non-null product
			// type.
			if(share.getPRODUCTTYPE().equals("6")){
					if (MyApplication.isStaff()) {		
							intent.setClass(outer.outer.context,ActivityAppRecommend.class);
							intent.putExtra("productId", outer.outer.productId);
							intent.putExtra("productType", outer.outer.productType);
							intent.putExtra("phone", outer.outer.phone);
							// rewardType is sent as a string, so index 1 becomes "1".
							intent.putExtra("num", outer.outer.rewardType+"");
					} else {
						intent.setClass(outer.outer.context,ActivityLogin.class);
					}
			}else{							
					intent.setClass(outer.outer.context,ActivityProductRecommend.class);
					intent.putExtra("phone",outer.outer.phone);
					intent.putExtra("productId", outer.outer.productId);
					intent.putExtra("smsCode", share.getSMSCODE());
			}
			outer.outer.context.startActivity(intent);
			outer.outer.rewardChosen=true;	
		}else{		
			// Index 0 takes the same routes as the branch above. Any other index takes the branch
			// below.
			if(outer.outer.rewardType==0){					
					Intent intent = new Intent();										
					if(share.getPRODUCTTYPE().equals("6")){
							if (MyApplication.isStaff()) {			
									intent.setClass(outer.outer.context,ActivityAppRecommend.class);
									intent.putExtra("phone", outer.outer.phone);
									intent.putExtra("productId", outer.outer.productId);
									intent.putExtra("productType", outer.outer.productType);
									intent.putExtra("num", outer.outer.rewardType+"");
								} else {
									intent.setClass(outer.outer.context,ActivityLogin.class);
								}
					}else{							
							intent.setClass(outer.outer.context,ActivityProductRecommend.class);
							intent.putExtra("phone",outer.outer.phone);
							intent.putExtra("productId", outer.outer.productId);
							intent.putExtra("smsCode", share.getSMSCODE());
					}
					outer.outer.context.startActivity(intent);	
					// The flag is cleared after each chosen confirm so the next dialog starts
					// unchosen.
					outer.outer.rewardChosen=false;	
			}else{
				 Intent intent = new Intent();
				 // Here the staff check comes first, so non-staff users reach ActivityLogin
				 // whatever the product type, unlike above, where only type "6" checks login.
				 if (MyApplication.isStaff()) {		
					 if(share.getPRODUCTTYPE().equals("6")){
					 				intent.setClass(outer.outer.context,ActivityAppRecommend.class);
									intent.putExtra("phone", outer.outer.phone);
									intent.putExtra("productId", outer.outer.productId);
									intent.putExtra("productType", outer.outer.productType);
									intent.putExtra("num", outer.outer.rewardType+"");
							}else{
					 				intent.setClass(outer.outer.context,ActivityProductOnLineRecommend.class);
		   							intent.putExtra("phone", outer.outer.phone);
		   							intent.putExtra("productId",outer.outer.productId);
							}
		   			} else {
		   				intent.setClass(outer.outer.context,ActivityLogin.class);
		   			}
		        outer.outer.context.startActivity(intent);	
		        outer.outer.rewardChosen=false;	
			}
		}
	}
}
