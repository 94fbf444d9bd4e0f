// Stand-in for AdMob's RewardedAd (play-services-ads is not served here). load() always fills,
// reporting onAdLoaded later on the main looper. show() plays no video: later on the main looper
// it reports showed, the reward (10 "coins") to the listener, then dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {

    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            listener.onUserEarnedReward(new RewardItem() {
                public int getAmount() {
                    return 10;
                }

                public String getType() {
                    return "coins";
                }
            });
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
