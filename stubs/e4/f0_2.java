// Stand-in for the Google Mobile Ads SDK's internal native loader builder (see README): h4 sets the
// loaded listener, I1 the failure listener, a() builds the loader. That loader, on the main thread,
// gives a native ad headed with the ad unit id, or "no fill" for an empty id.
package e4;

import android.os.Handler;
import android.os.Looper;

import app.monitor.x30;
import app.monitor.y30;

public final class f0_2 {

    private final String adUnitId;
    private y30 loadedListener;
    private q3_2 failureListener;

    public f0_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void h4(y30 loadedListener) {
        this.loadedListener = loadedListener;
    }

    public void I1(q3_2 failureListener) {
        this.failureListener = failureListener;
    }

    public NativeLoader a() {
        final String unitId = adUnitId;
        final y30 loaded = loadedListener;
        final q3_2 failed = failureListener;
        return () -> new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId.isEmpty()) {
                failed.onFailed(x3.j_2.noFill());
            } else {
                loaded.onLoaded(new x30(unitId));
            }
        });
    }
}
