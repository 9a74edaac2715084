/*
 * Stores the tapped single-choice index in the SalesAdapter's selectedType and sets choiceMade, so
 * ConfirmListener can read which reward type was picked.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.DialogInterface;

class ChoiceListener implements DialogInterface.OnClickListener {
	final SalesItemClickListener listener;

	ChoiceListener(final SalesItemClickListener listener) {
		this.listener = listener;
	}

	public void onClick(DialogInterface dialog, int which) {
		listener.adapter.selectedType = which;
		listener.adapter.choiceMade = true;
	}
}
