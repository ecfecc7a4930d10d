package definitions;

import com.shopify.buy3.b_2.QueryDefinition;
import com.shopify.buy3.b_2.p9_2;
import com.shopify.buy3.b_2.y2_2;
import com.shopify.buy3.b_2.y7_2;

/**
 * Selects a node's handle when the node is a Collection or a Product.
 */
public final class HandleFields {
    public static final QueryDefinition<y7_2> DEFINITION = node -> {
        node.c("Collection");
        new y2_2(node.a).b("handle");
        node.a.append('}');
        node.c("Product");
        new p9_2(node.a).b("handle");
        node.a.append('}');
    };
}
