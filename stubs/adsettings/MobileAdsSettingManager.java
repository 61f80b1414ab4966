// Stand-in for the Google Mobile Ads SDK's start-up manager (see README): when start-up runs it
// marks itself initialised and calls each waiting listener once, at once, on the same thread.
package adsettings;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import initialization.InitializationListener;

public final class MobileAdsSettingManager {

    private static final MobileAdsSettingManager INSTANCE = new MobileAdsSettingManager();

    public final Object lock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public final List<InitializationListener> listeners = new ArrayList<>();
    public final Object configLock = new Object();
    public SettingClient client;
    // Request settings; the stand-in has none to offer.
    public final Object requestConfiguration = new Object();

    private MobileAdsSettingManager() {
    }

    public static MobileAdsSettingManager getInstance() {
        return INSTANCE;
    }

    public boolean getInitializationStatus() {
        synchronized (lock) {
            return isInitialized;
        }
    }

    public void ensureClient(Context context) {
        synchronized (configLock) {
            if (client == null) {
                client = new SettingClient();
            }
        }
    }

    public void initializeOnCallingThread(Context context) {
        client.initialize();
    }

    // Called by SettingManagerCallback when the client reports that start-up is done.
    void markInitialized() {
        List<InitializationListener> waiting;
        synchronized (lock) {
            isInitializing = false;
            isInitialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (InitializationListener listener : waiting) {
            listener.onInitialized();
        }
    }
}
