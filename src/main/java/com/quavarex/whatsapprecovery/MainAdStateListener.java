/*
 * Receives ad state changes from the AdManager built in MainActivity; its callback ignores every
 * state, loaded or not.
 */
package com.quavarex.whatsapprecovery;

import com.quavarex.whatsapprecovery.ads.AdManager;

class MainAdStateListener extends AdManager.AdManagerListener {

    final MainActivity activity;

    MainAdStateListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAdStateChanged(boolean isAdLoaded) {
    }

}
