/*
 * Lists the images saved in the app's folder under the public Pictures directory, in a two-column
 * grid. onCreate sets up the grid and then either loads the images at once or, on API 23 and later
 * without read-storage permission, requests that permission. onRequestPermissionsResult loads the
 * images once the permission is granted. loadImages refills the static ImageFileScanner.paths list
 * through scanDirectory and hands that same list to CreationAdapter, showing a no-images text when
 * it is empty.
 */
package com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.stock.GoodNightKissGIFImage.R;

import base.BaseActivity;

import java.io.File;
import java.util.Collections;

import ads.AdManager;
import ads.NetworkDialogs;

import app.zenvibex.CreationAdapter;

import app.quote.task.ImageFileScanner;

public class GNKGImage_CreationActivity extends BaseActivity {
    public RecyclerView imageList;
    public TextView noImagesText;
    public CreationAdapter imageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nkg_gif_activity_creation);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The small native ad is requested only when a connection is present.
        if (NetworkDialogs.isConnected(this)) {
                AdManager.showSmallNativeInContainer(this);
        }
        imageList = findViewById(R.id.Image_list);
        noImagesText = findViewById(R.id.no_Image_list);
        imageList.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        imageList.setLayoutManager(layoutManager);
        // Below API 23 the storage permission is granted at install time, so the images load
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is the value onRequestPermissionsResult checks for.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }

        } else {
            loadImages();
        }


        findViewById(R.id.back_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Any Exception or OutOfMemoryError from the ad call is swallowed; the activity then does
        // not finish on that press.
        try {
            AdManager.showInterstitialOnBack(this, () -> {
                GNKGImage_CreationActivity.this.finish();
            });
        } catch (Exception | OutOfMemoryError e) {
        }

    }


    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A cancelled or interrupted request gives empty arrays: no answer, so nothing is done.
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadImages();
            } else {
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // A denial asks again right away, so the prompt repeats until the user grants
                    // it, or until the user tells the system not to ask again: the system would
                    // then deny each request at once.
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }
            }
        }

    }

    public void loadImages() {
        try {

            // paths is a static list shared across the app, so it is cleared first to keep
            // repeated loads from adding the same files twice.
            ImageFileScanner.paths.clear();
            Collections.reverse(ImageFileScanner.paths);
            // The scanned folder is the Pictures directory plus "/" plus the app_name string.
            ImageFileScanner.scanDirectory(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + getString(R.string.app_name)));

            if (ImageFileScanner.paths == null || ImageFileScanner.paths.size() <= 0) {
                noImagesText.setVisibility(View.VISIBLE);
            } else {
                noImagesText.setVisibility(View.GONE);
            }
            // The adapter receives the shared list itself, so later changes to
            // ImageFileScanner.paths are visible to it.
            imageAdapter = new CreationAdapter(this, ImageFileScanner.paths);
            imageList.setAdapter(imageAdapter);
        } catch (Exception e) {
            e.printStackTrace();
            // After a failure, the adapter from the last successful load is reattached; on the
            // first load it is still null.
            imageList.setAdapter(imageAdapter);
        }
    }
}
