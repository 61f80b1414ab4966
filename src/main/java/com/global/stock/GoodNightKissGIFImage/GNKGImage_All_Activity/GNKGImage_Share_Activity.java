/*
 * Shows the image passed in the "img" extra and lets the user share it to WhatsApp, Facebook,
 * Instagram or any app, together with a recommendation text. onCreate loads the image for display
 * with Glide and, in parallel, downloads its raw bytes on a background thread into imageData. Each
 * share button then writes those bytes to one fixed file in the external cache, exposes it through
 * a FileProvider URI and sends an ACTION_SEND intent through a chooser. The volatile imageData is
 * the only state shared between the download thread and the click handlers. Back presses go
 * through an interstitial before finishing.
 */
package com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.global.stock.GoodNightKissGIFImage.R;

import ads.AdManager;
import ads.NetworkDialogs;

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

public class GNKGImage_Share_Activity extends BaseActivity {

    /**
     * Only the prefix of shareText; every share intent sends shareText, never this field alone.
     */
    public String recommendText = "\nLet me recommend you this application\n\n";


    /**
     * Built once when the activity object is constructed, so a later change to recommendText does
     * not reach it.
     */
    public String shareText = recommendText + "https://play.google.com/store/apps/details?id=com.global.stock.GoodNightKissGIFImage\n\n";

