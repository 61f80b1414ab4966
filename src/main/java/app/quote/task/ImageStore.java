package app.quote.task;

import java.util.ArrayList;

import model.ImageItem;

/**
 * Holds the image list last opened from a grid.
 */
public final class ImageStore {
    /**
     * One shared instance. Its list starts empty, not null.
     */
    public static ImageStore instance = new ImageStore();
    public ArrayList<ImageItem> images = new ArrayList<>();
}
