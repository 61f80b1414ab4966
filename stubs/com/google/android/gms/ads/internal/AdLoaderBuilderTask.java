// Stand-in for the Google Mobile Ads SDK's internal native loader task (see README): create()
// gives the AdLoaderBuilder for the ad unit id it was made with.
package com.google.android.gms.ads.internal;

import android.content.Context;

public final class AdLoaderBuilderTask {

    private final String adUnitId;

    public AdLoaderBuilderTask(AdsClient client, Context context, String adUnitId, AdapterCreator adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public AdLoaderBuilder create(Context context, boolean unused) {
        return new AdLoaderBuilder(adUnitId);
    }
}
