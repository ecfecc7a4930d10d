// Stand-in for the store API's GraphQL query builder (renamed in this app): the query root.
package com.shopify.buy3.b_2;

import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Query;

import p9.g_2;

public class aa_2 extends g_2 {
    public aa_2(StringBuilder builder) {
        super(builder);
    }

    public void d(String id, QueryDefinition<y7_2> definition) {
        b("node");
        a.append("(id:");
        Query.appendQuotedString(a, id);
        a.append(')');
        a.append('{');
        definition.define(new y7_2(a));
        a.append('}');
    }

    public void e(ID productId, QueryDefinition<p9_2> definition) {
        b("productRecommendations");
        a.append("(productId:");
        Query.appendQuotedString(a, productId.toString());
        a.append(')');
        a.append('{');
        definition.define(new p9_2(a));
        a.append('}');
    }

    public class b_3 extends p9.b_2 {
        public b_3(StringBuilder builder) {
            super(builder);
        }
    }
}
