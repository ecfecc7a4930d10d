/*
 * Supplies ViewPager pages built in code. Each page is a new ImageView, added to the container in
 * instantiateItem and removed again in destroyItem.
 */
package com.matkit.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.matkit.R;

import models.ProductModel;

/**
 * A page for each of the product's images. Nothing is downloaded: a page shows a placeholder and
 * names its image's address.
 */
public class ProductDetailImagePagerAdapter extends PagerAdapter {
    public final Context context;
    public final ProductModel product;
    public final boolean clickable;

    public ProductDetailImagePagerAdapter(Context context, ProductModel product, boolean clickable) {
        this.context = context;
        this.product = product;
        this.clickable = clickable;
    }

    @Override
    public int getCount() {
        // A product with no image list gives zero pages rather than failing.
        return this.product.getImages() == null ? 0 : this.product.getImages().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(this.context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(R.drawable.product_placeholder);
        // position runs from 0 to getCount() - 1, so the image list is non-null whenever this
        // runs.
        image.setContentDescription(this.product.getImages().get(position));
        // This only makes the view clickable; no click listener is set on it.
        image.setClickable(this.clickable);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
