/*
 * Application class that points Prefs at a private preferences file, reacts to activity pauses and
 * resumes for NetworkDialogs, and starts mobile ads initialization. When initialization completes,
 * AdsInitListener creates the app-open controller, so ad pacing only begins once the SDK is ready.
 * onCreate has to run first: it sets the static instance that the listener passes to the
 * controller and the Prefs fields that the controller reads.
 */
package com.global.stock.GoodNightKissGIFImage;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;

import com.global.stock.GoodNightKissGIFImage.GNKGImage_ADMODULE_Controller.GNKGImage_AppOpenController;

import adsettings.AdsRuntime;
import adsettings.BackgroundInitTask;
import adsettings.LightweightInitTask;
import adsettings.MobileAdsSettingManager;
import adsettings.SettingManagerCallback;

import app.monitor.AdConfigKeys;
import app.monitor.AdExecutors;
import app.monitor.AdLog;
import app.monitor.AdapterRegistry;
import app.monitor.InitFlags;

import ads.NetworkDialogs;
import ads.Prefs;

import initialization.InitializationListener;

public class GNKGImage_MyAppControl extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set at the start of onCreate, before any listener that reads it can be queued or called.
     */
    public static GNKGImage_MyAppControl instance;

    // Starts the app-open ad controller once the ads SDK is initialized
    public static final class AdsInitListener implements InitializationListener {
        @Override
        public final void onInitialized() {
            // The controller registers itself for activity and process callbacks in its
            // constructor, so those registrations keep it reachable and no reference is stored
            // here.
            new GNKGImage_AppOpenController(instance);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        System.out.println("AAA..." + activity.getLocalClassName());
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onTrimMemory(int i) {
        super.onTrimMemory(i);
        // Trim level 20 comes with each trip to the background. The trip is already counted in
        // the controller's onActivityStopped, which paces app-open ads, so it is only marked here.
        if (i == 20) {
            Log.e("#0TAG_trim", "app went to background-" + GNKGImage_AppOpenController.backgroundCount);
            GNKGImage_AppOpenController.wasInBackground = true;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        try {
            // The receiver is a static field of NetworkDialogs; unregistering one that this
            // activity never registered throws IllegalArgumentException, which is printed and
            // ignored.
            BroadcastReceiver broadcastReceiver = NetworkDialogs.receiver;
            if (broadcastReceiver != null) {
                activity.unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        try {
            // Runs on every resume, so each activity coming into view asks NetworkDialogs to show
            // its no-internet dialog; failures are printed and ignored.
            NetworkDialogs.showNoInternetDialog(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Prefs reads these static preferences and editor, so they must be set before anything,
        // including the ads controller, calls Prefs.
        SharedPreferences sharedPreferences = getSharedPreferences("SharedPref", MODE_PRIVATE);
        Prefs.prefs = sharedPreferences;
        Prefs.editor = sharedPreferences.edit();
        // Replaces the VM policy with one built with no detections enabled.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        registerActivityLifecycleCallbacks(this);
        GNKGImage_MyAppControl app = instance;
        AdsInitListener listener = new AdsInitListener();
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        // Under the manager's lock: a start already underway only queues the listener, a finished
        // start calls the listener at once, and otherwise this call claims the start by setting
        // isInitializing and queuing the listener. Only that last case goes on to the setup below.
        synchronized (settingManager.lock) {
            if (settingManager.isInitializing) {
                settingManager.listeners.add(listener);
                return;
            } else if (settingManager.isInitialized) {
                settingManager.getInitializationStatus();
                listener.onInitialized();
                return;
            } else {
                settingManager.isInitializing = true;
                settingManager.listeners.add(listener);
            }
        }
        if (app == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        // Client setup holds the separate configLock; a RemoteException during it is logged, and
        // initialization still goes on with AdConfigKeys and the thread choice.
        synchronized (settingManager.configLock) {
            try {
                settingManager.ensureClient(app);
                settingManager.client.setInitListener(new SettingManagerCallback(settingManager));
                settingManager.client.setAdapterRegistry(new AdapterRegistry());
                settingManager.requestConfiguration.getClass();
                settingManager.requestConfiguration.getClass();
            } catch (RemoteException e) {
                AdLog.error("MobileAdsSettingManager initialization failed", e);
            }
            AdConfigKeys.initialize(app);
            // The path is chosen by flags and the BACKGROUND_INIT config entry: the background
            // executor first, then the lightweight executor, else the calling thread. Only the two
            // executor tasks are handed the listener directly.
            if (InitFlags.backgroundThread.value() && (Boolean) AdsRuntime.instance.config.get(AdConfigKeys.BACKGROUND_INIT)) {
                AdLog.info("Initializing on bg thread");
                AdExecutors.background.execute(new BackgroundInitTask(settingManager, app, listener));
            } else if (InitFlags.lightweightThread.value() && (Boolean) AdsRuntime.instance.config.get(AdConfigKeys.BACKGROUND_INIT)) {
                AdExecutors.lightweight.execute(new LightweightInitTask(settingManager, app, listener));
            } else {
                AdLog.info("Initializing on calling thread");
                settingManager.initializeOnCallingThread(app);
            }
        }
    }
}
