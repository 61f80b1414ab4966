/*
 * Receives the start of a list request, and its status, code, message and images.
 */
package listener;

import java.util.ArrayList;

import model.ImageItem;

public interface QuotesCallback {
    void onStart();

    void onResult(String status, String code, String message, ArrayList<ImageItem> items);
}
