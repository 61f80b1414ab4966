/*
 * Full-screen callback for the app-open ad. Showing sets the controller's static isShowingAd flag,
 * and dismissing clears the ad, resets the flag and loads the next one.
 */
package ads;

import com.global.stock.GoodNightKissGIFImage.GNKGImage_ADMODULE_Controller.GNKGImage_AppOpenController;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenContentCallback extends FullScreenContentCallback {

    public final GNKGImage_AppOpenController controller;

    public AppOpenContentCallback(GNKGImage_AppOpenController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        controller.appOpenAd = null;
        GNKGImage_AppOpenController.isShowingAd = false;
        controller.loadAd();
    }

    /**
     * A failed show leaves appOpenAd and isShowingAd as they were.
     */
    @Override
    public void onAdFailedToShowFullScreenContent() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        GNKGImage_AppOpenController.isShowingAd = true;
    }
}
