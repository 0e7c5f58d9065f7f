/*
 * Splash screen that requests an interstitial and, after splashDelayMillis, runs
 * SplashLaunchRunnable to open MainActivity; onDestroy removes that pending runnable.
 */
package com.quavarex.whatsapprecovery;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.quavarex.whatsapprecovery.ads.AdUnitIds;

public class SplashActivity extends Activity {
    /**
     * 2000 ms, which is also all the time the interstitial request gets before
     * SplashLaunchRunnable decides whether to act on it.
     */
    private final int splashDelayMillis = 2000;
    InterstitialAd interstitialAd;
    private final Handler handler = new Handler();
    /**
     * Kept in a field so onDestroy can remove this same instance from the Handler.
     */
    private final Runnable launchRunnable = new SplashLaunchRunnable(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        this.interstitialAd = new InterstitialAd(getBaseContext());
        interstitialAd.a(AdUnitIds.INTERSTITIAL_UNIT_ID);
        AdRequest adRequest = new AdRequest.Builder()
                .a();

        interstitialAd.a(adRequest);
        handler.postDelayed(launchRunnable,
                splashDelayMillis);
    }

    // Leaving the splash early, such as with BACK, cancels the pending launch of the main screen.
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(launchRunnable);
        super.onDestroy();
    }
}
