// Stand-in for the store API's GraphQL query builder (renamed in this app): a node selection.
package com.shopify.buy3.b_2;

import p9.g_2;

public class y7_2 extends g_2 {
    public y7_2(StringBuilder builder) {
        super(builder);
    }

    public void c(String type) {
        startInlineFragment(type);
    }
}
