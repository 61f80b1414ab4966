// Stand-in for the Google Mobile Ads SDK's internal fallback native loader (see README): used when
// building the loader fails; it has no listeners, so a load reports nothing.
package com.google.android.gms.ads.internal;

public final class EmptyAdLoader implements NativeLoader {

    public EmptyAdLoader(EmptyLoaderPart inner) {
    }

    @Override
    public void load() {
    }
}
