/*
 * Shows an app-open ad when the whole process comes back to the foreground and paces shows by how
 * often the app has gone to the background. The activity callbacks track the current activity and
 * count started activities to detect backgrounding. The process ON_START event reaches onStart,
 * which either shows a held ad or starts a load. loadAd chooses request types by the admob id in
 * Prefs and falls back across three stored ad unit ids when a load fails. The counters and flags
 * are static, so other classes read and set them too.
 */
package com.global.stock.GoodNightKissGIFImage.GNKGImage_ADMODULE_Controller;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.global.stock.GoodNightKissGIFImage.GNKGImage_MyAppControl;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;

import ads.AppOpenContentCallback;
import ads.Prefs;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class GNKGImage_AppOpenController implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Number of trips to the background, raised in onActivityStopped; onStart shows an ad only
     * when this is a multiple of the stored AppOpenCount.
     */
    public static int backgroundCount = 0;
    /**
     * Set when the app goes to the background, both here and in the application's onTrimMemory,
     * and cleared on the next activity resume; in this class it only drives a log line.
     */
    public static boolean wasInBackground = false;
    public static boolean adsEnabled = false;
    public static boolean splashClicked = false;
    /**
     * Loaded ad waiting to be shown; while it is non-null, loadAd requests nothing.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * Callback for the current load chain; retries read this field, so every attempt reports to
     * whichever callback was installed last.
     */
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Read by onStart; when true, onStart loads instead of showing.
     */
    public static boolean isShowingAd = false;
    public Activity currentActivity;
    /**
     * Position in the fallback chain: 0 means the primary id, 1 the second stored id and 2 the
     * third; reset to 0 on a successful load or after the third failure.
     */
    public static int loadAttempts = 0;
    public final GNKGImage_MyAppControl app;
    /**
     * Started minus stopped activities; it falls to zero only when no activity is visible.
     */
    public int startedActivities = 0;

    /**
     * Constructor
     */
    public GNKGImage_AppOpenController(GNKGImage_MyAppControl app) {
        this.app = app;
        // Both registrations happen here, so creating an instance is enough to start tracking; the
        // application creates one when ads initialization finishes.
        this.app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }


    /**
     * Request an ad
     */
    public final void loadAd() {

        // Loads only when no ad is held. The branch follows the admob id: "0" uses Ad Manager
        // requests throughout, "1" uses a plain AdRequest first and Ad Manager requests for both
        // fallbacks, "2" uses AdRequest for the first two ids and Ad Manager for the third, "3"
        // uses AdRequest throughout. Any other id loads nothing, and exceptions from Prefs or the
        // SDK are printed and swallowed.
        try {
            // Do not load ad if there is an unused ad.
            if (!(appOpenAd != null)) {
                if (Prefs.getAdmobId().equals("0")) {


                    loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

                        @Override
                        public void onAdLoaded(Object appOpenAd) {
                            // Storing the ad closes loadAd's null guard, so no further loads start
                            // until the field is null again.
                            AppOpenAd gnkgimage_appOpenAd = (AppOpenAd) appOpenAd;
                            Log.e("#0adopn_loadd00", String.valueOf(appOpenAd));
                            loadAttempts = 0;
                            GNKGImage_AppOpenController.this.appOpenAd = gnkgimage_appOpenAd;
                        }

                        /**
                         * {@inheritDoc}
                         *
                         * @param loadAdError
                         */
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Trace: the primary load fails with loadAttempts 0, which becomes 1
                            // and loads AdmobAppOpen2; if that fails the counter becomes 2 and
                            // AdmobAppOpen3 is loaded; a third failure finds 2, resets to 0 and
                            // stops until loadAd runs again.
                            int attempts = loadAttempts;
                            if (attempts == 2) {
                                loadAttempts = 0;
                                return;
                            }
                            loadAttempts = attempts + 1;
                            // Both checks run after one increment but only one can match, so each
                            // failure starts at most one request.
                            if (loadAttempts == 1) {
                                Log.e("#0adopn_appman_2", String.valueOf(loadAttempts));
                                // The retry passes the loadCallback field rather than this
                                // callback, so a callback installed by a later loadAd call gets
                                // the result; a missing stored id becomes an empty-string id.
                                AppOpenAd.load(GNKGImage_AppOpenController.this.app, Prefs.prefs.getString("AdmobAppOpen2", ""), GNKGImage_AppOpenController.this.createAdManagerRequest(), GNKGImage_AppOpenController.this.loadCallback);
                            }
                            if (loadAttempts == 2) {
                                Log.e("#0adopn_appman_3", String.valueOf(loadAttempts));
                                AppOpenAd.load(GNKGImage_AppOpenController.this.app, Prefs.prefs.getString("AdmobAppOpen3", ""), GNKGImage_AppOpenController.this.createAdManagerRequest(), GNKGImage_AppOpenController.this.loadCallback);
                            }
                        }
                    };
                    // A chain starts only when no fallback is pending; with loadAttempts at 1 or
                    // 2, loadAd just replaces the callback, and the pending retry reports to the
                    // new one.
                    if (loadAttempts == 0) {
                        Log.e("#0adopn_appman_1", String.valueOf(Prefs.getAdmobAppOpenId()));
                        AppOpenAd.load(GNKGImage_AppOpenController.this.app,
                                Prefs.getAdmobAppOpenId(), GNKGImage_AppOpenController.this.createAdManagerRequest(), GNKGImage_AppOpenController.this.loadCallback);
                    }

                }

                if (Prefs.getAdmobId().equals("1")) {

                    loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

                        @Override
                        public void onAdLoaded(Object appOpenAd) {
                            AppOpenAd gnkgimage_appOpenAd = (AppOpenAd) appOpenAd;
                            Log.e("#0adopn_loadd", String.valueOf(appOpenAd));
                            loadAttempts = 0;
                            GNKGImage_AppOpenController.this.appOpenAd = gnkgimage_appOpenAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            int attempts = loadAttempts;
                            if (attempts == 2) {
                                loadAttempts = 0;
                                return;
                            }
                            loadAttempts = attempts + 1;
                            if (loadAttempts == 1) {
                                Log.e("#0adopn_appman_2", String.valueOf(loadAttempts));
                                AppOpenAd.load(GNKGImage_AppOpenController.this.app, Prefs.prefs.getString("AdmobAppOpen2", ""), GNKGImage_AppOpenController.this.createAdManagerRequest(), GNKGImage_AppOpenController.this.loadCallback);
                            }
                            if (loadAttempts == 2) {
                                Log.e("#0adopn_appman_3", String.valueOf(loadAttempts));
                                AppOpenAd.load(GNKGImage_AppOpenController.this.app, Prefs.prefs.getString("AdmobAppOpen3", ""), GNKGImage_AppOpenController.this.createAdManagerRequest(), GNKGImage_AppOpenController.this.loadCallback);
                            }
                        }
                    };
                    if (loadAttempts == 0) {
                        Log.e("#0adopn_admb_1", String.valueOf(loadAttempts));
                        AppOpenAd.load(GNKGImage_AppOpenController.this.app,
                                Prefs.getAdmobAppOpenId(), GNKGImage_AppOpenController.this.createAdRequest(), GNKGImage_AppOpenController.this.loadCallback);
                    }

                }

                if (Prefs.getAdmobId().equals("2")) {

                    loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

                        @Override
                        public void onAdLoaded(Object appOpenAd) {
                            AppOpenAd gnkgimage_appOpenAd = (AppOpenAd) appOpenAd;
                            loadAttempts = 0;
                            GNKGImage_AppOpenController.this.appOpenAd = gnkgimage_appOpenAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            int attempts = loadAttempts;
                            if (attempts == 2) {
                                loadAttempts = 0;
                                return;
                            }
                            loadAttempts = attempts + 1;
                            if (loadAttempts == 1) {
                                Log.e("#0adopn_admb_21", String.valueOf(loadAttempts));
                                AppOpenAd.load(GNKGImage_AppOpenController.this.app, Prefs.prefs.getString("AdmobAppOpen2", ""), GNKGImage_AppOpenController.createAdRequest(), GNKGImage_AppOpenController.this.loadCallback);
                            }
                            if (loadAttempts == 2) {
                                Log.e("#0adopn_appman_31", String.valueOf(loadAttempts));
                                AppOpenAd.load(GNKGImage_AppOpenController.this.app, Prefs.prefs.getString("AdmobAppOpen3", ""), GNKGImage_AppOpenController.this.createAdManagerRequest(), GNKGImage_AppOpenController.this.loadCallback);
                            }
                        }
                    };
                    if (loadAttempts == 0) {
                        Log.e("#0adopn_admb_2", String.valueOf(loadAttempts));
                        AppOpenAd.load(GNKGImage_AppOpenController.this.app,
                                Prefs.getAdmobAppOpenId(), GNKGImage_AppOpenController.this.createAdRequest(), GNKGImage_AppOpenController.this.loadCallback);
                    }

                }

                if (Prefs.getAdmobId().equals("3")) {

                    loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

                        @Override
                        public void onAdLoaded(Object appOpenAd) {
                            AppOpenAd gnkgimage_appOpenAd = (AppOpenAd) appOpenAd;
                            loadAttempts = 0;
                            GNKGImage_AppOpenController.this.appOpenAd = gnkgimage_appOpenAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            int attempts = loadAttempts;
                            if (attempts == 2) {
                                loadAttempts = 0;
                                return;
                            }
                            loadAttempts = attempts + 1;
                            if (loadAttempts == 1) {
                                Log.e("#0adopn_admb_22", String.valueOf(loadAttempts));
                                AppOpenAd.load(GNKGImage_AppOpenController.this.app, Prefs.prefs.getString("AdmobAppOpen2", ""), GNKGImage_AppOpenController.createAdRequest(), GNKGImage_AppOpenController.this.loadCallback);
                            }
                            if (loadAttempts == 2) {
                                Log.e("#0adopn_admb_32", String.valueOf(loadAttempts));
                                AppOpenAd.load(GNKGImage_AppOpenController.this.app, Prefs.prefs.getString("AdmobAppOpen3", ""), GNKGImage_AppOpenController.createAdRequest(), GNKGImage_AppOpenController.this.loadCallback);
                            }
                        }
                    };
                    if (loadAttempts == 0) {
                        Log.e("#0adopn_admb_3", String.valueOf(loadAttempts));
                        AppOpenAd.load(GNKGImage_AppOpenController.this.app,
                                Prefs.getAdmobAppOpenId(), GNKGImage_AppOpenController.this.createAdRequest(), GNKGImage_AppOpenController.this.loadCallback);
                    }

                }
            }
        } catch (Exception _e) {
            _e.printStackTrace();
        }
    }

    /**
     * Creates and returns ad request.
     */
    public static AdRequest createAdRequest() {
        // Builds a request from an empty builder; used by the "1", "2" and "3" branches.
        return new AdRequest(new AdRequest.Builder());
    }

    /**
     * Ad Manager variant, used by the "0" branch and by several fallback loads.
     */
    public static AdManagerAdRequest createAdManagerRequest() {

        return new AdManagerAdRequest(new AdManagerAdRequest.Builder());
    }


    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Drops the reference when any activity is destroyed, not only the current one; the next
        // start or resume sets it again.
        currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
        // Resume only logs the return and clears the flag; the show itself is driven by the
        // process ON_START event.
        if (wasInBackground) {
            Log.e("#0foreground", "app went to foreground" + backgroundCount);
            wasInBackground = false;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
        // Counting start and stop pairs across all activities keeps the count above zero while one
        // activity hands off to another, since the next one starts before the previous one stops.
        startedActivities++;
    }


    @Override
    public final void onActivityStopped(Activity activity) {
        // A stop caused by rotation or another configuration change is not counted, because the
        // activity is recreated at once. Example: one activity and the user presses Home, so the
        // count goes from 1 to 0, no configuration is changing, and backgroundCount goes from 0 to
        // 1.
        boolean isChangingConfiguration = activity.isChangingConfigurations();
        startedActivities--;
        if (startedActivities == 0 && !isChangingConfiguration) {
            backgroundCount++;
            Log.e("#0TAG", "background-" + backgroundCount);
            wasInBackground = true;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // With no ad held, or an ad already showing, this starts a load and returns.
        try {
            Log.e("#0nActivityResumed", "showAdIfAvailable");
            if (isShowingAd || !(appOpenAd != null)) {
                loadAd();
                return;
            }
            // The content callback is attached whenever an ad is held, even when pacing then skips
            // the show.
            appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(GNKGImage_AppOpenController.this));
            // Example: with the default AppOpenCount of 3, a held ad shows after the 3rd and 6th
            // trips to the background but not the 1st, 2nd or 4th, and a count of 0 also passes. A
            // stored count of 0 makes the modulo throw ArithmeticException, which the catch
            // prints, so nothing shows.
            if (backgroundCount % Prefs.prefs.getInt("AppOpenCount", 3) == 0) {
                Log.e("#0appopen_cmnt", backgroundCount % Prefs.prefs.getInt("AppOpenCount", 3) + "-");
                Log.e("#0appopen_show", backgroundCount + "-" + Prefs.prefs.getInt("AppOpenCount", 3));
                appOpenAd.show(currentActivity);
            }
        } catch (Exception _e) {
            _e.printStackTrace();
        }
    }
}
