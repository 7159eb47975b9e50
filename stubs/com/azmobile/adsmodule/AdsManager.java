// Stand-in for the ads module's interstitial manager (an advertising library, not served here):
// shows no ad and runs the callback at once.
package com.azmobile.adsmodule;

import android.app.Activity;

public class AdsManager {

    private static final AdsManager INSTANCE = new AdsManager();

    public static AdsManager getInstance() {
        return INSTANCE;
    }

    public void showInterstitialAd(Activity activity, OnAdClosedListener listener) {
        listener.onAdClosed();
    }
}
