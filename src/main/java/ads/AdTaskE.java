package ads;

import callback.AdTask;

import com.global.stock.GoodNightKissGIFImage.GNKGImage_MyAppControl;

public final class AdTaskE extends AdTask {

    public final AdChainLoader task;

    public AdTaskE(AdChainLoader task) {
        this.task = task;
    }

    @Override
    public void execute() {
        // The fallback is optional here. It runs before the reload whenever it is set.
        if (task.fallback != null) {
            task.fallback.onComplete();
        }

        interstitial.AdLoader.load(GNKGImage_MyAppControl.instance,
                Prefs.getAdmobInterstitialId(),
                task.adRequest, null);
    }

    @Override
    public void onError() {
        //Ignore
    }

    @Override
    public void reset() {
        // Clears this chain's loaded ad slot rather than the shared interstitial in AdManager.
        task.adapters[0] = null;
    }
}
