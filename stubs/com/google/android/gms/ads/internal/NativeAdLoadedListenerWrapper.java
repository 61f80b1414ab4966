// Stand-in for the Google Mobile Ads SDK's internal native-loaded listener wrapper (see README):
// passes a loaded native ad to the listener it wraps.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadedListenerWrapper {

    private final NativeAd.OnNativeAdLoadedListener listener;

    public NativeAdLoadedListenerWrapper(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void onLoaded(LoadedNativeAd ad) {
        listener.onNativeAdLoaded(ad);
    }
}
