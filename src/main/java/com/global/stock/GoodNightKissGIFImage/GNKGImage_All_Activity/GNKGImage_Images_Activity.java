/*
 * Shows the images of one category in a two-column grid and loads further pages as the user
 * scrolls. onCreate reads the category extras into the static catType and catId fields, picks an
 * endpoint, starts the first loadImages, and installs a GridLayoutManager with ImageSpanSizeLookup
 * and ImageScrollListener. The lookup is built over arrImageItems, the same list that loadImages
 * appends to. Each non-empty result appends raw items to arrAllImages and padded items to
 * arrImageItems, advances currentPage, and either creates an adapter or notifies the existing one,
 * depending on pullRefreshFlag. updateEmptyView chooses between the grid and the message.
 */
package com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.RecyclerSpacing;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.stock.GoodNightKissGIFImage.R;

import base.BaseActivity;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import ads.AdManager;

import app.zenvibex.ImageListAdapter;
import app.zenvibex.WallpaperAdapter;

import app.quote.task.RequestHelper;
import app.quote.task.QuotesLoadTask;

import grid.ImageScrollListener;
import grid.ImageSpanSizeLookup;

import listener.QuotesCallback;

import model.ImageItem;

import params.RequestParams;

public class GNKGImage_Images_Activity extends BaseActivity {
    public String catName, currentEndpoint;
    /**
     * While false, each loaded page creates a new adapter; when true, existing adapters are only
     * notified of the appended items.
     */
    public Boolean pullRefreshFlag = false;
    public Boolean loadedFlag = false;
    /**
     * These fields are static, so they are shared by every instance and each launch overwrites
     * them.
     */
    public static String catType, catId;
    /**
     * Sent with each request; it advances only after a non-empty page, so a failed or empty page
     * is requested again next time.
     */
    public int currentPage = 1;
    /**
     * Counts the non-null items added across all pages, so placeholder positions continue from
     * page to page instead of restarting.
     */
    public int item = 0;
    public RequestHelper requestHelper;
    public TextView txtTitle;
    public LinearLayout llEmpty;
    public TextView txtEmpty;
    public ArrayList<ImageItem> arrImageItems;
    public ArrayList<ImageItem> arrAllImages;
    public CircularProgressBar pbLoadingQuotes;
    public ProgressBar progressBar;
    public ImageListAdapter imageListAdapter;
    public WallpaperAdapter wallpaperAdapter;
    public RecyclerView rvImages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nkg_gif_activity_images);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestHelper = new RequestHelper(this);
        arrImageItems = new ArrayList<>();
        arrAllImages = new ArrayList<>();
        txtTitle = findViewById(R.id.txt_title);
        llEmpty = findViewById(R.id.ll_empty);
        txtEmpty = findViewById(R.id.tv_empty);
        AppCompatButton btnEmptyDetail = findViewById(R.id.btn_empty_try);
        pbLoadingQuotes = findViewById(R.id.pb_quote_by_cat);
        progressBar = findViewById(R.id.progressBar);
        rvImages = findViewById(R.id.recyclerview);
        rvImages.setHasFixedSize(true);
        // The extras bundle and the "cat" and "catid" values must be present; they are used
        // without null checks.
        catType = getIntent().getExtras().getString("cat");
        catId = getIntent().getExtras().getString("catid");
        String catyypeee = getIntent().getExtras().getString("cattype");
        catName = getIntent().getExtras().getString("catName");
        Log.e("#cate", catType + "=" + catId);
        if (catType.equals("landscape")) {
            txtTitle.setText(catName);
            currentEndpoint = "get_image_quotes_cat_id";
        } else if (catType.equals("portrait")) {
            txtTitle.setText(catName);
            currentEndpoint = "get_image_quotes_cat_id2";
        } else if (catType.equals("square")) {
            txtTitle.setText(catName);
            currentEndpoint = "get_image_quotes_cat_id3";
        } else if (catType.equals("quotes")) {
            txtTitle.setText(catName);
            currentEndpoint = "get_image_quotes_cat_id4";
        } else {
            txtTitle.setText("Background");
            currentEndpoint = "get_image_quotes_cat_id";
        }
        loadImages(currentEndpoint);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // The lookup holds a reference to arrImageItems, so it sees the pages appended later.
        gridLayoutManager.setSpanSizeLookup(new ImageSpanSizeLookup(arrImageItems, gridLayoutManager.getSpanCount()));
        rvImages.setLayoutManager(gridLayoutManager);
        rvImages.addOnScrollListener(new ImageScrollListener(this, gridLayoutManager));
        requestHelper = new RequestHelper(this);
        findViewById(R.id.back_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    public void loadImages(String endpoint) {
        if (requestHelper.isNetworkAvailable()) {
            Log.e("#load", endpoint + "-" + catId);
            new QuotesLoadTask(new QuotesCallback() {

                @Override
                public void onResult(String status, String respCode, String errMessage, ArrayList<ImageItem> imageItems) {
                    if (status.equals("1")) {
                        // For either error code the lists, loadedFlag and currentPage stay
                        // unchanged; only the error UI differs.
                        if (respCode.equals("-1") || respCode.equals("-2")) {
                            if (respCode.equals("-2")) {
                                requestHelper.showError(errMessage);
                            } else {
                                requestHelper.showErrorDialog(getString(R.string.error_unauth_access), errMessage);
                            }
                        } else if (imageItems.size() == 0) {
                            // An empty page sets loadedFlag and leaves currentPage where it was.
                            loadedFlag = true;
                            updateEmptyView(true, getString(R.string.err_no_quotes_found));
                        } else {
                            // arrAllImages keeps the items without placeholders; ImageListAdapter
                            // receives both lists.
                            arrAllImages.addAll(imageItems);

                            // Null items are copied but not counted. For example, if
                            // imageActivityRecycler is 4, a first page a–f gives
                            // null,a,b,c,d,null,e,f with item at 6; a next page g,h,i appends
                            // g,h,null,i.
                            for (int i = 0; i < imageItems.size(); i++) {
                                if (imageItems.get(i) != null) {
                                    // a null placeholder slot before every RecyclerSpacing.imageActivityRecycler items
                                    if (item % RecyclerSpacing.imageActivityRecycler == 0) {
                                        arrImageItems.add(null);
                                    }
                                    item++;
                                }

                                arrImageItems.add(imageItems.get(i));
                            }
                            Log.e("#walllll", arrImageItems.size() + "");
                            currentPage++;
                            if (!pullRefreshFlag) {
                                Log.e("#walllll111212", arrImageItems.size() + "");
                                // catType is the raw intent value, so only a category passed as
                                // "wallpaper" uses WallpaperAdapter.
                                if (catType.equals("wallpaper")) {
                                    GNKGImage_Images_Activity.this.wallpaperAdapter = new WallpaperAdapter(GNKGImage_Images_Activity.this, arrImageItems);
                                    rvImages.setAdapter(wallpaperAdapter);
                                } else {
                                    GNKGImage_Images_Activity.this.imageListAdapter = new ImageListAdapter(GNKGImage_Images_Activity.this, false, arrImageItems, arrAllImages, catType);
                                    rvImages.setAdapter(imageListAdapter);
                                }
                            } else {
                                if (imageListAdapter != null) {
                                    imageListAdapter.notifyDataSetChanged();
                                }
                                if (wallpaperAdapter != null) {
                                    wallpaperAdapter.notifyDataSetChanged();
                                }
                            }
                            // The list is non-empty at this point, so this call shows the grid and
                            // hides the message.
                            updateEmptyView(true, getString(R.string.err_no_quotes_found));
                        }
                    } else {
                        // Items already shown stay; the message shows only when there are none.
                        updateEmptyView(true, getString(R.string.err_server));
                    }
                    pbLoadingQuotes.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onStart() {
                    // The full-screen spinner and the hidden views apply only to the first load;
                    // later pages keep the grid visible.
                    if (arrImageItems.size() == 0) {
                        arrImageItems.clear();
                        rvImages.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.GONE);
                        pbLoadingQuotes.setVisibility(View.VISIBLE);
                    }
                }
            }, requestHelper.buildRequest(endpoint, currentPage, "", "", catId, RequestParams.current.value())).execute();
        } else {
            // showGrid is false here, so the offline message replaces the grid even when pages
            // were loaded before.
            updateEmptyView(false, getString(R.string.err_internet_not_conn));
            pbLoadingQuotes.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        AdManager.showInterstitialOnBack(this, () -> {
            GNKGImage_Images_Activity.this.finish();
        });
    }

    public void updateEmptyView(Boolean showGrid, String message) {
        // The grid is shown only when asked to and there is at least one entry; otherwise the
        // message is displayed.
        if (showGrid && arrImageItems.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            rvImages.setVisibility(View.VISIBLE);
            return;
        }
        txtEmpty.setText(message);
        llEmpty.setVisibility(View.VISIBLE);
        rvImages.setVisibility(View.GONE);
    }

}
