// Stand-in for the Adivery ad SDK (com.adivery:sdk, not served here): an ad service with no fill,
// so no ad is ever loaded and showAd does nothing.
package com.adivery.sdk;

public class Adivery {

    private Adivery() {
    }

    public static boolean isLoaded(String placementId) {
        return false;
    }

    public static void showAd(String placementId) {
    }
}
