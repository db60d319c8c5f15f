// Stand-in for the ads SDK's banner size (see AdView): only the size AdsViewUtility asks for.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
