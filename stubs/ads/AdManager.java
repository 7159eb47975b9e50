// Stand-in for the ads SDK set-up object (an advertising library, not served here): initialising
// loads no ad, so the per-ad result callback is never called.
package ads;

import android.content.Context;

import callback.AdCallbackResult;
import kotlin.jvm.functions.Function2;

public final class AdManager {

    public static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    /**
     * The callback would receive an ad unit id and a value for each ad event; no ad is loaded, so
     * there is no event and nothing else to set up.
     */
    public void initialize(Context context, boolean testMode, boolean multiCalls,
                           Function2<? super String, ? super Long, ? extends AdCallbackResult> resultCallback) {
    }
}
