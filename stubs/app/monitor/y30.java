// Stand-in for the Google Mobile Ads SDK's internal native-loaded listener wrapper (see README):
// passes a loaded native ad to the l4.b_2.c_2 it wraps.
package app.monitor;

import l4.b_2;

public final class y30 {

    private final b_2.c_2 listener;

    public y30(b_2.c_2 listener) {
        this.listener = listener;
    }

    public void onLoaded(x30 ad) {
        listener.a(ad);
    }
}
