/*
 * Shows one image from the "image" extra and offers sharing to WhatsApp, Facebook, Instagram or
 * any app, plus links to the home and creations screens. While Glide displays the address, a
 * background thread downloads its raw bytes into imageData. Each share button writes those bytes
 * to one fixed file in the external cache, turns it into a content URI through FileProvider and
 * sends it with ACTION_SEND inside a chooser, with the recommendation text as extra text. A button
 * does nothing until the download has finished, and each click overwrites the file the previous
 * share used.
 */
package com.global.stock.GoodNightKissGIFImage.KGIF_COUPLE_All_Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.global.stock.GoodNightKissGIFImage.R;

import base.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import okio.Okio;

import pl.droidsonroids.gif.GifImageView;

import helper.AdHelper;

public class KGIF_COUPLE_Share_Activity extends BaseActivity {
    public GifImageView imageView;
    public String imageUrl;
    /**
     * The image as downloaded, written to a file on each share; null until the download is done.
     */
    public volatile byte[] imageData;
    public RelativeLayout whatsappLayout,facebookLayout,instagramLayout,shareLayout,creationLayout;


    public String shareText = "\nLet me recommend you this application\n\n";
    /**
     * Built once per instance: the recommendation line, then the store listing address for the
     * app's package and two newlines. Every share intent carries it as EXTRA_TEXT.
     */
    public String shareMessage = shareText +
            "https://play.google.com/store/apps/details?id=" + "com.global.stock.GoodNightKissGIFImage" +
            "\n\n";

    @Override
    public void onBackPressed() {
        // Called before the back ad. The screen closes only when the ad callback runs, and the
        // back arrow goes through this same path.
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
        setContentView(R.layout.gif_romantic_activity_share);

        getWindow().setFlags(1024, 1024);

        if (helper.NetworkUtils.isNetworkAvailable(this)) {
            AdHelper.loadAdView(this, R.id.rlAdvertisement_);
        }

        imageView = (GifImageView) findViewById(R.id.share_activity_iv);
        whatsappLayout= (RelativeLayout) findViewById(R.id.whatsapp_rl);
        instagramLayout= findViewById(R.id.instagram_rl);
        shareLayout= findViewById(R.id.share_rl);
        TextView textView = findViewById(R.id.txt_title);
        facebookLayout= findViewById(R.id.facebook_rl);

        creationLayout= findViewById(R.id.rl_creation);

        // Requires extras with a non-null "image" string. It is used for display, for the download
        // and to derive the shared file's extension.
        imageUrl = getIntent().getExtras().getString("image");
        Log.e("#image", String.valueOf(imageUrl));

        Glide.with(this).load(imageUrl).into(imageView);

        Log.e("#get_img", String.valueOf(imageView));

        // Downloads the image off the main thread, keeping its bytes as served (an animated GIF
        // stays animated), so it can be written to a shareable file
        String src =imageUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The thread captures src, the address taken in onCreate. It is not tied to
                    // the activity's lifecycle and keeps running if the screen closes.
                    URL url = new URL(src);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    try (InputStream input = connection.getInputStream()) {
                        // Assigned once, after the whole body is read. Because imageData is
                        // volatile, the finished array is visible to the click handlers on the
                        // main thread. A failed download leaves it null, which makes every share
                        // button a no-op.
                        imageData = Okio.buffer(Okio.source(input)).readByteArray();
                    } finally {
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        findViewById(R.id.back_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the main screen and finishes this one without going through the back ad.
                Intent intent = new Intent(KGIF_COUPLE_Share_Activity.this, KGIF_COUPLE_MainActivity.class);
                startActivity(intent);
                finish();

            }
        });

        creationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Opens the creations screen and keeps this one on the back stack.
                    Intent intent = new Intent(KGIF_COUPLE_Share_Activity.this, KGIF_COUPLE_CreationActivity.class);
                    startActivity(intent);

            }
        });

        whatsappLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share button rebuilds the same fixed file under the external cache and
                // overwrites it on every click with the downloaded image, named with the extension
                // of its address and typed after it. The directory has to exist before the stream
                // is opened. Nothing is shared before the download is done or when the write
                // fails.
                if (imageData == null) {
                    // Returning here means the tap is silently ignored while the download is still
                    // running or after it failed.
                    return;
                }
                File rootSdDirectory = new File(getExternalCacheDir(),"my_images/");
                // The result is not checked. If the folder is missing, opening the stream throws
                // FileNotFoundException and the handler returns without sharing.
                rootSdDirectory.mkdirs();
                // For an address ending in .gif this is my_images/Image_123.gif. Since the name is
                // fixed, every button and every click reuses and overwrites this one file.
                File sdImageMainDirectory = new File(rootSdDirectory, "Image_" + "123"+"." + MimeTypeMap.getFileExtensionFromUrl(imageUrl));
                try (FileOutputStream fileOutputStream = new FileOutputStream(sdImageMainDirectory)) {
                    fileOutputStream.write(imageData);
                    fileOutputStream.flush();
                } catch (FileNotFoundException e) {
                    // Both catch branches return, so no intent is sent for a file that may be
                    // incomplete.
                    e.printStackTrace();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                // The authority is the package name plus ".provider". getUriForFile throws
                // IllegalArgumentException unless a provider with that authority covers this cache
                // path.
                Uri U = FileProvider.getUriForFile(KGIF_COUPLE_Share_Activity.this,
                        KGIF_COUPLE_Share_Activity.this.getApplicationContext().getPackageName() + ".provider", sdImageMainDirectory);

                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                // setFlags replaces all flags, so the read grant has to be added after it. The
                // grant lets the receiving app open the content URI.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.putExtra(Intent.EXTRA_STREAM, U);
                // guessContentTypeFromName maps the file name's extension to a MIME type; for
                // example, Image_123.gif gives image/gif.
                i.setType(URLConnection.guessContentTypeFromName(sdImageMainDirectory.getName()));
                // Restricts the intent to the WhatsApp package, so the chooser lists only that
                // app's matching targets.
                i.setPackage("com.whatsapp");
                i.setType(URLConnection.guessContentTypeFromName(sdImageMainDirectory.getName()));
                // The text travels alongside the stream; whether it is shown depends on the
                // receiving app.
                i.putExtra(Intent.EXTRA_TEXT,shareMessage);
                startActivity(Intent.createChooser(i, "Share with"));

            }
        });

        facebookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the WhatsApp button, targeting the Facebook package and writing
                // the same fixed file.
                if (imageData == null) {
                    return;
                }
                File rootSdDirectory = new File(getExternalCacheDir(),"my_images/");
                rootSdDirectory.mkdirs();
                File sdImageMainDirectory = new File(rootSdDirectory, "Image_" + "123"+"." + MimeTypeMap.getFileExtensionFromUrl(imageUrl));
                try (FileOutputStream fileOutputStream = new FileOutputStream(sdImageMainDirectory)) {
                    fileOutputStream.write(imageData);
                    fileOutputStream.flush();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                Uri U = FileProvider.getUriForFile(KGIF_COUPLE_Share_Activity.this,
                        KGIF_COUPLE_Share_Activity.this.getApplicationContext().getPackageName() + ".provider", sdImageMainDirectory);

                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.putExtra(Intent.EXTRA_STREAM, U);
                i.setType(URLConnection.guessContentTypeFromName(sdImageMainDirectory.getName()));
                // The package restriction is the only difference from the other targeted buttons.
                i.setPackage("com.facebook");
                i.setType(URLConnection.guessContentTypeFromName(sdImageMainDirectory.getName()));
                i.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(i, "Share with"));
            }
        });

        instagramLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same write-then-send steps, limited to the Instagram package.
                if (imageData == null) {
                    return;
                }
                File rootSdDirectory = new File(getExternalCacheDir(),"my_images/");
                rootSdDirectory.mkdirs();
                File sdImageMainDirectory = new File(rootSdDirectory, "Image_" + "123"+"." + MimeTypeMap.getFileExtensionFromUrl(imageUrl));
                try (FileOutputStream fileOutputStream = new FileOutputStream(sdImageMainDirectory)) {
                    fileOutputStream.write(imageData);
                    fileOutputStream.flush();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                Uri U = FileProvider.getUriForFile(KGIF_COUPLE_Share_Activity.this,
                        KGIF_COUPLE_Share_Activity.this.getApplicationContext().getPackageName() + ".provider", sdImageMainDirectory);

                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.putExtra(Intent.EXTRA_STREAM, U);
                i.setType(URLConnection.guessContentTypeFromName(sdImageMainDirectory.getName()));
                i.setPackage("com.instagram");
                i.setType(URLConnection.guessContentTypeFromName(sdImageMainDirectory.getName()));
                i.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(i, "Share with"));
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps without setPackage, so the chooser lists every app that accepts this
                // MIME type with a stream.
                if (imageData == null) {
                    return;
                }
                File rootSdDirectory = new File(getExternalCacheDir(),"my_images/");
                rootSdDirectory.mkdirs();
                File sdImageMainDirectory = new File(rootSdDirectory, "Image_" + "123"+"." + MimeTypeMap.getFileExtensionFromUrl(imageUrl));
                try (FileOutputStream fileOutputStream = new FileOutputStream(sdImageMainDirectory)) {
                    fileOutputStream.write(imageData);
                    // Flushed before the try closes the stream, so the file is complete before its
                    // URI is handed out.
                    fileOutputStream.flush();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                Uri U = FileProvider.getUriForFile(KGIF_COUPLE_Share_Activity.this,
                        KGIF_COUPLE_Share_Activity.this.getApplicationContext().getPackageName() + ".provider", sdImageMainDirectory);

                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.putExtra(Intent.EXTRA_STREAM, U);
                i.setType(URLConnection.guessContentTypeFromName(sdImageMainDirectory.getName()));
                i.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(i, "Share with"));
            }
        });
    }
}
