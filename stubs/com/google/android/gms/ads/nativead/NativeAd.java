// Stand-in for AdMob's NativeAd (play-services-ads is not served here): the one fixed ad that the
// stand-in AdLoader delivers, with the text getters a native template reads.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public class NativeAd {

    public String getHeadline() {
        return "Stand-in ad";
    }

    public String getBody() {
        return "";
    }

    public String getCallToAction() {
        return "Open";
    }

    /** The stand-in ad has no icon. */
    public Image getIcon() {
        return null;
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
