/*
 * Dialog button handler that, on any click, clears choiceMade on the SalesAdapter reached through
 * the wrapped click listener, so a later confirm is treated as no choice made.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
	final SalesItemClickListener listener;

	CancelListener(final SalesItemClickListener listener) {
		this.listener = listener;
	}

	public void onClick(final DialogInterface dialog, final int which) {
		listener.adapter.choiceMade = false;
	}
}
