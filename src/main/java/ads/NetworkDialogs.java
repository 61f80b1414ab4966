/*
 * Static helpers for connectivity and dialogs. showNoInternetDialog builds a non-cancelable dialog
 * and registers a connectivity-change receiver that shows it when offline and hides it when back
 * online. isConnected answers a one-off check, and showProgress and dismissProgress share one
 * static progress dialog, which other ad classes close through dismissProgress. All state lives in
 * static fields, so every activity shares it.
 */
package ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.global.stock.GoodNightKissGIFImage.GNKGImage_MyAppControl;
import com.global.stock.GoodNightKissGIFImage.R;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public final class NetworkDialogs {

    /**
     * Holds only the receiver from the latest showNoInternetDialog call; each call overwrites it.
     */
    public static BroadcastReceiver receiver = null;
    public static LoadingDialog loadingDialog = null;
    public static ArrayList<AdItem> pending = new ArrayList<>();
    public static ProgressDialog progressDialog;

    public static void showNoInternetDialog(final Activity activity) {

        try {

            AlertDialog.Builder internetDialog = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            View convertView = inflater.inflate(R.layout.nkg_gif_dialog_nointernet, null);
            internetDialog.setView(convertView);
            final AlertDialog dialog = internetDialog.create();
            // The dialog is created here but not shown; only the receiver shows it, and the user
            // cannot cancel it while offline.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    boolean online = false;
                    try {
                        // Uses the application instance, not the activity, to query connectivity;
                        // a NullPointerException leaves online false, so the dialog is shown.
                        ConnectivityManager connMgr = (ConnectivityManager) GNKGImage_MyAppControl.instance
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                        online = networkInfo != null && networkInfo.isConnected();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                    if (online) {
                        if (dialog.isShowing())
                            dialog.dismiss();
                    } else {
                        if (!dialog.isShowing())
                            dialog.show();
                    }
                }
            };

            // Any failure while building or registering is printed and swallowed, leaving the
            // dialog with no receiver from this call.
            activity.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static boolean isConnected(Activity activity) {

        ConnectivityManager connectivityManager
                = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Counts a network that is still connecting as online, whereas the receiver above requires
        // isConnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();

    }

    public static void dismissProgress() {
        // Does nothing when no dialog was created or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static void showProgress(Activity activity) {

        // Closing the previous dialog first keeps at most one shared progress dialog on screen
        // before the field is overwritten.
        dismissProgress();
        progressDialog = new ProgressDialog(activity, R.style.ProgressDialog) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.nkg_gif_dialog_progressview);
                getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT);
            }
        };
        // Cancelable, so the back button can close it without dismissProgress.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }


}
