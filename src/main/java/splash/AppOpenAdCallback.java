package splash;

import android.util.Log;

import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_SplashActivity;

import admob.AdLoadError;

import appopen.AppOpenAdLoader;

/**
 * The splash's app-open load: keeps the loaded ad on the splash, which then starts no second load.
 */
public final class AppOpenAdCallback extends AppOpenAdLoader.LoadCallback {

    public final GNKGImage_SplashActivity activity;

    public AppOpenAdCallback(GNKGImage_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Object ad) {
        activity.appOpenAd = (AppOpenAdLoader) ad;
    }

    @Override
    public void onAdFailedToLoad(AdLoadError error) {
        Log.e("#splash_appopen_fail", String.valueOf(error));
    }
}
