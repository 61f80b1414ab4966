// Stand-in for the Google Mobile Ads SDK's ad size (see README): only the standard banner size.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
