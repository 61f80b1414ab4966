package grid;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_Images_Activity;

/**
 * Requests the next page when the grid's last row comes into view. The activity advances its page
 * number after each non-empty page and hides progressBar once any request ends, so a visible
 * progressBar means a page is still loading.
 */
public final class ImageScrollListener extends RecyclerView.OnScrollListener {
    private final GNKGImage_Images_Activity activity;
    private final GridLayoutManager layoutManager;

    public ImageScrollListener(GNKGImage_Images_Activity activity, GridLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int itemCount = layoutManager.getItemCount();
        // Requests only while loadedFlag is false, no page is loading and the list is not empty.
        // The last visible item must also be within one row of the end. With 3 columns and 30
        // items, position 27 triggers.
        if (!activity.loadedFlag && activity.progressBar.getVisibility() != View.VISIBLE && itemCount > 0
                && layoutManager.findLastVisibleItemPosition() + layoutManager.getSpanCount() >= itemCount) {
            // from now on the activity appends to the list its adapter already shows
            activity.pullRefreshFlag = true;
            // Shown before the request, so scroll events during the load don't start a second one.
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.loadImages(activity.currentEndpoint);
        }
    }
}
