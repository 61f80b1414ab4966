package com.global.stock.GoodNightKissGIFImage.KGIF_COUPLE_All_Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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

import pl.droidsonroids.gif.GifImageView;

import helper.AdHelper;

public class KGIF_COUPLE_Share_Activity extends BaseActivity {
    public GifImageView imageView;
    public String imageUrl;
    public RelativeLayout whatsappLayout,facebookLayout,instagramLayout,shareLayout,creationLayout;


    /**
     * shareMessage is built from shareText while the fields are being initialized, so changing
     * shareText later does not change shareMessage.
     */
    public String shareText = "\nLet me recommend you this application\n\n";
    public String shareMessage = shareText +
            "https://play.google.com/store/apps/details?id=" + "com.global.stock.GoodNightKissGIFImage" +
            "\n\n";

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

        imageUrl = getIntent().getExtras().getString("image");
        Log.e("#image", String.valueOf(imageUrl));

        Glide.with(this).load(imageUrl).into(imageView);

        Log.e("#get_img", String.valueOf(imageView));

        // Downloads the image so it can be written to a shareable file
        Bitmap bitmap=null;
        String src =imageUrl;
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Bitmap finalBitmap = bitmap;

        findViewById(R.id.back_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KGIF_COUPLE_Share_Activity.this, KGIF_COUPLE_MainActivity.class);
                startActivity(intent);
                finish();

            }
        });

        creationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(KGIF_COUPLE_Share_Activity.this, KGIF_COUPLE_CreationActivity.class);
                    startActivity(intent);

            }
        });

        whatsappLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share button rebuilds the same fixed file under the external cache and
                // overwrites it on every click. The directory has to exist before the stream is
                // opened. The shared file is always a single frame encoded as PNG, whatever its
                // extension.
                File rootSdDirectory = new File(getExternalCacheDir(),"my_images/");
                rootSdDirectory.mkdirs();
                File sdImageMainDirectory = new File(rootSdDirectory, "Image_" + "123"+".gif");
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(sdImageMainDirectory);
                    // If this write fails, the exception is only printed. The URI below is still
                    // built and sent, and it may point at an empty or old file.
                    finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The authority has to match a FileProvider declared in the manifest as the
                // package name followed by ".provider", and its paths have to cover the external
                // cache "my_images" folder. If either is missing, getUriForFile throws.
                Uri U = FileProvider.getUriForFile(KGIF_COUPLE_Share_Activity.this,
                        KGIF_COUPLE_Share_Activity.this.getApplicationContext().getPackageName() + ".provider", sdImageMainDirectory);

                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                // setFlags replaces any flags already set, so the read grant has to be added after
                // it with addFlags. Without that grant, the receiving app cannot open the content
                // URI.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.putExtra(Intent.EXTRA_STREAM, U);
                // The type is set twice. The second call only repeats the first, so the same type
                // is sent.
                i.setType("image/gif");
                // Limiting the intent to this package means the chooser offers only that app. If
                // it is not installed, no target matches.
                i.setPackage("com.whatsapp");
                i.setType("image/gif");
                i.putExtra(Intent.EXTRA_TEXT,shareMessage);
                startActivity(Intent.createChooser(i, "Share with"));

            }
        });

        facebookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File rootSdDirectory = new File(getExternalCacheDir(),"my_images/");
                rootSdDirectory.mkdirs();
                File sdImageMainDirectory = new File(rootSdDirectory, "Image_" + "123"+".gif");
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(sdImageMainDirectory);
                    finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Uri U = FileProvider.getUriForFile(KGIF_COUPLE_Share_Activity.this,
                        KGIF_COUPLE_Share_Activity.this.getApplicationContext().getPackageName() + ".provider", sdImageMainDirectory);

                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.putExtra(Intent.EXTRA_STREAM, U);
                i.setType("image/gif");
                // The same pattern as the WhatsApp handler, restricted to the "com.facebook"
                // package.
                i.setPackage("com.facebook");
                i.setType("image/gif");
                i.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(i, "Share with"));
            }
        });

        instagramLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File rootSdDirectory = new File(getExternalCacheDir(),"my_images/");
                rootSdDirectory.mkdirs();
                // This file and the generic share use a .png name, while WhatsApp and Facebook use
                // .gif. All four write the same PNG bytes and declare image/gif.
                File sdImageMainDirectory = new File(rootSdDirectory, "Image_" + "123"+".png");
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(sdImageMainDirectory);
                    finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Uri U = FileProvider.getUriForFile(KGIF_COUPLE_Share_Activity.this,
                        KGIF_COUPLE_Share_Activity.this.getApplicationContext().getPackageName() + ".provider", sdImageMainDirectory);

                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.putExtra(Intent.EXTRA_STREAM, U);
                i.setType("image/gif");
                // Restricted to the "com.instagram" package. The chooser offers nothing if no app
                // with that package handles the intent.
                i.setPackage("com.instagram");
                i.setType("image/gif");
                i.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(i, "Share with"));
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File rootSdDirectory = new File(getExternalCacheDir(),"my_images/");
                rootSdDirectory.mkdirs();
                File sdImageMainDirectory = new File(rootSdDirectory, "Image_" + "123"+".png");
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(sdImageMainDirectory);
                    finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Uri U = FileProvider.getUriForFile(KGIF_COUPLE_Share_Activity.this,
                        KGIF_COUPLE_Share_Activity.this.getApplicationContext().getPackageName() + ".provider", sdImageMainDirectory);

                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.putExtra(Intent.EXTRA_STREAM, U);
                i.setType("image/gif");
                // This is the only share button with no package set, so the chooser lists every
                // app that accepts image/gif.
                i.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(i, "Share with"));
            }
        });
    }
}
