// Stand-in for the Google Mobile Ads SDK's internal native loader task (see README): d() gives the
// e4.f0_2 builder for the ad unit id it was made with.
package e4;

import android.content.Context;

import app.monitor.f10;

public final class i_2 {

    private final String adUnitId;

    public i_2(m client, Context context, String adUnitId, f10 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public f0_2 d(Context context, boolean unused) {
        return new f0_2(adUnitId);
    }
}
