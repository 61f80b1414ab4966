// Stand-in for the Google Mobile Ads SDK's internal empty loader part (see README): what
// EmptyAdLoader wraps; holds nothing.
package com.google.android.gms.ads.internal;

public final class EmptyLoaderPart {

    public EmptyLoaderPart() {
    }
}
