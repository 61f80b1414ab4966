package app.quote.task;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.text.DecimalFormat;

import okhttp3.MultipartBody;

/**
 * Helpers shared by the list screens: network check, server message display, the list API's form
 * body and short count text.
 */
public final class RequestHelper {
    public Context context;

    public RequestHelper(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no active network, hence the null check.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Shows the message the server sent with code "-2".
     */
    public void showError(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Needs an Activity context, because an application context cannot show a dialog window.
     */
    public void showErrorDialog(String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * The multipart form posted to the list API.
     */
    public MultipartBody buildRequest(String method, int page, String userId, String quoteId, String catId, String lang) {
        // Every part is always sent. addFormDataPart does not take a null value, so callers pass
        // empty strings for ids they don't use.
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("method_name", method)
                .addFormDataPart("page", String.valueOf(page))
                .addFormDataPart("user_id", userId)
                .addFormDataPart("quote_id", quoteId)
                .addFormDataPart("cat_id", catId)
                .addFormDataPart("lang", lang)
                .build();
    }

    /**
     * Short form of a count: 950 gives "950", 1500 "1.5K", 2300000 "2.3M".
     */
    public String format(Double count) {
        String[] suffixes = {"", "K", "M", "B"};
        // Unboxing a null count throws NullPointerException.
        double value = count;
        int index = 0;
        // 999.95 and up would round to "1000", so it moves to the next suffix
        while (value >= 999.95 && index < suffixes.length - 1) {
            value /= 1000;
            index++;
        }
        // "0.#" keeps at most one decimal and rounds half-even, so 1249 gives "1.2K". The
        // separator follows the default locale, which can give "1,5K". Negative counts are never
        // divided, so -1500 stays "-1500". Past B the suffix stays B: 2e12 gives "2000B".
        return new DecimalFormat("0.#").format(value) + suffixes[index];
    }
}
