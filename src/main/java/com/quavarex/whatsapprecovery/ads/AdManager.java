/*
 * Starting the ads SDK and requesting one interstitial both happen in the constructor, so they run
 * as soon as build() is called, and the private constructor leaves the builder as the only way to
 * get an AdManager. setListener calls the listener once, right away, with the result of
 * interstitialAd.b(), and keeps no reference to it, so later changes reach no one.
 */
package com.quavarex.whatsapprecovery.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Starts the ads SDK with the app id and loads an interstitial of the given unit; the listener is
 * told whether it has loaded.
 */
public class AdManager {
    private final InterstitialAd interstitialAd;

    private AdManager(Context context, String unitId, String appId) {
        MobileAds.a(context, appId);
        interstitialAd = new InterstitialAd(context);
        interstitialAd.a(unitId);
        interstitialAd.a(new AdRequest.Builder().a());
    }

    public void setListener(AdManagerListener listener) {
        listener.onAdStateChanged(interstitialAd.b());
    }

    public abstract static class AdManagerListener {
        public abstract void onAdStateChanged(boolean isAdLoaded);
    }

    public static class AdManagerBuilder {
        private final Context context;
        private String unitId;
        private String appId;

        public AdManagerBuilder(Context context) {
            this.context = context;
        }

        public AdManagerBuilder setUnitId(String unitId) {
            this.unitId = unitId;
            return this;
        }

        public AdManagerBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Ids never set are passed on as null.
         */
        public AdManager build() {
            return new AdManager(context, unitId, appId);
        }
    }
}
