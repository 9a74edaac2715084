/*
 * Handles a tap on a row's share area. For staff it copies the product's id, type, link prefix,
 * name, description and image URL into the adapter, then opens the share popup that reads them.
 * Guests are sent to the login screen and see no popup.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.Intent;
import android.view.View;

import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.activity.ActivityLogin;
import com.bravitor.clerkpoints.model.ModelProducts;

class ShareClickListener2 implements View.OnClickListener {
	final ProductListAdapter outer;

	private final ModelProducts product;

	ShareClickListener2(ProductListAdapter outer, ModelProducts product) {
		this.outer = outer;
		this.product = product;
	}

	@Override
	public void onClick(View v) {
		if (MyApplication.isStaff()) {
			outer.productId = product.getPRODUCTID();
			outer.productType = product.getPRODUCTTYPE();
			outer.shareUrlPrefix = product.getPreUrl();
			outer.productName = product.getPRODUCTNAME();
			outer.shareDesc = product.getSHAREDESC();
			outer.imageUrl = product.getIMAGEURL();
		} else {// 没登录
			Intent intent = new Intent();
			intent.setClass(outer.context, ActivityLogin.class);
			outer.context.startActivity(intent);
			return;
		}
		outer.showSharePopup(v, outer.context);
	}
}
