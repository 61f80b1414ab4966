// Stand-in for the Google Mobile Ads SDK's internal client (see README): a token passed to
// AdLoaderBuilderTask.
package com.google.android.gms.ads.internal;

public final class AdsClient {

    AdsClient() {
    }
}
