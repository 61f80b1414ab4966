/*
 * Runs the launch screen. It loads a native library whose stringFromJNI result becomes the static
 * baseUrl, builds the shared apiService and starts an in-app review request. When online it also
 * fetches a remote config, which fetchAppConfig copies into PrefsHolder before setting dataLoaded.
 * The loader view starts hidden and appears after a fixed delay. Tapping it fetches again while
 * dataLoaded is false; otherwise it runs the ad step and then leaves for the privacy screen on
 * first run or the start screen afterwards. The progress dialog lives in the static
 * NetworkUtils.progressDialog, so each show is preceded by hideProgress(), and every fetch failure
 * ends in showServerErrorDialog.
 */
package com.global.stock.GoodNightKissGIFImage.KGIF_COUPLE_All_Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.global.stock.GoodNightKissGIFImage.KGIF_COUPLE_AppHandler;
import com.global.stock.GoodNightKissGIFImage.R;

import base.BaseActivity;

import appreview.InAppReviewManager;

import httpclient.AppConfigResponse;

import java.io.IOException;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import util.AdHelper;
import util.AdLoadListener;
import util.ApiService;
import util.NetworkUtils;
import util.PrefsHolder;
import util.RetrofitClient;
import util.StyledProgressDialog;

import listeners.DialogOkListener;
import listeners.RetryListener;
import listeners.ReviewCompleteListener;

import review.ReviewClient;
import review.ReviewTask;

import rest.ApiCall;
import rest.ApiResponse;
import rest.ResponseCallback;

import adrequest.RequestConfig;

import tasksource.TaskHolder;

import appopen.AdLoader;

import compat.ComponentHelper;

import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskExecutors;

public class KGIF_COUPLE_SplashActivity extends BaseActivity {
    /**
     * Static, so the value outlives this activity; it is rewritten from the native method each
     * time the client is set up, in onCreate or on a retry tap.
     */
    public static String baseUrl;
    /**
     * Shared Retrofit interface built in onCreate and again before each retry; fetchAppConfig
     * needs it to be non-null.
     */
    public static ApiService apiService;
    public LottieAnimationView loaderView;
    public TextView nameText;
    /**
     * Becomes true only inside a successful config response; the loader tap uses it to choose
     * between the ad-and-navigate path and a new fetch.
     */
    public boolean dataLoaded = false;
    public InAppReviewManager manager;
    /**
     * Set to this in onCreate; showServerErrorDialog, fetchAppConfig and the tap handler use it as
     * the dialog host, so none of them may run before that assignment.
     */
    public Activity context;
    public TextView txt;

    static {
        // Runs when the class is loaded, so the native library is in place before any
        // stringFromJNI call.
        System.loadLibrary("GoodNightKissGIFImage");
    }

    public native String stringFromJNI();

    /**
     * Static and given the activity because it is called from anonymous callbacks; the dialog is
     * cancelable and its OK button gets a DialogOkListener wrapping a RetryListener for this
     * activity.
     */
    public static void showServerErrorDialog(KGIF_COUPLE_SplashActivity activity) {
        Activity host = activity.context;
        RetryListener retryListener = new RetryListener(activity);
        BroadcastReceiver receiver = NetworkUtils.networkReceiver;
        AlertDialog.Builder builder = new AlertDialog.Builder(host);
        builder.setView(host.getLayoutInflater().inflate(R.layout.gif_romantic_dilog_serverror, null));
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        // A color of 0 is fully transparent, so only the inflated layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // show() comes before the button lookup on the next line, which needs the inflated view
        // attached to the dialog.
        dialog.show();
        ((TextView) dialog.findViewById(R.id.btappOk)).setOnClickListener(new DialogOkListener(retryListener, dialog));
    }

    @Override
    public void onBackPressed() {
        backPressedDispatcher.onBackPressed();

        // finish() runs whatever the dispatcher did, so back always closes the splash.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gif_romantic_activity_splash);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        try {
            nameText = findViewById(R.id.name_txt);
            loaderView = findViewById(R.id.go_loader);
            txt = findViewById(R.id.loading_txt);
            // Permits every operation on this thread under StrictMode, so work done on the main
            // thread is not reported or penalized.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            context = KGIF_COUPLE_SplashActivity.this;
            ComponentHelper.setEnabledSetting(getPackageManager(),
                    new ComponentName(getPackageName(),
                    "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
            // The application context is preferred for the review client; the activity is the
            // fallback if it is null.
            Context context = this.getApplicationContext();
            if (context == null) {
                context = this;
            }
            manager = new InAppReviewManager(new ReviewClient(context));
            // The review request starts before any network check, so it runs offline too.
            requestInAppReview();

            // Both branches set baseUrl and apiService, but only the online one fetches; offline,
            // dataLoaded stays false and the first loader tap starts the fetch instead.
            if (NetworkUtils.isNetworkAvailable(KGIF_COUPLE_SplashActivity.this)) {
                baseUrl = stringFromJNI();
                Log.e("#BASE_URL", stringFromJNI());
                apiService = RetrofitClient.getClient().create(ApiService.class);

                fetchAppConfig();

            } else {
                baseUrl = stringFromJNI();
                apiService = RetrofitClient.getClient().create(ApiService.class);

            }
            // dataLoaded can only be true here if the response callback has already run; otherwise
            // the posted runnable reveals the loader 5000 ms later.
            if (dataLoaded) {

                loaderView.setVisibility(View.VISIBLE);
                txt.setVisibility(View.GONE);

            } else {
                // Handler() binds to this thread's looper, so the runnable touches the views on
                // the main thread; it fires whether or not the config has arrived.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loaderView.setVisibility(View.VISIBLE);
                        txt.setVisibility(View.GONE);
                    }
                }, 5000);
            }


