/*
 * Stores the picked dialog item index as ActivityProductInfo.pendingCount and sets initialized, so
 * the next confirm uses that count; index 0 counts as zero.
 */
package com.bravitor.clerkpoints.activity;

import android.content.DialogInterface;

class ProductInfoPickListener implements DialogInterface.OnClickListener {
	final ActivityProductInfo outer;
	ProductInfoPickListener(ActivityProductInfo a){
		this.outer = a;
	}
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// 数量就是i
		outer.pendingCount = i;
		
		outer.initialized = true;
	}
}
