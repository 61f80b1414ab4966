package model;

import java.io.Serializable;

/**
 * One image of a category; serializable so a list of them can travel as an intent extra.
 */
public final class ImageItem implements Serializable {
    /**
     * Every field is a String, so it serializes with no custom code. Counts must be parsed before
     * RequestHelper.format, which takes a Double.
     */
    public String id;
    public String imageUrl;
    public String thumbnailUrl;
    public String likes;
    public String views;
    public String downloads;

    public ImageItem(String id, String imageUrl, String thumbnailUrl, String likes, Boolean liked, String views, String downloads) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.likes = likes;
        this.views = views;
        this.downloads = downloads;
    }
}
