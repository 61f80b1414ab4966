/*
 * Full-screen callback for an interstitial loaded through AdChainLoader. Dismissing runs the
 * loader's fallback and starts a fresh load with the loader's request, and showing clears the
 * loader's shared ad slot.
 */
package ads;

import com.global.stock.GoodNightKissGIFImage.GNKGImage_MyAppControl;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdChainContentCallback extends FullScreenContentCallback {

    public final AdChainLoader task;

    public AdChainContentCallback(AdChainLoader task) {
        this.task = task;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (task.fallback != null) {
            task.fallback.onComplete();
        }

        InterstitialAd.load(GNKGImage_MyAppControl.instance,
                Prefs.getAdmobInterstitialId(),
                task.adRequest, null);
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
        //Ignore
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing slot 0 once the ad is on screen keeps the same ad object from being shown again
        // through the array.
        task.adapters[0] = null;
    }
}
