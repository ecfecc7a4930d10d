// Stand-in for the store API's GraphQL query builder (renamed in this app): product sort keys.
package com.shopify.buy3.b_2;

public enum s9_2 {
    TITLE,
    PRICE,
    BEST_SELLING,
    CREATED_AT
}
