// Stand-in for the Google Mobile Ads SDK's interstitial ad (see README): load() delivers an ad for
// a non-empty ad unit id, else "no fill", on the main thread; show() reports "shown" and then
// "dismissed", as if the user closed the ad at once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialAd {

    private FullScreenContentCallback contentCallback;

    private InterstitialAd() {
    }

    // A null callback is allowed: the load then reports to nobody.
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        if (callback == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (adUnitId.isEmpty()) {
            main.post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
        } else {
            main.post(() -> callback.onAdLoaded(new InterstitialAd()));
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void show(Activity activity) {
        contentCallback.onAdShowedFullScreenContent();
        contentCallback.onAdDismissedFullScreenContent();
    }
}
