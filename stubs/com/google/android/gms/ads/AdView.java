// Stand-in for the ad service's banner: a plain view that reports a finished load, with no
// network and no ad content.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // As a served ad, it loads later on the main thread, after the listener is set.
    public void loadAd(AdRequest request) {
        // With no listener set, this throws; the real view skips the callback.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded());
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
