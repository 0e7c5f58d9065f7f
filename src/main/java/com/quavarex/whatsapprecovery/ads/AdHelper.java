package com.quavarex.whatsapprecovery.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Banner and interstitial ads of the screens. One interstitial is kept for the whole app.
 */
public class AdHelper {
    /**
     * One shared field; each loadInterstitial call replaces it, so only the latest request can
     * ever be shown.
     */
    private static InterstitialAd interstitialAd;

    public static void loadBanner(Activity activity, LinearLayout container) {
        AdView adView = new AdView(activity);
        adView.a(AdUnitIds.AD_UNIT_ID);
        // The slot is cleared first, so repeated calls leave exactly one ad view, as ExtrasTest
        // checks.
        container.removeAllViews();
        container.addView(adView);
        adView.a(new AdRequest.Builder().a());
    }

    public static void loadInterstitial(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.a(AdUnitIds.INTERSTITIAL_UNIT_ID);
        interstitialAd.a(new AdRequest.Builder().a());
    }

    /**
     * Shows the interstitial when asked and it has loaded, then loads the next one when asked.
     */
    public static void showInterstitial(Activity activity, boolean show, boolean reload) {
        // The field is null until loadInterstitial has run once, and then nothing is shown.
        if (show && interstitialAd != null && interstitialAd.b()) {
            interstitialAd.c();
        }
        // The reload runs even when show is false or nothing was shown.
        if (reload) {
            loadInterstitial(activity);
        }
    }
}
