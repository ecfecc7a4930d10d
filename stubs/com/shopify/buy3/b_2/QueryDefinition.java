// Stand-in for the store API's GraphQL query builder (renamed in this app): a definition that
// writes the selection of one nested object.
package com.shopify.buy3.b_2;

public interface QueryDefinition<Q> {
    void define(Q query);
}
