// Stand-in for the Google Mobile Ads SDK's start-up callback (see README): tells its manager that
// start-up is done.
package adsettings;

public final class SettingManagerCallback {

    private final MobileAdsSettingManager manager;

    public SettingManagerCallback(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    public void onInitializationComplete() {
        manager.markInitialized();
    }
}
