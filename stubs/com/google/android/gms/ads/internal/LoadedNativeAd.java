// Stand-in for the Google Mobile Ads SDK's loaded native ad (see README): its headline is the ad
// unit id it was loaded for; every other asset, the icon field included, is null.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.nativead.NativeAd;

public final class LoadedNativeAd extends NativeAd {

    public NativeAd.Image icon;

    private final String headline;

    public LoadedNativeAd(String headline) {
        this.headline = headline;
    }

    @Override
    public String getAdvertiser() {
        return null;
    }

    @Override
    public String getBody() {
        return null;
    }

    @Override
    public String getCallToAction() {
        return null;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public NativeAd.Image getIcon() {
        return icon;
    }

    @Override
    public NativeAd.MediaContent getMediaContent() {
        return null;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public String getStore() {
        return null;
    }
}
