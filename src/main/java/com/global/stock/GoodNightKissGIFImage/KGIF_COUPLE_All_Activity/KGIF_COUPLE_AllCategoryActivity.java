/*
 * Shows a grid of categories for the content type passed in the "type" intent extra. onCreate sets
 * the layout and full-screen mode, then initViews binds the views, creates empty lists and maps
 * the type to a request method name and a title. loadCategories starts a CategoryTask for that
 * method, but only when RequestHelper reports the device online. The static showCategories takes
 * the activity and a loaded flag: on success it shuffles the categories into a three-column grid
 * with native ad cells, and otherwise it shows emptyMessage. Back navigation, from the system or
 * the back view, goes through AdHelper.showBack.
 */
package com.global.stock.GoodNightKissGIFImage.KGIF_COUPLE_All_Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.stock.GoodNightKissGIFImage.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Collections;

import o3.NativeAdAdapter;

import s3.AdHelper;

import t3.CategoryAdapter;

import v3.CategoryCallback;

import w3.Category;

import x3.CategoryTask;
import x3.RequestHelper;

public class KGIF_COUPLE_AllCategoryActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public TextView emptyText;
    public TextView titleText;
    public CategoryAdapter adapter;
    public LinearLayout emptyLayout;
    public CircularProgressBar progressBar;
    public RequestHelper requestHelper;
    /**
     * Rebuilt empty by initViews and shuffled in place by showCategories, so the displayed order
     * can differ each time the grid is built.
     */
    public ArrayList<Category> categories;
    public ArrayList<Category> extraCategories;
    public String emptyMessage;
    public String type;
    public String adId;

    /**
     * Static, so callers pass the activity in. The Boolean is unboxed by the if, so a null flag
     * throws NullPointerException.
     */
    public static void showCategories(KGIF_COUPLE_AllCategoryActivity activity, Boolean loaded) {
        if (loaded) {
            activity.emptyLayout.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
            // Shuffling happens before the adapter is created, so the adapter gets the new order;
            // for example [A, B, C] might become [C, A, B].
            Collections.shuffle(activity.categories);
            activity.adapter = new CategoryAdapter(activity, activity.categories, activity.type);
            GridLayoutManager manager = new GridLayoutManager(activity, 3);
            activity.recyclerView.setLayoutManager(manager);
            activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Tells RecyclerView that its own size does not depend on the adapter contents, so
            // item changes do not trigger a full relayout.
            activity.recyclerView.setHasFixedSize(true);
            // RecyclerView throws IllegalStateException if stable ids are switched on once the
            // adapter has observers, so this must come before the adapter is wrapped and attached.
            activity.adapter.setHasStableIds(true);
            // A null slot leaves adId as it was, so a value from an earlier call is kept.
            if (AdHelper.adIds[AdHelper.index] != null) {
                activity.adId = AdHelper.adIds[AdHelper.index];
            }
            // Native ads are placed between the category items
            NativeAdAdapter.Param param = new NativeAdAdapter.Param(null);
            param.adId = activity.adId;
            // The cast to the raw adapter type lets CategoryAdapter fit the param field, and
            // NativeAdAdapter wraps it.
            param.adapter = (RecyclerView.Adapter) activity.adapter;
            param.style = 2;
            param.interval = 4;
            param.adLayout = R.layout.item_admob_native_ad_outline;
            param.adContainerId = R.id.ad_container;
            param.enabled = true;
            // This later assignment is the interval that reaches NativeAdAdapter, so the earlier
            // value of 4 has no effect.
            param.interval = 5;
            NativeAdAdapter nativeAdAdapter = new NativeAdAdapter(param, null);
            activity.recyclerView.setAdapter(nativeAdAdapter);
        } else {
            // The failure branch hides the grid and shows the empty layout with whatever text
            // emptyMessage holds.
            activity.emptyText.setText(activity.emptyMessage);
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The activity closes only from the onAdClosed callback; super.onBackPressed is never
        // called, so the default back behaviour does not run.
        InterstitialManager.show();
        AdHelper.showBack(KGIF_COUPLE_AllCategoryActivity.this, new AdHelper.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gif_romantic_activity_all_category);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Only ArrayIndexOutOfBoundsException is caught here; when it happens, the back view still
        // gets its listener below.
        try {
            initViews();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        findViewById(R.id.back_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });
    }

    /**
     * Chooses the request by type: "portrait" loads "get_cat_list2" and titles the screen
     * "Wallpaper Collection". An unrecognised type falls through to "get_cat_list" and leaves the
     * title unchanged.
     */
    public final void initViews() {
        progressBar = findViewById(R.id.pb_cat);
        emptyLayout = findViewById(R.id.ll_empty);
        emptyText = findViewById(R.id.tv_empty);
        AppCompatButton tryAgainButton = findViewById(R.id.btn_empty_try);
        recyclerView = findViewById(R.id.rv_category);
        titleText = findViewById(R.id.txt_collection);
        requestHelper = new RequestHelper(this);
        categories = new ArrayList<>();
        extraCategories = new ArrayList<>();
        ArrayList extraCategories = new ArrayList();
        // A missing extras bundle or a missing "type" key ends in NullPointerException, from
        // getExtras or from type.equals.
        this.type = this.getIntent().getExtras().getString("type");
        if (this.type.equals("landscape")) {
            Log.e("#landscap", this.type);
            this.loadCategories("get_cat_list");
            this.titleText.setText("GIF Collection");
        } else {
            if (this.type.equals("portrait")) {
                Log.e("#portrait", this.type);
                this.loadCategories("get_cat_list2");
                this.titleText.setText("Wallpaper Collection");
                return;
            }

            if (this.type.equals("square")) {
                this.loadCategories("get_cat_list3");
                this.titleText.setText("Image Collection");
                return;
            }

            if (this.type.equals("quotes")) {
                this.loadCategories("get_cat_list4");
                this.titleText.setText("Quotes Collection");
                return;
            }

            // Same method as the "landscape" branch, but without setting a title.
            this.loadCategories("get_cat_list");
        }
    }

    /**
     * When offline this does nothing, so no request is made and no message is shown. When online,
     * it passes the method name with page 0 and empty strings for every other request field.
     */
    public final void loadCategories(String method) {
        if (requestHelper.isOnline()) {
            Log.e("#methodCat", method);
            new CategoryTask(new CategoryCallback() {
            }, requestHelper.buildRequest(method, 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null)).execute();
        }
    }

}
