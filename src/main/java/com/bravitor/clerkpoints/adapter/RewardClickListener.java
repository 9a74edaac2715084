/*
 * Handles a tap on a row's sale area, either opening a reward-type dialog or starting a recommend
 * screen for the product. The dialog's three listeners share their state through the adapter's
 * rewardType and rewardChosen fields.
 */
package com.bravitor.clerkpoints.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.activity.ActivityAppRecommend;
import com.bravitor.clerkpoints.activity.ActivityGameRecommend;
import com.bravitor.clerkpoints.activity.ActivityLogin;
import com.bravitor.clerkpoints.activity.ActivityProductOnLineRecommend;
import com.bravitor.clerkpoints.activity.ActivityProductRecommend;
import com.bravitor.clerkpoints.model.ModelProducts;

/**
 * Routes a sale tap by the ISSMS/ISWWW flags. Both "1" asks for a reward type, and only one set
 * opens the screen for it. Both "0" falls through and does nothing, as does a null ISSMS.
 */
class RewardClickListener implements View.OnClickListener {
	final ProductListAdapter outer;

	private final ModelProducts product;

	RewardClickListener(ProductListAdapter outer, ModelProducts product) {
		this.outer = outer;
		this.product = product;
	}

	@Override
	public void onClick(View v) {
		// The dialog preselects item 0, but rewardType and rewardChosen change only when an item
		// is tapped, so confirming at once leaves them as earlier dialogs set them.
		if ("1".equals(product.getISSMS()) && "1".equals(product.getISWWW())) {// 短信+在线
			AlertDialog.Builder builder = new AlertDialog.Builder(outer.context);
			builder.setTitle("请选择奖励类型");
			String choiceItems[] = new String[2];
			choiceItems[0] = "短信销售";
			choiceItems[1] = "在线销售";
			builder.setSingleChoiceItems(choiceItems, 0,
					new RewardTypeChoiceListener(this));
			// The confirm listener sits in the negative slot labelled 确定, and the cancel listener
			// in the positive slot labelled 取消.
			builder.setNegativeButton("确定", new RewardConfirmListener(this,product));
			builder.setPositiveButton("取消", new RewardCancelListener(this));
			builder.show();
		} else {
			// Online only: staff go to a screen chosen by PRODUCTTYPE with num "1", and guests go
			// to login. Type "6" opens the app screen, "4" and "5" the game screen, and any other
			// type the online product screen.
			if ("0".equals(product.getISSMS()) && "1".equals(product.getISWWW())) {// 在线
				Intent intent = new Intent();
				if (MyApplication.isStaff()) {// 登录
					if (product.getPRODUCTTYPE().equals("6")) {// 应用
						intent.setClass(outer.context,
								ActivityAppRecommend.class);
						intent.putExtra("productId", product.getPRODUCTID());
						intent.putExtra("productType", product.getPRODUCTTYPE());
						intent.putExtra("num", "1");
					} else if (!product.getPRODUCTTYPE().equals("4")
							&& !product.getPRODUCTTYPE().equals("5")) {// 业务、终端
						intent.setClass(outer.context,
								ActivityProductOnLineRecommend.class);
						intent.putExtra("productId", product.getPRODUCTID());
					} else {// 游戏、号卡
						intent.setClass(outer.context,
								ActivityGameRecommend.class);
						intent.putExtra("productId", product.getPRODUCTID());
						intent.putExtra("productType", product.getPRODUCTTYPE());// 类别
						intent.putExtra("num", "1");
					}
				} else {// 没登录
					intent.setClass(outer.context, ActivityLogin.class);
				}
				outer.context.startActivity(intent);
			} else if ("1".equals(product.getISSMS())
					&& "0".equals(product.getISWWW())) {// 短信
				Intent intent = new Intent();
				if (MyApplication.isStaff()) {// 登录
					if (product.getPRODUCTTYPE().equals("6")) {// 应用
						intent.setClass(outer.context,
								ActivityAppRecommend.class);
						intent.putExtra("productId", product.getPRODUCTID());
						intent.putExtra("productType", product.getPRODUCTTYPE());
						intent.putExtra("num", "0");
					} else if (!product.getPRODUCTTYPE().equals("4")
							&& !product.getPRODUCTTYPE().equals("5")) {// 业务、终端
						intent.setClass(outer.context,
								ActivityProductRecommend.class);
						intent.putExtra("productId", product.getPRODUCTID());
						intent.putExtra("smsCode", product.getSMSCODE());
					} else {// 游戏、号卡
						intent.setClass(outer.context,
								ActivityGameRecommend.class);
						intent.putExtra("productId", product.getPRODUCTID());
						intent.putExtra("productType", product.getPRODUCTTYPE());
						intent.putExtra("num", "0");
					}
				} else {// 没登录
					intent.setClass(outer.context, ActivityLogin.class);
				}
				outer.context.startActivity(intent);
			}
		}
	}
}
