// Stand-in for AdMob's LoadAdError (play-services-ads is not served here). The stand-in ad
// service fills every request, so no load error is ever made.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
