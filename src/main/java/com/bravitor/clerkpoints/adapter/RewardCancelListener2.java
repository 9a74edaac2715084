/*
 * Listener for the reward dialog button built with setPositiveButton. It clears the adapter's
 * rewardChosen flag so the next confirm starts with no recorded choice.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.DialogInterface;

class RewardCancelListener2 implements DialogInterface.OnClickListener {
    final RewardClickListener2 outer;

    RewardCancelListener2(RewardClickListener2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.adapter.rewardChosen = false;
    }
}
