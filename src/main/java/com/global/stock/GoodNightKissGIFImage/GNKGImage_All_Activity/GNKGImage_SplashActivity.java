/*
 * Splash screen that fetches an ad-configuration JSON from a remote PHP endpoint through Retrofit,
 * copies its fields into Prefs and static fields, and then starts loading interstitial, native,
 * banner and app-open ads. Until the response is handled, dataLoaded stays false and a tap on the
 * loader view only repeats the fetch. Once it is handled, the tap may first show an interstitial
 * and then go to the privacy-policy screen once or to the start screen. The response can also turn
 * on a second custom-ad endpoint or open an update dialog, and a transport failure opens a retry
 * dialog. The static fields apiService, customapiService and UpdateVersions carry state between
 * the instance code and the static helpers.
 */
package com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.RecyclerSpacing;

import ads.AdApi;
import ads.AdChainLoader;
import ads.AdItem;
import ads.AdManager;
import ads.ApiClient;
import ads.DismissDialogRunnable;
import ads.NetworkDialogs;
import ads.Prefs;

import com.airbnb.lottie.LottieAnimationView;
import com.android.unitmdf.UnityPlayerNative;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_ADMODULE_Controller.GNKGImage_AppOpenController;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_MyAppControl;
import com.global.stock.GoodNightKissGIFImage.KGIF_COUPLE_All_Activity.KGIF_COUPLE_Privacy_Policy_Activity;
import com.global.stock.GoodNightKissGIFImage.R;
import com.google.gson.Gson;

