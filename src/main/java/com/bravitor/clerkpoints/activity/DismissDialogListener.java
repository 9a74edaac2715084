/*
 * Dialog button handler that dismisses the dialog it was invoked from, whichever button was
 * pressed.
 */
package com.bravitor.clerkpoints.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener
{
	final ActivityRegister activity;

	DismissDialogListener(ActivityRegister ac)
	{
		this.activity = ac;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		paramDialogInterface.dismiss();
	}
}
