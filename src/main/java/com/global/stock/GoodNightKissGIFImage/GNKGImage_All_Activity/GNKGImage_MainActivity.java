/*
 * Home screen that sends the user to category lists, to their saved creations, or back to the
 * start screen, with an interstitial ad shown before each move. onCreate loads a banner when
 * NetworkDialogs reports a connection, then makes its own check of the active network. Only when a
 * network is connected or connecting does it relax StrictMode, construct StartupLoader and
 * RequestHelper, and wire the four category tiles and the back button. Each tile opens
 * GNKGImage_AllCategoryActivity with a different "type" extra once AdManager calls onComplete.
 * With no network the activity shows a toast and finishes.
 */
package com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.global.stock.GoodNightKissGIFImage.R;

import ads.AdManager;
import ads.NetworkDialogs;

import app.quote.task.RequestHelper;
import app.quote.task.StartupLoader;

import base.BaseActivity;

public class GNKGImage_MainActivity extends BaseActivity {

    @SuppressLint("WrongConstant")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nkg_gif_activity_main);

        // Hides the status bar; both arguments are the same flag, so only that bit is changed and
        // all other window flags are kept.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The banner depends only on NetworkDialogs reporting a connection; the wiring below
        // relies on a separate ConnectivityManager check.
        if (NetworkDialogs.isConnected(this)) {
            AdManager.loadBanner(this);
        }

        try {
            ConnectivityManager connectMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);


            // getActiveNetworkInfo returns null when no network is active, and that case takes the
            // else branch just like a disconnected network.
            NetworkInfo mWifi = connectMgr.getActiveNetworkInfo();

            if (mWifi != null && mWifi.isConnectedOrConnecting()) {

                // Lifts every StrictMode check on the main thread before the two objects below are
                // constructed, so any blocking work they start there is not flagged.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);


                // Both objects are created only for what their constructors do; this activity
                // keeps no reference to either.
                new StartupLoader(this);

                new RequestHelper(this);

                // The four category tiles differ only in the "type" extra: gif_iv sends landscape,
                // wallpaper_iv portrait, image_iv square and quote_iv quotes. Each starts the
                // category screen inside onComplete, so navigation waits until AdManager reports
                // that the ad flow is done.
                findViewById(R.id.gif_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdManager.showInterstitial(GNKGImage_MainActivity.this, new AdManager.AdCallback() {
                            @Override
                            public void onComplete() {
                                Intent intent = new Intent(GNKGImage_MainActivity.this, GNKGImage_AllCategoryActivity.class);
                                intent.putExtra("type", "landscape");
                                startActivity(intent);
                            }
                        });
                    }
                });

                findViewById(R.id.wallpaper_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdManager.showInterstitial(GNKGImage_MainActivity.this, new AdManager.AdCallback() {
                            @Override
                            public void onComplete() {
                                Intent intent = new Intent(GNKGImage_MainActivity.this, GNKGImage_AllCategoryActivity.class);
                                intent.putExtra("type", "portrait");
                                startActivity(intent);
                            }
                        });
                    }
                });

                findViewById(R.id.image_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdManager.showInterstitial(GNKGImage_MainActivity.this, new AdManager.AdCallback() {
                            @Override
                            public void onComplete() {
                                Intent intent = new Intent(GNKGImage_MainActivity.this, GNKGImage_AllCategoryActivity.class);
                                intent.putExtra("type", "square");
                                startActivity(intent);
                            }
                        });
                    }
                });

                findViewById(R.id.quote_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdManager.showInterstitial(GNKGImage_MainActivity.this, new AdManager.AdCallback() {
                            @Override
                            public void onComplete() {
                                Intent intent = new Intent(GNKGImage_MainActivity.this, GNKGImage_AllCategoryActivity.class);
                                intent.putExtra("type", "quotes");
                                startActivity(intent);
                            }
                        });
                    }
                });

                // Routes the on-screen back button through onBackPressed, so it shows the same
                // back interstitial as the system back key.
                findViewById(R.id.back_).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
            } else {
                // Without a connection the activity closes right after the toast, but finish()
                // does not stop the rest of onCreate, so the creation listener below is still
                // registered.
                Toast toast = Toast.makeText(this, "Network Connection Poor", Toast.LENGTH_SHORT);
                toast.show();
                finish();
            }
        }catch (Exception e){
            Log.e("#exccc",String.valueOf(e.getMessage()));
            e.printStackTrace();
        }

        // Registered outside the network check, so the creations screen can be reached whatever
        // the connection state.
        findViewById(R.id.creation_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.showInterstitial(GNKGImage_MainActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent i=new Intent(GNKGImage_MainActivity.this, GNKGImage_CreationActivity.class);
                        startActivity(i);
                    }
                });
            }
        });

    }


    /**
     * Back does not finish this activity; after the back interstitial it opens the start screen
     * and leaves this activity on the back stack.
     */
    @Override
    public final void onBackPressed() {
        AdManager.showInterstitialOnBack(this, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                Intent i=new Intent(GNKGImage_MainActivity.this, GNKGImage_StartActivity.class);
                startActivity(i);
            }
        });
    }
}
