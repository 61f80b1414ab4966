/*
 * Shows a category's images in a RecyclerView, where null entries in images stand for native ad
 * rows. images is the list on screen, and allImages is the full set searched for the index that
 * the save screen receives; both come from the constructor. The layout and the image loader depend
 * on orientation. Landscape rows also show likes, downloads and views formatted by RequestHelper.
 * "category" rows load through Picasso with a size rewritten in the URL, and all others load
 * through Glide. A thumbnail tap calls AdManager.showInterstitial, and the callback's onComplete
 * fills ImageStore and opens KGIF_COUPLE_SaveActivity.
 */
package app.zenvibex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_Images_Activity;
import com.global.stock.GoodNightKissGIFImage.KGIF_COUPLE_All_Activity.KGIF_COUPLE_SaveActivity;
import com.global.stock.GoodNightKissGIFImage.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import ads.AdManager;

import app.quote.task.ImageStore;
import app.quote.task.RequestHelper;

import model.ImageItem;

import java.util.ArrayList;

public final class ImageListAdapter extends RecyclerView.Adapter {

    /**
     * Real images use this type and null entries use AD_ITEM. Both onCreateViewHolder and
     * onBindViewHolder branch on these two values.
     */
    private static final int NORMAL_ITEM = 0;
    private static final int AD_ITEM = 2;
    /**
     * May contain nulls for ad rows, and getItemCount counts those as rows too.
     */
    public ArrayList<ImageItem> images;
    /**
     * Searched by id when a thumbnail is tapped. If the clicked item's id is missing here, index 0
     * is sent instead.
     */
    public ArrayList<ImageItem> allImages;
    public Activity activity;
    /**
     * Passed through unchanged as the "user" extra.
     */
    public Boolean user;
    public String orientation;
    public View inflatedView;
    /**
     * Formats the count strings for landscape rows. Its context is also read when the thumbnail
     * size is chosen.
     */
    public RequestHelper formatter;

    public ImageListAdapter(GNKGImage_Images_Activity activity, Boolean user, ArrayList images,
                            ArrayList allImages, String orientation) {
        this.images = images;
        this.allImages = allImages;
        this.activity = activity;
        this.user = user;
        this.orientation = orientation;
        formatter = new RequestHelper(activity);
    }

    @Override
    public final int getItemCount() {
        return images.size();
    }

    @Override
    public final long getItemId(int position) {
        // The IDs are the positions, so an item's ID shifts when earlier items are inserted or
        // removed.
        return (long) position;
    }

