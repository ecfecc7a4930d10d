package app.query;

import com.shopify.buy3.b_2.p9_2;

/**
 * Selects the product fields shared by the product lists: id, handle and title.
 */
public final class ProductFields {
    public void a(p9_2 product) {
        product.b("id");
        product.b("handle");
        product.b("title");
    }
}
