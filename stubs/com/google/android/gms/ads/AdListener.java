// Stand-in for the ads SDK's listener (see AdView): this stand-in never calls it.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
