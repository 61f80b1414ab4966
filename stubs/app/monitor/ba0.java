// Stand-in for the Google Mobile Ads SDK's internal logger (see README): h warns, e reports an
// error, both through android.util.Log.
package app.monitor;

import android.util.Log;

public final class ba0 {

    private static final String TAG = "Ads";

    private ba0() {
    }

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
