/*
 * Dialog button handler that cancels the dialog it belongs to; the stored UpdateChecker is not
 * used by the click.
 */
package com.bravitor.clerkpoints.task;

import android.content.DialogInterface;

class CancelUpgradeListener implements DialogInterface.OnClickListener {

    final UpdateChecker owner;

    CancelUpgradeListener(UpdateChecker checker) {
        owner = checker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