            Animation hyperspaceJump = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.gif_romantic_rattr_hline);

            nameText.startAnimation(hyperspaceJump);

            // Runs after the branch above, so the loader starts hidden in both cases and only the
            // delayed runnable makes it visible.
            loaderView.setVisibility(View.GONE);

            loaderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When loaded, the ad step runs and its callback navigates; when not, the
                    // client is rebuilt and the config is fetched again.
                    if (dataLoaded) {
                        Activity host = KGIF_COUPLE_SplashActivity.this.context;
                        AdHelper.AdCallback callback = new AdHelper.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                SharedPreferences settings = getSharedPreferences("prefs", 0);
                                // The flag stays false until the first completed tap. On a fresh
                                // install the key is missing and defaults to false, so it is
                                // written true and the privacy screen opens; every later pass goes
                                // to the start screen.
                                boolean firstRun = settings.getBoolean("firstRun", false);
                                if (!firstRun) {
                                    SharedPreferences.Editor editor = settings.edit();
                                    editor.putBoolean("firstRun", true);
                                    // commit() writes synchronously, so the flag is stored before
                                    // finish() below.
                                    editor.commit();
                                    Intent i = new Intent(KGIF_COUPLE_SplashActivity.this, KGIF_COUPLE_Privacy_Policy_Activity.class);
                                    startActivity(i);
                                } else {
                                    Intent i2 = new Intent(KGIF_COUPLE_SplashActivity.this, KGIF_COUPLE_StartActivity.class);
                                    startActivity(i2);
                                }
                                // Removes the splash so back from the next screen does not return
                                // here.
                                finish();

                            }
                        };
                        AdHelper.AdCallback previous = AdHelper.pendingCallback;
                        try {
                            // The callback is published in AdHelper before any ad work, whichever
                            // branch follows.
                            AdHelper.pendingCallback = callback;
                            // Without the app-open ad the callback runs right away
                            if (PrefsHolder.getAdMode() != 1) {
                                callback.onAdClosed();
                            } else {
                                // Any earlier progress dialog is dismissed before the new one
                                // replaces it in the shared static field.
                                NetworkUtils.hideProgress();
                                ProgressDialog dialog = new StyledProgressDialog(host, R.style.ProgressDialog);
                                NetworkUtils.progressDialog = dialog;
                                dialog.setCancelable(true);
                                NetworkUtils.progressDialog.show();
                                RequestConfig.Builder builder = new RequestConfig.Builder();
                                RequestConfig request = new RequestConfig(builder);
                                // One-slot array handed to the listener, giving it a place to keep
                                // the loaded ad.
                                AdLoader[] adHolder = new AdLoader[1];
                                AdLoader.load(KGIF_COUPLE_AppHandler.instance, PrefsHolder.getAppOpenUnitId(), request,
                                        new AdLoadListener(adHolder, callback, request, host));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Retry path, with the same setup as the online branch of onCreate.
                        baseUrl = stringFromJNI();
                        apiService = RetrofitClient.getClient().create(ApiService.class);

                        fetchAppConfig();
                    }
                }
            });

        } catch (Exception e) {
            Log.e("splash", String.valueOf(e));
            e.printStackTrace();
        }


    }

    /**
     * Shows a new cancelable progress dialog, hiding any earlier one first, then enqueues the
     * config request. The callback either stores the config and sets dataLoaded or ends in the
     * server error dialog.
     */
    public final void fetchAppConfig() {
        Activity host = context;
        NetworkUtils.hideProgress();
        ProgressDialog dialog = new StyledProgressDialog(host, R.style.ProgressDialog);
        NetworkUtils.progressDialog = dialog;
        dialog.setCancelable(true);
        NetworkUtils.progressDialog.show();
        ApiCall<AppConfigResponse> call = apiService.getConfig(
                "com_global_stock_GoodNightKissGIFImage.php",
                "Global_stock_goodnight_gif"
        );
        call.enqueue(new ResponseCallback<AppConfigResponse>() {
            @Override
            public void onResponse(ApiCall<AppConfigResponse> call, ApiResponse<AppConfigResponse> response) {
                try {
                    // The raw body is parsed by hand; reading it can throw IOException, which is
                    // handled like a parse error.
                    JSONObject responseObj = new JSONObject(response.body.string());
                    // A missing or non-object goodnightDataSet throws JSONException, so nothing
                    // below is stored and the error dialog shows.
                    JSONObject dataSetObj = responseObj.getJSONObject("goodnightDataSet");
                    Log.e("#apicall", String.valueOf(dataSetObj));
                    // String fields use optString, so a missing key stores an empty string instead
                    // of failing.
                    PrefsHolder.putString("AdmobAppOpen", dataSetObj.optString("AdmobAppOpen"));
                    PrefsHolder.putString("AdmobInterstitial1", dataSetObj.optString("AdmobInterstitial1"));
                    PrefsHolder.putString("AdmobInterstitial2", dataSetObj.optString("AdmobInterstitial2"));
                    PrefsHolder.putString("AdmobInterstitial3", dataSetObj.optString("AdmobInterstitial3"));
                    PrefsHolder.putString("AdmobNative1", dataSetObj.optString("AdmobNative1"));
                    PrefsHolder.putString("AdmobNative2", dataSetObj.optString("AdmobNative2"));
                    PrefsHolder.putString("AdmobNative3", dataSetObj.optString("AdmobNative3"));

                    // optString returns "" for a missing key, and Integer.valueOf("") throws
                    // NumberFormatException, which leads to the error dialog like a JSON error, so
                    // every numeric field must be present and numeric.
                    PrefsHolder.putInt("AdCount", Integer.valueOf(dataSetObj.optString("AdCount")));
                    PrefsHolder.putInt("AdCount_ctrint", Integer.valueOf(dataSetObj.optString("AdCount_ctrint")));
                    PrefsHolder.putInt("AdCountBack", Integer.valueOf(dataSetObj.optString("AdCountBack")));
                    PrefsHolder.putInt("IsAdOnBack", Integer.valueOf(dataSetObj.optString("IsAdOnBack")));
                    PrefsHolder.putInt("NativeAdType", Integer.valueOf(dataSetObj.optString("NativeAdType")));
                    PrefsHolder.putInt("NativeAdStyle", Integer.valueOf(dataSetObj.optString("NativeAdStyle")));
                    // AppOpenCount is kept as a string, so unlike the counts around it, it cannot
                    // raise NumberFormatException.
                    PrefsHolder.putString("AppOpenCount", dataSetObj.optString("AppOpenCount"));


                    PrefsHolder.putInt("IsCustomAdShow", Integer.valueOf(dataSetObj.optString("IsCustomAdShow")));
                    PrefsHolder.putInt("IsAdShow", Integer.valueOf(dataSetObj.optString("IsAdShow")));
                    PrefsHolder.putInt("CustomAdCount", Integer.valueOf(dataSetObj.optString("CustomAdCount")));
                    PrefsHolder.putString("NativeButtonColor", dataSetObj.optString("NativeButtonColor"));


                    // Stored under lowercase keys; the start screen reads "publication" and
                    // "privacy" for its developer-page and privacy links.
                    PrefsHolder.putString("publication", dataSetObj.optString("Publication"));
                    PrefsHolder.putString("privacy", dataSetObj.optString("Privacy"));

                    // Set only after every field above is stored, so a config that fails partway
                    // never sets dataLoaded.
                    dataLoaded = true;

                    // Preload and the interstitial run only on success, with the splash as the
                    // host.
                    AdHelper.preload();
                    AdHelper.showInterstitial(context);


                    NetworkUtils.hideProgress();
                    // Returning here skips the shared error path below.
                    return;
                } catch (JSONException | NumberFormatException e2) {
                    Log.e("#JSONException", String.valueOf(e2));
                    e2.printStackTrace();
                } catch (IOException e3) {
                    Log.e("#IOException", String.valueOf(e3));
                    e3.printStackTrace();
                }
                // Reached only from the catch blocks.
                NetworkUtils.hideProgress();
                showServerErrorDialog(KGIF_COUPLE_SplashActivity.this);
            }

            @Override
            public void onFailure(ApiCall<AppConfigResponse> call, Throwable t) {
                Log.e("#onfasil", String.valueOf(t));

                // Unlike the response path, the error dialog is shown before the progress dialog
                // is hidden.
                showServerErrorDialog(KGIF_COUPLE_SplashActivity.this);
                NetworkUtils.hideProgress();
            }
        });


    }


    /**
     * Requires manager from onCreate. It posts a ReviewTask to the client's service, then attaches
     * a ReviewCompleteListener to the task held by the TaskHolder and flushes that task's listener
     * queue.
     */
    public void requestInAppReview() {
        ReviewClient client = (ReviewClient) manager.client;
        ReviewClient.logger.log(4, "requestInAppReview (%s)", new Object[]{client.packageName});
        TaskHolder holder = new TaskHolder(11);
        client.service.post(new ReviewTask(client, holder, holder));
        Task request = (Task) holder.task;
        ReviewCompleteListener listener = new ReviewCompleteListener(this);
        Executor executor = TaskExecutors.mainThread;
        // Deliver the review result on the main thread
        request.listenerQueue.add(new OnCompleteListener<>(executor, listener));
        request.flush();
    }
}
