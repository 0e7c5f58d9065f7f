package com.quavarex.whatsapprecovery.ads;

/**
 * Ad unit and app ids; the real ones replace these placeholders in a release build.
 */
public class AdUnitIds {
    public static final String APP_ID = "YOUR_APP_ID";
    /**
     * AdHelper.loadBanner uses this for banners. Interstitials use the next id.
     */
    public static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    public static final String INTERSTITIAL_UNIT_ID = "YOUR_INTERSTITIAL_UNIT_ID";
}
