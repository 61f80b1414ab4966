// Stand-in for the Google Mobile Ads SDK's internal native loader builder (see README): build()
// gives a loader that, on the main thread, gives a native ad headed with the ad unit id, or
// "no fill" for an empty id.
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

public final class AdLoaderBuilder {

    private final String adUnitId;
    private NativeAdLoadedListenerWrapper loadedListener;
    private AdListenerWrapper failureListener;

    public AdLoaderBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void forNativeAd(NativeAdLoadedListenerWrapper loadedListener) {
        this.loadedListener = loadedListener;
    }

    public void withAdListener(AdListenerWrapper failureListener) {
        this.failureListener = failureListener;
    }

    public NativeLoader build() {
        final String unitId = adUnitId;
        final NativeAdLoadedListenerWrapper loaded = loadedListener;
        final AdListenerWrapper failed = failureListener;
        return () -> new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId.isEmpty()) {
                failed.onFailed(LoadAdError.noFill());
            } else {
                loaded.onLoaded(new LoadedNativeAd(unitId));
            }
        });
    }
}
