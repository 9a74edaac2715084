/*
 * Handles the dialog's confirm by starting the next screen, chosen from initialized, pendingCount,
 * the bound product type and MyApplication.isStaff(). Type "6" sends staff to ActivityAppRecommend
 * with the id, type and count, and sends non-staff to ActivityLogin. Other types go to
 * ActivityProductRecommend with the SMS code. The exception is a confirm after a non-zero pick,
 * where staff go to ActivityProductOnLineRecommend and non-staff of any type go to ActivityLogin.
 */
package com.bravitor.clerkpoints.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.bravitor.clerkpoints.MyApplication;

class ProductInfoConfirmListener implements DialogInterface.OnClickListener {
	final ActivityProductInfo outer;
	ProductInfoConfirmListener(ActivityProductInfo a){
		this.outer = a;
	}
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		
		// Without a prior pick, pendingCount still holds its current value and is sent as "num"
		// for app products.
		if(!outer.initialized){
			// 直接跳转到下一页(不给选择份数)
			Intent intent = new Intent();
			if(outer.productInfo.getProductType().equals("6")){
				// APP类
				if(MyApplication.isStaff()){
					intent.setClass(outer.getApplicationContext(), ActivityAppRecommend.class);
					intent.putExtra("productId", outer.productId);
					intent.putExtra("productType", outer.productType);
					intent.putExtra("num", outer.pendingCount + "");
				} else {
					intent.setClass(outer.getApplicationContext(), ActivityLogin.class);
				}
			}else {
				intent.setClass(outer.getApplicationContext(), ActivityProductRecommend.class);
				intent.putExtra("productId", outer.productId);
				intent.putExtra("smsCode", outer.productInfo.getSmsCode());
			}
			outer.startActivity(intent);
			// Setting initialized to true here means a second confirm without a new pick takes one
			// of the two later branches, depending on pendingCount.
			outer.initialized = true;
		}else if(outer.pendingCount == 0){
			// 直接跳转到下一页(不给选择份数)
			Intent intent = new Intent();
			if(outer.productInfo.getProductType().equals("6")){
				// APP类
				if(MyApplication.isStaff()){
					intent.setClass(outer.getApplicationContext(), ActivityAppRecommend.class);
					intent.putExtra("productId", outer.productId);
					intent.putExtra("productType", outer.productType);
					intent.putExtra("num", outer.pendingCount + "");
				} else {
					intent.setClass(outer.getApplicationContext(), ActivityLogin.class);
				}
			}else {
				intent.setClass(outer.getApplicationContext(), ActivityProductRecommend.class);
				intent.putExtra("productId", outer.productId);
				intent.putExtra("smsCode", outer.productInfo.getSmsCode());
			}
			outer.startActivity(intent);
			outer.initialized = false;
		}else{
			// This branch means a non-zero index was picked; for example, picking index 2 sends
			// "num" as "2".
			Intent intent = new Intent();
			if(MyApplication.isStaff()){
				if(outer.productInfo.getProductType().equals("6")){
					// APP类
					intent.setClass(outer.getApplicationContext(), ActivityAppRecommend.class);
					intent.putExtra("productId", outer.productId);
					intent.putExtra("productType", outer.productType);
					intent.putExtra("num", outer.pendingCount + "");
				}else {
					// 网站类
					intent.setClass(outer.getApplicationContext(), ActivityProductOnLineRecommend.class);
					intent.putExtra("productId", outer.productId);
				}
			} else {
				intent.setClass(outer.getApplicationContext(), ActivityLogin.class);
			}
			outer.startActivity(intent);
			outer.initialized = false;
		}
	}
}
