// Stand-in for the Google Mobile Ads SDK's native ad loader (see README): a() hands the request to
// the loader built by e4.f0_2, which reports to that builder's listeners.
package x3;

import android.content.Context;

import e4.NativeLoader;
import e4.h2_2;

public final class d_2 {

    private final NativeLoader loader;

    public d_2(Context context, NativeLoader loader) {
        this.loader = loader;
    }

    public void a(h2_2 request) {
        loader.load();
    }
}
