/*
 * Home screen that routes to the content lists. When NetworkUtils reports a connection, it loads a
 * native ad. It then checks the active network itself: if connected, it loosens the StrictMode
 * thread policy, constructs RemoteConfig and RequestHelper, and wires four buttons. Each button
 * opens KGIF_COUPLE_AllCategoryActivity with its own "type" extra once AdHelper.showAd reports its
 * ad closed; if not connected, it shows a toast and finishes. The creation button is wired outside
 * that check. Back does not finish the screen but starts KGIF_COUPLE_StartActivity from the ad
 * callback.
 */
package com.global.stock.GoodNightKissGIFImage.KGIF_COUPLE_All_Activity;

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

import androidx.appcompat.app.AppCompatActivity;

import com.global.stock.GoodNightKissGIFImage.R;

import s3.AdHelper;
import s3.NetworkUtils;

import x3.RemoteConfig;
import x3.RequestHelper;

public class KGIF_COUPLE_MainActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called; back only opens the start screen, and this activity
        // stays underneath it.
        InterstitialManager.show();
        AdHelper.showBack(KGIF_COUPLE_MainActivity.this, new AdHelper.AdCallback() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(KGIF_COUPLE_MainActivity.this, KGIF_COUPLE_StartActivity.class));
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gif_romantic_activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This ad check and the ConnectivityManager check below are separate, so the ad request
        // and the screen setup each depend on their own test.
        if (NetworkUtils.isConnected(this))     {
            AdHelper.loadNative(this,R.id.rlAdvertisement_);
        }
        try {
            ConnectivityManager cm = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = cm.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no default network, so the null test
            // comes before isConnectedOrConnecting.
            boolean connected = nInfo != null && nInfo.isConnectedOrConnecting();
            if (connected) {
                // permitAll lifts StrictMode checks such as network or disk access for the current
                // thread, which here is the main thread.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);

                // Neither object is kept in a field; only what their constructors do matters here.
                new RemoteConfig(this);
                new RequestHelper(this);

                findViewById(R.id.gif_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdHelper.showAd(KGIF_COUPLE_MainActivity.this, new AdHelper.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                Intent intent=new Intent(KGIF_COUPLE_MainActivity.this,KGIF_COUPLE_AllCategoryActivity.class);
                                // KGIF_COUPLE_AllCategoryActivity maps "landscape" to
                                // "get_cat_list", "portrait" to "get_cat_list2", "square" to
                                // "get_cat_list3" and "quotes" to "get_cat_list4".
                                intent.putExtra("type","landscape");
                               startActivity(intent);
                            }
                        });
                    }
                });

                findViewById(R.id.wallpaper_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdHelper.showAd(KGIF_COUPLE_MainActivity.this, new AdHelper.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                Intent intent=new Intent(KGIF_COUPLE_MainActivity.this,KGIF_COUPLE_AllCategoryActivity.class);
                                intent.putExtra("type","portrait");
                                startActivity(intent);
                            }
                        });
                    }
                });

                findViewById(R.id.image_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdHelper.showAd(KGIF_COUPLE_MainActivity.this, new AdHelper.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                Intent intent=new Intent(KGIF_COUPLE_MainActivity.this,KGIF_COUPLE_AllCategoryActivity.class);
                                intent.putExtra("type","square");
                                startActivity(intent);
                            }
                        });
                    }
                });

                findViewById(R.id.quote_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdHelper.showAd(KGIF_COUPLE_MainActivity.this, new AdHelper.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                Intent intent=new Intent(KGIF_COUPLE_MainActivity.this,KGIF_COUPLE_AllCategoryActivity.class);
                                intent.putExtra("type","quotes");
                                startActivity(intent);
                            }
                        });
                    }
                });
                // The back view gets its listener only in the connected branch; offline, the
                // screen finishes anyway.
                findViewById(R.id.back_).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       onBackPressed();
                    }
                });
            }else{
                Toast.makeText(this, "Network Connection Poor", Toast.LENGTH_SHORT).show();
                // finish() does not end onCreate, so the creation button listener below is still
                // set.
                finish();
            }
        }catch (Exception e){
            Log.e("#exccc", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }

        // Wired outside the connectivity check, so the creation screen is reachable offline
        // because it reads local files only.
        findViewById(R.id.creation_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.showAd(KGIF_COUPLE_MainActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void onAdClosed() {
                    Intent intent=new Intent(KGIF_COUPLE_MainActivity.this,KGIF_COUPLE_CreationActivity.class);
                    startActivity(intent);
                    }
                });

            }
        });
    }
}
