// Stand-in for the store API's GraphQL query builder (renamed in this app): article sort keys.
package com.shopify.buy3.b_2;

public enum k_2 {
    PUBLISHED_AT
}
