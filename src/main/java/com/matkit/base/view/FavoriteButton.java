/*
 * A button whose selected state mirrors the product's favourite flag. product must be set before
 * refresh, which reads the flag once and does not follow later changes.
 */
package com.matkit.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import models.ProductModel;

/**
 * The product screen's favourite toggle, selected while its product is a favourite.
 */
public class FavoriteButton extends Button {
    public ProductModel product;

    public FavoriteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
        setSelected(this.product.isFavorite());
    }
}
