/*
 * Runs the home screen reached from the splash. It shows a banner when online, asks on start for
 * storage and camera permissions when storage access is missing, and wires five tappable layouts.
 * The start layout is gated by hasStoragePermission and otherwise runs an ad step before
 * RateAction. The rate, share, privacy and more layouts each check the network first and show a
 * toast when offline. The privacy and more links use the "privacy" and "publication" values the
 * splash stored in PrefsHolder, and back runs an ad step before opening the exit screen.
 */
package com.global.stock.GoodNightKissGIFImage.KGIF_COUPLE_All_Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.global.stock.GoodNightKissGIFImage.R;

import base.BaseActivity;

import util.AdHelper;
import util.NetworkUtils;
import util.PrefsHolder;

import listeners.RateAction;

import permissionrequest.PermissionRequester;
import permissioncheck.PermissionChecker;

public class KGIF_COUPLE_StartActivity extends BaseActivity {
    public static final int defaultValue = 0;
    public LinearLayout rateLayout, shareLayout, privacyLayout, moreLayout;
    public RelativeLayout startLayout;

    @Override
    public void onBackPressed() {
        // The exit screen opens only from the ad callback; this activity is not finished, so it
        // stays beneath the exit screen.
        backPressedDispatcher.onBackPressed();
        AdHelper.showAdThen(this, new AdHelper.AdCallback() {
            @Override
            public void onAdClosed() {
                Intent i = new Intent(KGIF_COUPLE_StartActivity.this, KGIF_COUPLE_ExitActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gif_romantic_activity_start);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        // The banner is requested only when a network is available; offline the container is left
        // as inflated.
        if (NetworkUtils.isNetworkAvailable(this)) {

            AdHelper.showBanner(this, R.id.rlAdvertisement_);


        }

        // SDK_INT > 21 means API 22 and up; request code 1 is the one handled in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT > 21 && !this.hasStoragePermission()) {
            PermissionRequester.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 1);
        }
        startLayout = findViewById(R.id.start_relative);
        rateLayout = findViewById(R.id.ll_rate);
        shareLayout = findViewById(R.id.ll_share);
        privacyLayout = findViewById(R.id.ll_privacy);
        moreLayout = findViewById(R.id.ll_more);


        startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = defaultValue;
                // Without storage permission the tap only asks again and never reaches the ad step
                // or RateAction.
                if (!hasStoragePermission()) {
                    try {
                        // Same three permissions and request code as in onCreate.
                        PermissionRequester.requestPermissions(KGIF_COUPLE_StartActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 1);
                        // On these brands the app settings screen is opened as well
                        if (Build.MANUFACTURER.equals("TECNO MOBILE LIMITED") && Build.BRAND.equals("TECNO")) {

                            Log.e("#brand", Build.BRAND);
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        } else if (Build.BRAND.equals("samsung") || Build.BRAND.equals("vivo")) {
                            // Samsung and vivo devices get the same app details screen as the
                            // branch above.
                            Log.e("#brand", Build.BRAND);

                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);

                            startActivity(intent);
                        }
                    } catch (ActivityNotFoundException e) {
                        // Thrown when no activity handles the app details screen; the general
                        // app-management settings open instead.
                        startActivity(new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"));
                    }
                } else {
                    // With permission granted, AdHelper runs its ad step before RateAction.
                    AdHelper.showAdThenRate(KGIF_COUPLE_StartActivity.this, new RateAction(KGIF_COUPLE_StartActivity.this));
                }


            }
        });
        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same network check and toast guard each link handler below.
                if (NetworkUtils.isNetworkAvailable(KGIF_COUPLE_StartActivity.this)) {
                    Intent i = new Intent("android.intent.action.VIEW");
                    // The store listing is addressed by this app's package name.
                    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + KGIF_COUPLE_StartActivity.this.getApplicationContext().getPackageName()));
                    startActivity(i);
                } else {
                    Toast.makeText(KGIF_COUPLE_StartActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();

                }
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(KGIF_COUPLE_StartActivity.this)) {
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction("android.intent.action.SEND");
                    sharingIntent.putExtra("android.intent.extra.SUBJECT", "Good Night Kiss GIF Image");
                    // Shares plain text only: a subject and a store link built from the package
                    // name.
                    sharingIntent.putExtra("android.intent.extra.TEXT", "Good Night Kiss GIF Image: https://play.google.com/store/apps/details?id=" + KGIF_COUPLE_StartActivity.this.getApplicationContext().getPackageName());
                    sharingIntent.setType("text/plain");
                    startActivity(sharingIntent);
                } else {
                    Toast.makeText(KGIF_COUPLE_StartActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }

            }
        });
        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(KGIF_COUPLE_StartActivity.this)) {
                    Intent p = new Intent("android.intent.action.VIEW");
                    // An empty string is passed to Uri.parse when the config never stored a
                    // privacy link; no app opens that, or any link when no browser is installed.
                    p.setData(Uri.parse(PrefsHolder.prefs.getString("privacy", "")));
                    try {
                        // The try keeps a link that no app can open from crashing the tap.
                        startActivity(p);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(KGIF_COUPLE_StartActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
            }
        });
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtils.isNetworkAvailable(KGIF_COUPLE_StartActivity.this)) {
                    // The developer page id comes from the publication value stored by the splash.
                    Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=" + PrefsHolder.prefs.getString("publication", "") + "&hl=en");
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    try {
                        startActivity(intent);
                        // Both outcomes return here; the toast covers devices with no app to
                        // handle the store link.
                        return;
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(KGIF_COUPLE_StartActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    Toast.makeText(KGIF_COUPLE_StartActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Returns true only when both storage checks return 0. CAMERA is requested along with them but
     * not checked, so a denied camera alone never re-triggers the requests in onCreate or the
     * start tap.
     */
    public final boolean hasStoragePermission() {
        int WriteExternalStorage = PermissionChecker.check(KGIF_COUPLE_StartActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE");
        int ReadExternalStorage = PermissionChecker.check(KGIF_COUPLE_StartActivity.this, "android.permission.READ_EXTERNAL_STORAGE");
        if (WriteExternalStorage == 0 && ReadExternalStorage == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 comes from both permission requests in this activity.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    int result = grantResults[1];
                }
                break;
        }

    }
}