import base.BaseActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import hm.mod.update.up;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import splash.AppOpenAdCallback;
import splash.CustomAdsCallback;
import splash.ServerErrorDismissListener;
import splash.ServerErrorRetryCallback;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class GNKGImage_SplashActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate before fetchConfig runs, because the config callback uses
     * it for progress dialogs, toasts and intents, and the static helpers reach it through the
     * activity they are passed.
     */
    public GNKGImage_SplashActivity context;
    /**
     * Decides what a tap on the loader does: while false it refetches the config, once true it
     * navigates. It is set at the end of onResponse, or early when failureCount reaches
     * MAX_FAILURES.
     */
    public boolean dataLoaded = false;
    /**
     * Static flag read in two places: when true, the loader and name text become visible as soon
     * as the config is handled, and loadAppOpenAd returns without loading. Nothing in this class
     * assigns it.
     */
    public static boolean showloader;
    public LottieAnimationView loaderView;
    public TextView nameText;
    public TextView loadingText;
    /**
     * Raw comma-separated version list taken from the Updateappversion field. It must be stored
     * before isUpdateRequired runs, because that method splits this string.
     */
    public static String UpdateVersions;
    /**
     * Client for the config endpoint, created from ApiClient's Retrofit instance; each retry tap
     * replaces it with a new one before calling fetchConfig again.
     */
    public static AdApi apiService;
    /**
     * Client for the custom-ad endpoint, created only when IsCustomAdShow is 1; loadCustomAds
     * calls through it, so it has to be assigned before that call.
     */
    public static AdApi customapiService;


    /**
     * Counts failures of the ad-ID block in onResponse for this activity instance only; each retry
     * tap adds at most one, and the counter returns to 0 when it reaches MAX_FAILURES.
     */
    public int failureCount = 0;
    // Number of failed ad-ID reads after which the splash stops waiting and continues
    private static final int MAX_FAILURES = 3;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate, so it sees the activity before any layout or window setup.
        up.process(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nkg_gif_activity_splash);

        // Hides the status bar for the splash window before the views are bound.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            // A VmPolicy built with nothing enabled replaces any earlier VM policy, so no VM-level
            // StrictMode checks stay active in this process.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            context = this;
            loaderView = findViewById(R.id.go_loader);
            nameText = findViewById(R.id.name_txt);
            loadingText = findViewById(R.id.loading_txt);
            if (NetworkDialogs.isConnected(this)) {
                apiService = ApiClient.getRetrofit().create(AdApi.class);
            } else {
                apiService = ApiClient.getRetrofit().create(AdApi.class);
            }
            // Only enqueues the request; the views and context above are already set because the
            // asynchronous callback uses them.
            fetchConfig();
            // Each tap either navigates, when the config is already handled, or starts a fresh
            // config request.
            loaderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Set before anything else, so a config response that arrives after the tap
                    // skips loadAppOpenAd, because onResponse checks this flag.
                    GNKGImage_AppOpenController.splashClicked = true;

                    if (dataLoaded) {
                        Activity activity = context;

                        // Shared end step for every tap path that reaches navigation: it picks the
                        // next screen and then finishes the splash.
                        AdManager.AdCallback callback = new AdManager.AdCallback() {
                            @Override
                            public void onComplete() {
                                Intent intent;
                                // IsIntroShow comes from the stored config. When it is 1, the
                                // first pass saves introonetime with commit, which writes
                                // synchronously, before opening the privacy-policy screen. Later
                                // launches go straight to the start screen.
                                if (Prefs.prefs.getInt("IsIntroShow", 0) == 1) {
                                    SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
                                    if (prefs.getBoolean("introonetime", false) == false) {
                                        SharedPreferences.Editor editor = prefs.edit();
                                        editor.putBoolean("introonetime", true);
                                        editor.commit();
                                        Intent intent1 = new Intent(context, KGIF_COUPLE_Privacy_Policy_Activity.class);
                                        startActivity(intent1);
                                    } else {
                                        intent = new Intent(context, GNKGImage_StartActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    if (Prefs.prefs.getInt("IsIntroShow", 0) == 0) {
                                        intent = new Intent(context, GNKGImage_StartActivity.class);
                                    } else {
                                        intent = new Intent(context, GNKGImage_StartActivity.class);
                                    }
                                    startActivity(intent);
                                }
                                // Finishing after startActivity removes the splash from the back
                                // stack on every route through onComplete.
                                finish();
                            }
                        };

                        // The default of 1 means that when the config never stored
                        // FirstInterstitialad, the interstitial path is still tried.
                        if (Prefs.prefs.getInt("FirstInterstitialad", 1) == 1) {
                            try {
                                // The same callback is stored statically on AdManager and also
                                // handed to AdChainLoader below.
                                AdManager.callback = callback;
                                // A one-element array lets the load listener write the loaded ad
                                // into a final local that the listener can reach.
                                final InterstitialAd[] interstitialAd = new InterstitialAd[1];
                                // Only when Prefs reports ads as enabled does it show a progress
                                // dialog and request an interstitial; otherwise it navigates at
                                // once.
                                if (Prefs.isAdShown() == 1) {
                                    NetworkDialogs.showProgress(activity);
                                    // The DismissDialogRunnable is posted for 5000 ms after the
                                    // progress dialog appears, whether or not the ad has loaded by
                                    // then.
                                    new Handler().postDelayed(new DismissDialogRunnable(), 5000);
                                    AdRequest.Builder adRequestConfigBuilder = new AdRequest.Builder();
                                    AdRequest adRequest = new AdRequest(adRequestConfigBuilder);
                                    AdChainLoader listener = new AdChainLoader(interstitialAd, callback, adRequest, activity);
                                    // The load uses the application instance as context and the
                                    // interstitial ID stored from the config; AdChainLoader
                                    // receives the result together with the callback and the
                                    // activity.
                                    InterstitialAd.load(GNKGImage_MyAppControl.instance, Prefs.getAdmobInterstitialId(), adRequest, listener);
                                } else {
                                    callback.onComplete();
                                }
                            } catch (Exception e) {
                                Log.e("#catch_ad44", String.valueOf(e.getMessage()));
                                e.printStackTrace();
                            }
                        } else {
                            callback.onComplete();

                        }
                    } else {
                        // Rebuilding the service and refetching means every tap made before the
                        // config is handled starts a new request and a new progress dialog.
                        apiService = ApiClient.getRetrofit().create(AdApi.class);
                        fetchConfig();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("#exx_splash", String.valueOf(e.getMessage()));
        }
        // Runs after the try block, so it runs even when the setup above threw.
        UnityPlayerNative.Init(this);
    }

    /**
     * Shows a progress dialog and posts two form values to the named PHP file. The response
     * handler stores each group of fields in its own try block, so a missing or non-numeric field
     * only skips the rest of its group and shows that group's numbered toast.
     */
    public final void fetchConfig() {
        try {
            NetworkDialogs.showProgress(context);
            Call<ResponseBody> call = apiService.postGlobalToken("com_global_stock_GoodNightKissGIFImage.php", "Global_stock_goodnight_gif");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Stays null when the body cannot be read or parsed, or lacks
                    // goodnightDataSet. In that case the toast below is shown and handling
                    // continues with a null object.
                    JSONObject adObject = null;
                    try {
                        JSONObject jsonObject = null;
                        // string() reads the body stream once, so the body cannot be read a second
                        // time later.
                        jsonObject = new JSONObject(response.body().string());
                        // All configuration fields sit under the nested goodnightDataSet object,
                        // not at the top level of the response.
                        adObject = jsonObject.getJSONObject("goodnightDataSet");
                        Log.e("#apicall", String.valueOf(adObject));
                    } catch (Exception e) {
                        try {
                            Toast.makeText(context, "No Response..", Toast.LENGTH_LONG).show();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            // The handler returns here only when showing the toast itself fails.
                            return;
                        }
                    }
                    try {
                        try {
                            // optString returns an empty string for a missing key, so absent IDs
                            // are stored as empty strings instead of raising an error.
                            Prefs.putString("IsAdmobID", adObject.optString("IsAdmobID"));
                            Prefs.putString("AdmobAppOpen1", adObject.optString("AdmobAppOpen1"));
                            Prefs.putString("AdmobAppOpen2", adObject.optString("AdmobAppOpen2"));
                            Prefs.putString("AdmobAppOpen3", adObject.optString("AdmobAppOpen3"));
                            try {
                                // Runs after the app-open IDs are saved, because loadAppOpenAd
                                // reads the ID from Prefs. IsAppopenShow is read from Prefs, not
                                // from this response, and this response's value is stored later in
                                // the handler. So the flag saved on an earlier run decides, with a
                                // default of 1.
                                if (Prefs.prefs.getInt("IsAppopenShow", 1) == 1) {
                                    if (GNKGImage_AppOpenController.splashClicked == false) {
                                        loadAppOpenAd(context);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Prefs.putString("AdmobInterstitial1", adObject.optString("AdmobInterstitial1"));
                            Prefs.putString("AdmobInterstitial2", adObject.optString("AdmobInterstitial2"));
                            Prefs.putString("AdmobInterstitial3", adObject.optString("AdmobInterstitial3"));

                            Prefs.putString("AdmobNative1", adObject.optString("AdmobNative1"));
                            Prefs.putString("AdmobNative2", adObject.optString("AdmobNative2"));
                            Prefs.putString("AdmobNative3", adObject.optString("AdmobNative3"));

                            Prefs.putString("AdmobBanner1", adObject.optString("AdmobBanner1"));
                            Prefs.putString("AdmobBanner2", adObject.optString("AdmobBanner2"));
                            Prefs.putString("AdmobBanner3", adObject.optString("AdmobBanner3"));
                        } catch (Exception e) {
                            // Reached when any statement in the block throws, for example when
                            // adObject is null after a failed parse.
                            failureCount++;
                            Log.e("#eeee", String.valueOf(e.getMessage()));
                            Toast.makeText(context, "No Data Found 1", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                            // Example: the first two failing taps only show the toast. On the
                            // third, the counter resets to 0 and dataLoaded becomes true, so the
                            // next tap navigates without any config.
                            if (failureCount == MAX_FAILURES) {
                                failureCount = 0;
                                dataLoaded = true;
                                // With no config object there is no custom-ad flag to read.
                                if (adObject != null && Integer.valueOf(adObject.optString("IsCustomAdShow")) == 1) {
                                    // Falls back to the built-in base URL when no Customlink has
                                    // been stored yet.
                                    String url = Prefs.prefs.getString("Customlink", "https://config.example/AA_Custom/");
                                    // retrofitBackup is built lazily once and reused, so its base
                                    // URL stays fixed at the Customlink value read on first build
                                    // for as long as that instance exists.
                                    if (ApiClient.retrofitBackup == null) {
                                        {
                                            Retrofit.Builder builder = new Retrofit.Builder();
                                            builder.baseUrl(url);
                                            Gson gson = new Gson();
                                            GsonConverterFactory converter = GsonConverterFactory.create(gson);
                                            builder.addConverterFactory(converter);
                                            // Sends Retrofit callbacks through a main-looper
                                            // Handler, so custom-ad callbacks run on the UI
                                            // thread.
                                            builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
                                            ApiClient.retrofitBackup = builder.build();
                                        }
                                    }
                                    customapiService = ApiClient.retrofitBackup.create(AdApi.class);
                                    loadCustomAds(GNKGImage_SplashActivity.this);
                                }
                                if (dataLoaded) {
                                    if (showloader) {
                                        loaderView.setVisibility(View.VISIBLE);
                                        nameText.setVisibility(View.VISIBLE);
                                    }
                                    // After 5000 ms it shows the loader and name and hides the
                                    // loading text, which tells the user the tap now acts.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaderView.setVisibility(View.VISIBLE);
                                            nameText.setVisibility(View.VISIBLE);
                                            loadingText.setVisibility(View.GONE);
                                        }
                                    }, 5000);
                                } else {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaderView.setVisibility(View.VISIBLE);
                                            nameText.setVisibility(View.VISIBLE);
                                            loadingText.setVisibility(View.GONE);
                                        }
                                    }, 6000);
                                }
                            }
                        }
                        try {
                            // Prefs.putInt takes the value first and the key second.
                            // Integer.valueOf throws on an empty or non-numeric string. Example:
                            // if AdCount is missing, FirstInterstitialad is already saved, the
                            // remaining four are skipped, and "No Data Found 2" is shown.
                            Prefs.putInt(Integer.valueOf(adObject.optString("FirstInterstitialad")), "FirstInterstitialad");
                            Prefs.putInt(Integer.valueOf(adObject.optString("AdCount")), "AdCount");
                            Prefs.putInt(Integer.valueOf(adObject.optString("AdCountBack")), "AdCountBack");
                            Prefs.putInt(Integer.valueOf(adObject.optString("IsAdOnBack")), "IsAdOnBack");
                            Prefs.putInt(Integer.valueOf(adObject.optString("AppOpenCount")), "AppOpenCount");

                            Prefs.putInt(Integer.valueOf(adObject.optString("IsCustomAdShow")), "IsCustomAdShow");
                        } catch (Exception e) {
                            Toast.makeText(context, "No Data Found 2", Toast.LENGTH_LONG).show();
                        }
                        try {

                            // These four flags are read on later runs, for example IsAppopenShow
                            // by the check near the top of this handler and IsIntroShow by the tap
                            // callback.
                            Prefs.putInt(Integer.valueOf(adObject.optString("IsAdShow")), "IsAdShow");
                            Prefs.putInt(Integer.valueOf(adObject.optString("IsInterstialSwipeAd")), "IsInterstialSwipeAd");
                            Prefs.putInt(Integer.valueOf(adObject.optString("IsIntroShow")), "IsIntroShow");
                            Prefs.putInt(Integer.valueOf(adObject.optString("IsAppopenShow")), "IsAppopenShow");
                        } catch (Exception e) {
                            Toast.makeText(context, "No Data Found 3", Toast.LENGTH_LONG).show();
                        }
                        try {
                            Prefs.putString("NativeadbgColor", adObject.optString("NativeadbgColor"));
                            Prefs.putString("NativeButtonColor", adObject.optString("NativeButtonColor"));
                            Prefs.putString("publication", adObject.optString("Publication"));
                        } catch (Exception e) {
                            Toast.makeText(context, "No Data Found 4", Toast.LENGTH_LONG).show();
                        }
                        try {
                            // Each recycler value goes both to Prefs and to a static field on
                            // RecyclerSpacing, so readers of either see the same number.
                            Prefs.putInt(Integer.valueOf(adObject.optString("All_Category_recycler")), "All_Category_recycler");
                            RecyclerSpacing.allCategoryRecycler = Integer.valueOf(adObject.optString("All_Category_recycler"));
                            Prefs.putInt(Integer.valueOf(adObject.optString("Creation_recycler")), "Creation_recycler");
                            Integer.valueOf(adObject.optString("Creation_recycler"));
                            Prefs.putInt(Integer.valueOf(adObject.optString("Image_Activity_recycler")), "Image_Activity_recycler");
                            RecyclerSpacing.imageActivityRecycler = Integer.valueOf(adObject.optString("Image_Activity_recycler"));
                            Prefs.putInt(Integer.valueOf(adObject.optString("save_Activity_recycler_viewpager")), "save_Activity_recycler_viewpager");
                            RecyclerSpacing.saveActivityRecyclerViewpager = Integer.valueOf(adObject.optString("save_Activity_recycler_viewpager"));
                        } catch (Exception e) {
                            Toast.makeText(context, "No Data Found 5", Toast.LENGTH_LONG).show();
                        }
                        try {
                            // Customlink and Customphpfile saved here are the base URL and file
                            // name that the custom-ad client uses on its first build and in
                            // loadCustomAds.
                            Prefs.putString("privacy", adObject.optString("Privacy"));
                            Prefs.putString("Customlink", adObject.optString("Customlink"));
                            Prefs.putString("Customphpfile", adObject.optString("Customphpfile"));
                            Log.e("#Customlink", adObject.optString("AdCount"));
                            // isUpdateRequired reads this stored Updatedialog flag. If this block
                            // throws before the put, the value from an earlier run stays in
                            // effect.
                            Prefs.putInt(Integer.valueOf(adObject.optString("Updatedialog")), "Updatedialog");
                            Prefs.putString("Updateappversion", adObject.optString("Updateappversion"));
                        } catch (Exception e) {
                            Toast.makeText(context, "No Data Found 6", Toast.LENGTH_LONG).show();
                        }
                        try {
                            // Stored before isUpdateRequired runs, because that method splits this
                            // static string.
                            UpdateVersions = (adObject.optString("Updateappversion"));
                            // The response's own Updatedialog must be 1 here, and isUpdateRequired
                            // separately checks the stored copy of the same flag.
                            if (Integer.valueOf(adObject.optString("Updatedialog")) == 1) {
                                if (isUpdateRequired()) {
                                    Log.e("#Updatedialog", adObject.optString("Updatedialog"));
                                    Log.e("#ver", String.valueOf(13));
                                    // The store listing URL is built from this app's package name
                                    // and opened by the dialog's install button.
                                    String url = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                                    showUpdateDialog(url);
                                }
                            }
                        } catch (Exception e) {
                            Toast.makeText(context, "No Data Found 7", Toast.LENGTH_LONG).show();
                        }
                        try {
                            // This only warns with a toast when any of the thirteen ad IDs is
                            // empty; the empty values were already stored above.
                            if (adObject.optString("IsAdmobID").isEmpty() || adObject.optString("AdmobAppOpen1").isEmpty() || adObject.optString("AdmobAppOpen2").isEmpty() ||
                                    adObject.optString("AdmobAppOpen3").isEmpty() || adObject.optString("AdmobInterstitial1").isEmpty() ||
                                    adObject.optString("AdmobInterstitial2").isEmpty() || adObject.optString("AdmobInterstitial3").isEmpty() ||
                                    adObject.optString("AdmobNative1").isEmpty() || adObject.optString("AdmobNative2").isEmpty() ||
                                    adObject.optString("AdmobNative3").isEmpty() || adObject.optString("AdmobBanner1").isEmpty() ||
                                    adObject.optString("AdmobBanner2").isEmpty() || adObject.optString("AdmobBanner3").isEmpty()) {

                                Toast.makeText(context, "Please Verify " + "Data..", Toast.LENGTH_LONG).show();

                            }
                        } catch (Exception e) {
                            Toast.makeText(context, "No Data Found 8", Toast.LENGTH_LONG).show();
                        }
                        try {
                            // Same lazy client build as in the failure path above, here run for a
                            // parsed response whose IsCustomAdShow is 1.
                            if (Integer.valueOf(adObject.optString("IsCustomAdShow")) == 1) {
                                String url = Prefs.prefs.getString("Customlink", "https://config.example/AA_Custom/");
                                if (ApiClient.retrofitBackup == null) {
                                    {
                                        Retrofit.Builder builder = new Retrofit.Builder();
                                        builder.baseUrl(url);
                                        Gson gson = new Gson();
                                        GsonConverterFactory converter = GsonConverterFactory.create(gson);
                                        builder.addConverterFactory(converter);
                                        builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
                                        ApiClient.retrofitBackup = builder.build();
                                    }
                                }
                                customapiService = ApiClient.retrofitBackup.create(AdApi.class);
                                loadCustomAds(GNKGImage_SplashActivity.this);
                            }
                        } catch (Exception e) {
                            Toast.makeText(context, "No Data Found 9", Toast.LENGTH_LONG).show();
                        }
                        // Set only after every block has run, and before the ad loads, which read
                        // the IDs and flags stored above.
                        dataLoaded = true;
                        AdManager.loadInterstitial();
                        AdManager.loadNativeAds(context);
                        AdManager.loadBanner(context);
                        AdManager.loadSmallNativeAd(context);
                        // Closes the progress dialog that fetchConfig opened before enqueuing the
                        // request.
                        NetworkDialogs.dismissProgress();

                        // The same reveal schedule as in the failure path: an immediate show when
                        // showloader is set, then the 5000 ms reveal.
                        if (dataLoaded) {
                            if (showloader) {
                                loaderView.setVisibility(View.VISIBLE);
                                nameText.setVisibility(View.VISIBLE);
                            }
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loaderView.setVisibility(View.VISIBLE);
                                    nameText.setVisibility(View.VISIBLE);
                                    loadingText.setVisibility(View.GONE);
                                }
                            }, 5000);
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loaderView.setVisibility(View.VISIBLE);
                                    nameText.setVisibility(View.VISIBLE);
                                    loadingText.setVisibility(View.GONE);
                                }
                            }, 6000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Called on transport failure; dataLoaded stays false, so besides the retry
                    // dialog, a tap on the loader also refetches.
                    showServerError(GNKGImage_SplashActivity.this);
                    Log.e("#catch_onFailure", call.toString());
                    NetworkDialogs.dismissProgress();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-cancelable dialog whose only exit is the install image. It opens the URL with
     * ACTION_VIEW and then dismisses, and it still dismisses when no activity can handle the URL.
     */
    public final void showUpdateDialog(String url) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.nkg_gif_installnewappdialog, null);
        dialog.setContentView(view);
        ImageView install = view.findViewById(R.id.update);
        install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // url comes from a string concatenation in fetchConfig, so that caller always
                    // passes a non-null value.
                    if (url != null) {
                        Uri uri = Uri.parse(url);
                        Intent i = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(i);
                    } else {
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(), "try again..", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                } catch (ActivityNotFoundException e) {
                    dialog.dismiss();
                }
            }
        });

        // Width and background are set after show, on the dialog's window, so the dialog spans the
        // screen width with a transparent background behind its own layout.
        dialog.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    // An update is offered when this build's version code (13) is in the server's comma-separated list
    public static boolean isUpdateRequired() {
        // Returns false unless the stored Updatedialog flag is 1. The list is split on commas and
        // matched as exact strings: "12,13" matches "13", but "12, 13" yields " 13" and does not
        // match.
        boolean bo = false;
        if (Prefs.prefs.getInt("Updatedialog", 0) == 1) {
            String versions = UpdateVersions;
            Log.e("#versions", versions);
            Log.e("#versions1", String.valueOf(13));
            String[] parts = versions.split(",");
            try {
                List<String> versionList = Arrays.asList(parts);
                // Compares against the string "13", which the existing comment gives as this
                // build's version code.
                if (versionList.contains("13")) {
                    bo = true;
                }
            } catch (Exception failed) {
                Log.e("#Exception", String.valueOf(failed));
                failed.printStackTrace();
            }
        }
        return bo;
    }

    public static void showServerError(GNKGImage_SplashActivity GNKGImageSplashActivity) {
        // The dialog is built on the activity's context field, so that field must already be set
        // by onCreate.
        Activity activity = GNKGImageSplashActivity.context;
        ServerErrorRetryCallback retryListener = new ServerErrorRetryCallback(GNKGImageSplashActivity);
        ArrayList<AdItem> taskList = NetworkDialogs.pending;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Inflated with a null parent, so the layout's root layout parameters are not applied; the
        // view sits inside the AlertDialog's own frame.
        builder.setView(activity.getLayoutInflater().inflate(R.layout.nkg_gif_dilog_serverror, null));
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The button is looked up after show because an AlertDialog installs its content view only
        // when it is created or shown, and findViewById would return null before that.
        dialog.show();
        TextView btnOk = (TextView) dialog.findViewById(R.id.btappOk);
        // The OK button gets both the retry callback and the dialog, so one tap can dismiss the
        // dialog and start the retry.
        btnOk.setOnClickListener(new ServerErrorDismissListener(retryListener, dialog));
    }

    /**
     * Posts "Custom_List" to the PHP file stored as Customphpfile, or to "custom_ad_list.php" when
     * none is stored. The response goes to CustomAdsCallback.
     */
    public static void loadCustomAds(GNKGImage_SplashActivity GNKGImageSplashActivity) {
        try {
            // Uses the activity's context field for the progress dialog, so the activity's
            // onCreate must have run first.
            NetworkDialogs.showProgress(GNKGImageSplashActivity.context);
            String url = Prefs.prefs.getString("Customphpfile", "custom_ad_list.php");
            Call<ResponseBody> call = customapiService.postCustomKey(url, "Custom_List");
            // The callback receives the activity so that it can reach its fields and views when
            // the custom-ad list arrives.
            call.enqueue(new CustomAdsCallback(GNKGImageSplashActivity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests an app-open ad with the ID stored from the config, and the result is handed to
     * AppOpenAdCallback with this activity.
     */
    public final void loadAppOpenAd(GNKGImage_SplashActivity GNKGImageSplashActivity) {
        try {
            // Returns without loading when showloader is set or appOpenAd already holds an ad, so
            // a second config response does not start another load while one is held.
            if (showloader || appOpenAd != null) {
                return;
            }
            AdRequest.Builder adRequestConfigBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequestConfigBuilder);
            String AdId = Prefs.getAdmobAppOpenId();
            AppOpenAd.load(
                    GNKGImageSplashActivity, AdId,
                    adRequest,
                    new AppOpenAdCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read by loadAppOpenAd to skip a new load; nothing in this class assigns it, and it is public
     * so code outside the class can reach it.
     */
    public AppOpenAd appOpenAd = null;

}
