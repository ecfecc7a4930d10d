/*
 * Each inline fragment that startInlineFragment opens is closed by appending '}' to the shared
 * builder, so every opening needs its own closing brace.
 */
package definitions;

import com.shopify.buy3.Storefront;

/**
 * Selects a node's handle when the node is a Collection or a Product.
 */
public final class HandleFields {
    public static final Storefront.NodeQueryDefinition DEFINITION = node -> {
        node.startInlineFragment("Collection");
        new Storefront.CollectionQuery(node.queryBuilder).startField("handle");
        node.queryBuilder.append('}');
        node.startInlineFragment("Product");
        new Storefront.ProductQuery(node.queryBuilder).startField("handle");
        node.queryBuilder.append('}');
    };
}
