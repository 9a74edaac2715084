/*
 * Clears the adapter's rewardChosen flag when the dialog's cancel-labelled button is pressed, so
 * the next confirm counts as having no choice.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.DialogInterface;

class RewardCancelListener implements DialogInterface.OnClickListener {
	final RewardClickListener outer;

	RewardCancelListener(RewardClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		outer.outer.rewardChosen = false;
	}
}
