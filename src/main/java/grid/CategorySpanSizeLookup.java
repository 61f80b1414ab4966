package grid;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

import model.CategoryItem;

/**
 * A null entry is an ad slot and takes the grid's full width; a category takes one column.
 */
public final class CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * Positions index this list directly, so it must hold exactly the adapter's items.
     */
    private final ArrayList<CategoryItem> categories;
    private final int spanCount;

    public CategorySpanSizeLookup(ArrayList<CategoryItem> categories, int spanCount) {
        this.categories = categories;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        // spanCount must equal the GridLayoutManager's span count, or an ad row would not fill its
        // row.
        return categories.get(position) == null ? spanCount : 1;
    }
}
