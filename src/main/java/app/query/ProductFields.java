/*
 * Adds the id, handle and title fields to a product selection; RecommendationFields reuses it for
 * recommended products.
 */
package app.query;

import com.shopify.buy3.Storefront;

/**
 * Selects the product fields shared by the product lists: id, handle and title.
 */
public final class ProductFields implements Storefront.ProductQueryDefinition {
    @Override
    public void define(Storefront.ProductQuery product) {
        product.startField("id");
        product.startField("handle");
        product.startField("title");
    }
}
