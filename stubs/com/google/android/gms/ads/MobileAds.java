// Stand-in for Google Mobile Ads (an ad service, not rebuilt): no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String appId) {
    }

    /** The listener is never called: the ad service is not there to finish initializing. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
