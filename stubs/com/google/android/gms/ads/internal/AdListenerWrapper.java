// Stand-in for the Google Mobile Ads SDK's internal ad listener wrapper (see README): passes a
// native load failure to the AdListener it wraps.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdListenerWrapper {

    private final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }

    public void onFailed(LoadAdError error) {
        listener.onAdFailedToLoad(error);
    }
}
