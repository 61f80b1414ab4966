/*
 * Shows a permission screen with three tappable check icons and two ways forward, with banner and
 * interstitial ads around them. Tapping any icon first clears all three through resetCheckmarks
 * and then marks only the tapped one, so at most one shows as selected at a time. The allow area
 * and the skip button both wait for the next-page ad to finish before opening the start screen.
 * Back waits for the back ad before closing.
 */
package com.global.stock.GoodNightKissGIFImage.KGIF_COUPLE_All_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.global.stock.GoodNightKissGIFImage.R;

import base.BaseActivity;

import helper.AdHelper;

public class KGIF_COUPLE_PermissionActivity extends BaseActivity {
    public RelativeLayout allowLayout;
    public ImageView doneIcon1;
    public ImageView doneIcon2;
    public ImageView doneIcon3;


    /**
     * Static and given the page rather than using this, so the anonymous listeners can pass the
     * outer activity. It needs onCreate to have bound all three icons first, or it throws
     * NullPointerException.
     */
    public static void resetCheckmarks(
            KGIF_COUPLE_PermissionActivity page) {
        page.doneIcon1.setImageResource(
                R.drawable.gif_romantic_permission_unselect);
        page.doneIcon2.setImageResource(
                R.drawable.gif_romantic_permission_unselect);
        page.doneIcon3.setImageResource(
                R.drawable.gif_romantic_permission_unselect);
    }

    @Override
    public void onBackPressed() {
        // Called before the back ad is requested. finish runs only from the ad callback, so the
        // screen stays open until that callback fires.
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
        setContentView(R.layout.gif_romantic_activity_permission);
        getWindow().setFlags(1024, 1024);

        if (helper.NetworkUtils.isNetworkAvailable(KGIF_COUPLE_PermissionActivity.this)) {
            // The banner is loaded only when a network is available; offline, the ad container is
            // left as laid out.
            AdHelper.loadAdView(this, R.id.rlAdvertisement_);
        }

        allowLayout = (RelativeLayout) findViewById(R.id.allow_rl);
        doneIcon1 = (ImageView) findViewById(R.id.iv_done1);
        doneIcon2 = (ImageView) findViewById(R.id.iv_done2);
        doneIcon3 = (ImageView) findViewById(R.id.iv_done3);

        doneIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing first and then selecting keeps the choice exclusive: tapping icon 2
                // after icon 1 leaves only icon 2 selected.
                resetCheckmarks(KGIF_COUPLE_PermissionActivity.this);
                doneIcon1.setImageResource(R.drawable.gif_romantic_permission_selected);
            }
        });

        doneIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetCheckmarks(KGIF_COUPLE_PermissionActivity.this);
                doneIcon2.setImageResource(R.drawable.gif_romantic_permission_selected);
            }
        });

        doneIcon3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetCheckmarks(KGIF_COUPLE_PermissionActivity.this);
                doneIcon3.setImageResource(R.drawable.gif_romantic_permission_selected);
            }
        });

        // Allow and skip lead to the same screen. This activity is not finished, so back from the
        // start screen returns here.
        allowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.showNextAd(KGIF_COUPLE_PermissionActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(KGIF_COUPLE_PermissionActivity.this, KGIF_COUPLE_StartActivity.class));
                    }
                });
            }
        });

        findViewById(R.id._skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.showNextAd(KGIF_COUPLE_PermissionActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(KGIF_COUPLE_PermissionActivity.this, KGIF_COUPLE_StartActivity.class));
                    }
                });
            }
        });
    }
}
