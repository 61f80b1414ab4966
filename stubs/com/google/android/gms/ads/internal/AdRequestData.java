// Stand-in for the Google Mobile Ads SDK's internal ad request (see README): built from an
// AdRequestBuilder; the result of a load does not depend on it.
package com.google.android.gms.ads.internal;

public final class AdRequestData {

    public AdRequestData(AdRequestBuilder builder) {
    }
}
