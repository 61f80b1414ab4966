// Stand-in for the Google Mobile Ads SDK's lightweight start-up task (see README): runs the
// manager's start-up; the listener is already queued there, and the manager calls it.
package adsettings;

import android.content.Context;

import initialization.InitializationListener;

public final class LightweightInitTask implements Runnable {

    private final MobileAdsSettingManager manager;
    private final Context context;

    public LightweightInitTask(MobileAdsSettingManager manager, Context context, InitializationListener listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initializeOnCallingThread(context);
    }
}
