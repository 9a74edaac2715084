/*
 * Dialog button handler that starts the given upgrade check thread and shows UpdateChecker's
 * shared progress dialog, which the thread dismisses once its result arrives.
 */
package com.bravitor.clerkpoints.task;

import android.content.DialogInterface;

class StartUpgradeClickListener implements DialogInterface.OnClickListener {
    private final UpgradeCheckThread thread;
    final UpdateChecker owner;

    StartUpgradeClickListener(UpdateChecker checker, UpgradeCheckThread checkThread) {
        owner = checker;
        thread = checkThread;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        thread.start();
        if (!UpdateChecker.progressDialog.isShowing())
            UpdateChecker.progressDialog.show();

    }
}
