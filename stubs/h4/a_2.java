// Stand-in for the Google Mobile Ads SDK's interstitial ad under its short names (see README): the
// ad interstitial.AdLoader delivers; b = load, c = set content callback, e = show.
package h4;

import android.app.Activity;
import android.content.Context;

import callback.AdTask;

public final class a_2 extends interstitial.AdLoader {

    public a_2() {
    }

    public static void b(Context context, String adUnitId, x3.e_2 request, b_2 callback) {
        load(context, adUnitId, request, callback);
    }

    public void c(AdTask contentCallback) {
        setTimeoutTask(contentCallback);
    }

    public void e(Activity activity) {
        show(activity);
    }
}
