// Stand-in for the Google Mobile Ads SDK's internal holder of the client (see README):
// ClientHolder.instance.client is the one AdsClient.
package com.google.android.gms.ads.internal;

public final class ClientHolder {

    public static final ClientHolder instance = new ClientHolder();

    public final AdsClient client = new AdsClient();

    private ClientHolder() {
    }
}
