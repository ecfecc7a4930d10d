// Stand-in for the store API's GraphQL query builder (renamed in this app): an image selection.
package com.shopify.buy3.b_2;

import p9.g_2;

public class u5_2 extends g_2 {
    public u5_2(StringBuilder builder) {
        super(builder);
    }

    public void d() {
        b("url");
    }
}
