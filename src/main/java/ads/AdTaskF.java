package ads;

import callback.AdTask;

import com.global.stock.GoodNightKissGIFImage.GNKGImage_ADMODULE_Controller.GNKGImage_AppOpenController;

public final class AdTaskF extends AdTask {

    public final GNKGImage_AppOpenController controller;

    public AdTaskF(GNKGImage_AppOpenController controller) {
        this.controller = controller;
    }

    @Override
    public void execute() {
        // Drops the current ad and clears the showing flag before fetching, so a new ad can be
        // shown.
        controller.appOpenAd = null;
        GNKGImage_AppOpenController.isShowingAd = false;
        controller.loadAd();
    }

    @Override
    public void onError() {
    }

    @Override
    public void reset() {
        // Marks an ad as showing again, which is the opposite of execute.
        GNKGImage_AppOpenController.isShowingAd = true;
    }
}
