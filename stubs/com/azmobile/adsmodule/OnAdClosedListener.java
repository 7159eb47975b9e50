// Stand-in for the ads module's close callback (an advertising library, not served here): what runs
// when an ad is done; with no ads it runs at once.
package com.azmobile.adsmodule;

public interface OnAdClosedListener {
    void onAdClosed();
}
