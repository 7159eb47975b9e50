// Stand-in for the ads module's display manager (an advertising library, not served here): shows no
// ad and runs the callback at once.
package com.azmobile.adsmodule;

import android.app.Activity;

public class AdsDisplayManager {

    private static final AdsDisplayManager INSTANCE = new AdsDisplayManager();

    public static AdsDisplayManager getInstance() {
        return INSTANCE;
    }

    public void showAds(Activity activity, OnAdClosedListener listener) {
        listener.onAdClosed();
    }
}
