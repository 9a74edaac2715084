/*
 * Decides what tapping a row's sale button does for one sales item. With both flags "1" it opens a
 * two-option dialog whose listeners share state through this object's adapter field; with only one
 * flag "1" it goes straight to the online or SMS screen for the product type, passing num as the
 * channel index. Non-staff users are routed to ActivityLogin on both direct paths.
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
import com.bravitor.clerkpoints.model.ModelMyCenterSales;

/**
 * Handles the sale button; the path depends on ISSMS and ISWWW; a null ISSMS opens nothing.
 */
class SalesItemClickListener implements View.OnClickListener {

	/**
	 * Package-private so ChoiceListener, ConfirmListener and CancelListener can reach the
	 * SalesAdapter's shared fields.
	 */
	final SalesAdapter adapter;
	private final ModelMyCenterSales sales;

	SalesItemClickListener(final SalesAdapter adapter,
			final ModelMyCenterSales sales) {
		this.adapter = adapter;
		this.sales = sales;
	}

	@Override
	public void onClick(final View arg0) {
		if ("1".equals(sales.getISSMS()) && "1".equals(sales.getISWWW())) {
			AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
			builder.setTitle("请选择奖励类型");
			String[] rewardType = { "短信销售", "在线销售" };
			// Index 0 starts checked, but ChoiceListener runs only on a tap, so choiceMade and
			// selectedType keep their earlier values until the user picks.
			builder.setSingleChoiceItems(rewardType, 0,
					new ChoiceListener(this));
			// The negative button carries the 确定 label with ConfirmListener and the positive one
			// 取消 with CancelListener, so the attached listener, not the button role, decides what
			// each label does.
			builder.setNegativeButton("确定", new ConfirmListener(this, sales));
			builder.setPositiveButton("取消", new CancelListener(this));
			builder.show();
		} else if ("0".equals(sales.getISSMS()) && "1".equals(sales.getISWWW())) {
			Intent intent = new Intent();

			if (MyApplication.isStaff()) {
				if (sales.getPRODUCTTYPE().equals("6")) {
					intent.setClass(adapter.context, ActivityAppRecommend.class);
					intent.putExtra("productId", sales.getPRODUCTID());
					intent.putExtra("productType", sales.getPRODUCTTYPE());
					// "1" matches index 1 of the dialog list, the online option, so the target
					// screen gets the same num as a dialog pick of 在线销售.
					intent.putExtra("num", "1");
				} else if (sales.getPRODUCTTYPE().equals("4")
						|| sales.getPRODUCTTYPE().equals("5")) {
					intent.setClass(adapter.context, ActivityGameRecommend.class);
					intent.putExtra("productId", sales.getPRODUCTID());
					intent.putExtra("productType", sales.getPRODUCTTYPE());
					intent.putExtra("num", "1");
				} else {
					// 判断产品类型，跳转到相应界面
					intent.setClass(adapter.context, ActivityProductOnLineRecommend.class);
					intent.putExtra("productId", sales.getPRODUCTID());
				}
			} else {
				intent.setClass(adapter.context, ActivityLogin.class);
			}

			adapter.context.startActivity(intent);
		}else if ("1".equals(sales.getISSMS()) && "0".equals(sales.getISWWW())) {
			Intent intent = new Intent();
			if (MyApplication.isStaff()) {
				if (sales.getPRODUCTTYPE().equals("6")) {
					intent.setClass(adapter.context, ActivityAppRecommend.class);
					intent.putExtra("productId", sales.getPRODUCTID());
					intent.putExtra("productType", sales.getPRODUCTTYPE());
					intent.putExtra("num", "0");
				} else if (sales.getPRODUCTTYPE().equals("4")// 判断产品是否为游戏类型
						|| sales.getPRODUCTTYPE().equals("5")) {
					// 判断产品类型，跳转到相应的界面
					intent.setClass(adapter.context, ActivityGameRecommend.class);
					intent.putExtra("productId", sales.getPRODUCTID());
					intent.putExtra("productType", sales.getPRODUCTTYPE());
					intent.putExtra("num", "0");
				}else{
					intent.setClass(adapter.context,
							ActivityProductRecommend.class);
					intent.putExtra("productId", sales.getPRODUCTID());
					intent.putExtra("smsCode", sales.getSMSCODE());
				}
			} else {
				intent.setClass(adapter.context, ActivityLogin.class);
			}

			adapter.context.startActivity(intent);
		}
	}

}
