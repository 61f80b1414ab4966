/*
 * Lists every entry of the Pictures folder on external storage in a two-column grid, with ad cells
 * inserted by CustomAdAdapter. All the work happens in onCreate. It collects absolute paths into
 * imagePaths, logs the count and the last path, sets a span rule that widens every seventh cell,
 * and wraps ImagePathAdapter in the ad adapter. Back navigation goes through AdHelper.showBack and
 * finishes only in its onAdClosed callback.
 */
package com.global.stock.GoodNightKissGIFImage.KGIF_COUPLE_All_Activity;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.stock.GoodNightKissGIFImage.R;

import java.io.File;
import java.util.ArrayList;

import o3.CustomAdAdapter;

import s3.AdHelper;

import t3.ImagePathAdapter;

public class KGIF_COUPLE_CreationActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * Holds paths in listFiles order, which the File API does not promise is sorted.
     * Subdirectories are included too, because nothing filters the entries.
     */
    public ArrayList<String> imagePaths = new ArrayList();
    public File picturesDir;
    public File[] files;
    public String adId;

    @Override
    public void onBackPressed() {
        InterstitialManager.show();
        AdHelper.showBack(KGIF_COUPLE_CreationActivity.this, new AdHelper.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gif_romantic_activity_creation);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.picturesDir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        // If the folder does not exist, isDirectory is false and the list stays empty.
        if (this.picturesDir.isDirectory()) {
            this.files = this.picturesDir.listFiles();

            // listFiles returns null on an I/O error, so this check keeps the loop from throwing.
            if (this.files != null) {
                for(int i = 0; i < this.files.length; ++i) {
                    this.imagePaths.add(this.files[i].getAbsolutePath());
                }
            }
        }

        String number_of_files = String.valueOf(this.imagePaths.size());
        // An empty list yields an empty string instead of calling get(-1), which would throw
        // IndexOutOfBoundsException.
        String image_file = this.imagePaths.isEmpty() ? "" : (String)this.imagePaths.get(this.imagePaths.size() - 1);
        // Log.d takes the tag first, so the count and the path end up as the log tags.
        Log.d(number_of_files, "number of files");
        Log.d(image_file, "image file");
        this.recyclerView = findViewById(R.id.creation_Activity_rcl);
        ImagePathAdapter pathAdapter = new ImagePathAdapter(this.imagePaths, this);
        final GridLayoutManager spanCount = new GridLayoutManager(this.getApplicationContext(), 2);
        // Every seventh cell spans both columns
        spanCount.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions count cells of the adapter attached to the RecyclerView, ad cells
                // included. Position 6 gives (6+1)%7 == 0, so it spans both columns, and so do
                // positions 13 and 20; every other cell takes one column.
                return (position + 1) % 7 == 0 ? 2 : 1;
            }
        });
        this.recyclerView.setLayoutManager(spanCount);
        // A null slot leaves adId unchanged, and on first use that is null.
        if (AdHelper.adIds[AdHelper.index] != null) {
            adId = AdHelper.adIds[AdHelper.index];
        }
        CustomAdAdapter.Builder builder = CustomAdAdapter.Builder.create(adId, pathAdapter, "custom");
        // Set on the builder's params before build(), so the interval is in place when the adapter
        // is created.
        builder.params.interval = 6;
        CustomAdAdapter customAdAdapter = builder.build();
        this.recyclerView.setAdapter(customAdAdapter);
        findViewById(R.id.back_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

}
