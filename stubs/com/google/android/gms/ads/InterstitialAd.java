// Stand-in for the ad service's interstitial: reports a finished load and logs when shown, with no
// network and no ad content.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is ignored; the real class needs one before loading.
     */
    public void setAdUnitId(String adUnitId) {
    }

    // As a served ad, it loads later on the main thread, after the listener is set.
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded());
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void show() {
        Log.i("InterstitialAd", "interstitial shown");
    }
}
