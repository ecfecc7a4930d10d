// Stand-in for the store API's GraphQL query builder (renamed in this app): the mutation root.
package com.shopify.buy3.b_2;

import p9.g_2;

public class v7_2 extends g_2 {
    public v7_2(StringBuilder builder) {
        super(builder);
    }
}
