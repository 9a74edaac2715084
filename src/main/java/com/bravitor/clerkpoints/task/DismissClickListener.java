/*
 * Dialog button handler that dismisses its dialog; unlike cancel, dismiss does not trigger the
 * dialog's cancel listener.
 */
package com.bravitor.clerkpoints.task;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final UpdateChecker owner;

    DismissClickListener(UpdateChecker checker) {
        owner = checker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
