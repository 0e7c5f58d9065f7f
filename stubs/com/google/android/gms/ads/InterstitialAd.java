// Stand-in for the mobile ads SDK's interstitial: nothing loads, so it never shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(AdRequest request) {
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }
}
