/*
 * Handles the share button on a collection row. For staff it copies the row's product id, type,
 * link prefix, name, description and image into the adapter and opens the share popup; anyone else
 * goes to login.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.Intent;
import android.view.View;

import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.activity.ActivityLogin;
import com.bravitor.clerkpoints.model.ModelProductCollection;

class ShareClickListener implements android.view.View.OnClickListener{
	private final ModelProductCollection collection;

	ShareClickListener(ProductCollectionAdapter adapter, ModelProductCollection collection) {
		this.adapter = adapter;
		this.collection = collection;
	}
	
	final ProductCollectionAdapter adapter;
	@Override
	public void onClick(View v) {
		if (MyApplication.isStaff()) {
			// These fields must be set before the popup opens, because onItemClick and
			// GetShareInfoTask read them from the adapter rather than from the row.
			this.adapter.productId = collection.getPRODUCTID();
			this.adapter.productType = collection.getPRODUCTTYPE();
			this.adapter.preUrl = collection.getPreUrl();
			this.adapter.productName = collection.getPRODUCTNAME();
			this.adapter.shareDesc = collection.getSHAREDESC();
			this.adapter.imageUrl = collection.getIMAGEURL();
			
			this.adapter.showSharePopup(v, adapter.context);
		}else {
			Intent intent = new Intent();
			intent.setClass(this.adapter.context, ActivityLogin.class);
			this.adapter.context.startActivity(intent);
		}
	}
}
