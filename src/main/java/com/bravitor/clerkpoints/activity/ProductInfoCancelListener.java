/*
 * Dialog cancel handler that clears ActivityProductInfo.initialized, so the next confirm takes the
 * first, unpicked branch of ProductInfoConfirmListener.
 */
package com.bravitor.clerkpoints.activity;

import android.content.DialogInterface;

class ProductInfoCancelListener implements DialogInterface.OnClickListener {
	final ActivityProductInfo outer;
	ProductInfoCancelListener(ActivityProductInfo a){
		this.outer = a;
	}
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		outer.initialized = false;
	}
}
