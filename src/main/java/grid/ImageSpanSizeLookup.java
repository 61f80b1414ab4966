package grid;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

import model.ImageItem;

/**
 * A null entry is an ad slot and takes the grid's full width; an image takes one column.
 */
public final class ImageSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * Positions index this list directly, so it must hold exactly the adapter's items.
     */
    private final ArrayList<ImageItem> images;
    private final int spanCount;

    public ImageSpanSizeLookup(ArrayList<ImageItem> images, int spanCount) {
        this.images = images;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        // spanCount must equal the GridLayoutManager's span count, or an ad row would not fill its
        // row.
        return images.get(position) == null ? spanCount : 1;
    }
}
