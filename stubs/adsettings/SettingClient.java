// Stand-in for the Google Mobile Ads SDK's settings client (see README): initialize() reports
// "done" at once through its init listener (a new one for the manager when none was set).
package adsettings;

import android.os.RemoteException;

import app.monitor.AdapterRegistry;

public final class SettingClient {

    private SettingManagerCallback initListener;
    private AdapterRegistry adapterRegistry;

    SettingClient() {
    }

    public void setInitListener(SettingManagerCallback initListener) throws RemoteException {
        this.initListener = initListener;
    }

    public void setAdapterRegistry(AdapterRegistry adapterRegistry) throws RemoteException {
        this.adapterRegistry = adapterRegistry;
    }

    void initialize(MobileAdsSettingManager manager) {
        SettingManagerCallback callback = initListener;
        if (callback == null) {
            callback = new SettingManagerCallback(manager);
        }
        callback.onInitializationComplete();
    }
}
