// Stand-in for the Google Mobile Ads SDK's interstitial ad (see README): load() delivers an
// h4.a_2 for a non-empty ad unit id, else "no fill", on the main thread; show() reports "shown"
// (reset) and then "dismissed" (execute), as if the user closed the ad at once.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import callback.AdTask;

public abstract class AdLoader {

    private AdTask contentCallback;

    // A null callback is allowed: the load then reports to nobody.
    public static void load(Context context, String adUnitId, x3.e_2 request, h4.b_2 callback) {
        if (callback == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (adUnitId.isEmpty()) {
            main.post(() -> callback.c(x3.j_2.noFill()));
        } else {
            main.post(() -> callback.d(new h4.a_2()));
        }
    }

    public void setTimeoutTask(AdTask contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void show(Activity activity) {
        contentCallback.reset();
        contentCallback.execute();
    }
}
