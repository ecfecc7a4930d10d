// Stand-in for the store API's GraphQL query builder (renamed in this app): an argument list,
// handing separators to the support library's Arguments.
package p9;

import com.shopify.graphql.support.Arguments;

public class b_2 extends Arguments {
    public final StringBuilder a;
    public boolean c = true;

    public b_2(StringBuilder builder) {
        super(builder, true);
        this.a = builder;
    }

    public void a(String name) {
        startArgument(name);
        this.c = false;
    }
}
