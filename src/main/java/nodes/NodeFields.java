package nodes;

import com.shopify.buy3.b_2.QueryDefinition;
import com.shopify.buy3.b_2.y7_2;

/**
 * Selects a node's type name and id.
 */
public final class NodeFields {
    public static final QueryDefinition<y7_2> DEFINITION = node -> {
        node.b("__typename");
        node.b("id");
    };
}
