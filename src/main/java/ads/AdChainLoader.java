package ads;

import android.app.Activity;
import android.util.Log;

import adbase.AdLoadError;
import adbase.AdRequest;

import interstitial.AdLoader;

public final class AdChainLoader extends interstitial.AdLoaderListener {

    public final AdLoader[] adapters;
    public final AdManager.AdCallback fallback;
    public final AdRequest adRequest;
    public final Activity activity;

    public AdChainLoader(AdLoader[] adapters,
                  AdManager.AdCallback fallback,
                  AdRequest adRequest,
                  Activity activity) {
        this.adapters = adapters;
        this.fallback = fallback;
        this.adRequest = adRequest;
        this.activity = activity;
    }

    @Override
    public void onFailed(AdLoadError error) {

        // The failed slot is cleared so a later show does not use the stale ad.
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
            // Stored globally so the tasks' execute methods can call it later.
            AdManager.callback = callback;
            int i = Prefs.isAdShown();
            // An ad flag of 1 (the default) enables ads. Any other value goes straight to the
            // fallback.
            if (i == 1) {
                AdLoader interstitialAd = AdManager.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                } else {
                    AdManager.loadInterstitial();
                    // The flags are read again after loadInterstitial, so that call's effects are
                    // seen.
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
    public void onLoaded(Object loaded) {
        AdLoader ad = (AdLoader) loaded;
        // The ad is stored before the timeout task is attached, so AdTaskE.reset can clear this
        // slot.
        adapters[0] = ad;
        ad.setTimeoutTask(new AdTaskE(this));
        AdLoader interstitialAd = adapters[0];
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else {
            fallback.onComplete();
        }
        // Counted on every successful load, whether or not anything was shown.
        AdManager.interstitialCount++;
        NetworkDialogs.dismissProgress();
    }
}
