/*
 * Plain holder of a category's id, name and image URL, all passed to the constructor.
 */
package model;

public final class CategoryItem {
    public String id;
    public String name;
    public String imageUrl;

    public CategoryItem(String id, String name, String imageUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }
}
