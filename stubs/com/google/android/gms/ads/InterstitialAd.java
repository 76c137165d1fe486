// Stand-in for the Google Mobile Ads SDK's InterstitialAd: an ad service is not rebuilt here.
// A loaded ad is ready at once; show() logs it under the tag "Ads" and uses it up.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * This displays nothing, unlike the SDK, where show() opens a full-screen ad.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            Log.d("Ads", "interstitial " + adUnitId + " shown");
        }
    }
}
