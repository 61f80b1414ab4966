/*
 * Load callback that shows an interstitial as soon as it loads. If the load fails, it tries
 * AdManager's shared ad, then a custom interstitial, and otherwise goes straight to the caller's
 * fallback. Slot 0 of the shared adapters array holds the current ad, and AdChainContentCallback
 * reaches the same array, request and fallback through this loader.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdChainLoader extends InterstitialAdLoadCallback {

    /**
     * Shared with the caller; only index 0 is read or written here.
     */
    public final InterstitialAd[] adapters;
    public final AdManager.AdCallback fallback;
    public final AdRequest adRequest;
    public final Activity activity;

    public AdChainLoader(InterstitialAd[] adapters,
                  AdManager.AdCallback fallback,
                  AdRequest adRequest,
                  Activity activity) {
        this.adapters = adapters;
        this.fallback = fallback;
        this.adRequest = adRequest;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {

        // A failed load leaves no ad in slot 0, and the progress dialog is closed before any other
        // ad is tried.
        adapters[0] = null;

        NetworkDialogs.dismissProgress();
        final Activity activity = this.activity;

        AdManager.AdCallback callback = new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                fallback.onComplete();
            }
        };

        try {
            // Stored where the Mode*ContentCallback dismiss handlers read it, so dismissing the
            // shared ad continues to the fallback.
            AdManager.callback = callback;
            int i = Prefs.isAdShown();
            if (i == 1) {
                InterstitialAd interstitialAd = AdManager.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                } else {
                    AdManager.loadInterstitial();
                    // With IsAdShow at 1 and no shared ad ready, a reload is started. The custom
                    // interstitial is shown only when IsCustomAdShow is also 1; otherwise the
                    // caller continues at once.
                    if ((Prefs.isAdShown() == 1) && (Prefs.isCustomAdShown() == 1)) {
                        AdManager.showCustomInterstitial(activity, new ChainedAdCallback(callback));
                    } else {
                        callback.onComplete();
                    }
                }
            } else {
                callback.onComplete();
            }
        } catch (Exception e) {
            Log.e("#catch_ad22", String.valueOf(e.getMessage()));
            e.printStackTrace();
            // The caller goes on without the ad.
            callback.onComplete();
        }

    }

    @Override
    public void onAdLoaded(Object loaded) {
        InterstitialAd ad = (InterstitialAd) loaded;
        // The ad is stored before its content callback is attached, so
        // AdChainContentCallback.onAdShowedFullScreenContent can clear this slot.
        adapters[0] = ad;
        ad.setFullScreenContentCallback(new AdChainContentCallback(this));
        InterstitialAd interstitialAd = adapters[0];
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else {
            fallback.onComplete();
        }
        // Counts successful loads only; failures never reach this line.
        AdManager.interstitialCount++;
        NetworkDialogs.dismissProgress();
    }
}
