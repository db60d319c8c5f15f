// Stand-in for the ads SDK's banner view (not served by any registry here; an ad service is not
// rebuilt): an empty layout that takes the calls AdsViewUtility makes and never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here; the SDK keeps the ID and refuses a second set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
    }
}
