// Stand-in for the Google Mobile Ads SDK's settings client (see README): initialize() reports
// "done" at once through its init listener.
package adsettings;

import android.os.RemoteException;

import app.monitor.AdapterRegistry;

public final class SettingClient {

    private SettingManagerCallback initListener;

    SettingClient() {
    }

    public void setInitListener(SettingManagerCallback initListener) throws RemoteException {
        this.initListener = initListener;
    }

    // The stand-in has no mediation adapters to register.
    public void setAdapterRegistry(AdapterRegistry adapterRegistry) throws RemoteException {
    }

    void initialize() {
        initListener.onInitializationComplete();
    }
}
