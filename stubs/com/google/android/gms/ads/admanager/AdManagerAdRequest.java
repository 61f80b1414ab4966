// Stand-in for the Google Mobile Ads SDK's ad manager request (see README): a kind of AdRequest,
// carrying nothing more.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public class AdManagerAdRequest extends AdRequest {

    public static class Builder extends AdRequest.Builder {

        public Builder() {
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }

    public AdManagerAdRequest(Builder builder) {
        super(builder);
    }
}
