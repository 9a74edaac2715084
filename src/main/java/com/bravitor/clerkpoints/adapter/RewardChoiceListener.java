/*
 * Records a tap on an item in the reward-type dialog. It stores the item's index (0 for SMS sale,
 * 1 for online sale) in the adapter and marks a choice as made, for RewardConfirmListener2 to
 * read.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.DialogInterface;

class RewardChoiceListener implements DialogInterface.OnClickListener {
    final RewardClickListener2 outer;

    RewardChoiceListener(RewardClickListener2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.adapter.rewardIndex = which;
        outer.adapter.rewardChosen = true;
    }
}
