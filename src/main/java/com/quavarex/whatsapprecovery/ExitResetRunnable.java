/*
 * Clears MainActivity.exitPending when run, so the next BACK press only re-arms the exit prompt
 * instead of closing the screen.
 */
package com.quavarex.whatsapprecovery;

class ExitResetRunnable implements Runnable {

    final MainActivity activity;

    ExitResetRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }

}
