/*
 * Full-screen callback for AdManager's shared interstitial. Dismissal runs AdManager.callback when
 * set and then requests a replacement ad through AdManager.interstitialLoadCallback; showing the
 * ad clears AdManager.interstitialAd.
 */
package ads;

import com.global.stock.GoodNightKissGIFImage.GNKGImage_MyAppControl;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class ModeTwoContentCallback extends FullScreenContentCallback {

    public final AdRequest request;

    public ModeTwoContentCallback(AdRequest request) {
        this.request = request;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.AdCallback callback = AdManager.callback;
        if (callback != null) {
            callback.onComplete();
        }

        InterstitialAd.load(GNKGImage_MyAppControl.instance,
                Prefs.getAdmobInterstitialId(),
                request, AdManager.interstitialLoadCallback);
    }

    /**
     * A failed show runs nothing: AdManager.interstitialAd stays set and AdManager.callback is not
     * called.
     */
    @Override
    public void onAdFailedToShowFullScreenContent() {
        //Ignore
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdManager.interstitialAd = null;
    }
}
