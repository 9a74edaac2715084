/*
 * Acts on the reward dialog's confirm button by starting one recommend screen, chosen from the
 * adapter's rewardChosen and rewardType and the product's PRODUCTTYPE. The three paths are: no
 * item tapped, SMS chosen (rewardType 0) and online chosen (any other value).
 */
package com.bravitor.clerkpoints.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.activity.ActivityAppRecommend;
import com.bravitor.clerkpoints.activity.ActivityGameRecommend;
import com.bravitor.clerkpoints.activity.ActivityLogin;
import com.bravitor.clerkpoints.activity.ActivityProductOnLineRecommend;
import com.bravitor.clerkpoints.activity.ActivityProductRecommend;
import com.bravitor.clerkpoints.model.ModelProducts;

class RewardConfirmListener implements DialogInterface.OnClickListener {
	final RewardClickListener outer;

	private final ModelProducts product;

	RewardConfirmListener(RewardClickListener outer, ModelProducts product) {
		this.outer = outer;
		this.product = product;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		// With no tap, rewardType keeps its last value (0 if never set) and is sent as num. Types
		// other than "6", "4" and "5" open the SMS product screen here without a login check, and
		// rewardChosen is then set true.
		if (!outer.outer.rewardChosen) {
			Intent intent = new Intent();
			if (product.getPRODUCTTYPE().equals("6")) {
				if (MyApplication.isStaff()) {
					intent.setClass(outer.outer.context,
							ActivityAppRecommend.class);
					intent.putExtra("productId", product.getPRODUCTID());
					intent.putExtra("productType", product.getPRODUCTTYPE());
					intent.putExtra("num", outer.outer.rewardType + "");
				} else {// 没登录
					intent.setClass(outer.outer.context, ActivityLogin.class);
				}
			} else if (!product.getPRODUCTTYPE().equals("4")
					&& !product.getPRODUCTTYPE().equals("5")) {
				intent.setClass(outer.outer.context,
						ActivityProductRecommend.class);
				intent.putExtra("productId", product.getPRODUCTID());
				intent.putExtra("smsCode", product.getSMSCODE());
			} else {
				if (MyApplication.isStaff()) {
					intent.setClass(outer.outer.context,
							ActivityGameRecommend.class);
					intent.putExtra("productId", product.getPRODUCTID());
					intent.putExtra("productType", product.getPRODUCTTYPE());
					intent.putExtra("num", outer.outer.rewardType + "");
				} else {// 没登录
					intent.setClass(outer.outer.context, ActivityLogin.class);
				}
			}
			outer.outer.context.startActivity(intent);
			outer.outer.rewardChosen = true;
			return;
		}
		// SMS chosen: type "6" opens the app screen with num "0", and every other type, "4" and
		// "5" included, opens the SMS product screen; only type "6" checks login.
		if (outer.outer.rewardType == 0) {
			Intent intent = new Intent();
			if (product.getPRODUCTTYPE().equals("6")) {
				if (MyApplication.isStaff()) {
					intent.setClass(outer.outer.context,
							ActivityAppRecommend.class);
					intent.putExtra("productId", product.getPRODUCTID());
					intent.putExtra("productType", product.getPRODUCTTYPE());
					intent.putExtra("num", outer.outer.rewardType + "");
				} else {// 没登录
					intent.setClass(outer.outer.context, ActivityLogin.class);
				}
			} else {
				intent.setClass(outer.outer.context,
						ActivityProductRecommend.class);
				intent.putExtra("productId", product.getPRODUCTID());
				intent.putExtra("smsCode", product.getSMSCODE());
			}
			outer.outer.context.startActivity(intent);
			outer.outer.rewardChosen = false;
		} else {
			Intent intent = new Intent();
			if (MyApplication.isStaff()) {
				if (product.getPRODUCTTYPE().equals("6")) {
					intent.setClass(outer.outer.context,
							ActivityAppRecommend.class);
					intent.putExtra("productId", product.getPRODUCTID());
					intent.putExtra("productType", product.getPRODUCTTYPE());
					intent.putExtra("num", outer.outer.rewardType + "");
				} else if (!product.getPRODUCTTYPE().equals("4")
						&& !product.getPRODUCTTYPE().equals("5")) {
					intent.setClass(outer.outer.context,
							ActivityProductOnLineRecommend.class);
					intent.putExtra("productId", product.getPRODUCTID());
				} else {
					intent.setClass(outer.outer.context,
							ActivityGameRecommend.class);
					intent.putExtra("productId", product.getPRODUCTID());
					intent.putExtra("productType", product.getPRODUCTTYPE());
					intent.putExtra("num", outer.outer.rewardType + "");
				}
			} else {// 没登录
				intent.setClass(outer.outer.context, ActivityLogin.class);
			}
			outer.outer.context.startActivity(intent);
			outer.outer.rewardChosen = false;
		}
	}
}
