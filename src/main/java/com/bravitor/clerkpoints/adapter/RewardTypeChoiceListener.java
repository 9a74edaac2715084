/*
 * Stores the tapped item index (0 for SMS, 1 for online) as the adapter's rewardType and marks a
 * choice as made for the confirm button.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.DialogInterface;

class RewardTypeChoiceListener implements DialogInterface.OnClickListener {
	final RewardClickListener outer;

	RewardTypeChoiceListener(RewardClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(DialogInterface dialog, int item) {
		outer.outer.rewardType = item;
		outer.outer.rewardChosen = true;
	}
}
