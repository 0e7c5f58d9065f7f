// Stand-in for the mobile ads SDK's start-up call: nothing is started.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void a(Context context, String appId) {
    }
}
