package definitions;

import app.query.ProductFields;

import com.shopify.buy3.b_2.QueryDefinition;
import com.shopify.buy3.b_2.p9_2;

/**
 * Selects ProductFields for each recommended product.
 */
public final class RecommendationFields {
    public static final QueryDefinition<p9_2> DEFINITION = product -> new ProductFields().a(product);
}
