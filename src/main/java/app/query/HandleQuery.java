package app.query;

import com.shopify.buy3.b_2.aa_2;
import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.q8_2;
import com.shopify.buy3.b_2.u5_2;
import com.shopify.buy3.b_2.v7_2;
import com.shopify.buy3.b_2.w7_2;
import com.shopify.buy3.b_2.y2_2;
import com.shopify.graphql.support.Query;

import definitions.HandleFields;

import java.util.HashSet;

/**
 * Chooses by kind: 0 hands handle to root.d with HandleFields, 3 a page by handle, 4 a customer by
 * access token, and any other kind 250 collections after handle as cursor. i writes a token-renew
 * mutation.
 */
public final class HandleQuery implements ba_2, w7_2 {
    public final String handle;
    public final int kind;

    /**
     * Every case stores handle unchanged. Only kind selects behaviour in j.
     */
    public HandleQuery(String handle, int kind) {
        this.kind = kind;
        switch(kind) {
            case 1:
                this.handle = handle;
                return;
            case 2:
                this.handle = handle;
                return;
            case 3:
                this.handle = handle;
                return;
            case 4:
                this.handle = handle;
                return;
            case 5:
                this.handle = handle;
                return;
            case 6:
                this.handle = handle;
                return;
            default:
                this.handle = handle;
        }
    }

    @Override
    public final void j(aa_2 root) {
        switch(this.kind) {
            case 0:
                root.d(this.handle, HandleFields.DEFINITION);
                return;
            case 3: {
                String pageHandle = this.handle;
                root.b("page");
                StringBuilder builder = root.a;
                HashSet arguments = new HashSet();
                boolean noArguments = true;
                if(pageHandle != null) {
                    if(!arguments.add("handle")) {
                        throw new RuntimeException("Already specified argument handle");
                    }

                    builder.append('(');
                    builder.append("handle");
                    builder.append(':');
                    Query.appendQuotedString(root.a, pageHandle);
                    noArguments = false;
                }

                if(!noArguments) {
                    builder.append(')');
                }

                root.a.append('{');
                q8_2 page = new q8_2(root.a);
                page.b("body");
                page.b("handle");
                page.b("title");
                page.b("onlineStoreUrl");
                root.a.append('}');
                return;
            }
            case 4: {
                // Here handle is a customer access token and must be non-null, because toString is
                // called on it unguarded.
                String customerToken = this.handle;
                root.b("customer");
                root.a.append("(customerAccessToken:");
                Query.appendQuotedString(root.a, customerToken.toString());
                root.a.append(')');
                root.a.append('{');
                // Fields are joined by commas with no trailing separator before the closing brace.
                root.a.append("firstName").append(',').append("lastName").append(',').append("id").append(',').append("email").append(',').append("phone");
                root.a.append('}');
                return;
            }
            default: {
                String cursor = this.handle;
                root.b("collections");
                StringBuilder builder = root.a;
                HashSet arguments = new HashSet();
                Integer first = 250;
                // Set once an argument has opened the parenthesis
                boolean noArguments = true;
                // first is never null, so the parenthesis always opens here and after always takes
                // the comma branch.
                if(first != null) {
                    if(!arguments.add("first")) {
                        throw new RuntimeException("Already specified argument first");
                    }

                    builder.append('(');
                    builder.append("first");
                    builder.append(':');
                    root.a.append(first);
                    noArguments = false;
                }

                if(cursor != null) {
                    if(!arguments.add("after")) {
                        throw new RuntimeException("Already specified argument after");
                    }

                    if(noArguments) {
                        builder.append('(');
                    } else {
                        builder.append(',');
                    }

                    builder.append("after");
                    builder.append(':');
                    Query.appendQuotedString(root.a, cursor);
                    noArguments = false;
                }

                // Because first is always written, this always closes the argument list.
                if(!noArguments) {
                    builder.append(')');
                }

                root.a.append('{');
                StringBuilder connection = root.a;
                connection.append("pageInfo");
                connection.append('{');
                connection.append("hasNextPage");
                connection.append('}');
                connection.append(',');
                connection.append("edges");
                connection.append('{');
                connection.append("cursor");
                connection.append(',');
                connection.append("node");
                connection.append('{');
                y2_2 collection = new y2_2(connection);
                collection.b("title");
                collection.b("image");
                connection.append('{');
                u5_2 image = new u5_2(connection);
                image.b("id");
                image.d();
                // These three braces close image, node and edges in that order. The root append
                // then closes collections.
                connection.append('}');
                connection.append('}');
                connection.append('}');
                root.a.append('}');
                return;
            }
        }

    }

    /**
     * handle is the access token being renewed and must be non-null. The mutation selects
     * userErrors plus the new token and its expiry.
     */
    @Override
    public void i(v7_2 mutation) {
        String accessToken = this.handle;
        mutation.b("customerAccessTokenRenew");
        mutation.a.append("(customerAccessToken:");
        Query.appendQuotedString(mutation.a, accessToken.toString());
        mutation.a.append(')');
        mutation.a.append('{');
        StringBuilder builder = mutation.a;
        androidx.constraintlayout.core.state.l_2.a(builder, "userErrors", '{', "field", ',');
        androidx.constraintlayout.core.state.j_2.a(builder, "message", '}', ',', "customerAccessToken");
        androidx.constraintlayout.core.state.t_2.a(builder, '{', "accessToken", ',', "expiresAt");
        builder.append('}');
        mutation.a.append('}');
    }
}
