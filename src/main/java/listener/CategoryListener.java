/*
 * Receives the start of a category list request, and its status, code, message and categories.
 */
package listener;

import java.util.ArrayList;

import model.CategoryItem;

public interface CategoryListener {
    void onStart();

    void onResult(String status, String code, String message, ArrayList<CategoryItem> categories);
}
