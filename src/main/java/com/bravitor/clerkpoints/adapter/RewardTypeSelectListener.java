package com.bravitor.clerkpoints.adapter;

import android.content.DialogInterface;

class RewardTypeSelectListener implements DialogInterface.OnClickListener{

	final SaleClickListener outer;

	RewardTypeSelectListener(SaleClickListener aThis) {
		this.outer=aThis;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		outer.outer.rewardType=which;		
		outer.outer.rewardChosen=true;		
	}

}
