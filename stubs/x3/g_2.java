// Stand-in for the Google Mobile Ads SDK's banner view (see README): an empty view; a load with a
// non-empty ad unit id reports "loaded", an empty id "no fill", both on the main thread.
package x3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class g_2 extends FrameLayout {

    private String adUnitId;
    private c_2 adListener;

    public g_2(Context context) {
        super(context);
    }

    // The stand-in's banner has no size of its own.
    public void setAdSize(f_2 adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    // Loads the banner. The listener is read when the result is delivered, so one set after this
    // call still hears it.
    public void a(e_2 request) {
        final String unitId = adUnitId;
        new Handler(Looper.getMainLooper()).post(() -> {
            c_2 listener = adListener;
            if (unitId.isEmpty()) {
                listener.c(j_2.noFill());
            } else {
                listener.e();
            }
        });
    }
}
