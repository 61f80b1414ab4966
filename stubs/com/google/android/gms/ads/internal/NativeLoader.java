// Stand-in for the Google Mobile Ads SDK's internal native loader (see README): what
// AdLoaderBuilder.build() gives and AdLoader loads with.
package com.google.android.gms.ads.internal;

public interface NativeLoader {
    void load();
}
