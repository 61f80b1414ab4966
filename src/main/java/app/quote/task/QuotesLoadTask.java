/*
 * Fetches quotes in the background and hands them to a QuotesCallback: onStart first, then
 * onResult on the main thread with a "1"/"0" parse flag, the server success value, its message and
 * the built ImageItem list. The QUOTES_DIARY array mixes two kinds of entry, status entries marked
 * by a success key and quote entries, told apart element by element. Quote entries become
 * ImageItem objects appended in array order.
 */
package app.quote.task;

import android.os.AsyncTask;
import android.util.Log;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.AdManager;

import listener.QuotesCallback;
import model.ImageItem;

public final class QuotesLoadTask extends AsyncTask<String, String, String> {
    public QuotesCallback callback;
    public RequestBody request;
    public ArrayList<ImageItem> quotes;
    public String success = "0";
    /**
     * Defaults to "0", not an empty string, when no status entry is present.
     */
    public String message = "0";

    public QuotesLoadTask(QuotesCallback cb, MultipartBody request) {
        callback = cb;
        this.request = request;
        quotes = new ArrayList<>();
    }

    @Override
    public final void onPreExecute() {
        callback.onStart();
        super.onPreExecute();
    }

    @Override
    public final String doInBackground(String... uri) {
        String responseStr;
        responseStr = AdManager.fetchResponse(request);
        Log.e("#2json", "" + responseStr.length());
        try {
            JSONObject obj = new JSONObject(responseStr);
            JSONArray jsonArray = obj.getJSONArray("QUOTES_DIARY");
            Log.e("#2jsonArray", "" + jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj1 = jsonArray.getJSONObject(i);

                // An entry with success is treated only as status, and a later status entry
                // overwrites an earlier one.
                if (obj1.has("success")) {
                    success = obj1.getString("success");
                    message = obj1.getString("msg");
                } else {

                    int position = 0;
                    if (obj1.has("num")) {
                        position = obj1.getInt("num");
                    }

                    // id, cat_id and the like, view and download counts are required; a missing
                    // one throws, ending the loop with result "0" while quotes already added stay
                    // in the list passed to onResult.
                    String id = obj1.getString("id");
                    String catId = obj1.getString("cat_id");

                    String catname = "";
                    if (obj1.has("category_name")) {
                        catname = obj1.getString("category_name");
                    }

                    // Optional image URLs default to an empty string, and spaces become %20, so "x
                    // y.png" turns into "x%20y.png".
                    String big = "";
                    if (obj1.has("quote_image_b")) {
                        big = obj1.getString("quote_image_b").replace(" ", "%20");
                    }

                    String big1 = "";
                    if (obj1.has("quote_image_b1")) {
                        big1 = obj1.getString("quote_image_b1").replace(" ", "%20");
                    }

                    String small = "";
                    if (obj1.has("quote_image_s")) {
                        small = obj1.getString("quote_image_s").replace(" ", "%20");
                    }

                    String small1 = "";
                    if (obj1.has("quote_image_s1")) {
                        small1 = obj1.getString("quote_image_s1").replace(" ", "%20");
                    }

                    String text = "";
                    String quote_bg = "";
                    String quote_font = "";
                    String quote_color = "";
                    // The style keys are read only when quote is present, and then all of them are
                    // required.
                    if (obj1.has("quote")) {
                        text = obj1.getString("quote");
                        quote_bg = obj1.getString("quote_bg");
                        quote_font = obj1.getString("quote_font");
                        quote_color = obj1.getString("quote_font_color");
                    }

                    // parseBoolean gives true only for "true" in any letter case; "1", "yes" or
                    // any other text gives false.
                    Boolean isLike = Boolean.parseBoolean(obj1.getString("already_like"));
                    Boolean isFavouraite = Boolean.parseBoolean(obj1.getString("already_favourite"));

                    String views = obj1.getString("total_views");

                    String totlelikes = obj1.getString("quotes_likes");
                    String totledownload = obj1.getString("total_download");

                    ImageItem quoteItem = new ImageItem(id, big, small, totlelikes, isLike, views, totledownload);


                    // getBoolean accepts a JSON boolean or the strings "true"/"false"; anything
                    // else throws, and this item is not added.
                    if (obj1.has("quote_status")) {
                        boolean links_status = obj1.getBoolean("quote_status");
                    }

                    quotes.add(quoteItem);
                }
            }

            // Set once the whole array is walked, whether or not any quotes were found.
            responseStr = "1";
        } catch (Exception ex) {
            ex.printStackTrace();
            responseStr = "0";
        }
        return responseStr;
    }

    @Override
    public final void onPostExecute(String result) {
        callback.onResult(result, success, message, quotes);
        super.onPostExecute(result);
    }


}
