// Stand-in for the store API's GraphQL query builder (renamed in this app): a query definition
// that writes its selection on the query root.
package com.shopify.buy3.b_2;

public interface ba_2 {
    void j(aa_2 root);
}
