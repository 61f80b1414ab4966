/*
 * Language picker with four options and a continue button. Tapping an option calls resetIcons to
 * set all four icons to the unselected image, then marks the tapped one, so exactly one looks
 * selected afterwards. The choice only changes icons: nothing in this class stores it or adds it
 * to the intent for KGIF_COUPLE_PermissionActivity, which opens after AdHelper.showAd reports its
 * ad closed. A native ad is placed in its container only when a connection is reported, and back
 * navigation goes through AdHelper.showBack.
 */
package com.global.stock.GoodNightKissGIFImage.KGIF_COUPLE_All_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.global.stock.GoodNightKissGIFImage.R;

import s3.AdHelper;
import s3.NetworkUtils;

public class KGIF_COUPLE_LanguageActivity extends AppCompatActivity {

    public RelativeLayout continueLayout;
    /**
     * The four option rows share one listener pattern with the matching icons in the next line, by
     * position: english, hindi, french, other.
     */
    public RelativeLayout englishLayout, hindiLayout,frenchLayout, otherLayout;
    public ImageView englishIcon, hindiIcon,frenchIcon, otherIcon;

    @Override
    public void onBackPressed() {
        InterstitialManager.show();
        AdHelper.showBack(KGIF_COUPLE_LanguageActivity.this, new AdHelper.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gif_romantic_activity_language);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The native ad is requested only when NetworkUtils reports a connection; offline, the
        // container is left as the layout defines it.
        if (NetworkUtils.isConnected(this))     {
            AdHelper.loadNative(this,R.id.rlAdvertisement_);
        }
        continueLayout=(RelativeLayout)findViewById(R.id.continue_rl);
        englishLayout =findViewById(R.id.lout_english);
        hindiLayout =findViewById(R.id.lout_hindi);
        frenchLayout =findViewById(R.id.lout_french);
        otherLayout = findViewById(R.id.lout_other);
        englishIcon =findViewById(R.id.iv_1);
        hindiIcon =findViewById(R.id.iv_2);
        frenchIcon =findViewById(R.id.iv_3);
        otherIcon = findViewById(R.id.iv_4);

        // The next screen is started without finishing this one, so back from there returns here.
        continueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.showAd(KGIF_COUPLE_LanguageActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent=new Intent(KGIF_COUPLE_LanguageActivity.this, KGIF_COUPLE_PermissionActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        englishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset first, then mark: tapping hindi after english turns the english icon back
                // to unselected and leaves only hindi selected.
                resetIcons(KGIF_COUPLE_LanguageActivity.this);
                englishIcon.setImageResource(R.drawable.gif_romantic_lan_selected);
            }
        });
        hindiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetIcons(KGIF_COUPLE_LanguageActivity.this);
                hindiIcon.setImageResource(R.drawable.gif_romantic_lan_selected);
            }
        });
        frenchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetIcons(KGIF_COUPLE_LanguageActivity.this);
                frenchIcon.setImageResource(R.drawable.gif_romantic_lan_selected);
            }
        });
        otherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetIcons(KGIF_COUPLE_LanguageActivity.this);
                otherIcon.setImageResource(R.drawable.gif_romantic_lan_selected);

            }
        });
    }

    /**
     * Static and dereferences all four icon fields, so it must only run after onCreate has bound
     * them; an earlier call throws NullPointerException.
     */
    public static void resetIcons(KGIF_COUPLE_LanguageActivity kgifCoupleLanguageActivity) {
        kgifCoupleLanguageActivity.englishIcon.setImageResource(R.drawable.gif_romantic_lan_unselect);
        kgifCoupleLanguageActivity.hindiIcon.setImageResource(R.drawable.gif_romantic_lan_unselect);
        kgifCoupleLanguageActivity.frenchIcon.setImageResource(R.drawable.gif_romantic_lan_unselect);
        kgifCoupleLanguageActivity.otherIcon.setImageResource(R.drawable.gif_romantic_lan_unselect);
    }

}
