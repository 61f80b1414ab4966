// Stand-in for the Google Mobile Ads SDK's internal mediation adapter creator (see README): a token
// passed to AdLoaderBuilderTask; holds nothing.
package com.google.android.gms.ads.internal;

public final class AdapterCreator {

    public AdapterCreator() {
    }
}
