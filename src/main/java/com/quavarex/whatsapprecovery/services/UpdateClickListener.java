/*
 * Listener for the update dialog's "Update" button. A click calls openPlayStore on the
 * UpdateChecker it holds.
 */
package com.quavarex.whatsapprecovery.services;

import android.content.DialogInterface;

class UpdateClickListener implements DialogInterface.OnClickListener {
    final UpdateChecker checker;

    UpdateClickListener(UpdateChecker checker){
        this.checker = checker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        checker.openPlayStore();
    }
}
