/*
 * Language picker screen with four rows. Each row's tap handler calls resetChecks and then marks
 * its own icon, so after a tap only the tapped row shows as selected. The tap handlers only change
 * icons, and Continue reads none of them; it shows an interstitial and then opens
 * GNKGImage_PermissionActivity. A native ad is placed only when a connection is present, and back
 * finishes the activity after its interstitial.
 */
package com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.global.stock.GoodNightKissGIFImage.R;

import base.BaseActivity;

import ads.AdManager;
import ads.NetworkDialogs;

public class GNKGImage_LanguageActivity extends BaseActivity {

    public RelativeLayout continueButton;
    public RelativeLayout englishButton;
    public RelativeLayout hindiButton;
    public RelativeLayout frenchButton;
    public RelativeLayout otherButton;
    public ImageView englishCheck;
    public ImageView hindiCheck;
    public ImageView frenchCheck;
    public ImageView otherCheck;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nkg_gif_activity_language);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (NetworkDialogs.isConnected(this)) {
                AdManager.showNativeAdInContainer(this);
        }
        continueButton = findViewById(R.id.continue_rl);
        englishButton = findViewById(R.id.lout_english);
        hindiButton = findViewById(R.id.lout_hindi);
        frenchButton = findViewById(R.id.lout_french);
        otherButton = findViewById(R.id.lout_other);
        englishCheck = findViewById(R.id.iv_1);
        hindiCheck = findViewById(R.id.iv_2);
        frenchCheck = findViewById(R.id.iv_3);
        otherCheck = findViewById(R.id.iv_4);

        englishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting first clears the previous choice, so two rows are never marked at
                // once.
                resetChecks();
                englishCheck.setImageResource(R.drawable.nkgif_lan_selected);
            }
        });

        hindiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetChecks();
                hindiCheck.setImageResource(R.drawable.nkgif_lan_selected);
            }
        });

        frenchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetChecks();
                frenchCheck.setImageResource(R.drawable.nkgif_lan_selected);
            }
        });

        otherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetChecks();
                otherCheck.setImageResource(R.drawable.nkgif_lan_selected);
            }
        });
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is not finished here, so backing out of the permission screen
                // returns to it.
                AdManager.showInterstitial(GNKGImage_LanguageActivity.this, () -> {
                    Intent intent = new Intent(GNKGImage_LanguageActivity.this, GNKGImage_PermissionActivity.class);
                    startActivity(intent);
                });
            }
        });


    }
    /**
     * Sets all four check icons to the unselected drawable; the row handlers rely on this before
     * marking their own icon.
     */
    public void resetChecks() {
        englishCheck.setImageResource(R.drawable.nkgif_lan_unselect);
        hindiCheck.setImageResource(R.drawable.nkgif_lan_unselect);
        frenchCheck.setImageResource(R.drawable.nkgif_lan_unselect);
        otherCheck.setImageResource(R.drawable.nkgif_lan_unselect);
    }
    @Override
    public void onBackPressed() {
        // finish runs only from the callback AdManager invokes after the ad.
        AdManager.showInterstitialOnBack(this, () -> {
            GNKGImage_LanguageActivity.this.finish();
        });
    }
}
