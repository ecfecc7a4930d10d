// Stand-in for the store API's GraphQL query builder (renamed in this app): a blog selection.
package com.shopify.buy3.b_2;

import p9.g_2;

public class v_2 extends g_2 {
    public v_2(StringBuilder builder) {
        super(builder);
    }

    public class a_2 extends p9.b_2 {
        public a_2(StringBuilder builder) {
            super(builder);
        }
    }
}
