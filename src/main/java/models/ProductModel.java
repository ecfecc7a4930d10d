/*
 * Product data held by the screens. The id, title, price and variants are fixed, while the image
 * list can be replaced and the favourite flag can change. refreshImages rebuilds the image list
 * without blank entries.
 */
package models;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A product as the screens show it.
 */
public class ProductModel {
    public final String id;
    public final String title;
    public final String price;
    /**
     * Left non-final so that refreshImages can swap in a filtered list.
     */
    public List<String> images;
    public final List<VariantModel> variants;
    /**
     * Toggled by the product screen's favourite button, as ScreensTest checks.
     */
    public boolean favorite;

    public ProductModel(String id, String title, String price, List<String> images, List<VariantModel> variants) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.images = images;
        this.variants = variants;
    }

    public String getId() {
        return this.id;
    }

    public List<String> getImages() {
        return this.images;
    }

    public boolean isFavorite() {
        return this.favorite;
    }

    /**
     * Drops image addresses that are empty.
     */
    public void refreshImages() {
        // A null list stays null. Otherwise a new list replaces the old one, so the list given to
        // the constructor is left untouched. For a.png, empty, b.png the result is a.png, b.png.
        // Null entries are dropped too, because TextUtils.isEmpty treats null as empty.
        if (this.images != null) {
            List<String> images = new ArrayList<>();
            for (String image : this.images) {
                if (!TextUtils.isEmpty(image)) {
                    images.add(image);
                }
            }
            this.images = images;
        }
    }
}
