// Stand-in for the store API's GraphQL query builder (renamed in this app): an id value on top of
// the support library's ID.
package p9;

import com.shopify.graphql.support.ID;

public class e_2 extends ID {
    public final String a;

    public e_2(String id) {
        super(id);
        this.a = id;
    }
}
