/*
 * Run once by SplashActivity's Handler: it passes the app ID to MobileAds and starts MainActivity.
 * It then calls c() on the interstitial only if the interstitial is non-null and b() returns true,
 * and finally finishes the splash.
 */
package com.quavarex.whatsapprecovery;

import android.content.Intent;

import com.google.android.gms.ads.MobileAds;
import com.quavarex.whatsapprecovery.ads.AdUnitIds;

class SplashLaunchRunnable implements Runnable {

    final SplashActivity splashActivity;

    SplashLaunchRunnable(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }


    @Override
    public void run() {

        MobileAds.a(splashActivity.getApplicationContext(), AdUnitIds.APP_ID);

        Intent mainIntent = new Intent(splashActivity, MainActivity.class);
        splashActivity.startActivity(mainIntent);

        if (splashActivity.interstitialAd != null && splashActivity.interstitialAd.b()) {
            splashActivity.interstitialAd.c();
        }

        // Finishing removes the splash from the back stack, so BACK in MainActivity does not
        // return here.
        splashActivity.finish();
    }
}