    @Override
    public final int getItemViewType(int position) {
        ImageItem imageItem = images.get(position);
        if (imageItem == null) {
            return AD_ITEM;
        }

        return NORMAL_ITEM;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NORMAL_ITEM) {
            // "landscape" gets the _gif frame, "square" and "quotes" share the plain landscape
            // frame, and "portrait" has its own. Every other value gets the square frame.
            if (orientation.equals("landscape")) {
                this.inflatedView = LayoutInflater.from(parent.getContext()).inflate(
                                R.layout.nkg_gif_layout_landscapeframe_gif, parent, false);
            } else if (orientation.equals("portrait")) {
                this.inflatedView = LayoutInflater.from(parent.getContext()).inflate(
                                R.layout.nkg_gif_layout_portraitframe, parent, false);
            } else if (orientation.equals("square") || orientation.equals("quotes")) {
                this.inflatedView = LayoutInflater.from(parent.getContext()).inflate(
                                R.layout.nkg_gif_layout_landscapeframe, parent, false);
            } else {
                this.inflatedView = LayoutInflater.from(parent.getContext()).inflate(
                                R.layout.nkg_gif_layout_squareframe, parent, false);
            }

            return new ImageHolder(this.inflatedView);
        } else if (viewType == AD_ITEM) {
            return new ImageAdHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.nkg_gif_item_ad, parent, false));
        }

        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, @SuppressLint("RecyclerView") final int position) {
        int viewType = getItemViewType(position);

        if (viewType == NORMAL_ITEM) {
            // Guards the cast, because the view type comes from the current item.
            if ((rawHolder instanceof ImageHolder)) {

                // Only landscape rows show counts. Each count string is parsed with
                // Double.parseDouble before formatting; for example, "1500" becomes 1500.0. A null
                // or non-numeric string throws here, because this part is outside the try below.
                if (this.orientation.equals("landscape")) {
                    ImageHolder landscapeHolder = (ImageHolder) rawHolder;

                    Double count = Double.parseDouble(images.get(position).likes);
                    landscapeHolder.likesView.setText(formatter.format(count));

                    count = Double.parseDouble(images.get(position).downloads);
                    landscapeHolder.downloadsView.setText(formatter.format(count));

                    count = Double.parseDouble(images.get(position).views);
                    landscapeHolder.viewsView.setText(formatter.format(count));

                }

                ((ImageHolder) rawHolder).thumbnail.setOnClickListener(new ImageClickListener(this, position));

                // The click listener set just above stays in place when loading fails, because the
                // try starts after it.
                try {
                    Log.e("#smll", String.valueOf(images.get(position).thumbnailUrl));

                    // "category" rows load through Picasso with a resized URL; every other
                    // orientation loads the full URL through Glide.
                    if (orientation.equals("category")) {
                        Picasso imageLoader = Picasso.get();
                        String imageUrl = images.get(position).imageUrl;

                        // resolution is always the latest string, so the third branch matches
                        // unless the home or categories string has the same text. Example:
                        // "...&size=300x300" becomes "...&size=320x270". URLs without that exact
                        // text are loaded unchanged.
                        String resolution = activity.getString(R.string.latest);

                        // request the thumbnail size that fits the current screen
                        if (resolution.equals(formatter.context.getString(R.string.home))) {
                            imageUrl = imageUrl.replace("&size=300x300", "&size=400x300");
                        } else if (resolution.equals(formatter.context.getString(R.string.categories))) {
                            imageUrl = imageUrl.replace("&size=300x300", "&size=400x200");
                        } else if (resolution.equals(formatter.context.getString(R.string.latest))) {
                            imageUrl = imageUrl.replace("&size=300x300", "&size=320x270");
                        }

                        RequestCreator imageRequest = imageLoader.load(imageUrl);
                        imageRequest.placeholder(R.color.greyplcae);
                        // Only this branch hides loadingBar, through ImageLoadCallback on success
                        // or on error. The Glide branch leaves it as the layout set it.
                        imageRequest.into(((ImageHolder) rawHolder).thumbnail, new ImageLoadCallback(rawHolder));

                    } else {

                        Log.e("#kloaoo", String.valueOf(images.get(position).imageUrl));

                        ((RequestBuilder) Glide.with(activity).load(images.get(position).imageUrl)
                                .placeholder(R.color.greyplcae)).into(((ImageHolder) rawHolder).thumbnail);

                    }
                } catch (Exception ex) {
                    // Failures are only printed, and the row keeps whatever was bound before the
                    // exception.
                    ex.printStackTrace();
                }

            }
        } else if (viewType == AD_ITEM) {
            // Ad rows get no click listener; AdManager fills the container that ImageAdHolder
            // found.
            AdManager.showBigNativeInRecycler(activity, ((ImageAdHolder) rawHolder).adLayout);
        }
    }

    /**
     * findViewById returns null for views that the inflated layout lacks. The count fields are
     * used only when orientation is landscape.
     */
    public final class ImageHolder extends RecyclerView.ViewHolder {
        public TextView likesView;
        public TextView downloadsView;
        public TextView viewsView;
        public ImageView thumbnail;
        public ProgressBar loadingBar;

        public ImageHolder(View v) {
            super(v);

            thumbnail = (ImageView) v.findViewById(R.id.imageView_cat);
            loadingBar = (ProgressBar) v.findViewById(R.id.pb_image_by_cat);

            likesView = (TextView) v.findViewById(R.id.tv_img_likes);
            viewsView = (TextView) v.findViewById(R.id.tv_img_views);
            downloadsView = (TextView) v.findViewById(R.id.tv_img_downloads);
        }
    }

    public final class ImageAdHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout adLayout;

        public ImageAdHolder(View v) {
            super(v);

            adLayout = v.findViewById(R.id.relAd_bignative);
        }
    }

    /**
     * The class is static, so it holds the adapter and the bind-time position as explicit fields.
     */
    private static final class ImageClickListener implements View.OnClickListener {
        private final ImageListAdapter adapter;
        private final int position;

        ImageClickListener(ImageListAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public final void onClick(View v) {

            AdManager.showInterstitial(adapter.activity, new SaveLaunchCallback(this));
        }

        private static final class SaveLaunchCallback implements AdManager.AdCallback {
            private final ImageListAdapter.ImageClickListener listener;

            SaveLaunchCallback(ImageListAdapter.ImageClickListener listener) {
                this.listener = listener;
            }

            @Override
            public final void onComplete() {
                ImageListAdapter adapter = listener.adapter;
                int position = listener.position;

                // index of the clicked image in the full list, 0 if not found
                int selected = 0;
                // Linear search by id. Example: if the clicked item is at position 1 of images and
                // an item with the same id is at index 5 of allImages, "pos" is 5.
                int i = 0;
                int size = adapter.allImages.size();

                while (i < size) {
                    if (adapter.allImages.get(i).id.equals(adapter.images.get(position).id)) {
                        selected = i;
                        break;
                    }

                    i++;
                }
                // The shared ImageStore is emptied and refilled with the on-screen list, including
                // the null ad entries, before the save screen starts.
                ImageStore store = ImageStore.instance;
                store.images.clear();
                store.images.addAll(listener.adapter.images);

                Intent intent = new Intent(listener.adapter.activity, KGIF_COUPLE_SaveActivity.class);
                intent.putExtra("pos", selected);
                // The whole allImages list goes into the intent, together with the index found
                // above.
                intent.putExtra("arr", listener.adapter.allImages);
                intent.putExtra("cat", listener.adapter.orientation);
                intent.putExtra("user", listener.adapter.user);

                listener.adapter.activity.startActivity(intent);
            }
        }
    }

    /**
     * Keeps the holder from bind time and hides its progress bar on both success and error.
     */
    private static final class ImageLoadCallback implements Callback {
        private final RecyclerView.ViewHolder holder;

        ImageLoadCallback(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSuccess() {
            ((ImageHolder) holder).loadingBar.setVisibility(View.GONE);
        }

        @Override
        public void onError(Exception e) {
            ((ImageHolder) holder).loadingBar.setVisibility(View.GONE);
        }
    }
}
