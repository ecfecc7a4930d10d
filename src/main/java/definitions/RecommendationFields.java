/*
 * Makes a new ProductFields on each call, so recommendations select id, handle and title.
 */
package definitions;

import app.query.ProductFields;

import com.shopify.buy3.Storefront;

/**
 * Selects ProductFields for each recommended product.
 */
public final class RecommendationFields {
    public static final Storefront.ProductQueryDefinition DEFINITION = product -> new ProductFields().define(product);
}
