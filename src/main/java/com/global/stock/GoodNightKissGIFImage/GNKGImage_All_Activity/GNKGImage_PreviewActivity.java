/*
 * Full-screen viewer for the image whose address arrives in the "preview" extra, loaded by Glide
 * into a GifImageView, with a banner shown when NetworkDialogs reports a connection. The on-screen
 * back button finishes at once, while system back goes through the back interstitial first.
 */
package com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.global.stock.GoodNightKissGIFImage.R;

import ads.AdManager;
import ads.NetworkDialogs;

import base.BaseActivity;

import pl.droidsonroids.gif.GifImageView;

public class GNKGImage_PreviewActivity extends BaseActivity {

    public GifImageView previewImage;

    public String previewUrl;

    @SuppressLint("WrongConstant")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nkg_gif_activity_preview);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (NetworkDialogs.isConnected(this)) {
            AdManager.loadBanner(this);
        }

        // The launching intent must carry extras; if it carries none, getExtras() returns null and
        // this line throws.
        previewUrl = (getIntent().getExtras().getString("preview"));

        previewImage = findViewById(R.id.preview_iv);

        Glide.with(GNKGImage_PreviewActivity.this).load(previewUrl).into(previewImage);

        // Unlike system back, this button skips the interstitial and closes the screen
        // immediately.
        findViewById(R.id.back_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    @Override
    public final void onBackPressed() {
        AdManager.showInterstitialOnBack(this, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        });
    }
}
