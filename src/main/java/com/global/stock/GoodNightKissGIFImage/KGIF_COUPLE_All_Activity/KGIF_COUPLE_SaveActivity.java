/*
 * Shows one chosen image and lets the user save it to the public Pictures folder, then share it or
 * set it as wallpaper. The image list, position and category arrive as intent extras. Glide shows
 * the image from its address while a background thread downloads the same address raw into
 * imageData. Saving writes those bytes to a new file and sets savedFile, which share and wallpaper
 * check before opening their screens, so saving must come first. Banner, interstitial and back ads
 * wrap the navigation.
 */
package com.global.stock.GoodNightKissGIFImage.KGIF_COUPLE_All_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_MainActivity;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_Share_Activity;
import com.global.stock.GoodNightKissGIFImage.R;

import base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import okio.Okio;

import pl.droidsonroids.gif.GifImageView;

import ads.AdManager;
import ads.NetworkDialogs;

import model.ImageItem;

public class KGIF_COUPLE_SaveActivity extends BaseActivity {
    public GifImageView imageView;
    public String imagePath,category;
    public LinearLayout saveLayout,shareLayout,setLayout;
    /**
     * Set by a successful save and cleared again when a save fails. Share and wallpaper only test
     * it for null; they pass imagePath, not this file.
     */
    public File savedFile;
    /**
     * The image as downloaded, written to a file on save; null until the download is done.
     */
    public volatile byte[] imageData;
    @Override
    public void onBackPressed() {
        backPressedDispatcher.onBackPressed();
        AdManager.showInterstitialOnBack(this, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gif_romantic_activity_save);

        if (NetworkDialogs.isConnected(this)) {
            AdManager.loadBanner(this);
        }

        saveLayout = findViewById(R.id.save_ll);
        shareLayout = findViewById(R.id.share_rl);
        setLayout = findViewById(R.id.set_rl);

        imageView = findViewById(R.id.share_activity_iv);

        // Expects "arr" to be a serialized ArrayList of ImageItem and "pos" a valid index into it;
        // a bad position throws IndexOutOfBoundsException.
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) getIntent().getExtras().getSerializable("arr");
        imagePath = images.get(getIntent().getExtras().getInt("pos")).imageUrl;
        category = getIntent().getExtras().getString("cat");
        Log.e("#image", String.valueOf(imagePath));

        Glide.with(this).load(imagePath).into(imageView);

        Log.e("#get_img", String.valueOf(imageView));

        // Only the "portrait" category makes the wallpaper button visible and gives it a listener;
        // for other categories it keeps its layout state. category must be non-null, or equals
        // throws.
        if (category.equals("portrait")) {
            setLayout.setVisibility(View.VISIBLE);
            setLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // savedFile is non-null only after the image has been saved.
                    if(savedFile != null){
                        Intent intent = new Intent(KGIF_COUPLE_SaveActivity.this, KGIF_COUPLE_Wallaper_Activity.class);
                        intent.putExtra("image", imagePath);
                        startActivity(intent);
                    }else {
                        Toast.makeText(getApplicationContext(), "please save...", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }


        // Downloads the image off the main thread, keeping its bytes as served (an animated GIF
        // stays animated), so it can be written to a file when saving
        String src = imagePath;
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
                        // Reads the whole response into memory before assigning it. Because
                        // imageData is volatile, the click handlers on the main thread see the
                        // finished array, never a partial one. On any IOException it stays null.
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

        // Opens the main screen and finishes this one, skipping the back ad that the back arrow
        // goes through.
        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KGIF_COUPLE_SaveActivity.this, GNKGImage_MainActivity.class);
                startActivity(intent);
                finish();

            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share hands over the address rather than the saved file; the saved file only
                // decides whether the action is allowed.
                if(savedFile != null){
                    Intent intent = new Intent(KGIF_COUPLE_SaveActivity.this, GNKGImage_Share_Activity.class);
                    intent.putExtra("img", imagePath);
                    startActivity(intent);
                }else {
                    Toast.makeText(getApplicationContext(), "please save...", Toast.LENGTH_SHORT).show();
                }

            }
        });

        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name comes from the current time in milliseconds, so each save makes a new
                // file in the app's folder under the public Pictures folder, the one the creations
                // screen lists. The image is written as downloaded, with the extension of its
                // address.
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.app_name));
                // The result is not checked: if the folder can't be made, opening the stream below
                // throws and the catch handles it.
                folder.mkdirs();
                // For an address ending in /kiss.gif this gives a name such as 123456789.gif. Two
                // saves of the same image make two separate files.
                savedFile = new File(folder, System.currentTimeMillis() + "." + MimeTypeMap.getFileExtensionFromUrl(imagePath));

                try (FileOutputStream fos = new FileOutputStream(savedFile)) {
                    // With imageData still null this throws NullPointerException, which the catch
                    // below treats as a failed save.
                    fos.write(imageData);
                    Log.e("#save", String.valueOf(fos));
                    fos.flush();
                    Toast.makeText(KGIF_COUPLE_SaveActivity.this, "saved!", Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    // No image yet, or the write failed: nothing counts as saved, so share and
                    // wallpaper still ask for a save.
                    e.printStackTrace();
                    // Opening the stream already created the file, so it is removed to leave no
                    // empty file behind when the write fails.
                    savedFile.delete();
                    savedFile = null;
                    Toast.makeText(KGIF_COUPLE_SaveActivity.this, getString(R.string.err_saving_quote), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
