/*
 * Shows one category's images in a paged two-column grid. onCreate reads the "cat", "catid" and
 * "catName" extras, picks a request endpoint from the category type and calls loadImages. It then
 * attaches a grid with ImageSpanLookup and an ImageScrollListener, both of which get this
 * activity. loadImages runs an ImageTask for the current page when online; offline, it hides both
 * progress indicators and shows the connection error through updateEmptyState. category and catId
 * are static, so they are shared by every instance.
 */
package com.global.stock.GoodNightKissGIFImage.KGIF_COUPLE_All_Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.stock.GoodNightKissGIFImage.R;

import f8.g0_2;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import s3.AdHelper;

import t3.ImageAdapter;
import t3.ScrollHelper;

import u3.ImageScrollListener;
import u3.ImageSpanLookup;

import v3.ImageCallback;

import w3.ImageItem;

import x3.ImageTask;
import x3.RequestHelper;
import x3.RequestParams;

public class KGIF_COUPLE_Images_Activity extends AppCompatActivity {

    /**
     * Boxed Booleans: unboxing them after a null assignment would throw NullPointerException.
     */
    public Boolean loading = false;
    public Boolean loaded = false;
    /**
     * Starts at 1 and is passed as the page argument of every request that loadImages builds.
     */
    public int page = 1;
    public ScrollHelper scrollHelper;
    public RequestHelper requestHelper;
    public ArrayList<ImageItem> images;
    public ArrayList<ImageItem> moreImages;
    public ImageAdapter adapter;
    /**
     * Static, so opening the screen again for another category overwrites the value for all
     * instances; loadImages reads catId from here.
     */
    public static String category;
    public static String catId;
    public RecyclerView recyclerView;
    public CircularProgressBar progressBar;
    public ProgressBar loadingBar;
    public LinearLayout emptyLayout;
    public String endpoint;
    public TextView emptyText;
    public TextView titleText;
    public String catName;
    public String blank;


    @Override
    public void onBackPressed() {
        InterstitialManager.show();
        AdHelper.showBack(KGIF_COUPLE_Images_Activity.this, new AdHelper.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gif_romantic_activity_images);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestHelper = new RequestHelper(this);
        images = new ArrayList<>();
        moreImages = new ArrayList<>();
        titleText = findViewById(R.id.txt_title);
        emptyLayout = findViewById(R.id.ll_empty);
        emptyText = findViewById(R.id.tv_empty);
        AppCompatButton tryAgainButton = findViewById(R.id.btn_empty_try);
        progressBar = findViewById(R.id.pb_quote_by_cat);
        loadingBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        category = this.getIntent().getExtras().getString("cat");
        catId = this.getIntent().getExtras().getString("catid");
        // The "cattype" value is read and discarded.
        this.getIntent().getExtras().getString("cattype");
        catName = this.getIntent().getExtras().getString("catName");
        Log.e("#cate", category + "=" + catId);
        // Maps the type to an endpoint: "square" gives "get_image_quotes_cat_id3" with catName as
        // the title. An unknown type uses "get_image_quotes_cat_id" and the fixed title
        // "Background".
        if (!category.equals("landscape")) {
            if (category.equals("portrait")) {
                titleText.setText(catName);
                this.endpoint = "get_image_quotes_cat_id2";
                loadImages(this.endpoint);
            } else if (category.equals("square")) {
                titleText.setText(catName);
                this.endpoint = "get_image_quotes_cat_id3";
                loadImages(this.endpoint);
            } else if (category.equals("quotes")) {
                titleText.setText(catName);
                this.endpoint = "get_image_quotes_cat_id4";
                loadImages(this.endpoint);
            } else {
                titleText.setText("Background");
                this.endpoint = "get_image_quotes_cat_id";
                loadImages("get_image_quotes_cat_id");
            }
        } else {
            titleText.setText(catName);
            this.endpoint = "get_image_quotes_cat_id";
            loadImages(this.endpoint);
        }
        final GridLayoutManager spanCount = new GridLayoutManager(this, 2);
        // The same GridLayoutManager instance is handed to ImageScrollListener below, so both work
        // from one layout.
        spanCount.setSpanSizeLookup(new ImageSpanLookup(this));
        recyclerView.setLayoutManager(spanCount);
        recyclerView.addOnScrollListener(new ImageScrollListener(this, spanCount));
        requestHelper = new RequestHelper(this);
        findViewById(R.id.back_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });
    }

    /**
     * When offline, images is still empty at this point, so updateEmptyState shows the empty
     * layout with the error text.
     */
    public final void loadImages(String endpoint) {
        if (requestHelper.isOnline()) {
            Log.e("#load", endpoint + "-" + catId);
            // catId goes in the sixth argument and the page in the second. The language argument
            // comes from RequestParams.language.current().
            g0_2 request = requestHelper.buildRequest(endpoint, page, "", "", "", catId, "", "", "", "", "", "", "", "", "", RequestParams.language.current(), "", null);

            new ImageTask(new ImageCallback() {
            }, request).execute();
        } else {
            updateEmptyState(false, getString(R.string.err_internet_not_conn));
            progressBar.setVisibility(View.GONE);
            loadingBar.setVisibility(View.GONE);
        }
    }

    /**
     * The list is shown only when loaded is true and images is non-empty; for example, loaded true
     * with zero images still shows the message. A null loaded throws NullPointerException on
     * unboxing.
     */
    public final void updateEmptyState(Boolean loaded, String message) {
        if (loaded && images.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyText.setText(message);
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

}
