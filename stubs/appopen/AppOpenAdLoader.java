// Stand-in for the Google Mobile Ads SDK's app-open ad (see README): a load delivers an ad for a
// non-empty ad unit id, else "no fill", on the main thread; show() reports "shown" (reset) and
// then "dismissed" (execute), as if the user closed the ad at once.
package appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import admanager.AdManagerRequest;
import admob.AdLoadError;
import admob.AdRequest;
import callback.AdTask;

public final class AppOpenAdLoader {

    public abstract static class LoadCallback {
        public abstract void onAdLoaded(Object ad);

        public abstract void onAdFailedToLoad(AdLoadError error);
    }

    private AdTask contentCallback;

    private AppOpenAdLoader() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        deliver(adUnitId, callback);
    }

    public static void loadWithManagerRequest(Context context, String adUnitId, AdManagerRequest request,
                                              LoadCallback callback) {
        deliver(adUnitId, callback);
    }

    private static void deliver(String adUnitId, LoadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (adUnitId.isEmpty()) {
            main.post(() -> callback.onAdFailedToLoad(x3.j_2.noFill()));
        } else {
            main.post(() -> callback.onAdLoaded(new AppOpenAdLoader()));
        }
    }

    public void setContentCallback(AdTask contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void show(Activity activity) {
        contentCallback.reset();
        contentCallback.execute();
    }
}
