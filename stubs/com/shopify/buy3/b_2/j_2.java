// Stand-in for the store API's GraphQL query builder (renamed in this app): an article selection.
package com.shopify.buy3.b_2;

import p9.g_2;

public class j_2 extends g_2 {
    public j_2(StringBuilder builder) {
        super(builder);
    }
}
