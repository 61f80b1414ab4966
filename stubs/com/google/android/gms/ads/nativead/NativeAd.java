// Stand-in for the Google Mobile Ads SDK's native ad (see README).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.internal.LoadedNativeAd;

public abstract class NativeAd {

    // Called with each loaded native ad.
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(LoadedNativeAd ad);
    }

    // An image asset.
    public static class Image {
        public Drawable drawable;
    }

    // The media asset shown in a MediaView.
    public interface MediaContent {
    }

    public abstract String getAdvertiser();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getHeadline();

    public abstract Image getIcon();

    public abstract MediaContent getMediaContent();

    public abstract String getPrice();

    public abstract Double getStarRating();

    public abstract String getStore();
}
