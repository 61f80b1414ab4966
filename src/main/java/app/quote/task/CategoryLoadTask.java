/*
 * Runs one category request off the main thread and reports to a CategoryListener: onStart before
 * the work, then onResult on the main thread with a result flag, server status, message and the
 * image category list. The response is read either as an object holding two category arrays or, if
 * that fails, as an array of status entries. The result is "1" when either shape parses and "0"
 * when any other exception escapes, so it reflects parsing, not server success.
 */
package app.quote.task;

import android.os.AsyncTask;
import android.util.Log;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.AdManager;

import listener.CategoryListener;
import model.CategoryItem;

/**
 * Loads image and text quote categories in the background and hands the image list to the listener
 * on the main thread, together with a "1"/"0" result and any server status.
 */
public final class CategoryLoadTask extends AsyncTask<String, String, String> {
    public ArrayList<CategoryItem> imageCategories;
    public ArrayList<CategoryItem> textCategories;
    public RequestBody request;
    /**
     * Stays "0" unless a status entry with a success key is found; callers read it alongside the
     * result flag.
     */
    public String status = "0";
    public CategoryListener callback;
    public String message = "";

    public CategoryLoadTask(CategoryListener cb, MultipartBody request) {
        callback = cb;
        this.request = request;
        imageCategories = new ArrayList<>();
        textCategories = new ArrayList<>();
        Log.e("#2requestt", "" + request.toString());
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
        JSONObject obj = null;
        try {
            try {
                obj = new JSONObject(responseStr);
                JSONObject data = obj.getJSONObject("QUOTES_DIARY");
                Log.e("#2obj", "" + data);
                JSONArray jsonArray1 = data.getJSONArray("image_quotes_cat");
                Log.e("#2jsonArray_image", "" + jsonArray1.length());

                // A JSONException part way through leaves the entries added so far in
                // imageCategories, and the catch then tries the status-array shape.
                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject c = jsonArray1.getJSONObject(i);
                    String id = c.getString("cid");
                    String name = c.getString("category_name");
                    // Only spaces are escaped, so "a b.jpg" becomes "a%20b.jpg"; other characters
                    // are kept as sent.
                    String coverImage = c.getString("category_image").replace(" ", "%20");
                    String coverImage_small = c.getString("category_image_thumb").replace(" ", "%20");
                    CategoryItem categoryItem = new CategoryItem(id, name, coverImage);
                    imageCategories.add(categoryItem);
                }

                jsonArray1 = data.getJSONArray("text_quotes_cat");

                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject c = jsonArray1.getJSONObject(i);
                    String id = c.getString("cid");
                    String name = c.getString("category_name");
                    String coverImage = c.getString("category_image").replace(" ", "%20");
                    String coverImage_small = c.getString("category_image_thumb").replace(" ", "%20");
                    CategoryItem categoryItem = new CategoryItem(id, name, coverImage);
                    textCategories.add(categoryItem);
                }
            } catch (JSONException e) {
                // without categories the server sends an array of status entries
                JSONArray jsonArray1 = obj.getJSONArray("QUOTES_DIARY");
                // Each entry with success overwrites status and message, so the last one wins, and
                // such an entry without msg throws and yields "0". If the response was not JSON at
                // all, obj is still null here and the NullPointerException is caught below as "0".
                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject c = jsonArray1.getJSONObject(i);
                    if (c.has("success")) {
                        status = c.getString("success");
                        message = c.getString("msg");
                    }
                }
            }

            // Reached when either shape parsed, even if no success entry was present.
            responseStr = "1";
        } catch (Exception ex) {
            ex.printStackTrace();
            responseStr = "0";
        }
        return responseStr;
    }

    @Override
    public final void onPostExecute(String result) {
        // Runs on the main thread after doInBackground returns; result is the "1"/"0" string it
        // produced.
        callback.onResult(result, status, message, imageCategories);
        super.onPostExecute(result);
    }

}
