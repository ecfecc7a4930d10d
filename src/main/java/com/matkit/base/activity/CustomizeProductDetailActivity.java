/*
 * Builds a single text view holding the product's title. Below it, one per line, goes the title of
 * each variant whose id number equals the chooseVariant extra.
 */
package com.matkit.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.matkit.base.util.CommonUtil;

import ids.EntityId;

import io.realm.Realm;

import models.ProductModel;
import models.VariantModel;

/**
 * Shows the product ("productId") and its variant ("chooseVariant", the variant id's number) that
 * the screen was opened with.
 */
public class CustomizeProductDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProductModel product = Realm.getDefaultInstance().get(getIntent().getStringExtra("productId"));
        String variantNumber = getIntent().getStringExtra("chooseVariant");
        TextView text = new TextView(this);
        text.setText(product.title);
        for (VariantModel variant : product.variants) {
            // Compares as text: a variant id ending in /123 decodes to 123, whose string "123"
            // must equal the extra exactly, so "0123" would not match.
            if (String.valueOf(CommonUtil.decodeId(new EntityId(variant.getId()))).equals(variantNumber)) {
                text.append("\n" + variant.title);
            }
        }
        setContentView(text);
    }
}
