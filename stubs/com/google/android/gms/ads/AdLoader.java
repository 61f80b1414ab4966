// Stand-in for the Google Mobile Ads SDK's native ad loader (see README): loadAd() hands the
// request to the loader built by internal.AdLoaderBuilder, which reports to that builder's
// listeners.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.AdRequestData;
import com.google.android.gms.ads.internal.NativeLoader;

public final class AdLoader {

    private final NativeLoader loader;

    public AdLoader(Context context, NativeLoader loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequestData request) {
        loader.load();
    }
}
