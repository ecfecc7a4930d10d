// Stand-in for the store API's GraphQL query builder (renamed in this app): a page selection.
package com.shopify.buy3.b_2;

import p9.g_2;

public class q8_2 extends g_2 {
    public q8_2(StringBuilder builder) {
        super(builder);
    }
}