    public GifImageView shareImage;
    /**
     * Read from the "img" extra; it drives the display, the download and the extension of the
     * shared file.
     */
    public String imageUrl;
    /**
     * The image as downloaded, written to a file on each share; null until the download is done.
     */
    public volatile byte[] imageData;
    public RelativeLayout whatsappLayout,instagramLayout,shareLayout,facebookLayout,creationLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nkg_gif_activity_share);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if(NetworkDialogs.isConnected(this)){
            AdManager.loadBanner(GNKGImage_Share_Activity.this);
        }

        shareImage = findViewById(R.id.share_activity_iv);

        whatsappLayout = findViewById(R.id.whatsapp_rl);


        instagramLayout = findViewById(R.id.instagram_rl);
        shareLayout = findViewById(R.id.share_rl);
        TextView tv=findViewById(R.id.txt_title);

        facebookLayout = findViewById(R.id.facebook_rl);

        creationLayout = findViewById(R.id.rl_creation);

        // The launching intent must carry extras; if it carries none, getExtras() returns null and
        // onCreate throws here.
        imageUrl = getIntent().getExtras().getString("img");

        Log.e("#image", imageUrl + "");

        // This display load runs independently of the byte download below, so the picture can
        // appear before sharing works.
        Glide.with(GNKGImage_Share_Activity.this).load(imageUrl).into(shareImage);

        Log.e("#get_img",shareImage+"");

        // Downloads the image off the main thread, keeping its bytes as served (an animated GIF
        // stays animated), so it can be written to a file for sharing
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A malformed or null address throws MalformedURLException, an IOException
                    // subclass, so imageData stays null rather than crashing here.
                    URL url = new URL(imageUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    // The stream closes on leaving the inner try, and finally then disconnects,
                    // whether or not reading succeeded.
                    try (InputStream input = connection.getInputStream()) {
                        // Reads the whole response body into memory; the single volatile write
                        // then publishes the complete array to the click handlers on the main
                        // thread.
                        imageData = Okio.buffer(Okio.source(input)).readByteArray();
                    } finally {
                        connection.disconnect();
                    }
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();


        findViewById(R.id.back_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Home opens the main screen and finishes this one, with no interstitial.
        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(GNKGImage_Share_Activity.this,GNKGImage_MainActivity.class);
                startActivity(i);
               finish();
            }
        });
        // Creations open on top of this screen, with no ad and without finishing it.
        creationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(GNKGImage_Share_Activity.this, GNKGImage_CreationActivity.class);
                startActivity(i);
            }
        });

        // Every share listener below writes the downloaded image to a file with the extension of
        // its address, typed after it, and shares nothing while there is no image or the file
        // cannot be written.
        whatsappLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (imageData == null) {
                    return;
                }
                // Each share writes into the my_images folder of the external cache; the result of
                // mkdirs is ignored, so a folder that cannot be created shows up as a failed write
                // below.
                File imagePath = new File(getExternalCacheDir(), "my_images/");
                imagePath.mkdirs();
                // Keeps the address's extension so the type guessed later matches it: for an
                // address ending in kiss.gif the file is my_images/Image_123.gif. The name is
                // fixed, so each share overwrites the previous share's file.
                File newFile = new File(imagePath, "Image_123." + MimeTypeMap.getFileExtensionFromUrl(imageUrl));

                try (FileOutputStream out = new FileOutputStream(newFile)) {
                    out.write(imageData);
                    out.flush();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                // The authority is the package name plus ".provider"; it must match a FileProvider
                // declared for this app whose paths include this folder, or getUriForFile throws
                // IllegalArgumentException.
                Uri contentUri = FileProvider.getUriForFile(GNKGImage_Share_Activity.this, getApplicationContext().getPackageName() + ".provider", newFile);


                Intent shareIntent = new Intent(Intent.ACTION_SEND);

                // setFlags replaces all flags with NEW_TASK, then addFlags adds the read grant so
                // the receiving app can open the content URI.
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

                // The type is guessed from the file name; for example, Image_123.gif gives
                // image/gif.
                shareIntent.setType(URLConnection.guessContentTypeFromName(newFile.getName()));

                // Restricts the intent to the WhatsApp package, so only its activities can receive
                // it through the chooser.
                shareIntent.setPackage("com.whatsapp");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(shareIntent, "Share with"));

            }
        });

        // Same steps as the WhatsApp handler, aimed at the Facebook package.
        facebookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (imageData == null) {
                    return;
                }
                File imagePath = new File(getExternalCacheDir(), "my_images/");
                imagePath.mkdirs();
                File newFile = new File(imagePath, "Image_123." + MimeTypeMap.getFileExtensionFromUrl(imageUrl));

                try (FileOutputStream out = new FileOutputStream(newFile)) {
                    out.write(imageData);
                    out.flush();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                Uri contentUri = FileProvider.getUriForFile(GNKGImage_Share_Activity.this, getApplicationContext().getPackageName() + ".provider", newFile);


                Intent shareIntent = new Intent(Intent.ACTION_SEND);

                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

                shareIntent.setType(URLConnection.guessContentTypeFromName(newFile.getName()));

                // Only activities in the com.facebook package can receive this intent.
                shareIntent.setPackage("com.facebook");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(shareIntent, "Share with"));

            }
        });

        // Same steps again, aimed at the Instagram package.
        instagramLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (imageData == null) {
                    return;
                }
                File imagePath = new File(getExternalCacheDir(), "my_images/");
                imagePath.mkdirs();
                File newFile = new File(imagePath, "Image_123." + MimeTypeMap.getFileExtensionFromUrl(imageUrl));

                try (FileOutputStream out = new FileOutputStream(newFile)) {
                    out.write(imageData);
                    out.flush();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                Uri contentUri = FileProvider.getUriForFile(GNKGImage_Share_Activity.this, getApplicationContext().getPackageName() + ".provider", newFile);


                Intent shareIntent = new Intent(Intent.ACTION_SEND);

                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

                shareIntent.setType(URLConnection.guessContentTypeFromName(newFile.getName()));

                shareIntent.setPackage("com.instagram");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(shareIntent, "Share with"));

            }
        });

        // Generic share with the same steps but no setPackage call, so any app that accepts the
        // guessed type can appear in the chooser.
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (imageData == null) {
                    return;
                }
                File imagePath = new File(getExternalCacheDir(), "my_images/");
                imagePath.mkdirs();
                File newFile = new File(imagePath, "Image_123." + MimeTypeMap.getFileExtensionFromUrl(imageUrl));

                try (FileOutputStream out = new FileOutputStream(newFile)) {
                    out.write(imageData);
                    out.flush();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                Uri contentUri = FileProvider.getUriForFile(GNKGImage_Share_Activity.this, getApplicationContext().getPackageName() + ".provider", newFile);


                Intent shareIntent = new Intent(Intent.ACTION_SEND);

                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

                shareIntent.setType(URLConnection.guessContentTypeFromName(newFile.getName()));

                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(shareIntent, "Share with"));
            }
        });
    }

    /**
     * System back, and the on-screen back button through its listener, finish this screen only
     * after the back interstitial completes.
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
