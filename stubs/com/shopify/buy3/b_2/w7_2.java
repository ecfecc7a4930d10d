// Stand-in for the store API's GraphQL query builder (renamed in this app): a mutation definition
// that writes its selection on the mutation root.
package com.shopify.buy3.b_2;

public interface w7_2 {
    void i(v7_2 mutation);
}
