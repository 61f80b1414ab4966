// Stand-in for the Google Mobile Ads SDK's ad request (see README): carries nothing; every load
// decides its result from the ad unit id alone.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder() {
        }
    }

    public AdRequest(Builder builder) {
    }
}
