/*
 * Start screen. onCreate shows a fullscreen layout and a small native ad when online, asks for
 * storage and camera permissions, and wires five tappable areas. The start area moves on only when
 * both storage permissions are granted, showing an interstitial with a RateDialogListener;
 * otherwise it asks again and on some brands also opens the app's settings. Rate, share, privacy
 * and more each need a connection and show a toast without one. Back shows an interstitial and,
 * once it completes, opens the exit screen and calls finishAffinity. Request code 1 links both
 * permission requests to onRequestPermissionsResult.
 */
package com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.global.stock.GoodNightKissGIFImage.R;

import base.BaseActivity;

import ads.AdManager;
import ads.NetworkDialogs;
import ads.Prefs;

import listeners.RateDialogListener;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class GNKGImage_StartActivity extends BaseActivity {

    public RelativeLayout startLayout;
    public LinearLayout rateLayout;
    public LinearLayout shareLayout;
    public LinearLayout privacyLayout;
    public LinearLayout moreLayout;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nkg_gif_activity_start);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The native ad is only attempted when online; offline the screen shows without it.
        if (NetworkDialogs.isConnected(this)) {
            AdManager.showSmallNativeInContainer(this);

        }
        // The comparison is strictly greater than 21, so the check runs from API 22 up and is
        // skipped on 21 and below.
        boolean isAboveApi21 = Build.VERSION.SDK_INT > 21;
        if (isAboveApi21) {
            boolean writePermissionGranted =
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            boolean readPermissionGranted =
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            // Only the two storage permissions decide whether to ask. CAMERA is requested with
            // them but its state is not checked, so a missing camera grant alone triggers no
            // request.
            boolean hasAllPermissions = writePermissionGranted && readPermissionGranted;
            if (!hasAllPermissions) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA}, 1);
            }
        }

        startLayout = findViewById(R.id.start_relative);
        rateLayout = findViewById(R.id.ll_rate);
        shareLayout = findViewById(R.id.ll_share);
        privacyLayout = findViewById(R.id.ll_privacy);
        moreLayout = findViewById(R.id.ll_more);
        startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

                // Checked again on every tap, so a denial at startup leads back to the request
                // below.
                boolean permissionGranted = ContextCompat.checkSelfPermission(GNKGImage_StartActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(GNKGImage_StartActivity.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED;

                if (!permissionGranted) {

                    try {

                        // Because && binds tighter than ||, the settings screen opens in the same
                        // tap for a TECNO brand made by TECNO MOBILE LIMITED, and for any samsung
                        // or vivo brand.
                        ActivityCompat.requestPermissions(GNKGImage_StartActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA}, 1);

                        // On these brands the app's settings screen is also opened so permissions can be granted there.
                        if (Build.MANUFACTURER.equals("TECNO MOBILE LIMITED") && Build.BRAND.equals("TECNO") || Build.BRAND.equals("samsung") || Build.BRAND.equals("vivo")) {
                            Log.e("#brand", Build.BRAND);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", GNKGImage_StartActivity.this.getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    } catch (ActivityNotFoundException e) {

                        // If the app details screen can't be resolved, the general applications
                        // settings list opens instead. This call is outside the try.
                        startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
                    }
                } else {

                    // Reached only with both storage grants; what follows the ad is handed to
                    // RateDialogListener.
                    AdManager.showInterstitial(GNKGImage_StartActivity.this, new RateDialogListener(GNKGImage_StartActivity.this));
                }
            }
        });

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (NetworkDialogs.isConnected(GNKGImage_StartActivity.this)) {
                    // Opens the store web page for this package, so package a.b gives id=a.b,
                    // through whichever app handles the URL.
                    Intent browserIntent = new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())
                    );
                    startActivity(browserIntent);
                } else {
                    Toast.makeText(GNKGImage_StartActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (NetworkDialogs.isConnected(GNKGImage_StartActivity.this)) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // Sends plain text with a subject and the store link. It is started directly
                    // with no chooser, so the system picks the target app or asks for one.
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Best Diwali Wishesh and GIF");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Best Diwali Wishesh and GIF: https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                    shareIntent.setType("text/plain");
                    startActivity(shareIntent);
                } else {
                    Toast.makeText(GNKGImage_StartActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
            }
        });

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (NetworkDialogs.isConnected(GNKGImage_StartActivity.this)) {
                    // The privacy URL comes from the "privacy" preference, so the link changes
                    // with that stored value. No app opens an empty link, or any link when no
                    // browser is installed.
                    Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(Prefs.prefs.getString("privacy", "")));
                    try {
                        startActivity(browserIntent);
                    } catch (ActivityNotFoundException e) {
                        // A missing handler is only logged, so the tap gives no visible response.
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(GNKGImage_StartActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
            }
        });

        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

                if (NetworkDialogs.isConnected(GNKGImage_StartActivity.this)) {
                    // The developer page id comes from the publication preference, so value X
                    // gives developer?id=X&hl=en, with the page language set to English.
                    Uri moreLink = Uri.parse("https://play.google.com/store/apps/developer?id=" + Prefs.prefs.getString("publication", "") + "&hl=en");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, moreLink);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        // When no app can open the link, a long toast is shown instead.
                        Toast.makeText(GNKGImage_StartActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(GNKGImage_StartActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so back never closes this screen directly. Leaving
        // happens only in onComplete, after AdManager reports the ad step done.
        AdManager.showInterstitialOnBack(this, new AdManager.AdCallback() {
            @Override
            public final void onComplete() {
                Intent intent = new Intent(GNKGImage_StartActivity.this, GNKGImage_ExitActivity.class);
                startActivity(intent);
                // finishAffinity finishes this activity and those below it in the task with the
                // same affinity, so back from the exit screen does not return here.
                finishAffinity();
            }
        });
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions,
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, used by both requests in this class, is handled.
        if (requestCode != 1) {
            return;
        }


        // grantResults follows the request order: index 0 is write storage, 1 is read storage and
        // 2 is camera. It is empty when the request was cancelled.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            int secondResult = grantResults[1];
        }
    }
}
