// Stand-in for AdMob's RewardItem (play-services-ads is not served here): the reward a watched
// rewarded ad reports.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
