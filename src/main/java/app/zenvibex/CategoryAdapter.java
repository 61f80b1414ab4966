/*
 * Shows categories in a RecyclerView and mixes category rows with native ad rows. A null entry in
 * the categories list marks an ad slot: getItemViewType maps it to CATEGORY_ITEM2,
 * onCreateViewHolder inflates the ad layout for it, and onBindViewHolder passes its container to
 * AdManager. Every other entry gets a layout chosen by the orientation string, and Picasso loads
 * its image. Tapping a category calls AdManager.showInterstitial, and only the callback's
 * onComplete opens GNKGImage_Images_Activity for that category.
 */
package app.zenvibex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_Images_Activity;
import com.global.stock.GoodNightKissGIFImage.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import ads.AdManager;

import app.quote.task.RequestHelper;

import model.CategoryItem;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Real categories use this type and null entries use CATEGORY_ITEM2. Both onCreateViewHolder
     * and onBindViewHolder branch on these two values.
     */
    private static final int CATEGORY_ITEM = 0;
    private static final int CATEGORY_ITEM2 = 2;
    public ArrayList<CategoryItem> categories;
    public Activity activity;
    /**
     * Picks the row layout and is passed on as the "cat" extra. It is compared with equals, so it
     * must be non-null when rows are created.
     */
    public String orientation;
    /**
     * Holds the row view inflated most recently; each onCreateViewHolder call overwrites it.
     */
    public View inflatedView;

    public CategoryAdapter(Activity activity, ArrayList<CategoryItem> categories, String orientation) {
        this.categories = categories;
        this.activity = activity;
        this.orientation = orientation;
        new RequestHelper(activity);
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    @Override
    public final long getItemId(int position) {
        // The IDs are the positions themselves, so an item's ID changes when items before it are
        // inserted or removed.
        return (long) position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Example: for the list [A, null, B], position 1 is an ad row and positions 0 and 2 are
        // category rows.
        CategoryItem categoryItem = categories.get(position);
        if (categoryItem == null) {
            return CATEGORY_ITEM2;
        }

        return CATEGORY_ITEM;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == CATEGORY_ITEM) {
            // "landscape", "square" and "quotes" all use the landscape layout, and "portrait" uses
            // the portrait layout. Any other string falls through to the square layout.
            if (orientation.equals("landscape")) {
                this.inflatedView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.nkg_gif_layout_landscapefull, parent, false);
            } else if (orientation.equals("portrait")) {
                this.inflatedView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.nkg_gif_layout_portraitfull, parent, false);
            } else if (orientation.equals("square") || orientation.equals("quotes")) {
                this.inflatedView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.nkg_gif_layout_landscapefull, parent, false);

            } else {
                this.inflatedView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.nkg_gif_layout_squarefull, parent, false);
            }
            return new CategoryHolder(inflatedView);
        }

        if (viewType == CATEGORY_ITEM2)
            return new AdHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nkg_gif_item_ad, parent, false));

        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, @SuppressLint("RecyclerView") final int position) {

        // The type is read again from the current item, and rawHolder is cast to match it.
        int viewType = getItemViewType(position);

        if (viewType == CATEGORY_ITEM) {
            final CategoryHolder holder = (CategoryHolder) rawHolder;

            // The listener keeps the position from this bind, and the intent later reads the name
            // and id at that index.
            holder.clickArea.setOnClickListener(new CategoryClickListener(this, position));

            try {
                RequestCreator imageRequest = Picasso.get().load(categories.get(position).imageUrl);

                // fit() gives centerCrop the target size it needs, and Picasso waits until the
                // ImageView has been measured before loading.
                imageRequest.fit();
                imageRequest.centerCrop(Gravity.CENTER);
                imageRequest.placeholder(R.color.greyplcae);

                imageRequest.into(holder.imageView, null);

                // The title is set after the image request, so an exception while building the
                // request leaves the title that a recycled holder already showed.
                holder.titleView.setText(categories.get(position).name);

            } catch (Exception ex) {
                Log.e("#exxx", String.valueOf(ex.getMessage()));
                ex.printStackTrace();
            }
        } else if (viewType == CATEGORY_ITEM2) {
            // Ad rows get no click listener; AdManager fills the RelativeLayout that AdHolder
            // found.
            AdManager.showBigNativeInRecycler(activity, ((AdHolder) rawHolder).adLayout);
        }
    }

    public final class CategoryHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView;
        public View catView;
        public RelativeLayout clickArea;

        public CategoryHolder(View v) {
            super(v);

            titleView = (TextView) v.findViewById(R.id.textView);
            imageView = (ImageView) v.findViewById(R.id.imageView_cat);
            catView = v.findViewById(R.id.view_cat);
            clickArea = v.findViewById(R.id.linebg_changer);
        }
    }

    /**
     * The class is static, so it holds the adapter and the bind-time position as explicit fields.
     */
    private static final class CategoryClickListener implements View.OnClickListener {
        private final CategoryAdapter adapter;
        private final int position;

        CategoryClickListener(CategoryAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public final void onClick(View v) {
            AdManager.showInterstitial(adapter.activity, new ImagesLaunchCallback(this));
        }

        private static final class ImagesLaunchCallback implements AdManager.AdCallback {
            private final CategoryClickListener listener;

            ImagesLaunchCallback(CategoryClickListener listener) {
                this.listener = listener;
            }

            @Override
            public final void onComplete() {
                // "cat" carries the orientation string, and "catName" and "catid" come from the
                // item at the captured position. "cattype" is always "start".
                Intent intent = new Intent(listener.adapter.activity, GNKGImage_Images_Activity.class);
                intent.putExtra("cat", listener.adapter.orientation);
                intent.putExtra("catName", listener.adapter.categories.get(listener.position).name);
                intent.putExtra("catid", listener.adapter.categories.get(listener.position).id);
                intent.putExtra("cattype", "start");

                listener.adapter.activity.startActivity(intent);

            }
        }
    }

    public final class AdHolder extends RecyclerView.ViewHolder {

        public final RelativeLayout adLayout;

        public AdHolder(View v) {
            super(v);

            adLayout = (RelativeLayout) v.findViewById(R.id.relAd_bignative);
        }
    }
}
