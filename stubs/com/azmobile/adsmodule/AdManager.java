// Stand-in for the ads module's ad manager (an advertising library, not served here): shows no ad
// and runs the callback at once.
package com.azmobile.adsmodule;

import android.app.Activity;

public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void showAd(Activity activity, OnAdClosedListener listener) {
        listener.onAdClosed();
    }

    public void showInterstitialAd(Activity activity, OnAdClosedListener listener) {
        listener.onAdClosed();
    }
}
