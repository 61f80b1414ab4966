/*
 * Loads and shows the app's Google banner, interstitial and native ads, puts custom ads built from
 * NetworkDialogs.pending in their place when a remote ad is missing, and also holds the blocking
 * form post that the list tasks use. All state is static and shared by every screen:
 * bannerLoadCount, nativeLoadCount and interstitialState record which of three stored unit IDs the
 * current retry chain has reached, and a success or a third failure resets them so the next chain
 * starts again from the first ID. The mode string from Prefs.getAdmobId(), "0" to "3", decides
 * which retry method or request type each step uses. The banner and big native show methods place
 * the last loaded ad in a container and then call a load method, whose zero-count guard stops a
 * chain that is already running from being started a second time. Custom ads read random indexes
 * that the preload methods choose ahead of time, and those methods also warm Glide's cache for the
 * images.
 */
package ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_SplashActivity;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_MyAppControl;
import com.global.stock.GoodNightKissGIFImage.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.internal.AdListenerWrapper;
import com.google.android.gms.ads.internal.AdLoaderBuilder;
import com.google.android.gms.ads.internal.AdLoaderBuilderTask;
import com.google.android.gms.ads.internal.AdRequestBuilder;
import com.google.android.gms.ads.internal.AdRequestData;
import com.google.android.gms.ads.internal.AdapterCreator;
import com.google.android.gms.ads.internal.AdsClient;
import com.google.android.gms.ads.internal.ClientHolder;
import com.google.android.gms.ads.internal.EmptyAdLoader;
import com.google.android.gms.ads.internal.EmptyLoaderPart;
import com.google.android.gms.ads.internal.LoadedNativeAd;
import com.google.android.gms.ads.internal.NativeAdLoadedListenerWrapper;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.monitor.AdLog;

import java.io.IOException;
import java.util.Random;

@SuppressLint("WrongConstant")
public final class AdManager {
    /**
     * Which of the three interstitial IDs the current chain has reached: 1, 2 or 3. Each failure
     * moves it one step, a success sets it back to 1, and a failure at 3 also sets it to 1 and
     * ends the chain.
     */
    public static int interstitialState = 1;
    /**
     * nativeLoadCount is the slot, 0 to 2, of the native ID being tried, and the big, alternate
     * and small native loads all share it. interstitialCount counts calls to both interstitial
     * show methods, and its remainder against the stored interval decides when an ad is due.
     */
    public static int nativeLoadCount, interstitialCount;
    /**
     * Slot, 0 to 2, of the banner ID now loading. A nonzero value means a retry chain is running,
     * and while it is nonzero loadBanner starts no new request.
     */
    public static int bannerLoadCount;
    /**
     * Random positions in NetworkDialogs.pending chosen by the preload methods and read later by
     * showCustomInterstitial, showCustomNative and loadSmallNativeAd, so each custom ad shows the
     * entry that was picked before it.
     */
    public static int interstitialIndex, customNativeIndex, smallNativeIndex;
    /**
     * Last interstitial that finished loading. Every load failure sets it back to null, and the
     * show methods treat null as nothing ready to show.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Last native ad loaded by any native chain, bound by showNativeAdInContainer and
     * showBigNativeInRecycler. A failed load leaves it as it was.
     */
    public static NativeAd nativeAd;
    /**
     * bigNativeView holds the view last placed by showBigNativeInRecycler. bannerNativeView holds
     * the small native view built by loadSmallNativeAd, which showSmallNativeInContainer places.
     */
    public static NativeAdView bigNativeView, bannerNativeView;
    /**
     * Native IDs in slot order, rebuilt by loadNativeAds and loadNativeAdsAlt. Their success
     * listeners read it only to log the slot that loaded.
     */
    public static String[] adUnitIds;
    /**
     * Kept in a field so that each fallback load can pass the same callback again, and each
     * failure re-enters it with interstitialState already advanced.
     */
    public static InterstitialAdLoadCallback interstitialLoadCallback;
    /**
     * Callback of the most recent interstitial show call. Each show call overwrites it, so only
     * the newest caller's callback is stored here.
     */
    public static AdCallback callback;
    /**
     * Containers found on the latest show call and overwritten each time, so they always point
     * into the screen that was shown most recently.
     */
    public static RelativeLayout smallNativeContainer, nativeContainer, bannerContainer;
    /**
     * Newest banner view. Every load or retry replaces it with a fresh AdView, so a container can
     * hold an older view until the next show call.
     */
    public static AdView bannerAdView;

    /**
     * Called when an interstitial step is finished and the caller may go on: at once when no ad is
     * due or ads are off, or when a custom interstitial is closed.
     */
    public interface AdCallback {
        void onComplete();
    }

