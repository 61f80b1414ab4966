/*
 * Shows the privacy policy in a web view and lets the user accept it or skip to the language
 * screen, with banner and interstitial ads. The page address comes from the stored "privacy"
 * preference. Once a page finishes loading, injected JavaScript passes the body text to an object
 * registered as INTERFACE. Accept and skip both show an interstitial first and open the language
 * screen only from its completion callback, leaving this screen on the back stack.
 */
package com.global.stock.GoodNightKissGIFImage.KGIF_COUPLE_All_Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_LanguageActivity;
import com.global.stock.GoodNightKissGIFImage.R;

import base.BaseActivity;

import ads.AdManager;
import ads.NetworkDialogs;
import ads.Prefs;

public class KGIF_COUPLE_Privacy_Policy_Activity extends BaseActivity {
    @Override
    public void onBackPressed() {
        // The dispatcher is called before the back interstitial is requested. The screen itself
        // closes only when the ad callback runs.
        backPressedDispatcher.onBackPressed();
        AdManager.showInterstitialOnBack(this, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gif_romantic_activity_privacy_policy);
        if (NetworkDialogs.isConnected(this)) {
            AdManager.loadBanner(this);
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        WebView webView = findViewById(R.id.webView);
        TextView contentView = findViewById(R.id.contentView);


        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // The name INTERFACE must match the window.INTERFACE used by the script injected in
        // onPageFinished.
        webView.addJavascriptInterface(new ContentBridge(contentView), "INTERFACE");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("TAG", " ==> " + url);
                view.loadUrl(url);
                return true;
            }
        });

        // Replaces the client above; hands the page text to the JS interface once loaded
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs on every finished page with the text of the first body element, so each
                // navigation sends its own text.
                view.loadUrl("javascript:window.INTERFACE.processContent(document.getElementsByTagName('body')[0].innerText);");
            }
        });

        // The address is read only when the screen is created, so a change to the preference takes
        // effect only when this screen is created again.
        webView.loadUrl(Prefs.prefs.getString("privacy", ""));

        LinearLayout acceptIv = findViewById(R.id.accept_iv);

        acceptIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.showInterstitial(KGIF_COUPLE_Privacy_Policy_Activity.this, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(KGIF_COUPLE_Privacy_Policy_Activity.this, GNKGImage_LanguageActivity.class));
                    }
                });
            }
        });

        findViewById(R.id._skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.showInterstitial(KGIF_COUPLE_Privacy_Policy_Activity.this, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(KGIF_COUPLE_Privacy_Policy_Activity.this, GNKGImage_LanguageActivity.class));
                    }
                });
            }
        });
    }


    /**
     * Handed to addJavascriptInterface, so page scripts see an instance of it as window.INTERFACE.
     */
    public class ContentBridge {
        public ContentBridge(TextView contentView) {
        }
    }
}
