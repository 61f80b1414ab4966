/*
 * Turns each object in the reply's array into an AdItem with five text fields, then asks AdManager
 * to preload images using the splash activity once every entry is added.
 */
package splash;

import android.util.Log;

import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_SplashActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.AdItem;
import ads.AdManager;
import ads.NetworkDialogs;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the custom ad list: its "Custom_List" entries replace NetworkDialogs.pending, and the
 * small custom native's images are preloaded. A failure only logs, and the list stays as it was.
 */
public final class CustomAdsCallback implements Callback<ResponseBody> {

    public final GNKGImage_SplashActivity activity;

    public CustomAdsCallback(GNKGImage_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // A missing body, a reply that is not JSON or a reply without "Custom_List" throws
            // here, before the clear, so the earlier list is kept whole.
            JSONArray list = new JSONObject(response.body().string()).getJSONArray("Custom_List");
            // The list is emptied before refilling, so entries from an earlier reply are not kept
            // beside the new ones. An entry that is not an object throws inside the loop and
            // leaves a partial list.
            NetworkDialogs.pending.clear();
            for (int i = 0; i < list.length(); i++) {
                JSONObject object = list.getJSONObject(i);
                AdItem item = new AdItem();
                // optString gives an empty string for a missing key, so an absent field is never
                // null.
                item.title = object.optString("title");
                item.description = object.optString("description");
                item.logoUrl = object.optString("logo");
                item.bannerUrl = object.optString("banner");
                item.appUrl = object.optString("app_url");
                NetworkDialogs.pending.add(item);
            }
            AdManager.preloadSmallNativeImages(activity);
        } catch (Exception e) {
            Log.e("#catch_custom", String.valueOf(e));
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e("#catch_custom_onFailure", String.valueOf(t));
    }
}
