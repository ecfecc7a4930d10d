// Stand-in for the store API's GraphQL query builder (renamed in this app): the base of every
// selection, handing field and quoting work to the support library's Query.
package p9;

import com.shopify.graphql.support.Query;

public class g_2 extends Query<g_2> {
    public final StringBuilder a;

    public g_2(StringBuilder builder) {
        super(builder);
        this.a = builder;
    }

    public void b(String field) {
        startField(field);
    }
}
