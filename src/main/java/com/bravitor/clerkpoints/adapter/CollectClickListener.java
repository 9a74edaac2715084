/*
 * Handles a tap on a collection row's collect area. A staff user gets that product removed from
 * the collection by a background task, and anyone else is sent to the login screen.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.Intent;
import android.view.View;

import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.activity.ActivityLogin;
import com.bravitor.clerkpoints.model.ModelProductCollection;

class CollectClickListener implements android.view.View.OnClickListener{
	private final ModelProductCollection collection;

	CollectClickListener(ProductCollectionAdapter adapter, ModelProductCollection collection) {
		this.adapter = adapter;
		this.collection = collection;
	}
	
	final ProductCollectionAdapter adapter;
	@Override
	public void onClick(View v) {
		if (MyApplication.isStaff()) {
			// The id goes into the adapter's shared field because DelCollectionTask reads it from
			// there rather than taking it as an argument.
			this.adapter.productId = collection.getPRODUCTID();
			new DelCollectionTask(adapter).execute();
		}else {
			Intent intent = new Intent();
			intent.setClass(this.adapter.context, ActivityLogin.class);
			this.adapter.context.startActivity(intent);
		}
	}
}
