// Stand-in for Google Mobile Ads (an ad service, not rebuilt): no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Reports a failed load to the listener, posted on the main thread. */
    public void loadAd(AdRequest request) {
        AdListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                target.onAdFailedToLoad(new LoadAdError()));
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
