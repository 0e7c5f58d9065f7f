/*
 * Click listener that holds an UpdateChecker but does nothing when clicked.
 */
package com.quavarex.whatsapprecovery.services;

import android.content.DialogInterface;

class LaterClickListener implements DialogInterface.OnClickListener {
    final UpdateChecker checker;

    LaterClickListener(UpdateChecker checker){
        this.checker = checker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
