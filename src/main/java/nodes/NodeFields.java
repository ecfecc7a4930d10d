/*
 * Query fragment that asks any node for its __typename and id, as the nodeById test expects.
 */
package nodes;

import com.shopify.buy3.Storefront;

/**
 * Selects a node's type name and id.
 */
public final class NodeFields {
    public static final Storefront.NodeQueryDefinition DEFINITION = node -> {
        node.startField("__typename");
        node.startField("id");
    };
}
