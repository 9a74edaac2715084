/*
 * Dialog button handler that passes the text given at construction to the owning UpdateChecker's
 * onConfirm when clicked.
 */
package com.bravitor.clerkpoints.task;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final String message;
    final UpdateChecker owner;

    ConfirmClickListener(UpdateChecker checker, String text) {
        owner = checker;
        message = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.onConfirm(this.message);
    }
}