    /**
     * Posts the list API's form to the server's quotes_api.php and returns the reply text. It
     * blocks, so the list tasks call it from doInBackground. An I/O failure gives "", which their
     * JSON parsing rejects into their own error result.
     */
    public static String fetchResponse(okhttp3.RequestBody body) {
        // The request goes to the fixed script under the base URL that ApiClient returns, and the
        // body is posted as given.
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(ApiClient.getBaseUrl() + "quotes_api.php")
                .post(body)
                .build();
        // Uses the call factory of the shared Retrofit client, so that client's settings apply
        // here too. The try-with-resources block closes the response on every path, including
        // after its body has been read.
        try (okhttp3.Response response = ApiClient.getRetrofit().callFactory().newCall(request).execute()) {
            // OkHttp throws only for transport failures, so an HTTP error status still returns its
            // reply text from here rather than the empty string.
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

  // BANNER ============================================================== BANNER AD

    public static void loadBanner(Activity activity) {
        // Starts a banner chain only when ads are on and bannerLoadCount is 0. Otherwise it only
        // makes sure the current banner view sits in the screen's container. The view is created
        // and already loading before any show call adds it.
        try {
            // IDs are read fresh on every call, so a changed setting takes effect at the next
            // load. A missing key gives an empty string for that slot.
            String[] bannerIds = {
                    Prefs.prefs.getString("AdmobBanner1", ""),
                    Prefs.prefs.getString("AdmobBanner2", ""),
                    Prefs.prefs.getString("AdmobBanner3", "")
            };
            // Any value other than 1 skips both the loading and the placing of the view below.
            if (Prefs.isAdShown() == 1) {
                // The mode string decides the request style. Mode "0" builds an AdManagerAdRequest,
                // while "1" to "3" build AdRequest requests. A mode outside "0" to "3" requests
                // nothing.
                if (Prefs.getAdmobId().equals("0") && bannerLoadCount == 0) {
                    // Mode "0" chain, where every slot uses an AdManagerAdRequest because
                    // loadBannerAdManagerWithRetry keeps that style for this mode. Trace: slot 0
                    // fails, the count becomes 1 and slot 1 loads; that fails, the count becomes 2
                    // and slot 2 loads; that fails and the count returns to 0.
                    bannerAdView = new AdView(activity);
                    bannerAdView.setAdSize(AdSize.BANNER);
                    // bannerLoadCount is 0 here because of the guard above, so this is always the
                    // first banner ID.
                    bannerAdView.setAdUnitId(bannerIds[bannerLoadCount]);
                    AdManagerAdRequest.Builder requestBuilder = new AdManagerAdRequest.Builder();
                    AdManagerAdRequest adManagerRequest = new AdManagerAdRequest(requestBuilder);
                    bannerAdView.loadAd(adManagerRequest);
                    bannerAdView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            Log.e("#1ban_admana_1", String.valueOf(bannerLoadCount));
                            // A successful banner load ends a failure chain, so the next
                            // loadBanner call starts again from slot 0.
                            bannerLoadCount = 0;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // The slot 0 view's failure normally arrives with a count of 0. A
                            // count of 2 ends the chain and resets it without touching the
                            // container.
                            if (bannerLoadCount == 2) {
                                bannerLoadCount = 0;
                                return;
                            }
                            // Moves the count from 0 to 1, and the check below then starts slot 1.
                            bannerLoadCount++;
                            if (bannerLoadCount == 1) {
                                Log.e("#1ban_admanager_2", String.valueOf(bannerLoadCount));
                                // Replaces bannerAdView with a new view loading slot 1 before the
                                // container update below, so that new view is the one that gets
                                // shown.
                                loadBannerAdManagerWithRetry(activity);
                            }
                            // showBannerInContainer ends by calling loadBanner, which sees the
                            // count of 1 and sends no second request.
                            showBannerInContainer(activity); // Show Custom or Hide
                        }
                    });

                }
                // Mode "1" chain: slot 0 uses an AdRequest, while slots 1 and 2 go through
                // loadBannerAdManagerWithRetry and so use an AdManagerAdRequest.
                if (Prefs.getAdmobId().equals("1") && bannerLoadCount == 0) {
                    bannerAdView = new AdView(activity);
                    bannerAdView.setAdSize(AdSize.BANNER);
                    bannerAdView.setAdUnitId(bannerIds[bannerLoadCount]);
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    AdRequest adRequest = new AdRequest(requestBuilder);
                    bannerAdView.loadAd(adRequest);
                    bannerAdView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            Log.e("#1ban_admob_1", String.valueOf(bannerLoadCount));
                            bannerLoadCount = 0;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            if (bannerLoadCount == 2) {
                                bannerLoadCount = 0;
                                return;
                            }
                            bannerLoadCount++;
                            if (bannerLoadCount == 1) {
                                Log.e("#1ban_admanager_2", String.valueOf(bannerLoadCount));
                                // In mode "1" the request style switches to AdManagerAdRequest
                                // from slot 1 onward.
                                loadBannerAdManagerWithRetry(activity);
                            }
                            showBannerInContainer(activity); // Show Custom or Hide
                        }
                    });
                }

                // Mode "2" chain: slots 0 and 1 use an AdRequest, the second one through
                // loadBannerAdmobWithRetry. That method sends mode "2" on to
                // loadBannerAdManagerWithRetry, so slot 2 uses an AdManagerAdRequest.
                if (Prefs.getAdmobId().equals("2") && bannerLoadCount == 0) {
                    bannerAdView = new AdView(activity);
                    bannerAdView.setAdSize(AdSize.BANNER);
                    bannerAdView.setAdUnitId(bannerIds[bannerLoadCount]);
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    AdRequest adRequest = new AdRequest(requestBuilder);
                    bannerAdView.loadAd(adRequest);
                    bannerAdView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            Log.e("#1ban_admob_1", String.valueOf(bannerLoadCount));
                            bannerLoadCount = 0;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            if (bannerLoadCount == 2) {
                                bannerLoadCount = 0;
                                return;
                            }
                            bannerLoadCount++;
                            if (bannerLoadCount == 1) {
                                Log.e("#1ban_admb_2", String.valueOf(bannerLoadCount));
                                // Slot 1 loads through loadBannerAdmobWithRetry with an AdRequest.
                                loadBannerAdmobWithRetry(activity);
                            }
                            showBannerInContainer(activity); // Show Custom or Hide
                        }
                    });
                }
                // Mode "3" chain: all three slots use an AdRequest, since loadBannerAdmobWithRetry
                // calls itself again for slot 2 in this mode.
                if (Prefs.getAdmobId().equals("3") && bannerLoadCount == 0) {
                    bannerAdView = new AdView(activity);
                    bannerAdView.setAdSize(AdSize.BANNER);
                    bannerAdView.setAdUnitId(bannerIds[bannerLoadCount]);
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    AdRequest adRequest = new AdRequest(requestBuilder);
                    bannerAdView.loadAd(adRequest);
                    bannerAdView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            Log.e("#1ban_admob_1", String.valueOf(bannerLoadCount));
                            bannerLoadCount = 0;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            if (bannerLoadCount == 2) {
                                bannerLoadCount = 0;
                                return;
                            }
                            bannerLoadCount++;
                            if (bannerLoadCount == 1) {
                                Log.e("#1ban_admb_2", String.valueOf(bannerLoadCount));
                                // Slot 1 for mode "3" goes through the AdRequest retry method.
                                loadBannerAdmobWithRetry(activity);
                            }
                            showBannerInContainer(activity); // Show Custom or Hide
                        }
                    });
                }
                // The screen's container holds a new banner from the start of its load, as in
                // showBannerInContainer. The splash has no container.
                RelativeLayout container = activity.findViewById(R.id.rlAdvertisement_);
                // A view that already has a parent would throw if it were added again, so only a
                // parentless view is added. A screen without the container, or no banner view,
                // skips this step.
                if (container != null && bannerAdView != null && bannerAdView.getParent() == null) {
                    container.addView(bannerAdView);
                }
            }
        } catch (Exception e) {
            // Every failure inside, including a bad index, ends here and only logs.
            Log.e("#1catch_ban", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
    }

    /**
     * Loads the slot that bannerLoadCount names, normally 1 or 2 after the caller's increment,
     * with an AdManagerAdRequest, and replaces bannerAdView with the new view. The method has no
     * catch of its own, so a count outside 0 to 2 throws out of the failure listener that called
     * it.
     */
    public static void loadBannerAdManagerWithRetry(Activity activity) {
        String[] bannerIds = {
                Prefs.prefs.getString("AdmobBanner1", ""),
                Prefs.prefs.getString("AdmobBanner2", ""),
                Prefs.prefs.getString("AdmobBanner3", "")
        };
        bannerAdView = new AdView(activity);
        bannerAdView.setAdSize(AdSize.BANNER);
        // For example, a count of 1 picks the AdmobBanner2 setting and a count of 2 picks
        // AdmobBanner3.
        bannerAdView.setAdUnitId(bannerIds[bannerLoadCount]);
        AdManagerAdRequest.Builder requestBuilder = new AdManagerAdRequest.Builder();
        AdManagerAdRequest adManagerRequest = new AdManagerAdRequest(requestBuilder);
        bannerAdView.loadAd(adManagerRequest);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // A success at any slot ends the chain, so the next loadBanner call starts again
                // from slot 0.
                bannerLoadCount = 0;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The third slot has failed. The count returns to 0 and nothing more is shown, so
                // the container keeps the view that was placed after the second failure.
                if (bannerLoadCount == 2) {
                    bannerLoadCount = 0;
                    return;
                }
                // On the shown paths this step turns 1 into 2: slot 1 has failed and slot 2 is
                // next.
                bannerLoadCount++;
                // Modes "0", "1" and "2" go on with this same request style for slot 2, and mode
                // "3" goes on with loadBannerAdmobWithRetry.
                if (Prefs.getAdmobId().equals("0") || Prefs.getAdmobId().equals("1")) {
                    // The mode is read at failure time, not when the chain started, so a mode
                    // changed during a chain picks the next step from the new value.
                    if (bannerLoadCount == 2) {
                        Log.e("#1admanager_3", String.valueOf(bannerLoadCount));
                        loadBannerAdManagerWithRetry(activity);
                    }
                }
                if (Prefs.getAdmobId().equals("2")) {
                    if (bannerLoadCount == 2) {
                        Log.e("#1admanager_3", String.valueOf(bannerLoadCount));
                        loadBannerAdManagerWithRetry(activity);
                    }
                }
                if (Prefs.getAdmobId().equals("3")) {
                    if (bannerLoadCount == 2) {
                        Log.e("#1admob_3", String.valueOf(bannerLoadCount));
                        loadBannerAdmobWithRetry(activity);
                    }
                }
                // Runs whenever this failure did not end the chain. It places the view just
                // created for slot 2, and its call to loadBanner starts nothing because the count
                // is 2.
                showBannerInContainer(activity); // Show Custom or Hide
            }
        });
    }

    /**
     * Same as loadBannerAdManagerWithRetry but with an AdRequest. The shown callers enter it in
     * modes "2" and "3": for slot 2, mode "2" switches to the AdManager method while mode "3"
     * stays here.
     */
    public static void loadBannerAdmobWithRetry(Activity activity) {
        String[] bannerIds = {
                Prefs.prefs.getString("AdmobBanner1", ""),
                Prefs.prefs.getString("AdmobBanner2", ""),
                Prefs.prefs.getString("AdmobBanner3", "")
        };
        bannerAdView = new AdView(activity);
        bannerAdView.setAdSize(AdSize.BANNER);
        // The slot is read from bannerLoadCount at call time, after the caller has raised it.
        bannerAdView.setAdUnitId(bannerIds[bannerLoadCount]);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(requestBuilder);
        bannerAdView.loadAd(adRequest);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                bannerLoadCount = 0;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A third failure ends the chain and resets it, as in the AdManager variant,
                // without a container update.
                if (bannerLoadCount == 2) {
                    bannerLoadCount = 0;
                    return;
                }
                bannerLoadCount++;
                // These branches match on the mode read now. Mode "1" does not reach this method
                // through the shown callers unless the mode changed during the chain.
                if (Prefs.getAdmobId().equals("1")) {
                    if (bannerLoadCount == 2) {
                        Log.e("#1admanager_3", String.valueOf(bannerLoadCount));
                        loadBannerAdManagerWithRetry(activity);
                    }
                }
                if (Prefs.getAdmobId().equals("2")) {
                    if (bannerLoadCount == 2) {
                        Log.e("#1admanager_3", String.valueOf(bannerLoadCount));
                        loadBannerAdManagerWithRetry(activity);
                    }
                }
                if (Prefs.getAdmobId().equals("3")) {
                    if (bannerLoadCount == 2) {
                        Log.e("#1admob_3", String.valueOf(bannerLoadCount));
                        loadBannerAdmobWithRetry(activity);
                    }
                }
                // Places the freshly created slot 2 view and calls loadBanner, which starts
                // nothing while the count is nonzero.
                showBannerInContainer(activity); // Show Custom or Hide
            }
        });

    }

    /**
     * Shows the current banner view in the screen's rlAdvertisement_ container. If there is no
     * banner view, it leaves the container visible but empty when custom ads are on, and hides it
     * otherwise. It then calls loadBanner so that a new chain starts if none is running.
     */
    public static void showBannerInContainer(Activity activity) {
        try {
            if (Prefs.isAdShown() == 1) {
                // Also caches the container in bannerContainer. On a screen without this view the
                // result is null, the next container call throws into the outer catch, and
                // loadBanner is then not called.
                RelativeLayout layout = bannerContainer = activity.findViewById(R.id.rlAdvertisement_);
                if (bannerAdView != null) {
                    layout.setVisibility(View.VISIBLE);
                    try {
                        // Clearing first drops the previous banner so only one view sits in the
                        // container. A failure here is only logged and the add still runs.
                        bannerContainer.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The view may still be loading when it is added. If it is still attached to
                    // another screen's container, addView throws and the outer catch skips
                    // loadBanner.
                    bannerContainer.addView(bannerAdView);
                    Log.e("#5native_show11", "nativeAd");
                } else if (Prefs.isAdShown() == 1 && Prefs.isCustomAdShown() == 1) {
                    bannerContainer.setVisibility(View.VISIBLE);
                } else {
                    bannerContainer.setVisibility(View.GONE);
                }
                // Runs after every branch above. loadBanner sends no request while bannerLoadCount
                // is nonzero, which stops a failure listener from starting a second chain through
                // this call.
                loadBanner(activity);
            }
        } catch (Exception e) {
            Log.e("#catch_bann11", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }

    }

  //INTERSTITIAL =================================================== INTERSTITIAL AD

    public static void preloadInterstitialImages(Activity activity) {
        // Picks the pending entry that the next custom interstitial will show and asks Glide to
        // fetch its logo and banner ahead of time. It runs only when both the ad flag and the
        // custom ad flag are 1.
        try {
            if (Prefs.isAdShown() == 1 && Prefs.isCustomAdShown() == 1) {
                // nextInt(size) gives 0 to size-1, for example 0 to 4 for five entries. An empty
                // list makes nextInt throw; the catch logs it and interstitialIndex keeps its old
                // value.
                interstitialIndex = new Random().nextInt(NetworkDialogs.pending.size());
                new Random().nextInt(NetworkDialogs.pending.size());
                // preload only fills Glide's cache, so the dialog's later load of the same URL can
                // be served from it.
                com.bumptech.glide.Glide.with(activity).load(NetworkDialogs.pending.get(interstitialIndex).logoUrl).preload();
                com.bumptech.glide.Glide.with(activity).load(NetworkDialogs.pending.get(interstitialIndex).bannerUrl).preload();
            }
        } catch (Exception e) {
            Log.e("#catch_ad55", String.valueOf(e.getMessage()));
            Log.println(7, "error111", "" + e);
            e.printStackTrace();
        }
    }

    /**
     * Starts a chain over the three interstitial IDs for the current mode, using the app instance
     * as its context so no Activity is needed. Only one mode block runs, since the mode string
     * equals at most one of "0" to "3", and any other mode loads nothing. Each call sends a new
     * first request whatever interstitialState is.
     */
    public static void loadInterstitial() {
        try {
            if (Prefs.isAdShown() == 1) {
                // Mode "1" chain; the request type used for each fallback ID is set inside the
                // failure branch below.
                if (Prefs.getAdmobId().equals("1")) {
                    Log.e("#4inter_load_admob_1", Prefs.getAdmobId());
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    AdRequest adRequest = new AdRequest(requestBuilder);
                    // Replacing the field means a chain still running from an earlier call passes
                    // this new callback to its next fallback load, so both chains then share one
                    // callback and one interstitialState.
                    interstitialLoadCallback = new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(Object loaded) {
                            InterstitialAd instance = (InterstitialAd) loaded;
                            // A success at any ID resets the state, so the next chain starts again
                            // from ID 1.
                            interstitialState = 1;
                            interstitialAd = instance;
                            // Gives the loaded ad a content callback for this mode, built with
                            // this block's first request.
                            instance.setFullScreenContentCallback(new ModeOneContentCallback(adRequest));
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Cleared on every failure, so a show call during the fallback loads
                            // finds nothing and takes the custom or direct path.
                            interstitialAd = null;
                            // Trace: ID 1 fails with state 1, which becomes 2 and loads ID 2; that
                            // fails with state 2, which becomes 3 and loads ID 3; that fails with
                            // state 3, which returns to 1 and ends the chain with interstitialAd
                            // still null.
                            if (interstitialState == 1) {
                                interstitialState = 2;
                                // In mode "1" the first ID is requested with an AdRequest,
                                // but the second and third are requested with an AdManagerAdRequest.
                                AdManagerAdRequest adManagerRequest = new AdManagerAdRequest.Builder().build();
                                Log.e("#4inter_admanager_2", Prefs.getAdmobInterstitial2Id());
                                // Passes the field rather than this object, so the next result
                                // goes to whichever callback the field holds by then.
                                InterstitialAd.load(GNKGImage_MyAppControl.instance, Prefs.getAdmobInterstitial2Id(), adManagerRequest, interstitialLoadCallback);
                            } else if (interstitialState == 2) {
                                interstitialState = 3;
                                AdManagerAdRequest adManagerRequest = new AdManagerAdRequest.Builder().build();
                                Log.e("#4inter_admanager_3", Prefs.getAdmobInterstitial3Id());
                                InterstitialAd.load(GNKGImage_MyAppControl.instance, Prefs.getAdmobInterstitial3Id(), adManagerRequest, interstitialLoadCallback);
                            } else if (interstitialState == 3) {
                                // No load follows. The next attempt waits for another
                                // loadInterstitial call, which the show methods make when they
                                // find no ad ready.
                                interstitialState = 1;
                            }
                        }
                    };
                    InterstitialAd.load(GNKGImage_MyAppControl.instance, Prefs.getAdmobInterstitialId(), adRequest, interstitialLoadCallback);
                }

                // Mode "2" chain: ID 1 uses this AdRequest, and the failure branch builds a
                // separate new AdRequest for ID 2.
                if (Prefs.getAdmobId().equals("2")) {
                    Log.e("#4inter_load_admob_2", Prefs.getAdmobId());
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    AdRequest adRequest = new AdRequest(requestBuilder);

                    interstitialLoadCallback = new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(Object loaded) {
                            InterstitialAd instance = (InterstitialAd) loaded;
                            interstitialState = 1;
                            interstitialAd = instance;
                            // The content callback gets the block's first request, not the one
                            // built later for ID 2.
                            instance.setFullScreenContentCallback(new ModeTwoContentCallback(adRequest));
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            interstitialAd = null;
                            if (interstitialState == 1) {
                                interstitialState = 2;
                                // In mode "2" the second ID uses an AdRequest and the third
                                // uses an AdManagerAdRequest.
                                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                                AdRequest adRequest = new AdRequest(requestBuilder);
                                Log.e("#4inter_admbbb_2", Prefs.getAdmobInterstitial2Id());
                                InterstitialAd.load(GNKGImage_MyAppControl.instance, Prefs.getAdmobInterstitial2Id(), adRequest, interstitialLoadCallback);
                            } else if (interstitialState == 2) {
                                interstitialState = 3;
                                AdManagerAdRequest adManagerRequest = new AdManagerAdRequest.Builder().build();
                                Log.e("#4inter_admanager_3", Prefs.getAdmobInterstitial3Id());
                                // ID 3 in mode "2" switches to an AdManagerAdRequest.
                                InterstitialAd.load(GNKGImage_MyAppControl.instance, Prefs.getAdmobInterstitial3Id(), adManagerRequest, interstitialLoadCallback);
                            } else if (interstitialState == 3) {
                                interstitialState = 1;
                            }
                        }
                    };
                    InterstitialAd.load(GNKGImage_MyAppControl.instance, Prefs.getAdmobInterstitialId(), adRequest, interstitialLoadCallback);
                }

                // Mode "3" chain: one AdRequest object serves ID 1 and both fallbacks.
                if (Prefs.getAdmobId().equals("3")) {
                    Log.e("#4inter_load_admob_3", Prefs.getAdmobId());
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    AdRequest adRequest = new AdRequest(requestBuilder);

                    interstitialLoadCallback = new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(Object loaded) {
                            InterstitialAd instance = (InterstitialAd) loaded;
                            interstitialState = 1;
                            interstitialAd = instance;
                            instance.setFullScreenContentCallback(new ModeThreeContentCallback(adRequest));
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            interstitialAd = null;
                            if (interstitialState == 1) {
                                interstitialState = 2;
                                Log.e("#4inter_admbb_2", Prefs.getAdmobInterstitial2Id());
                                // Sends the captured AdRequest again for ID 2; the same object
                                // also goes out for ID 3.
                                InterstitialAd.load(GNKGImage_MyAppControl.instance, Prefs.getAdmobInterstitial2Id(), adRequest, interstitialLoadCallback);
                            } else if (interstitialState == 2) {
                                interstitialState = 3;
                                Log.e("#4inter_admbb_3", Prefs.getAdmobInterstitial3Id());
                                InterstitialAd.load(GNKGImage_MyAppControl.instance, Prefs.getAdmobInterstitial3Id(), adRequest, interstitialLoadCallback);
                            } else if (interstitialState == 3) {
                                interstitialState = 1;
                            }
                        }

                    };
                    InterstitialAd.load(GNKGImage_MyAppControl.instance, Prefs.getAdmobInterstitialId(), adRequest, interstitialLoadCallback);
                }
                // Mode "0" chain.
                if (Prefs.getAdmobId().equals("0")) {
                    Log.e("#4inter_load_admob_0", Prefs.getAdmobId());
                    // Mode "0" uses one AdManagerAdRequest for the first ID and both fallbacks.
                    AdManagerAdRequest adManagerRequest = new AdManagerAdRequest.Builder().build();
                    interstitialLoadCallback = new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(Object loaded) {
                            InterstitialAd instance = (InterstitialAd) loaded;
                            interstitialState = 1;
                            interstitialAd = instance;
                            instance.setFullScreenContentCallback(new ModeZeroContentCallback(adManagerRequest));
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            interstitialAd = null;
                            if (interstitialState == 1) {
                                interstitialState = 2;
                                Log.e("#4inter_admanage_2", Prefs.getAdmobInterstitial2Id());
                                InterstitialAd.load(GNKGImage_MyAppControl.instance, Prefs.getAdmobInterstitial2Id(), adManagerRequest, interstitialLoadCallback);
                            } else if (interstitialState == 2) {
                                interstitialState = 3;
                                Log.e("#4inter_admanage_3", Prefs.getAdmobInterstitial3Id());
                                InterstitialAd.load(GNKGImage_MyAppControl.instance, Prefs.getAdmobInterstitial3Id(), adManagerRequest, interstitialLoadCallback);
                            } else if (interstitialState == 3) {
                                interstitialState = 1;
                            }
                        }

                    };
                    // ID 1 is requested last in the block, once the callback that receives its
                    // result exists.
                    InterstitialAd.load(GNKGImage_MyAppControl.instance, Prefs.getAdmobInterstitialId(), adManagerRequest, interstitialLoadCallback);
                }
            }
        } catch (Exception e) {
            Log.e("#4catch_ad110", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
    }

    /**
     * Back-press version of showInterstitial. While the IsAdOnBack setting is 1, its default, it
     * shows an ad on every AdCountBack-th call, counting with the same interstitialCount that
     * showInterstitial advances.
     */
    public static void showInterstitialOnBack(Activity activity, AdCallback callback) {
        try {
            // Stored before any check, so the field is replaced even when the callback then runs
            // at once below.
            AdManager.callback = callback;
            if (Prefs.isAdShown() == 1) {
                // Any value other than 1 turns off ads on back: the callback runs at once and
                // interstitialCount does not move.
                if (Prefs.prefs.getInt("IsAdOnBack", 1) == 1) {
                    // The interval defaults to 3 when the setting is missing.
                    int adCount = Prefs.prefs.getInt("AdCountBack", 3);
                    // With an interval of 3, counts 0, 3 and 6 show an ad, while counts 1, 2, 4
                    // and 5 complete at once. An interval of 0 makes % throw ArithmeticException,
                    // which the catch below logs without calling the callback.
                    if (interstitialCount % adCount == 0) {
                        InterstitialAd ad = interstitialAd;
                        if (ad != null) {
                            // On this path the method does not call the callback; it stays only in
                            // the callback field.
                            ad.show(activity);
                        } else {
                            // No ad is ready, so a new load starts for a later call, and this call
                            // falls back to a custom interstitial or completes right away.
                            loadInterstitial();
                            if (Prefs.isAdShown() == 1 && Prefs.isCustomAdShown() == 1) {
                                // The wrapper only forwards to the caller's callback.
                                // showCustomInterstitial then stores the wrapper in the field,
                                // replacing the callback stored above.
                                showCustomInterstitial(activity, new AdCallback() {
                                    @Override
                                    public void onComplete() {
                                        callback.onComplete();
                                    }
                                });
                            } else {
                                callback.onComplete();
                            }
                        }
                    } else {
                        callback.onComplete();
                    }
                    // Advanced after every call that passed the IsAdOnBack check, whether or not
                    // an ad was due, unless an exception came first.
                    interstitialCount++;

                } else {
                    callback.onComplete();
                }
            } else {
                callback.onComplete();

            }
        } catch (Exception e) {
            // An exception is only printed here, so the callback is not called from this path.
            e.printStackTrace();
        }
    }

    /**
     * Shows an interstitial on every AdCount-th call, default 3, sharing interstitialCount with
     * the back-press version so that calls of both kinds move the same cycle. Without a loaded ad
     * it starts a load and shows a custom interstitial or completes at once.
     */
    public static void showInterstitial(Activity activity, AdCallback callback) {
        try {
            AdManager.callback = callback;
            if (Prefs.isAdShown() == 1) {
                int adCount = Prefs.prefs.getInt("AdCount", 3);
                // For example, with both intervals at 3, after two calls of this method and one
                // back-press call the count is 3, so the next call of either kind is due.
                if (interstitialCount % adCount == 0) {
                    InterstitialAd ad = interstitialAd;
                    if (ad != null) {
                        // This path does not call the callback; it is only stored in the field.
                        ad.show(activity);
                    } else {
                        loadInterstitial();
                        // The outer isAdShown check already holds here, so only the custom flag
                        // decides this branch.
                        if (Prefs.isAdShown() == 1 && Prefs.isCustomAdShown() == 1) {
                            showCustomInterstitial(activity, new AdCallback() {
                                @Override
                                public void onComplete() {
                                    callback.onComplete();

                                }
                            });
                        } else {
                            callback.onComplete();
                        }
                    }
                } else {
                    callback.onComplete();
                }
                // Advanced on both the due path and the skipped path.
                interstitialCount++;
            } else {
                callback.onComplete();
            }
        } catch (Exception e) {
            Log.e("#catch_ad33", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
    }

//NATIVE  =====================================================================NATIVE AD

    public static void preloadCustomNativeImages(Activity activity) {
        // Chooses the entry that the next showCustomNative call will use and warms Glide's cache
        // for its images. showCustomNative calls this right after building a custom ad, so each
        // custom native shows the entry chosen by the one before it.
        try {
            if (Prefs.isAdShown() == 1) {
                if (Prefs.isCustomAdShown() == 1) {
                    // An empty pending list makes nextInt throw; the catch logs it and
                    // customNativeIndex stays as it was.
                    customNativeIndex = new Random().nextInt(NetworkDialogs.pending.size());
                    new Random().nextInt(NetworkDialogs.pending.size());
                    com.bumptech.glide.Glide.with(activity).load(NetworkDialogs.pending.get(customNativeIndex).logoUrl).preload();
                    com.bumptech.glide.Glide.with(activity).load(NetworkDialogs.pending.get(customNativeIndex).bannerUrl).preload();
                }
            }
        } catch (Exception e) {
            Log.e("#catch_ad12", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
    }

    public static void preloadSmallNativeImages(GNKGImage_SplashActivity activity) {
        // Same as the custom native preload but for smallNativeIndex, which loadSmallNativeAd's
        // failure path reads. It uses the splash activity as its Glide context.
        try {
            if (Prefs.isAdShown() == 1 && Prefs.isCustomAdShown() == 1) {
                // The index stays within 0 to size-1; it is not re-checked when read later, so a
                // list that has shrunk since then makes the later get throw.
                smallNativeIndex = new Random().nextInt(NetworkDialogs.pending.size());
                new Random().nextInt(NetworkDialogs.pending.size());
                com.bumptech.glide.Glide.with(activity).load(NetworkDialogs.pending.get(smallNativeIndex).logoUrl).preload();
                com.bumptech.glide.Glide.with(activity).load(NetworkDialogs.pending.get(smallNativeIndex).bannerUrl).preload();
            }
        } catch (Exception e) {
            Log.e("#catch_ad14", String.valueOf(e.getMessage()));
            Log.e("#custom_smllnat", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
    }

    /**
     * Starts a native chain for the current mode from slot 0 when no chain is running, meaning
     * nativeLoadCount is 0. Modes "0" and "1" continue through retryNativeAdManager and modes "2"
     * and "3" through retryNativeAdAdmob. A success stores the ad in nativeAd for the next show,
     * and after a third failure a custom native is shown in its place.
     */
    public static void loadNativeAds(Activity activity) {
        try {
            // Rebuilt on every call, before the ad flag check, so the success listeners log
            // against the current settings.
            adUnitIds = new String[]{Prefs.getAdmobNativeId(), Prefs.getAdmobNative2Id(), Prefs.getAdmobNative3Id()};
            if (Prefs.isAdShown() == 1) {
                Log.e("#5native_getIsAdm", String.valueOf(Prefs.getAdmobId()));
                Log.e("#5nativeAdmob_cnt", String.valueOf(nativeLoadCount));
                if (Prefs.getAdmobId().equals("0")) {
                    // A nonzero count means a retry chain is in flight, and then this block does
                    // nothing. That is what lets showNativeAdInContainer call back into this
                    // method from a failure listener without starting a second chain.
                    int count = nativeLoadCount;
                    if (count == 0) {
                        // Always the first native ID, since the count is 0 here.
                        String adUnitId = adUnitIds[count];
                        // A null activity throws here; the outer catch logs it and no request is
                        // sent.
                        if (activity == null) {
                            throw new NullPointerException("context cannot be null");
                        }
                        AdsClient client = ClientHolder.instance.client;
                        AdapterCreator adapterCreator = new AdapterCreator();
                        AdLoaderBuilder loaderBuilder = new AdLoaderBuilderTask(client, activity, adUnitId, adapterCreator).create(activity, false);
                        NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(LoadedNativeAd myNativeAd) {
                                // Logs before the reset, so the log names the ID that loaded.
                                Log.e("#5nativeAdmm000_load", nativeLoadCount + "=" + adUnitIds[nativeLoadCount]);
                                // Resets the count so the next call starts a fresh chain. The ad
                                // is only stored here, and it appears at the next
                                // showNativeAdInContainer or showBigNativeInRecycler call.
                                nativeLoadCount = 0;
                                nativeAd = myNativeAd;
                            }
                        };
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            loaderBuilder.forNativeAd(new NativeAdLoadedListenerWrapper(loadedListener));
                        } catch (RemoteException ex) {
                            AdLog.warn("Failed to add google native ad listener", ex);
                        }
                        AdListener failListener = new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Trace for mode "0": slot 0 fails, the count goes from 0 to 1 and
                                // slot 1 loads through retryNativeAdManager. A count of 2 here
                                // ends the chain, resets it and shows a custom native instead.
                                if (nativeLoadCount == 2) {
                                    nativeLoadCount = 0;
                                    showCustomNative(activity);
                                    return;
                                }
                                nativeLoadCount++;
                                if (nativeLoadCount == 1) {
                                    Log.e("#5admanager_2", String.valueOf(nativeLoadCount));
                                    // Starts slot 1 before the container refresh below, so the
                                    // refresh's call back into loadNativeAds sees a count of 1 and
                                    // does nothing.
                                    retryNativeAdManager(activity);
                                }
                                // Shows nativeAd if an earlier chain left one; otherwise the
                                // container is left empty or hidden.
                                showNativeAdInContainer(activity);
                            }
                        };
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            loaderBuilder.withAdListener(new AdListenerWrapper(failListener));
                        } catch (RemoteException ex) {
                            AdLog.warn("Failed to set AdListener.", ex);
                        }
                        AdLoader adLoader;
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            // If build throws, an EmptyAdLoader stands in, and the loadAd call
                            // below goes to it.
                            adLoader = new AdLoader(activity, loaderBuilder.build());
                        } catch (RemoteException ex) {
                            AdLog.error("Failed to build AdLoader.", ex);
                            EmptyLoaderPart stubLoader = new EmptyLoaderPart();
                            adLoader = new AdLoader(activity, new EmptyAdLoader(stubLoader));
                        }
                        AdRequestBuilder requestBuilder = new AdRequestBuilder();
                        // Every native request in this class adds this same device ID to its
                        // request builder.
                        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                        // The request is sent from here, and results come back only through the
                        // two listeners set above.
                        adLoader.loadAd(new AdRequestData(requestBuilder));
                    }
                }

                // Mode "1" chain, which like mode "0" sends slots 1 and 2 through
                // retryNativeAdManager. The native request is the same AdRequestData in every
                // mode; the modes differ only in which retry method each step calls.
                if (Prefs.getAdmobId().equals("1")) {
                    int count = nativeLoadCount;
                    if (count == 0) {
                        String adUnitId = adUnitIds[count];
                        if (activity == null) {
                            throw new NullPointerException("context cannot be null");
                        }
                        AdsClient client = ClientHolder.instance.client;
                        AdapterCreator adapterCreator = new AdapterCreator();
                        AdLoaderBuilder loaderBuilder = new AdLoaderBuilderTask(client, activity, adUnitId, adapterCreator).create(activity, false);
                        NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(LoadedNativeAd myNativeAd) {
                                Log.e("#5nativeAdmob_load", nativeLoadCount + "=" + adUnitIds[nativeLoadCount]);
                                nativeLoadCount = 0;
                                nativeAd = myNativeAd;
                            }
                        };
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            loaderBuilder.forNativeAd(new NativeAdLoadedListenerWrapper(loadedListener));
                        } catch (RemoteException ex) {
                            AdLog.warn("Failed to add google native ad listener", ex);
                        }
                        AdListener failListener = new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Log.e("#5admb_fail", String.valueOf(nativeLoadCount));
                                // A third-slot failure resets the chain and shows a custom native
                                // in the rlAdvertisement container.
                                if (nativeLoadCount == 2) {
                                    Log.e("#05faill", "customm");
                                    nativeLoadCount = 0;
                                    showCustomNative(activity);
                                    Log.e("#5cutrom", "AdManager.customNativeAd(activity)");
                                    return;
                                }
                                nativeLoadCount++;
                                if (nativeLoadCount == 1) {
                                    Log.e("#5admanager_2", String.valueOf(nativeLoadCount));
                                    retryNativeAdManager(activity);
                                }
                                showNativeAdInContainer(activity);
                            }
                        };
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            loaderBuilder.withAdListener(new AdListenerWrapper(failListener));
                        } catch (RemoteException ex) {
                            AdLog.warn("Failed to set AdListener.", ex);
                        }
                        AdLoader adLoader;
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            adLoader = new AdLoader(activity, loaderBuilder.build());
                        } catch (RemoteException ex) {
                            AdLog.error("Failed to build AdLoader.", ex);
                            EmptyLoaderPart stubLoader = new EmptyLoaderPart();
                            adLoader = new AdLoader(activity, new EmptyAdLoader(stubLoader));
                        }
                        AdRequestBuilder requestBuilder = new AdRequestBuilder();
                        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                        adLoader.loadAd(new AdRequestData(requestBuilder));
                    }
                }
                // Mode "2" chain: slot 1 goes through retryNativeAdAdmob, which sends mode "2" on
                // to retryNativeAdManager for slot 2.
                if (Prefs.getAdmobId().equals("2")) {
                    int count = nativeLoadCount;
                    if (count == 0) {
                        String adUnitId = adUnitIds[count];
                        if (activity == null) {
                            throw new NullPointerException("context cannot be null");
                        }
                        AdsClient client = ClientHolder.instance.client;
                        AdapterCreator adapterCreator = new AdapterCreator();
                        AdLoaderBuilder loaderBuilder = new AdLoaderBuilderTask(client, activity, adUnitId, adapterCreator).create(activity, false);
                        NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(LoadedNativeAd myNativeAd) {
                                Log.e("#5nativeAdmob_load", nativeLoadCount + "=" + adUnitIds[nativeLoadCount]);
                                nativeLoadCount = 0;
                                nativeAd = myNativeAd;
                            }
                        };
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            loaderBuilder.forNativeAd(new NativeAdLoadedListenerWrapper(loadedListener));
                        } catch (RemoteException ex) {
                            AdLog.warn("Failed to add google native ad listener", ex);
                        }
                        AdListener failListener = new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Log.e("#5admb_fail", String.valueOf(nativeLoadCount));
                                if (nativeLoadCount == 2) {
                                    nativeLoadCount = 0;
                                    showCustomNative(activity);
                                    Log.e("#5cutrom", "AdManager.customNativeAd(activity)");
                                    return;
                                }
                                nativeLoadCount++;
                                if (nativeLoadCount == 1) {
                                    Log.e("#5admob_2", String.valueOf(nativeLoadCount));
                                    // Slot 1 loads through the Admob-named retry method.
                                    retryNativeAdAdmob(activity);
                                }
                                showNativeAdInContainer(activity);
                            }
                        };
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            loaderBuilder.withAdListener(new AdListenerWrapper(failListener));
                        } catch (RemoteException ex) {
                            AdLog.warn("Failed to set AdListener.", ex);
                        }
                        AdLoader adLoader;
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            adLoader = new AdLoader(activity, loaderBuilder.build());
                        } catch (RemoteException ex) {
                            AdLog.error("Failed to build AdLoader.", ex);
                            EmptyLoaderPart stubLoader = new EmptyLoaderPart();
                            adLoader = new AdLoader(activity, new EmptyAdLoader(stubLoader));
                        }
                        AdRequestBuilder requestBuilder = new AdRequestBuilder();
                        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                        adLoader.loadAd(new AdRequestData(requestBuilder));
                    }
                }
                // Mode "3" chain: slots 1 and 2 both go through retryNativeAdAdmob.
                if (Prefs.getAdmobId().equals("3")) {
                    int count = nativeLoadCount;
                    if (count == 0) {
                        String adUnitId = adUnitIds[count];
                        if (activity == null) {
                            throw new NullPointerException("context cannot be null");
                        }
                        AdsClient client = ClientHolder.instance.client;
                        AdapterCreator adapterCreator = new AdapterCreator();
                        AdLoaderBuilder loaderBuilder = new AdLoaderBuilderTask(client, activity, adUnitId, adapterCreator).create(activity, false);
                        NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(LoadedNativeAd myNativeAd) {
                                Log.e("#5nativeAdmob_load", nativeLoadCount + "=" + adUnitIds[nativeLoadCount]);
                                nativeLoadCount = 0;
                                nativeAd = myNativeAd;
                            }
                        };
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            loaderBuilder.forNativeAd(new NativeAdLoadedListenerWrapper(loadedListener));
                        } catch (RemoteException ex) {
                            AdLog.warn("Failed to add google native ad listener", ex);
                        }
                        AdListener failListener = new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Log.e("#5admb_fail", String.valueOf(nativeLoadCount));
                                if (nativeLoadCount == 2) {
                                    nativeLoadCount = 0;
                                    showCustomNative(activity);
                                    Log.e("#5cutrom", "AdManager.customNativeAd(activity)");
                                    return;
                                }
                                nativeLoadCount++;
                                if (nativeLoadCount == 1) {
                                    Log.e("#5admob_2", String.valueOf(nativeLoadCount));
                                    retryNativeAdAdmob(activity);
                                }
                                showNativeAdInContainer(activity);
                            }
                        };
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            loaderBuilder.withAdListener(new AdListenerWrapper(failListener));
                        } catch (RemoteException ex) {
                            AdLog.warn("Failed to set AdListener.", ex);
                        }
                        AdLoader adLoader;
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            adLoader = new AdLoader(activity, loaderBuilder.build());
                        } catch (RemoteException ex) {
                            AdLog.error("Failed to build AdLoader.", ex);
                            EmptyLoaderPart stubLoader = new EmptyLoaderPart();
                            adLoader = new AdLoader(activity, new EmptyAdLoader(stubLoader));
                        }
                        AdRequestBuilder requestBuilder = new AdRequestBuilder();
                        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                        adLoader.loadAd(new AdRequestData(requestBuilder));
                    }
                }
            }
        } catch (Exception e) {
            Log.e("#catch_ad10", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
    }

    /**
     * Silent version of loadNativeAds, called by showBigNativeInRecycler after it places an ad. It
     * uses the same mode dispatch and the same slot 0 start, but failures only advance the chain
     * through the Fallback retry methods, and no container refresh or custom ad follows. It shares
     * nativeLoadCount with loadNativeAds, so while either kind of chain runs, both skip starting a
     * new one.
     */
    public static void loadNativeAdsAlt(Activity activity) {
        try {
            adUnitIds = new String[]{Prefs.getAdmobNativeId(), Prefs.getAdmobNative2Id(), Prefs.getAdmobNative3Id()};
            if (Prefs.isAdShown() == 1) {
                Log.e("#5native_getIsAdm", String.valueOf(Prefs.getAdmobId()));
                Log.e("#5nativeAdmob_cnt", String.valueOf(nativeLoadCount));
                if (Prefs.getAdmobId().equals("0")) {
                    int count = nativeLoadCount;
                    // Starts only when no native chain is running, whether of this variant or the
                    // showing one.
                    if (count == 0) {
                        String adUnitId = adUnitIds[count];
                        if (activity == null) {
                            throw new NullPointerException("context cannot be null");
                        }
                        AdsClient client = ClientHolder.instance.client;
                        AdapterCreator adapterCreator = new AdapterCreator();
                        AdLoaderBuilder loaderBuilder = new AdLoaderBuilderTask(client, activity, adUnitId, adapterCreator).create(activity, false);
                        NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(LoadedNativeAd myNativeAd) {
                                Log.e("#5nativeAdmm000_load", nativeLoadCount + "=" + adUnitIds[nativeLoadCount]);
                                nativeLoadCount = 0;
                                // A success here also feeds the main container, since both
                                // variants write the same nativeAd field.
                                nativeAd = myNativeAd;
                            }
                        };
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            loaderBuilder.forNativeAd(new NativeAdLoadedListenerWrapper(loadedListener));
                        } catch (RemoteException ex) {
                            AdLog.warn("Failed to add google native ad listener", ex);
                        }
                        AdListener failListener = new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // A count of 2 ends the chain and resets it. Unlike loadNativeAds,
                                // no custom ad appears and nativeAd keeps its previous value.
                                if (nativeLoadCount == 2) {
                                    nativeLoadCount = 0;
                                    return;
                                }
                                nativeLoadCount++;
                                if (nativeLoadCount == 1) {
                                    Log.e("#5admanager_2", String.valueOf(nativeLoadCount));
                                    // Slot 1 loads through the silent AdManager retry, with no
                                    // container refresh after it.
                                    retryNativeAdManagerFallback(activity);
                                }
                            }
                        };
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            loaderBuilder.withAdListener(new AdListenerWrapper(failListener));
                        } catch (RemoteException ex) {
                            AdLog.warn("Failed to set AdListener.", ex);
                        }
                        AdLoader adLoader;
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            adLoader = new AdLoader(activity, loaderBuilder.build());
                        } catch (RemoteException ex) {
                            AdLog.error("Failed to build AdLoader.", ex);
                            EmptyLoaderPart stubLoader = new EmptyLoaderPart();
                            adLoader = new AdLoader(activity, new EmptyAdLoader(stubLoader));
                        }
                        AdRequestBuilder requestBuilder = new AdRequestBuilder();
                        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                        adLoader.loadAd(new AdRequestData(requestBuilder));
                    }
                }

                // Mode "1" takes the same path as mode "0" in this variant.
                if (Prefs.getAdmobId().equals("1")) {
                    int count = nativeLoadCount;
                    if (count == 0) {
                        String adUnitId = adUnitIds[count];
                        if (activity == null) {
                            throw new NullPointerException("context cannot be null");
                        }
                        AdsClient client = ClientHolder.instance.client;
                        AdapterCreator adapterCreator = new AdapterCreator();
                        AdLoaderBuilder loaderBuilder = new AdLoaderBuilderTask(client, activity, adUnitId, adapterCreator).create(activity, false);
                        NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(LoadedNativeAd myNativeAd) {
                                Log.e("#5nativeAdmob_load", nativeLoadCount + "=" + adUnitIds[nativeLoadCount]);
                                nativeLoadCount = 0;
                                nativeAd = myNativeAd;
                            }
                        };
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            loaderBuilder.forNativeAd(new NativeAdLoadedListenerWrapper(loadedListener));
                        } catch (RemoteException ex) {
                            AdLog.warn("Failed to add google native ad listener", ex);
                        }
                        AdListener failListener = new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Log.e("#5admb_fail", String.valueOf(nativeLoadCount));
                                if (nativeLoadCount == 2) {
                                    Log.e("#05faill", "customm");
                                    nativeLoadCount = 0;
                                    return;
                                }
                                nativeLoadCount++;
                                if (nativeLoadCount == 1) {
                                    Log.e("#5admanager_2", String.valueOf(nativeLoadCount));
                                    retryNativeAdManagerFallback(activity);
                                }
                            }
                        };
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            loaderBuilder.withAdListener(new AdListenerWrapper(failListener));
                        } catch (RemoteException ex) {
                            AdLog.warn("Failed to set AdListener.", ex);
                        }
                        AdLoader adLoader;
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            adLoader = new AdLoader(activity, loaderBuilder.build());
                        } catch (RemoteException ex) {
                            AdLog.error("Failed to build AdLoader.", ex);
                            EmptyLoaderPart stubLoader = new EmptyLoaderPart();
                            adLoader = new AdLoader(activity, new EmptyAdLoader(stubLoader));
                        }
                        AdRequestBuilder requestBuilder = new AdRequestBuilder();
                        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                        adLoader.loadAd(new AdRequestData(requestBuilder));
                    }
                }
                // Mode "2": slot 1 goes through retryNativeAdAdmobFallback, which hands slot 2 to
                // retryNativeAdManagerFallback.
                if (Prefs.getAdmobId().equals("2")) {
                    int count = nativeLoadCount;
                    if (count == 0) {
                        String adUnitId = adUnitIds[count];
                        if (activity == null) {
                            throw new NullPointerException("context cannot be null");
                        }
                        AdsClient client = ClientHolder.instance.client;
                        AdapterCreator adapterCreator = new AdapterCreator();
                        AdLoaderBuilder loaderBuilder = new AdLoaderBuilderTask(client, activity, adUnitId, adapterCreator).create(activity, false);
                        NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(LoadedNativeAd myNativeAd) {
                                Log.e("#5nativeAdmob_load", nativeLoadCount + "=" + adUnitIds[nativeLoadCount]);
                                nativeLoadCount = 0;
                                nativeAd = myNativeAd;
                            }
                        };
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            loaderBuilder.forNativeAd(new NativeAdLoadedListenerWrapper(loadedListener));
                        } catch (RemoteException ex) {
                            AdLog.warn("Failed to add google native ad listener", ex);
                        }
                        AdListener failListener = new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Log.e("#5admb_fail", String.valueOf(nativeLoadCount));
                                if (nativeLoadCount == 2) {
                                    nativeLoadCount = 0;
                                    return;
                                }
                                nativeLoadCount++;
                                if (nativeLoadCount == 1) {
                                    Log.e("#5admob_2", String.valueOf(nativeLoadCount));
                                    retryNativeAdAdmobFallback(activity);
                                }
                            }
                        };
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            loaderBuilder.withAdListener(new AdListenerWrapper(failListener));
                        } catch (RemoteException ex) {
                            AdLog.warn("Failed to set AdListener.", ex);
                        }
                        AdLoader adLoader;
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            adLoader = new AdLoader(activity, loaderBuilder.build());
                        } catch (RemoteException ex) {
                            AdLog.error("Failed to build AdLoader.", ex);
                            EmptyLoaderPart stubLoader = new EmptyLoaderPart();
                            adLoader = new AdLoader(activity, new EmptyAdLoader(stubLoader));
                        }
                        AdRequestBuilder requestBuilder = new AdRequestBuilder();
                        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                        adLoader.loadAd(new AdRequestData(requestBuilder));
                    }
                }
                // Mode "3": slots 1 and 2 both go through retryNativeAdAdmobFallback.
                if (Prefs.getAdmobId().equals("3")) {
                    int count = nativeLoadCount;
                    if (count == 0) {
                        String adUnitId = adUnitIds[count];
                        if (activity == null) {
                            throw new NullPointerException("context cannot be null");
                        }
                        AdsClient client = ClientHolder.instance.client;
                        AdapterCreator adapterCreator = new AdapterCreator();
                        AdLoaderBuilder loaderBuilder = new AdLoaderBuilderTask(client, activity, adUnitId, adapterCreator).create(activity, false);
                        NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(LoadedNativeAd myNativeAd) {
                                Log.e("#5nativeAdmob_load", nativeLoadCount + "=" + adUnitIds[nativeLoadCount]);
                                nativeLoadCount = 0;
                                nativeAd = myNativeAd;
                            }
                        };
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            loaderBuilder.forNativeAd(new NativeAdLoadedListenerWrapper(loadedListener));
                        } catch (RemoteException ex) {
                            AdLog.warn("Failed to add google native ad listener", ex);
                        }
                        AdListener failListener = new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Log.e("#5admb_fail", String.valueOf(nativeLoadCount));
                                if (nativeLoadCount == 2) {
                                    nativeLoadCount = 0;
                                    return;
                                }
                                nativeLoadCount++;
                                if (nativeLoadCount == 1) {
                                    Log.e("#5admob_2", String.valueOf(nativeLoadCount));
                                    retryNativeAdAdmobFallback(activity);
                                }
                            }
                        };
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            loaderBuilder.withAdListener(new AdListenerWrapper(failListener));
                        } catch (RemoteException ex) {
                            AdLog.warn("Failed to set AdListener.", ex);
                        }
                        AdLoader adLoader;
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            adLoader = new AdLoader(activity, loaderBuilder.build());
                        } catch (RemoteException ex) {
                            AdLog.error("Failed to build AdLoader.", ex);
                            EmptyLoaderPart stubLoader = new EmptyLoaderPart();
                            adLoader = new AdLoader(activity, new EmptyAdLoader(stubLoader));
                        }
                        AdRequestBuilder requestBuilder = new AdRequestBuilder();
                        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                        adLoader.loadAd(new AdRequestData(requestBuilder));
                    }
                }
            }
        } catch (Exception e) {
            Log.e("#catch_ad10", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
    }

    /**
     * Loads the native slot named by nativeLoadCount, which the calling failure listener has
     * already raised to 1 or 2, and continues the chain if it fails. The method has no catch, so a
     * null activity or a count outside 0 to 2 throws into that listener.
     */
    public static void retryNativeAdManager(Activity activity) {
        // IDs are read again here, so this array can differ from adUnitIds if the settings changed
        // after the chain started.
        String[] unitIds = {Prefs.getAdmobNativeId(), Prefs.getAdmobNative2Id(), Prefs.getAdmobNative3Id()};
        String adUnitId = unitIds[nativeLoadCount];
        if (activity == null) {
            throw new NullPointerException("context cannot be null");
        }
        AdsClient client = ClientHolder.instance.client;
        AdapterCreator adapterCreator = new AdapterCreator();
        AdLoaderBuilder loaderBuilder = new AdLoaderBuilderTask(client, activity, adUnitId, adapterCreator).create(activity, false);
        NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(LoadedNativeAd myNativeAd) {
                // Logs before the reset, naming the slot that loaded.
                Log.e("#5native_Admanagerload", nativeLoadCount + "=" + unitIds[nativeLoadCount]);
                // A success at slot 1 or 2 resets the chain and stores the ad for the next show.
                nativeLoadCount = 0;
                nativeAd = myNativeAd;
            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.forNativeAd(new NativeAdLoadedListenerWrapper(loadedListener));
        } catch (RemoteException ex) {
            AdLog.warn("Failed to add google native ad listener", ex);
        }
        AdListener failListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("#5_admnfail", String.valueOf(loadAdError));
                // A count of 2 means slot 2 has failed: the chain resets and a custom native takes
                // the place of the missing ad.
                if (nativeLoadCount == 2) {
                    Log.e("#05faill", "customm1111");
                    nativeLoadCount = 0;
                    showCustomNative(activity);
                    return;
                }
                nativeLoadCount++;
                // After the increment, a count of 2 means unit 1 has failed: unit 2 is requested.
                // Its failure ends the chain at the check above.
                if (Prefs.getAdmobId().equals("0") || Prefs.getAdmobId().equals("1")) {
                    // The mode is read at failure time; modes "0" and "1" stay with this method
                    // for slot 2.
                    if (nativeLoadCount == 2) {
                        Log.e("#5admanager_3", String.valueOf(nativeLoadCount));
                        retryNativeAdManager(activity);
                    }
                }
                // Mode "2" also stays here for slot 2, the same step retryNativeAdAdmob takes for
                // that mode.
                if (Prefs.getAdmobId().equals("2")) {
                    if (nativeLoadCount == 2) {
                        Log.e("#5admanager_3", String.valueOf(nativeLoadCount));
                        retryNativeAdManager(activity);
                    }
                }
                // Mode "3" switches to retryNativeAdAdmob for slot 2. With an unchanged mode, mode
                // "3" does not reach this method through the shown callers, since loadNativeAds
                // sends it to the Admob method.
                if (Prefs.getAdmobId().equals("3")) {
                    if (nativeLoadCount == 2) {
                        Log.e("#5admob_3", String.valueOf(nativeLoadCount));
                        retryNativeAdAdmob(activity);
                    }
                }
                // Reached when the count is 2 after this failure: unit 3 is loading, and the
                // container is refreshed meanwhile.
                showNativeAdInContainer(activity);
            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.withAdListener(new AdListenerWrapper(failListener));
        } catch (RemoteException ex) {
            AdLog.warn("Failed to set AdListener.", ex);
        }
        AdLoader adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = new AdLoader(activity, loaderBuilder.build());
        } catch (RemoteException ex) {
            AdLog.error("Failed to build AdLoader.", ex);
            EmptyLoaderPart stubLoader = new EmptyLoaderPart();
            adLoader = new AdLoader(activity, new EmptyAdLoader(stubLoader));
        }
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        // Sends the request; the method returns at once, and results arrive through the listeners.
        adLoader.loadAd(new AdRequestData(requestBuilder));
    }

    /**
     * Silent twin of retryNativeAdManager, used by loadNativeAdsAlt. It chooses the slot and
     * dispatches on the mode the same way, but a failure shows nothing, and the chain stays inside
     * the Fallback methods.
     */
    public static void retryNativeAdManagerFallback(Activity activity) {
        String[] unitIds = {Prefs.getAdmobNativeId(), Prefs.getAdmobNative2Id(), Prefs.getAdmobNative3Id()};
        String adUnitId = unitIds[nativeLoadCount];
        if (activity == null) {
            throw new NullPointerException("context cannot be null");
        }
        AdsClient client = ClientHolder.instance.client;
        AdapterCreator adapterCreator = new AdapterCreator();
        AdLoaderBuilder loaderBuilder = new AdLoaderBuilderTask(client, activity, adUnitId, adapterCreator).create(activity, false);
        NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(LoadedNativeAd myNativeAd) {
                Log.e("#5native_Admanagerload", nativeLoadCount + "=" + unitIds[nativeLoadCount]);
                nativeLoadCount = 0;
                // A load here updates nativeAd for every show method, not only for the recycler.
                nativeAd = myNativeAd;
            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.forNativeAd(new NativeAdLoadedListenerWrapper(loadedListener));
        } catch (RemoteException ex) {
            AdLog.warn("Failed to add google native ad listener", ex);
        }
        AdListener failListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("#5_admnfail", String.valueOf(loadAdError));
                if (nativeLoadCount == 2) {
                    Log.e("#05faill", "customm1111");
                    nativeLoadCount = 0;
                    return;
                }
                nativeLoadCount++;
                // The silent variant: after unit 2 fails, the check above ends the chain without
                // showing anything, and nativeAd keeps its previous value.
                if (Prefs.getAdmobId().equals("0") || Prefs.getAdmobId().equals("1")) {
                    // Slot 2 runs through this same method again for modes "0" and "1".
                    if (nativeLoadCount == 2) {
                        Log.e("#5admanager_3", String.valueOf(nativeLoadCount));
                        retryNativeAdManagerFallback(activity);
                    }
                }
                if (Prefs.getAdmobId().equals("2")) {
                    if (nativeLoadCount == 2) {
                        Log.e("#5admanager_3", String.valueOf(nativeLoadCount));
                        retryNativeAdManagerFallback(activity);
                    }
                }
                if (Prefs.getAdmobId().equals("3")) {
                    if (nativeLoadCount == 2) {
                        Log.e("#5admob_3", String.valueOf(nativeLoadCount));
                        // Mode "3" continues silently through the Admob fallback method.
                        retryNativeAdAdmobFallback(activity);
                    }
                }
            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.withAdListener(new AdListenerWrapper(failListener));
        } catch (RemoteException ex) {
            AdLog.warn("Failed to set AdListener.", ex);
        }
        AdLoader adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = new AdLoader(activity, loaderBuilder.build());
        } catch (RemoteException ex) {
            AdLog.error("Failed to build AdLoader.", ex);
            EmptyLoaderPart stubLoader = new EmptyLoaderPart();
            adLoader = new AdLoader(activity, new EmptyAdLoader(stubLoader));
        }
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        adLoader.loadAd(new AdRequestData(requestBuilder));
    }

    /**
     * Admob-named retry for native slots. Its request is built the same way as
     * retryNativeAdManager's, and the two differ only in where a slot 1 failure sends the chain:
     * modes "1" and "2" go to retryNativeAdManager, while mode "3" stays here. The shown callers
     * enter it in modes "2" and "3".
     */
    public static void retryNativeAdAdmob(Activity activity) {
        String[] unitIds = {Prefs.getAdmobNativeId(), Prefs.getAdmobNative2Id(), Prefs.getAdmobNative3Id()};
        String adUnitId = unitIds[nativeLoadCount];
        if (activity == null) {
            throw new NullPointerException("context cannot be null");
        }
        AdsClient client = ClientHolder.instance.client;
        AdapterCreator adapterCreator = new AdapterCreator();
        AdLoaderBuilder loaderBuilder = new AdLoaderBuilderTask(client, activity, adUnitId, adapterCreator).create(activity, false);
        NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(LoadedNativeAd myNativeAd) {
                Log.e("#5native_Admobload", nativeLoadCount + "=" + unitIds[nativeLoadCount]);
                nativeLoadCount = 0;
                nativeAd = myNativeAd;
            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.forNativeAd(new NativeAdLoadedListenerWrapper(loadedListener));
        } catch (RemoteException ex) {
            AdLog.warn("Failed to add google native ad listener", ex);
        }
        AdListener failListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("#5_admobfail", String.valueOf(loadAdError));
                // Slot 2 has failed: the chain resets and a custom native is shown.
                if (nativeLoadCount == 2) {
                    Log.e("#05faill", "customm222");
                    nativeLoadCount = 0;
                    showCustomNative(activity);
                    return;
                }
                nativeLoadCount++;
                // Mode "1" reaches this branch only if the mode changed during a chain, since
                // loadNativeAds sends mode "1" to retryNativeAdManager.
                if (Prefs.getAdmobId().equals("1")) {
                    if (nativeLoadCount == 2) {
                        Log.e("#5admanager_2", String.valueOf(nativeLoadCount));
                        retryNativeAdManager(activity);
                    }
                }
                if (Prefs.getAdmobId().equals("2")) {
                    if (nativeLoadCount == 2) {
                        Log.e("#5admanager_3", String.valueOf(nativeLoadCount));
                        retryNativeAdManager(activity);
                    }
                }
                if (Prefs.getAdmobId().equals("3")) {
                    if (nativeLoadCount == 2) {
                        Log.e("#5admob_3", String.valueOf(nativeLoadCount));
                        retryNativeAdAdmob(activity);
                    }
                }
                // Runs when this failure did not end the chain. On the shown paths the count is
                // then 2 and slot 2 is loading.
                showNativeAdInContainer(activity);
            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.withAdListener(new AdListenerWrapper(failListener));
        } catch (RemoteException ex) {
            AdLog.warn("Failed to set AdListener.", ex);
        }
        AdLoader adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = new AdLoader(activity, loaderBuilder.build());
        } catch (RemoteException ex) {
            AdLog.error("Failed to build AdLoader.", ex);
            EmptyLoaderPart stubLoader = new EmptyLoaderPart();
            adLoader = new AdLoader(activity, new EmptyAdLoader(stubLoader));
        }
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        adLoader.loadAd(new AdRequestData(requestBuilder));
    }

    /**
     * Silent twin of retryNativeAdAdmob, entered from loadNativeAdsAlt in modes "2" and "3". Its
     * failures never show anything.
     */
    public static void retryNativeAdAdmobFallback(Activity activity) {
        String[] unitIds = {Prefs.getAdmobNativeId(), Prefs.getAdmobNative2Id(), Prefs.getAdmobNative3Id()};
        String adUnitId = unitIds[nativeLoadCount];
        if (activity == null) {
            throw new NullPointerException("context cannot be null");
        }
        AdsClient client = ClientHolder.instance.client;
        AdapterCreator adapterCreator = new AdapterCreator();
        AdLoaderBuilder loaderBuilder = new AdLoaderBuilderTask(client, activity, adUnitId, adapterCreator).create(activity, false);
        NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(LoadedNativeAd myNativeAd) {
                Log.e("#5native_Admobload", nativeLoadCount + "=" + unitIds[nativeLoadCount]);
                nativeLoadCount = 0;
                nativeAd = myNativeAd;
            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.forNativeAd(new NativeAdLoadedListenerWrapper(loadedListener));
        } catch (RemoteException ex) {
            AdLog.warn("Failed to add google native ad listener", ex);
        }
        AdListener failListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("#5_admobfail", String.valueOf(loadAdError));
                // Slot 2 has failed and the chain ends silently, with nativeAd left as it was.
                if (nativeLoadCount == 2) {
                    Log.e("#05faill", "customm222");
                    nativeLoadCount = 0;
                    return;
                }
                nativeLoadCount++;
                if (Prefs.getAdmobId().equals("1")) {
                    if (nativeLoadCount == 2) {
                        Log.e("#5admanager_2", String.valueOf(nativeLoadCount));
                        retryNativeAdManagerFallback(activity);
                    }
                }
                if (Prefs.getAdmobId().equals("2")) {
                    if (nativeLoadCount == 2) {
                        Log.e("#5admanager_3", String.valueOf(nativeLoadCount));
                        retryNativeAdManagerFallback(activity);
                    }
                }
                if (Prefs.getAdmobId().equals("3")) {
                    if (nativeLoadCount == 2) {
                        Log.e("#5admob_3", String.valueOf(nativeLoadCount));
                        retryNativeAdAdmobFallback(activity);
                    }
                }
            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.withAdListener(new AdListenerWrapper(failListener));
        } catch (RemoteException ex) {
            AdLog.warn("Failed to set AdListener.", ex);
        }
        AdLoader adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = new AdLoader(activity, loaderBuilder.build());
        } catch (RemoteException ex) {
            AdLog.error("Failed to build AdLoader.", ex);
            EmptyLoaderPart stubLoader = new EmptyLoaderPart();
            adLoader = new AdLoader(activity, new EmptyAdLoader(stubLoader));
        }
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        adLoader.loadAd(new AdRequestData(requestBuilder));
    }

    /**
     * Binds a native ad to the small layout: headline, body, call-to-action button and icon, on a
     * background color taken from settings. setNativeAd is called last because it needs the asset
     * views registered first.
     */
    public static void populateSimpleNativeAdView(LoadedNativeAd nativeAd, NativeAdView nativeAdView) {

        try {
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            LinearLayout linearLayout = nativeAdView.findViewById(R.id.native_bg);
            // The default is white when the key is missing; the dark fallback below applies only
            // when getString returns null.
            String color = Prefs.prefs.getString("NativeadbgColor", "#FFFFFF");
            if (color == null) {
                color = "#252C39";
            }
            // A malformed color string makes parseColor throw. The catch logs it, and the rest of
            // the binding, setNativeAd included, is skipped.
            linearLayout.setBackgroundColor(Color.parseColor(color));
            TextView headlineView = (TextView) nativeAdView.getHeadlineView();
            String headline = nativeAd.getHeadline();
            // The headline is set without a null check, unlike the other assets.
            headlineView.setText(headline);
            if (nativeAd.getBody() == null) {
                // INVISIBLE keeps the body's space in the layout so the card keeps its height. The
                // icon below uses GONE instead and collapses.
                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                TextView bodyView = (TextView) nativeAdView.getBodyView();
                String body = nativeAd.getBody();
                bodyView.setText(body);
            }
            if (nativeAd.getCallToAction() == null) {
                nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                String callToAction = nativeAd.getCallToAction();
                Button callToActionView = (Button) nativeAdView.getCallToActionView();
                callToActionView.setText(callToAction);
                Button buttonColor = (Button) nativeAdView.getCallToActionView();
                // The button tint also comes from settings, and a malformed value throws into the
                // catch, as with the background.
                buttonColor.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Prefs.getNativeButtonColor())));
            }
            // Read through the icon field here, while the full binder uses getIcon().
            if (nativeAd.icon == null) {
                nativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.icon.drawable);
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
            // Called last, after every asset view has been registered and filled.
            nativeAdView.setNativeAd(nativeAd);
        } catch (Exception e) {
            Log.e("#catch_ad99", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
    }

    /**
     * Binds a native ad to the full layouts used by the container and the recycler: media,
     * headline, body, button, icon, price, store, star rating and advertiser. Each optional asset
     * is hidden when it is null; INVISIBLE keeps its space, and only the icon uses GONE.
     */
    public static void populateFullNativeAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        try {
            // Every asset view is registered on the NativeAdView before its value is set.
            nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
            nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
            LinearLayout linearLayout = nativeAdView.findViewById(R.id.native_bg);
            String color = Prefs.prefs.getString("NativeadbgColor", "#FFFFFF");
            if (color == null) {
                color = "#252C39";
            }
            linearLayout.setBackgroundColor(Color.parseColor(color));


            TextView headlineView = (TextView) nativeAdView.getHeadlineView();
            String headline = nativeAd.getHeadline();
            headlineView.setText(headline);
            // The media view gets the ad's media content. Neither the headline nor the media has a
            // null check.
            nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());

            if (nativeAd.getBody() == null) {
                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                TextView bodyView = (TextView) nativeAdView.getBodyView();
                String body = nativeAd.getBody();
                bodyView.setText(body);
            }



            if (nativeAd.getCallToAction() == null) {
                nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) nativeAdView.getCallToActionView()).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Prefs.getNativeButtonColor())));

            }
            // Runs after both branches, so with a null call to action the hidden button's text is
            // cleared.
            String callToAction = nativeAd.getCallToAction();
            ((Button) nativeAdView.getCallToActionView()).setText(callToAction);


            if (nativeAd.getIcon() == null) {
                nativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().drawable);
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }



            if (nativeAd.getPrice() == null) {
                nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                TextView priceView = (TextView) nativeAdView.getPriceView();
                String price = nativeAd.getPrice();
                priceView.setText(price);
            }
            if (nativeAd.getStore() == null) {
                nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                TextView storeView = (TextView) nativeAdView.getStoreView();
                String store = nativeAd.getStore();
                storeView.setText(store);
            }
            if (nativeAd.getStarRating() == null) {
                nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                // The rating is a Double, and floatValue converts it for the RatingBar.
                float floatValue = nativeAd.getStarRating().floatValue();
                RatingBar ratingBarView = (RatingBar) nativeAdView.getStarRatingView();
                ratingBarView.setRating(floatValue);
                nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getAdvertiser() == null) {
                nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                TextView advertiserView = (TextView) nativeAdView.getAdvertiserView();
                String advertiser = nativeAd.getAdvertiser();
                advertiserView.setText(advertiser);
                nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            // A failure anywhere above is only printed, and setNativeAd is then skipped.
            nativeAdView.setNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests one small native ad from the slot named by nativeLoadCount, the counter the big
     * native chains also use, without any retries. A success builds the small banner view for
     * showSmallNativeInContainer. A failure builds a custom small native in rlAdvertisement_ right
     * away when custom ads are on.
     */
    public static void loadSmallNativeAd(Activity activity) {
        try {
            String[] unitIds = {Prefs.getAdmobNativeId(), Prefs.getAdmobNative2Id(), Prefs.getAdmobNative3Id()};
            if (Prefs.isAdShown() == 1) {
                // Usually slot 0. If a big native chain is in the middle of its retries, this
                // request uses that chain's current slot instead.
                String adUnitId = unitIds[nativeLoadCount];
                if (activity == null) {
                    throw new NullPointerException("context cannot be null");
                }
                AdsClient client = ClientHolder.instance.client;
                AdapterCreator adapterCreator = new AdapterCreator();
                AdLoaderBuilder loaderBuilder = new AdLoaderBuilderTask(client, activity, adUnitId, adapterCreator).create(activity, false);
                NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(LoadedNativeAd myNativeAd) {
                        // The view is inflated and stored before binding, so
                        // showSmallNativeInContainer places it on its next call.
                        NativeAdView useThisLayout = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nkg_gif_item_laybanner, null);
                        bannerNativeView = useThisLayout;
                        populateSimpleNativeAdView(myNativeAd, useThisLayout);
                        populateSimpleNativeAdView(myNativeAd, (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nkg_gif_item_laybanner, null));
                    }
                };
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    loaderBuilder.forNativeAd(new NativeAdLoadedListenerWrapper(loadedListener));
                } catch (RemoteException ex) {
                    AdLog.warn("Failed to add google native ad listener", ex);
                }
                AdListener failListener = new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // With custom ads off, a failure leaves the container as it is.
                        if (Prefs.isAdShown() == 1 && Prefs.isCustomAdShown() == 1) {
                            try {
                                Log.e("#cusre_sss11", "" + activity);
                                if (Prefs.isAdShown() == 1 && Prefs.isCustomAdShown() == 1) {
                                    NetworkDialogs.showProgress(activity);
                                    new Handler().postDelayed(new DismissProgressRunnable(), 5000L);
                                    // A screen without rlAdvertisement_ gives null, which throws
                                    // on the next line into the catch below.
                                    smallNativeContainer = activity.findViewById(R.id.rlAdvertisement_);
                                    // Clears earlier content so only the custom ad sits in the
                                    // container.
                                    smallNativeContainer.removeAllViews();
                                    View layout = activity.getLayoutInflater().inflate(R.layout.nkg_gif_item_custom_small_native, null);
                                    ImageView imgBack = layout.findViewById(R.id.imgBackground);
                                    Button btn = layout.findViewById(R.id.button);
                                    btn.setText("Open");
                                    btn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Prefs.getNativeButtonColor())));
                                    // The banner image loads into imgBanner with the loading GIF
                                    // as a thumbnail and a fallback drawable on error. Its
                                    // listener is given the background image view.
                                    com.bumptech.glide.Glide.with(activity).load(NetworkDialogs.pending.get(smallNativeIndex).bannerUrl).thumbnail(com.bumptech.glide.Glide.with(activity)
                                            .load(R.drawable.nkgif_ic_loading_gif)).error(R.drawable.ic_launcher_background).listener(new ImageLoadCallback(imgBack)).into((ImageView) layout.findViewById(R.id.imgBanner));
                                    com.bumptech.glide.Glide.with(activity).load(NetworkDialogs.pending.get(smallNativeIndex).logoUrl).thumbnail(com.bumptech.glide.Glide.with(activity)
                                            .load(R.drawable.nkgif_ic_loading_gif)).error(R.drawable.ic_launcher_background).into((ImageView) layout.findViewById(R.id.imgLogo));
                                    // Title, description and link all come from the same entry,
                                    // the one chosen earlier by preloadSmallNativeImages.
                                    String title = NetworkDialogs.pending.get(smallNativeIndex).title;
                                    ((TextView) layout.findViewById(R.id.tvTitlesml)).setText(title);
                                    Log.println(6, "#title11", NetworkDialogs.pending.get(smallNativeIndex).title);
                                    String description = NetworkDialogs.pending.get(smallNativeIndex).description;
                                    ((TextView) layout.findViewById(R.id.tvDescriptionsml)).setText(description);
                                    String adUrl = NetworkDialogs.pending.get(smallNativeIndex).appUrl;
                                    btn.setOnClickListener(new OpenAdLinkListener(activity, adUrl));
                                    smallNativeContainer.addView(layout);
                                    Log.e("#cusrelative_Nat11", "" + smallNativeContainer);
                                    NetworkDialogs.dismissProgress();
                                    // This changes customNativeIndex. smallNativeIndex changes
                                    // only in preloadSmallNativeImages, so a later small custom ad
                                    // shows the same entry.
                                    preloadCustomNativeImages(activity);
                                }
                            } catch (Exception e) {
                                Log.e("#catch_ad15", String.valueOf(e.getMessage()));
                                Log.e("#custom_natsho_fail11", String.valueOf(e.getMessage()));
                                e.printStackTrace();
                            }
                        }
                    }
                };
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    loaderBuilder.withAdListener(new AdListenerWrapper(failListener));
                } catch (RemoteException ex) {
                    AdLog.warn("Failed to set AdListener.", ex);
                }
                AdLoader adLoader;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    adLoader = new AdLoader(activity, loaderBuilder.build());
                } catch (RemoteException ex) {
                    AdLog.error("Failed to build AdLoader.", ex);
                    EmptyLoaderPart stubLoader = new EmptyLoaderPart();
                    adLoader = new AdLoader(activity, new EmptyAdLoader(stubLoader));
                }
                AdRequestBuilder requestBuilder = new AdRequestBuilder();
                requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                adLoader.loadAd(new AdRequestData(requestBuilder));
            }
        } catch (Exception e) {
            Log.e("#catch_ad88", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
    }


    /**
     * Shows a full-screen custom interstitial dialog built from pending[interstitialIndex], in one
     * of eleven layouts picked at random. The caller's callback runs only when the close icon is
     * tapped; with either ad flag off it runs at once.
     */
    @SuppressLint("ResourceType")
    public static void showCustomInterstitial(Activity activity, AdCallback callback) {
        try {
            // Stored before the flag checks, as in the other show methods.
            AdManager.callback = callback;
            if (Prefs.isAdShown() == 1) {
                if (Prefs.isCustomAdShown() == 1) {
                    int[] layouts = {R.layout.nkg_gif_item_custom_interstitial,
                            R.layout.nkg_gif_item_custom_interstitial_2,
                            R.layout.nkg_gif_item_custom_interstitial_3,
                            R.layout.nkg_gif_item_custom_interstitial_4,
                            R.layout.nkg_gif_item_custom_interstitial_5,
                            R.layout.nkg_gif_item_custom_interstitial_6,
                            R.layout.nkg_gif_item_custom_interstitial_7,
                            R.layout.nkg_gif_item_custom_interstitial_8,
                            R.layout.nkg_gif_item_custom_interstitial_9,
                            R.layout.nkg_gif_item_custom_interstitial_10,
                            R.layout.nkg_gif_item_custom_interstitial_11,
                    };
                    // nextInt(11) gives 0 to 10, one index for each of the eleven layouts, so
                    // adding a layout means raising this bound as well.
                    int random = new Random().nextInt(11);
                    // A full-screen theme with a transparent window background, so only the
                    // inflated layout shows.
                    Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar);
                    dialog.setContentView(layouts[random]);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // Being cancelable, the dialog is dismissed by a back press. No cancel
                    // listener is set, so that path does not call the callback.
                    dialog.setCancelable(true);
                    // The dialog is shown before its views are filled. If pending is empty, the
                    // get calls below throw after the close handler is already set, so the dialog
                    // stays up empty but closing it still completes.
                    dialog.show();
                    // Every layout must contain the views looked up here; otherwise a cast or a
                    // call on null throws into the catch.
                    Button btn = (Button) dialog.findViewById(R.id.button);
                    btn.setText("Open");
                    btn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Prefs.getNativeButtonColor())));
                    ((ImageView) dialog.findViewById(R.id.imgClose)).setVisibility(View.VISIBLE);
                    (dialog.findViewById(R.id.imgClose)).setOnClickListener(new View.OnClickListener() {
                        // Dismisses the dialog, lets the caller go on, and then picks and preloads
                        // the entry for the next custom interstitial.
                        public void onClick(View param1View) {
                            dialog.dismiss();
                            callback.onComplete();
                            preloadInterstitialImages(activity);
                        }
                    });
                    // The loading GIF shows as a thumbnail until the banner arrives, and a failed
                    // load shows the launcher foreground.
                    com.bumptech.glide.Glide.with(activity).load(NetworkDialogs.pending.get(interstitialIndex).bannerUrl)
                            .thumbnail(com.bumptech.glide.Glide.with(activity)
                                    .load(R.drawable.nkgif_ic_loading_gif))
                            .error(R.drawable.ic_launcher_foreground)
                            .into((ImageView) dialog.findViewById(R.id.imgBanner));

                    com.bumptech.glide.Glide.with(activity).load(NetworkDialogs.pending.get(interstitialIndex).logoUrl)
                            .thumbnail(com.bumptech.glide.Glide.with(activity)
                                    .load(R.drawable.nkgif_ic_loading_gif))
                            .error(R.drawable.ic_launcher_background)
                            .into((ImageView) dialog.findViewById(R.id.imgLogo));
                    Log.println(6, "#title " + interstitialIndex + "---", NetworkDialogs.pending.get(interstitialIndex).title);
                    // Title and description come from the entry picked by the last preload.
                    String title = NetworkDialogs.pending.get(interstitialIndex).title;
                    String description = NetworkDialogs.pending.get(interstitialIndex).description;
                    ((TextView) dialog.findViewById(R.id.tvTitle)).setText(title);
                    ((TextView) dialog.findViewById(R.id.tvTitle1)).setText(title);
                    ((TextView) dialog.findViewById(R.id.tvDescription)).setText(description);
                    // The URL is read at tap time from interstitialIndex, so it matches the shown
                    // entry unless the index changed while the dialog was open.
                    btn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View param1View) {
                            Intent intent;
                            (intent = new Intent("android.intent.action.VIEW")).setData(Uri.parse(NetworkDialogs.pending.get(interstitialIndex).appUrl));
                            activity.startActivity(intent);
                        }
                    });
                    // The button, the store badge, the banner and the logo all open the same link.
                    dialog.findViewById(R.id.googleplay).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View param1View) {
                            Intent intent;
                            (intent = new Intent("android.intent.action.VIEW")).setData(Uri.parse(NetworkDialogs.pending.get(interstitialIndex).appUrl));
                            activity.startActivity(intent);
                        }
                    });
                    dialog.findViewById(R.id.imgBanner).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View param1View) {
                            Intent intent;
                            (intent = new Intent("android.intent.action.VIEW")).setData(Uri.parse(NetworkDialogs.pending.get(interstitialIndex).appUrl));
                            activity.startActivity(intent);
                        }
                    });
                    dialog.findViewById(R.id.imgLogo).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View param1View) {
                            Intent intent;
                            (intent = new Intent("android.intent.action.VIEW")).setData(Uri.parse(NetworkDialogs.pending.get(interstitialIndex).appUrl));
                            activity.startActivity(intent);
                        }
                    });
                } else {
                    // Custom ads are off, so the callback runs at once and no dialog appears.
                    callback.onComplete();
                }

            } else {
                callback.onComplete();
            }
        } catch (Exception e) {
            Log.e("#catch_ad66", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
    }

    /**
     * Fills the rlAdvertisement container with a custom native ad built from
     * pending[customNativeIndex], in one of four random layouts, and then picks and preloads the
     * next entry. Native chains call it after their third failure; with either flag off it does
     * nothing.
     */
    public static void showCustomNative(Activity activity) {
        try {
            Log.e("#cusre_sss", "" + activity);
            // ------------------------------------------------------------------------------------------------- Show Custom Native Ad
            if (Prefs.isAdShown() == 1) {
                if (Prefs.isCustomAdShown() == 1) {
                    int[] nativeLayouts = {
                            R.layout.nkg_gif_item_custom_native,
                            R.layout.nkg_gif_item_custom_native_2,
                            R.layout.nkg_gif_item_custom_native_3,
                            R.layout.nkg_gif_item_custom_native_4
                    };
                    // nextInt(4) gives 0 to 3, matching the four layouts.
                    int rand = new Random().nextInt(4);
                    // The delayed task calls dismissProgress again after 5000 ms, in addition to
                    // the dismiss at the end of this method and the one in the catch.
                    NetworkDialogs.showProgress(activity);
                    new Handler().postDelayed((Runnable) (new Runnable() {
                        public void run() {
                            NetworkDialogs.dismissProgress();
                        }
                    }), 5000L);
                    // Caches the container in nativeContainer. On a screen without
                    // rlAdvertisement, removeAllViews throws and is caught, and the addView below
                    // then throws into the outer catch.
                    RelativeLayout layoutContainer = nativeContainer = activity.findViewById(R.id.rlAdvertisement);
                    try {
                        layoutContainer.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    View layout = activity.getLayoutInflater().inflate(nativeLayouts[rand], null);
                    ImageView imgBack = layout.findViewById(R.id.imgBackground);
                    Button btn = layout.findViewById(R.id.button);
                    btn.setText("Open");
                    btn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Prefs.getNativeButtonColor())));
                    // The banner loads into imgBanner, and the listener also copies the loaded
                    // drawable into the background image.
                    com.bumptech.glide.RequestBuilder<Drawable> object = com.bumptech.glide.Glide.with(activity).load(NetworkDialogs.pending.get(customNativeIndex).bannerUrl);
                    object.thumbnail(com.bumptech.glide.Glide.with(activity)
                            .load(R.drawable.nkgif_ic_loading_gif)).error(R.drawable.ic_launcher_background).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable result, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            Drawable file = (Drawable) result;
                            Log.e("#cusre_redd", "" + file);
                            imgBack.setImageDrawable(file);
                            // Returning false lets Glide still deliver the image to imgBanner.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Log.e("#cusre_fail", "" + error);
                            // Returning false lets Glide go on to show the error drawable.
                            return false;
                        }
                    }).into((ImageView) layout.findViewById(R.id.imgBanner));
                    com.bumptech.glide.Glide.with(activity).load(NetworkDialogs.pending.get(customNativeIndex).logoUrl).thumbnail(com.bumptech.glide.Glide.with(activity)
                            .load(R.drawable.nkgif_ic_loading_gif)).error(R.drawable.ic_launcher_background).into((ImageView) layout.findViewById(R.id.imgLogo));
                    String title = NetworkDialogs.pending.get(customNativeIndex).title;
                    ((TextView) layout.findViewById(R.id.tvTitle)).setText(title);
                    Log.println(6, "#title", NetworkDialogs.pending.get(customNativeIndex).title);
                    String description = NetworkDialogs.pending.get(customNativeIndex).description;
                    ((TextView) layout.findViewById(R.id.tvDescription)).setText(description);
                    // The link is captured now, so the button keeps this entry's URL even after
                    // the index changes below.
                    String adUrl = NetworkDialogs.pending.get(customNativeIndex).appUrl;
                    btn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View param1View) {
                            Intent intent;
                            (intent = new Intent("android.intent.action.VIEW")).setData(Uri.parse(adUrl));
                            activity.startActivity(intent);
                        }
                    });
                    nativeContainer.addView(layout);
                    Log.e("#cusrelative_Nat", "" + nativeContainer);
                    NetworkDialogs.dismissProgress();
                    // The next entry is picked only after this one is built, so the index used
                    // above stays fixed for the whole build.
                    preloadCustomNativeImages(activity);

                }
            }
        } catch (Exception e) {
            Log.e("#custom_natsho_fail", String.valueOf(e.getMessage()));
            // Hides the progress indicator on failure too.
            NetworkDialogs.dismissProgress();
            e.printStackTrace();
        }
    }

    /**
     * Binds the stored native ad into rlAdvertisement; with no ad it shows an empty container when
     * custom ads are on and hides it otherwise. It then calls loadNativeAds to fetch the next ad.
     * nativeAd is not cleared here, so the same ad is bound again on later calls until a newer
     * load replaces it.
     */
    public static void showNativeAdInContainer(Activity activity) {
        try {
            if (Prefs.isAdShown() == 1) {
                // A missing container makes the next container call throw into the catch, and
                // loadNativeAds is then skipped.
                RelativeLayout layout = nativeContainer = activity.findViewById(R.id.rlAdvertisement);

                if (nativeAd != null) {
                    layout.setVisibility(View.VISIBLE);
                    // A fresh view is inflated on each call, so the ad never has to be taken out
                    // of an earlier container.
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nkg_gif_item_laynative, null);
                    populateFullNativeAdView(nativeAd, adView);
                    try {
                        nativeContainer.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    nativeContainer.addView(adView);
                    Log.e("#5native_show11", "nativeAd");
                } else {
                    if (Prefs.isAdShown() == 1 && Prefs.isCustomAdShown() == 1) {
                        // The empty container stays visible; a custom ad appears there only when a
                        // native chain ends with showCustomNative.
                        nativeContainer.setVisibility(View.VISIBLE);
                    }else {
                        nativeContainer.setVisibility(View.GONE);
                    }

                }

                // Starts a chain only when nativeLoadCount is 0. Inside a failure listener the
                // count is nonzero, so this call does not loop.
                loadNativeAds(activity);
            }
        } catch (Exception e) {
            Log.e("#catch_ad11", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }


    }

    /**
     * Binds the stored native ad into a given recycler item container and then starts the silent
     * native chain. With no ad it hides the container and starts no load.
     */
    public static void showBigNativeInRecycler(Activity activity, RelativeLayout relativeLayout) {
        try {
            if (Prefs.isAdShown() == 1) {
                // The given layout also becomes nativeContainer, the same field that
                // showNativeAdInContainer and showCustomNative set.
                nativeContainer = relativeLayout;
                if (nativeAd != null) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    // The view is kept in bigNativeView as well as placed here.
                    NativeAdView adView = bigNativeView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nkg_gif_item_recycler_bignative, null);
                    populateFullNativeAdView(nativeAd, adView);
                    Log.e("#nativeAd", "" + nativeAd);
                    try {
                        nativeContainer.removeAllViews();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    nativeContainer.addView(bigNativeView);
                    // Uses the silent loader, so its failures never put custom ads or refreshes
                    // into this container or any other.
                    loadNativeAdsAlt(activity);
                } else {
                    if (Prefs.isAdShown() == 1) {
                        Prefs.isCustomAdShown();
                    }
                    // With no ad the item is hidden and no load begins, so a later call also finds
                    // nothing unless another path loads an ad.
                    nativeContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Log.e("#cat_recyy", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }

    }

    /**
     * Shows the small native view from loadSmallNativeAd in rlAdvertisement_; with no view it
     * shows an empty container when custom ads are on and hides it otherwise. It then requests a
     * new small ad on every call.
     */
    public static void showSmallNativeInContainer(Activity activity) {
        try {
            if (Prefs.isAdShown() == 1) {
                // This is the same container id the banner uses, so the banner and the small
                // native take turns in one place.
                RelativeLayout layout = activity.findViewById(R.id.rlAdvertisement_);
                if (bannerNativeView != null) {
                    layout.setVisibility(View.VISIBLE);
                    try {
                        layout.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The ad view moves here from the screen that showed it last.
                    if (bannerNativeView.getParent() != null) {
                        ((ViewGroup) bannerNativeView.getParent()).removeView(bannerNativeView);
                    }
                    // bannerNativeView is not cleared, so each screen shows the same view until a
                    // new load replaces it.
                    layout.addView(bannerNativeView);
                } else if (Prefs.isAdShown() == 1 && Prefs.isCustomAdShown() == 1) {
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }

                // No count guard applies here: each call sends a new request, and a success
                // replaces bannerNativeView.
                loadSmallNativeAd(activity);
            }
        } catch (Exception e) {
            Log.e("#catch_ad88", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }

    }

}
