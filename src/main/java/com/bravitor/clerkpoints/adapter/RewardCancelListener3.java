/*
 * Clears the adapter's rewardChosen flag, reached through the owning SaleClickListener, when the
 * reward-type dialog button it is attached to is pressed.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.DialogInterface;

class RewardCancelListener3 implements DialogInterface.OnClickListener{

	final SaleClickListener outer;

	RewardCancelListener3(SaleClickListener aThis) {
		outer=aThis;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		outer.outer.rewardChosen=false;	
	}
}
