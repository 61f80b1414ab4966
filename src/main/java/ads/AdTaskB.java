package ads;

import callback.AdTask;

import com.global.stock.GoodNightKissGIFImage.GNKGImage_MyAppControl;

public final class AdTaskB extends AdTask {

    public final x3.e_2 request;

    public AdTaskB(x3.e_2 request) {
        this.request = request;
    }

    @Override
    public void execute() {
        // The callback is read once into a local, so a concurrent change cannot be null after the
        // check.
        AdManager.AdCallback callback = AdManager.callback;
        if (callback != null) {
            // The completion callback runs before the interstitial is reloaded, so flow does not
            // wait on the ad.
            callback.onComplete();
        }

        interstitial.AdLoader.load(GNKGImage_MyAppControl.instance,
                Prefs.getAdmobInterstitialId(),
                request, AdManager.interstitialLoadCallback);
    }

    @Override
    public void onError() {
        //Ignore
    }

    @Override
    public void reset() {
        // Clears the cached interstitial so the next show loads a fresh one.
        AdManager.interstitialAd = null;
    }
}
