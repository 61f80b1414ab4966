/*
 * Screen with three selectable marks and two buttons, Allow and Skip, both of which lead to the
 * start screen after an interstitial ad. Tapping a mark resets all three to the unselected
 * drawable through resetDoneImages and then marks the tapped one, so at most one shows as
 * selected. The selection lives only in the image drawables, and no navigation path reads it. A
 * banner loads when NetworkDialogs reports a connection, and back shows the back interstitial
 * before finishing.
 */
package com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.global.stock.GoodNightKissGIFImage.R;

import ads.AdManager;
import ads.NetworkDialogs;

import base.BaseActivity;

public class GNKGImage_PermissionActivity extends BaseActivity {

    /**
     * These view fields are public and assigned in onCreate; resetDoneImages reads them, so it
     * must not run before those assignments.
     */
    public RelativeLayout allowLayout;
    public ImageView doneImage1, doneImage2, doneImage3;
    public TextView skipText;

    @SuppressLint("WrongConstant")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nkg_gif_activity_permission);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (NetworkDialogs.isConnected(this)) {
            AdManager.loadBanner(this);
        }

        allowLayout = findViewById(R.id.allow_rl);
        doneImage1 = findViewById(R.id.iv_done1);
        doneImage2 = findViewById(R.id.iv_done2);
        doneImage3 = findViewById(R.id.iv_done3);
        skipText = findViewById(R.id._skip);

        // Each of the three mark handlers resets all marks and then selects the tapped one; in the
        // other order every mark would end up unselected.
        doneImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetDoneImages(GNKGImage_PermissionActivity.this);
                doneImage1.setImageResource(R.drawable.nkgif_permission_selected);
            }
        });

        doneImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetDoneImages(GNKGImage_PermissionActivity.this);
                doneImage3.setImageResource(R.drawable.nkgif_permission_selected);
            }
        });

        doneImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetDoneImages(GNKGImage_PermissionActivity.this);
                doneImage2.setImageResource(R.drawable.nkgif_permission_selected);
            }
        });

        // Allow and Skip open the same start screen once onComplete fires; neither finishes this
        // activity, so it stays beneath the new screen.
        allowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.showInterstitial(GNKGImage_PermissionActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(GNKGImage_PermissionActivity.this, GNKGImage_StartActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });


        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.showInterstitial(GNKGImage_PermissionActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(GNKGImage_PermissionActivity.this, GNKGImage_StartActivity.class));

                    }
                });

            }
        });

    }

    /**
     * Static but bound to one instance: it sets all three marks of the given activity to the
     * unselected drawable, and its fields are null until that activity's onCreate has assigned
     * them.
     */
    public static void resetDoneImages(GNKGImage_PermissionActivity activity) {
        activity.doneImage1.setImageResource(R.drawable.nkgif_permission_unselect);
        activity.doneImage2.setImageResource(R.drawable.nkgif_permission_unselect);
        activity.doneImage3.setImageResource(R.drawable.nkgif_permission_unselect);
    }


    /**
     * Back finishes this screen only after the back interstitial completes.
     */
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
