// Stand-in for the mobile ads SDK's ad request: ads are a service, so nothing is ever requested.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
