package splash;

import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_SplashActivity;

import ads.AdApi;
import ads.AdManager;
import ads.ApiClient;

/**
 * Retries the config request after the server error dialog: rebuilds the API service and asks again,
 * as a tap on the splash does before the config has loaded.
 */
public final class ServerErrorRetryCallback implements AdManager.AdCallback {

    public final GNKGImage_SplashActivity activity;

    public ServerErrorRetryCallback(GNKGImage_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // Retrofit.create gives a new service, which replaces the static one before fetchConfig
        // runs.
        GNKGImage_SplashActivity.apiService = ApiClient.getRetrofit().create(AdApi.class);
        activity.fetchConfig();
    }
}
