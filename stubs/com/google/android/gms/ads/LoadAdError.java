// Stand-in for the Google Mobile Ads SDK's load error (see README): the one error the stand-in
// delivers.
package com.google.android.gms.ads;

public class LoadAdError {

    // The error for an empty or missing ad unit id.
    public static LoadAdError noFill() {
        return new LoadAdError();
    }
}
