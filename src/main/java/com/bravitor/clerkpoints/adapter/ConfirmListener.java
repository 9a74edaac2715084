/*
 * Handles the confirm button of the reward-type dialog that SalesItemClickListener shows, choosing
 * which recommend screen to open for one sales item. It reads the shared choiceMade and
 * selectedType fields on the SalesAdapter, picks a target by product type and staff status, starts
 * it with the adapter's context, then rewrites choiceMade. Non-staff users are sent to
 * ActivityLogin except where the SMS product screen is chosen.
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
import com.bravitor.clerkpoints.model.ModelMyCenterSales;

class ConfirmListener implements DialogInterface.OnClickListener {
	final SalesItemClickListener listener;

	private final ModelMyCenterSales sales;

	ConfirmListener(final SalesItemClickListener listener,
			final ModelMyCenterSales sales) {
		this.listener = listener;
		this.sales = sales;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// choiceMade is false when nothing was tapped since the last confirm or cancel;
		// selectedType is not reset here, so num carries whatever the field last held, or 0 if it
		// was never set.
		if (!listener.adapter.choiceMade) {// 第一次就直接点击确认
			Intent intent = new Intent();
			// Type "6" opens the app screen, "4" or "5" the game screen, and any other type the
			// SMS product screen with its smsCode; a null product type throws at equals.
			if (sales.getPRODUCTTYPE().equals("6")) {
				if(MyApplication.isStaff()){
					intent.setClass(listener.adapter.context, ActivityAppRecommend.class);
					intent.putExtra("productId", sales.getPRODUCTID());
					intent.putExtra("productType", sales.getPRODUCTTYPE());
					intent.putExtra("num", listener.adapter.selectedType + "");
				}else{
					intent.setClass(listener.adapter.context, ActivityLogin.class);
				}
			} else if (sales.getPRODUCTTYPE().equals("4")// 判断产品类型是否为游戏
					|| sales.getPRODUCTTYPE().equals("5")) {
				// 判断产品类型，跳转到相应界面
				if(MyApplication.isStaff()){
					intent.setClass(listener.adapter.context, ActivityGameRecommend.class);
					intent.putExtra("productId", sales.getPRODUCTID());
					intent.putExtra("productType", sales.getPRODUCTTYPE());
					intent.putExtra("num", listener.adapter.selectedType + "");
				}else{
					intent.setClass(listener.adapter.context, ActivityLogin.class);
				}
			} else {
				intent.setClass(listener.adapter.context,
						ActivityProductRecommend.class);
				intent.putExtra("productId", sales.getPRODUCTID());
				intent.putExtra("smsCode", sales.getSMSCODE());
			}
			listener.adapter.context.startActivity(intent);
			// Setting true here means that if the dialog is opened again and confirmed without a
			// tap, the else branch below runs with the stored selectedType.
			listener.adapter.choiceMade = true;
		} else {// 第一次没有直接点击确认
			// Index 0 is the first option, 短信销售: type "6" still opens the app screen, but every
			// other type, games included, opens the SMS product screen.
			if (listener.adapter.selectedType == 0) {
				Intent intent = new Intent();
				if (sales.getPRODUCTTYPE().equals("6")) {// 判断产品类型是否为6
					if(MyApplication.isStaff()){
						intent.setClass(listener.adapter.context, ActivityAppRecommend.class);
						intent.putExtra("productId", sales.getPRODUCTID());
						intent.putExtra("productType", sales.getPRODUCTTYPE());
						intent.putExtra("num", listener.adapter.selectedType + "");
					}else{
						intent.setClass(listener.adapter.context, ActivityLogin.class);
					}
				} else {
					intent.setClass(listener.adapter.context,
							ActivityProductRecommend.class);
					intent.putExtra("productId", sales.getPRODUCTID());
					intent.putExtra("smsCode", sales.getSMSCODE());
				}
				listener.adapter.context.startActivity(intent);
				// Reset so the next dialog starts in the no-choice branch unless an item is
				// tapped.
				listener.adapter.choiceMade = false;
			} else {
				// The dialog has two items, so this is index 1, 在线销售: staff go to the app, game or
				// online product screen by type, with num set to selectedType; non-staff go to
				// login.
				Intent intent = new Intent();

				if (MyApplication.isStaff()) {
					if (sales.getPRODUCTTYPE().equals("6")) {
						intent.setClass(listener.adapter.context,
								ActivityAppRecommend.class);
						intent.putExtra("productId", sales.getPRODUCTID());
						intent.putExtra("productType", sales.getPRODUCTTYPE());
						intent.putExtra("num", listener.adapter.selectedType
								+ "");
					} else if (sales.getPRODUCTTYPE().equals("4")
							|| sales.getPRODUCTTYPE().equals("5")) {
						intent.setClass(listener.adapter.context,
								ActivityGameRecommend.class);
						intent.putExtra("productId", sales.getPRODUCTID());
						intent.putExtra("productType", sales.getPRODUCTTYPE());
						intent.putExtra("num", listener.adapter.selectedType
								+ "");
					} else {// 判断产品类型，跳转到相应界面
						intent.setClass(listener.adapter.context,
								ActivityProductOnLineRecommend.class);
						intent.putExtra("productId", sales.getPRODUCTID());
					}
				} else {
					intent.setClass(listener.adapter.context,
							ActivityLogin.class);
				}

				listener.adapter.context.startActivity(intent);

				listener.adapter.choiceMade = false;
			}
		}
	}
}
