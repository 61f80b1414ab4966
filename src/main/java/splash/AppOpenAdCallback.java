package splash;

import android.util.Log;

import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_SplashActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The splash's app-open load: keeps the loaded ad on the splash, which then starts no second load.
 */
public final class AppOpenAdCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final GNKGImage_SplashActivity activity;

    public AppOpenAdCallback(GNKGImage_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Object ad) {
        // Anything other than an AppOpenAd arriving here throws ClassCastException.
        activity.appOpenAd = (AppOpenAd) ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failed load only logs and leaves activity.appOpenAd unchanged.
        Log.e("#splash_appopen_fail", String.valueOf(error));
    }
}
