// Stand-in for the Google Mobile Ads SDK's internal request builder (see README): the test device
// it names does not change the stand-in's loads.
package com.google.android.gms.ads.internal;

public final class AdRequestBuilder {

    public AdRequestBuilder() {
    }

    public void addTestDevice(String testDeviceId) {
    }
}
