/*
 * Shows one image full screen and lets the user set it as the device wallpaper. The image URL
 * arrives in the launching intent's "image" extra, and Glide loads it into a KenBurnsView. Tapping
 * the save layout turns what the view currently draws into a bitmap for WallpaperManager. Back
 * runs an interstitial step and finishes only from its callback.
 */
package com.global.stock.GoodNightKissGIFImage.KGIF_COUPLE_All_Activity;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.Transition;
import com.global.stock.GoodNightKissGIFImage.R;

import base.BaseActivity;

import java.io.IOException;

import ads.AdManager;
import ads.NetworkDialogs;

public class KGIF_COUPLE_Wallaper_Activity extends BaseActivity {
    public String imageUrl;
    public KenBurnsView wallpaperImage;

    @Override
    public void onBackPressed() {
        backPressedDispatcher.onBackPressed();
        // finish() waits for the ad callback, so the screen stays until the ad step completes.
        AdManager.showInterstitialOnBack(this, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gif_romantic_activity_wallpaper);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        // The banner is loaded only when a connection is present.
        if (NetworkDialogs.isConnected(this)) {

            AdManager.loadBanner(this);


        }
        RelativeLayout save_ll = (RelativeLayout) findViewById(R.id.id_1);
        wallpaperImage = (KenBurnsView) findViewById(R.id.share_activity_iv);
        // The launching intent must carry extras; with none, getExtras() returns null and this
        // line throws before anything loads.
        imageUrl= getIntent().getExtras().getString("image");
        Log.e("#image",String.valueOf(imageUrl));
        Glide.with(this).load(imageUrl).into(wallpaperImage);
        Log.e("#get_img",String.valueOf(wallpaperImage));
        wallpaperImage.setTransitionListener(new KenBurnsView.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
            }

            @Override
            public void onTransitionEnd(Transition transition) {
            }
        });
        ((RelativeLayout) findViewById(R.id.save_ll)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawing cache holds the view as drawn at the moment of the tap, at the
                // view's size and with the current pan and zoom, not the source image; before
                // Glide finishes loading it holds whatever was drawn by then.
                wallpaperImage.buildDrawingCache();
                Bitmap bitmap = wallpaperImage.getDrawingCache();
                WallpaperManager instance = WallpaperManager.getInstance(KGIF_COUPLE_Wallaper_Activity.this.getApplicationContext());
                try {
                    // setBitmap can throw IOException, which only shows the error toast.
                    instance.setBitmap(bitmap);
                    Toast.makeText(KGIF_COUPLE_Wallaper_Activity.this, "Wallpaper set!", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(KGIF_COUPLE_Wallaper_Activity.this, "Error!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
