/*
 * Closing screen that offers a way back home or a way out. Home shows an interstitial and then
 * starts GNKGImage_StartActivity, leaving this activity on the stack. Next shows an interstitial
 * and then calls finishAffinity. A native ad is placed only when a connection is present, and back
 * finishes the activity after its interstitial.
 */
package com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.global.stock.GoodNightKissGIFImage.R;

import base.BaseActivity;

import ads.AdManager;
import ads.NetworkDialogs;

public class GNKGImage_ExitActivity extends BaseActivity {

    public RelativeLayout homeButton;
    public RelativeLayout nextButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nkg_gif_activity_exit);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (NetworkDialogs.isConnected(this)) {
            AdManager.showNativeAdInContainer(this);
        }
        homeButton = findViewById(R.id.home_btn);
        nextButton = findViewById(R.id.next_btn);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.showInterstitial(GNKGImage_ExitActivity.this, () -> {
                    Intent intent = new Intent(GNKGImage_ExitActivity.this, GNKGImage_StartActivity.class);
                    startActivity(intent);
                });
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.showInterstitial(GNKGImage_ExitActivity.this, () -> {
                    // finishAffinity finishes this activity and every activity below it in the
                    // current task that shares its affinity.
                    GNKGImage_ExitActivity.this.finishAffinity();
                });
            }
        });

    }
    @Override
    public void onBackPressed() {
        AdManager.showInterstitialOnBack(this, () -> {
            GNKGImage_ExitActivity.this.finish();
        });
    }
}
