/*
 * One shared, thread-safe map from product id to the latest product. onProductChanged replaces any
 * earlier entry with the same id.
 */
package com.matkit.base.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import models.ProductModel;

/**
 * The product list's products by id, kept in step with the product screen.
 */
public final class ProductListHelper {
    private static final ProductListHelper INSTANCE = new ProductListHelper();
    public final Map<String, ProductModel> products = new ConcurrentHashMap<>();

    public static ProductListHelper getInstance() {
        return INSTANCE;
    }

    public void onProductChanged(ProductModel product) {
        this.products.put(product.getId(), product);
    }
}
