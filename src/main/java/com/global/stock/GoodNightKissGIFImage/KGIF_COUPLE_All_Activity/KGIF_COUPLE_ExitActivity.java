/*
 * Exit screen offering two actions, each shown only after AdHelper.showAd reports its ad closed.
 * The home button opens KGIF_COUPLE_StartActivity, and the next button closes the app's task stack
 * with finishAffinity. A banner is loaded only when NetworkUtils reports a connection. The back
 * key goes through AdHelper.showBack and finishes this screen only from its callback.
 */
package com.global.stock.GoodNightKissGIFImage.KGIF_COUPLE_All_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.global.stock.GoodNightKissGIFImage.R;

import s3.AdHelper;
import s3.NetworkUtils;

public class KGIF_COUPLE_ExitActivity extends AppCompatActivity {
    public RelativeLayout homeButton;
    public RelativeLayout nextButton;

    @Override
    public void onBackPressed() {
        InterstitialManager.show();
        AdHelper.showBack(KGIF_COUPLE_ExitActivity.this, new AdHelper.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gif_romantic_activity_exit);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (NetworkUtils.isConnected(this))     {
            AdHelper.loadBanner(this);
        }
        homeButton = findViewById(R.id.home_btn);
        nextButton = findViewById(R.id.next_btn);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.showAd(KGIF_COUPLE_ExitActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        // This screen is not finished first, so it stays on the back stack under
                        // the start screen.
                        Intent intent = new Intent(KGIF_COUPLE_ExitActivity.this, KGIF_COUPLE_StartActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.showAd(KGIF_COUPLE_ExitActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        // finishAffinity closes this activity and every activity below it in the
                        // current task that shares its affinity.
                        finishAffinity();
                    }
                });
            }
        });
    }
}
