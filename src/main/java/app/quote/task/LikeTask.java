/*
 * Sends one like request in the background and reports through a LikeCallback: onLikeStarted
 * before the work, then onLikeCompleted on the main thread with a "1"/"0" parse flag plus the
 * server's success value and message. Any failure while fetching or parsing, including a missing
 * key, gives "0" and leaves success at its default.
 */
package app.quote.task;

import android.os.AsyncTask;
import android.util.Log;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.AdManager;

import listener.LikeCallback;

public final class LikeTask extends AsyncTask<String, String, String> {
    public LikeCallback callback;
    public String success = "0";
    public String message = "";
    public RequestBody request;

    public LikeTask(LikeCallback cb, MultipartBody request) {
        callback = cb;
        this.request = request;
    }

    @Override
    public final void onPreExecute() {
        callback.onLikeStarted();
        super.onPreExecute();
    }

    @Override
    public final String doInBackground(String... params) {
        String json;
        try {
            String response = AdManager.fetchResponse(request);
            json = response;
            Log.e("#LikeJson", json);
            JSONObject obj = new JSONObject(json);
            Log.e("#LikeMainJson", String.valueOf(obj));
            JSONArray jsonArray = obj.getJSONArray("QUOTES_DIARY");
            Log.e("#LikeJsonArray", String.valueOf(jsonArray));
            // Every entry must carry success and msg; each overwrites the previous values, so the
            // callback sees those of the last entry.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject c = jsonArray.getJSONObject(i);
                success = c.getString("success");
                message = c.getString("msg");
            }
            json = "1";
        } catch (Exception ex) {
            ex.printStackTrace();
            json = "0";
        }
        return json;
    }

    @Override
    public final void onPostExecute(String result) {
        callback.onLikeCompleted(result, success, message);
        super.onPostExecute(result);
    }

}
