// Stand-in for the mobile ads SDK's banner view: an empty frame, as nothing loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void a(String adUnitId) {
    }

    public void a(AdRequest request) {
    }
}
