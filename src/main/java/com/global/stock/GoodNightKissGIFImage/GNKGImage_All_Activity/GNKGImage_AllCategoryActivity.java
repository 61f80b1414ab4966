/*
 * Shows a grid of server-provided categories for the content type named by the "type" intent
 * extra. onCreate calls setupViews, which maps that extra to an endpoint name and a heading and
 * calls getCategories. getCategories runs a CategoryLoadTask: its onStart shows the spinner, and
 * its onResult fills the shared categories list and calls showCategories. showCategories either
 * shuffles the list, inserts null placeholder slots and attaches a three-column grid adapter, or
 * shows the empty view with the text stored in the message field. Back goes through an
 * interstitial ad before the activity finishes.
 */
package com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.RecyclerSpacing;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.stock.GoodNightKissGIFImage.R;

import base.BaseActivity;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Collections;

import ads.AdManager;

import app.zenvibex.CategoryAdapter;

import app.quote.task.CategoryLoadTask;
import app.quote.task.RequestHelper;

import grid.CategorySpanSizeLookup;

import listener.CategoryListener;

import model.CategoryItem;

public class GNKGImage_AllCategoryActivity extends BaseActivity {

    public CircularProgressBar pBar;
    public LinearLayout llEmpty;
    public TextView tvEmpty;
    public RequestHelper requestHelper;
    public RecyclerView rvSuggested;
    /**
     * message holds the empty-view text and must be set before each showCategories(false); type
     * keeps the intent extra and is passed on to the adapter.
     */
    public String message, type;
    /**
     * categories is refilled on each successful load, then replaced in showCategories by the
     * padded list, so it can hold null entries.
     */
    public ArrayList<CategoryItem> categories, arrCats;
    public CategoryAdapter suggestedAdapter;
    public TextView tit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nkg_gif_activity_all_category);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Only ArrayIndexOutOfBoundsException is caught here; any other exception from setupViews
        // propagates out of onCreate.
        try {
            setupViews();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // The on-screen back view goes through onBackPressed, so it takes the same ad-then-finish
        // path as the system back key.
        findViewById(R.id.back_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void setupViews() {
        pBar = findViewById(R.id.pb_cat);
        llEmpty = findViewById(R.id.ll_empty);
        tvEmpty = findViewById(R.id.tv_empty);
        AppCompatButton btnEmpty = findViewById(R.id.btn_empty_try);
        rvSuggested = findViewById(R.id.rv_category);
        tit = findViewById(R.id.txt_collection);
        requestHelper = new RequestHelper(this);
        categories = new ArrayList<>();
        arrCats = new ArrayList<>();
        final ArrayList<CategoryItem> arrayList = new ArrayList<>();
        // The extras bundle and the "type" string are dereferenced without null checks, so the
        // launching intent must supply them.
        type = getIntent().getExtras().getString("type");
        if (type.equals("landscape")) {
            Log.e("#landscap", type);

            getCategories("get_cat_list__3");
            tit.setText("GIF");
        } else if (type.equals("portrait")) {
            Log.e("#portrait", type);
            getCategories("get_cat_list__23");
            tit.setText("Wallpaper");
        } else if (type.equals("square")) {
            getCategories("get_cat_list__33");
            tit.setText("Image");
        } else if (type.equals("quotes")) {
            getCategories("get_cat_list__43");
            tit.setText("Quotes");
        } else {
            getCategories("get_cat_list__3");
        }
    }

    /**
     * The parameter is the endpoint name passed to buildRequest; it is separate from the message
     * field, which holds the error text.
     */
    public void getCategories(String message) {
        // With no network nothing is requested and the empty view says so.
        if (requestHelper.isNetworkAvailable()) {
            Log.e("#methodCat", message);
            new CategoryLoadTask(new CategoryListener() {
                @Override
                public void onResult(String status, String code, String errMessage, ArrayList<CategoryItem> arrayList) {
                    if (status.equals("1")) {
                        if (!code.equals("-1") && !code.equals("-2")) {
                            categories.clear();
                            categories.addAll(arrayList);
                            if (categories.size() > 0) {
                                showCategories(true);
                            } else {
                                // The empty view shows the message for an empty list, an auth
                                // error or a failed call.
                                GNKGImage_AllCategoryActivity.this.message = getString(R.string.err_no_quotes_found);
                                showCategories(false);
                            }
                        } else if (code.equals("-2")) {
                            requestHelper.showError(errMessage);
                        } else {
                            GNKGImage_AllCategoryActivity.this.message = getString(R.string.error_unauth_access);
                            showCategories(false);
                        }
                    } else {
                        GNKGImage_AllCategoryActivity.this.message = getString(R.string.err_server);
                        showCategories(false);
                    }
                    // This runs after every status and code branch, so the spinner never stays up
                    // once a result arrives.
                    pBar.setVisibility(View.GONE);
                }

                @Override
                public void onStart() {
                    pBar.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                    rvSuggested.setVisibility(View.GONE);
                }
            }, requestHelper.buildRequest(message, 0, "", "", "", "")).execute();
        } else {
            this.message = getString(R.string.err_internet_not_conn);
            showCategories(false);
        }
    }

    public void showCategories(Boolean flag) {
        if (flag) {
            llEmpty.setVisibility(View.GONE);
            rvSuggested.setVisibility(View.VISIBLE);
            // Shuffling before padding gives a new category order on each load, while the
            // placeholder positions stay fixed.
            Collections.shuffle(categories);
            ArrayList<CategoryItem> arrayList = new ArrayList<>();
            arrayList.clear();
            int count = 0;
            // For example, if allCategoryRecycler is 4 and there are 6 categories, the list
            // becomes null, c1, c2, c3, c4, null, c5, c6, for 8 entries.
            for (int index = 0; index < categories.size(); index++) {
                // a null placeholder slot before every RecyclerSpacing.allCategoryRecycler items
                if (count % RecyclerSpacing.allCategoryRecycler == 0) {
                    arrayList.add(null);
                }
                count++;
                arrayList.add(categories.get(index));
            }
            categories = arrayList;
            suggestedAdapter = new CategoryAdapter(this, arrayList, type);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            // The lookup gets the same padded list and the span count of 3, so it can size each
            // position from the entry stored there.
            gridLayoutManager.setSpanSizeLookup(new CategorySpanSizeLookup(arrayList, gridLayoutManager.getSpanCount()));
            rvSuggested.setLayoutManager(gridLayoutManager);
            rvSuggested.setItemAnimator(new DefaultItemAnimator());
            rvSuggested.setHasFixedSize(true);
            RecyclerView.Adapter<?> adapter = suggestedAdapter;
            // Stable IDs must be set before the adapter has observers, and setAdapter registers
            // one, so this call has to come before setAdapter.
            if (adapter.hasObservers()) {
                throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
            }
            adapter.setHasStableIds(true);
            rvSuggested.setAdapter(suggestedAdapter);
        } else {
            tvEmpty.setText(message);
            llEmpty.setVisibility(View.VISIBLE);
            rvSuggested.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {
        // finish runs only when AdManager invokes the callback; until then the activity stays
        // open.
        AdManager.showInterstitialOnBack(this, () -> {
            GNKGImage_AllCategoryActivity.this.finish();
        });
    }
}
