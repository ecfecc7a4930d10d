// Stand-in for the store API's GraphQL query builder (renamed in this app): a collection selection.
package com.shopify.buy3.b_2;

import p9.g_2;

public class y2_2 extends g_2 {
    public y2_2(StringBuilder builder) {
        super(builder);
    }
}
