/*
 * Builds AdMob banner views on demand and keeps one shared interstitial ad that reloads itself.
 * initInterstitialAd creates the interstitial, attaches a listener that requests a fresh ad
 * whenever the shown one is closed, and starts the first load. showInterstitialAds then displays
 * it, but only if that load has finished.
 */
package com.ellalio.photo.recovery.utilities;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Static helpers sharing one interstitial instance. mInterstitialAd starts null, so
 * initInterstitialAd must run before showInterstitialAds or a reload is requested.
 */
public class AdsViewUtility {

    private static String bannerUnitId = "ca-app-pub-0000000000000000/0000000000";
    private static String interstitialUnitId = "ca-app-pub-0000000000000000/1111111111";
    private static InterstitialAd mInterstitialAd;

    public static void admobBannerCall(Activity activity, LinearLayout linearView)
    {

        // Each call builds a new banner and appends it to the given layout, so calling twice on
        // one layout adds two banners.
        AdView adView = new AdView(activity);
        adView.setAdUnitId(bannerUnitId);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.loadAd(new AdRequest.Builder().build());
        linearView.addView(adView);


    }
    public static void  initInterstitialAd(Context context)
    {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(interstitialUnitId);

        // Load the next interstitial as soon as the current one is closed
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                   reloadInterstitialAd();
            }
        });
        requestNewInterstitial();

    }
    static void reloadInterstitialAd() {  requestNewInterstitial();  }

    private static void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }


    public static void showInterstitialAds() {
        // While the first request or a reload is still pending, this call shows nothing and does
        // not retry the request.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
