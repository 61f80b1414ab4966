/*
 * Shows one image full screen from the address passed in the "preview" extra, loaded by Glide into
 * a GIF-capable view, with a banner ad when online. The back arrow closes at once, while the
 * system back waits for the back ad to finish.
 */
package com.global.stock.GoodNightKissGIFImage.KGIF_COUPLE_All_Activity;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.global.stock.GoodNightKissGIFImage.R;

import base.BaseActivity;

import pl.droidsonroids.gif.GifImageView;

import helper.AdHelper;

public class KGIF_COUPLE_PreviewActivity extends BaseActivity {
    public GifImageView previewView;
    public String previewPath;

    @Override
    public void onBackPressed() {
        InterstitialManager.prepare();
        AdHelper.showBackAd(this, new AdHelper.AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gif_romantic_activity_preview);
        getWindow().setFlags(1024, 1024);

        if (helper.NetworkUtils.isNetworkAvailable(this)) {
            AdHelper.loadAdView(this, R.id.rlAdvertisement_);
        }

        // The launching intent must carry extras; without them getExtras returns null and this
        // line throws.
        previewPath = getIntent().getExtras().getString("preview");
        previewView = (GifImageView) findViewById(R.id.preview_iv);
        Glide.with(this).load(previewPath).into(previewView);
        findViewById(R.id.back_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
