// Stand-in for the Google Mobile Ads SDK's RewardedVideoAd: an ad service is not rebuilt here.
// A loaded ad is ready at once; show() uses it up and, as a video watched to its end, rewards
// the listener set by then, posted to the main looper.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private boolean loaded;
    private RewardedVideoAdListener listener;

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Only onRewarded is called here; the SDK also reports the ad opening, starting,
        // completing and closing.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewarded(new RewardItem());
                }
            }
        });
    }
}
