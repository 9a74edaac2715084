package com.bravitor.clerkpoints.task;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {

     final UpdateChecker owner;

    BackKeyListener(UpdateChecker checker) {
        owner = checker;
    }

    // Consumes the back key (code 4) so the dialog cannot be closed with it.
    @Override
    public boolean onKey(DialogInterface dialog,
                         int keyCode, KeyEvent event) {
        // Returning true marks the key as handled; any other key returns false and is processed
        // normally.
        boolean bl = true;
        if (keyCode == 4)
            return bl;
        bl = false;
        return bl;
    }
}
