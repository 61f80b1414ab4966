package app.quote.task;

import android.app.Activity;

import androidx.activity.RecyclerSpacing;

import org.json.JSONObject;

import ads.AdApi;
import ads.ApiClient;

/**
 * Fetches the server config again, on the calling thread, and refreshes the ad-slot spacings of the
 * two list grids the home screen leads to.
 */
public final class StartupLoader {

    public StartupLoader(Activity activity) {
        try {
            // execute() blocks until the reply arrives, so this constructor must not run on the
            // main thread.
            String reply = ApiClient.getRetrofit().create(AdApi.class)
                    .postGlobalToken("com_global_stock_GoodNightKissGIFImage.php", "Global_stock_goodnight_gif")
                    .execute().body().string();
            JSONObject config = new JSONObject(reply).getJSONObject("goodnightDataSet");
            // optString gives "" for a missing key, and Integer.valueOf("") throws. When that
            // happens here, neither spacing changes.
            RecyclerSpacing.allCategoryRecycler = Integer.valueOf(config.optString("All_Category_recycler"));
            RecyclerSpacing.imageActivityRecycler = Integer.valueOf(config.optString("Image_Activity_recycler"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
