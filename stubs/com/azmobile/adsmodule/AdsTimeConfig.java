// Stand-in for the ads module's timing settings (an advertising library, not served here): keeps the
// intervals it is given; with no ads nothing waits on them.
package com.azmobile.adsmodule;

public class AdsTimeConfig {

    private static final AdsTimeConfig INSTANCE = new AdsTimeConfig();

    private long timeShowAds;
    private long timeShowAdsDialog;

    public static AdsTimeConfig getInstance() {
        return INSTANCE;
    }

    public void setTimeShowAds(long timeShowAds) {
        this.timeShowAds = timeShowAds;
    }

    public void setTimeShowAdsDialog(long timeShowAdsDialog) {
        this.timeShowAdsDialog = timeShowAdsDialog;
    }
}
