/*
 * Writes Storefront GraphQL text for a single string. Depending on kind, that string is a node id,
 * a page handle, a customer access token or a collections cursor. The query-root define appends
 * into root.queryBuilder, mostly as literal field names, and closes every brace it opens. The
 * mutation define writes a token-renew call that uses the same string as the token. Neither define
 * changes the fields fixed at construction.
 */
package app.query;

import com.shopify.buy3.Storefront;
import com.shopify.graphql.support.Query;

import definitions.HandleFields;

import java.util.HashSet;

/**
 * Chooses by kind: 0 hands handle to root.node with HandleFields, 3 a page by handle, 4 a customer
 * by access token, and any other kind 250 collections after handle as cursor. define(MutationQuery)
 * writes a token-renew mutation.
 */
public final class HandleQuery implements Storefront.QueryRootQueryDefinition, Storefront.MutationQueryDefinition {
    public final String handle;
    /**
     * Kinds 1, 2, 5 and 6 have no branch in define, so they produce the collections query like any
     * other unlisted kind.
     */
    public final int kind;

    /**
     * Every case stores handle unchanged. Only kind selects behaviour in define(QueryRootQuery).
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
    public final void define(Storefront.QueryRootQuery root) {
        switch(this.kind) {
            case 0:
                root.node(this.handle, HandleFields.DEFINITION);
                return;
            case 3: {
                String pageHandle = this.handle;
                root.startField("page");
                StringBuilder builder = root.queryBuilder;
                HashSet arguments = new HashSet();
                // Stays true for a null handle, which gives page{...} with no parentheses; "about"
                // gives page(handle:"about"){...}.
                boolean noArguments = true;
                if(pageHandle != null) {
                    if(!arguments.add("handle")) {
                        throw new RuntimeException("Already specified argument handle");
                    }

                    builder.append('(');
                    builder.append("handle");
                    builder.append(':');
                    Query.appendQuotedString(root.queryBuilder, pageHandle);
                    noArguments = false;
                }

                if(!noArguments) {
                    builder.append(')');
                }

                root.queryBuilder.append('{');
                Storefront.PageQuery page = new Storefront.PageQuery(root.queryBuilder);
                page.startField("body");
                page.startField("handle");
                page.startField("title");
                page.startField("onlineStoreUrl");
                root.queryBuilder.append('}');
                return;
            }
            case 4: {
                String customerToken = this.handle;
                root.startField("customer");
                root.queryBuilder.append("(customerAccessToken:");
                // The token must be non-null, because toString is called on it.
                Query.appendQuotedString(root.queryBuilder, customerToken.toString());
                root.queryBuilder.append(')');
                root.queryBuilder.append('{');
                // The fields are written as raw text separated by commas, giving
                // customer(customerAccessToken:"t"){firstName,lastName,id,email,phone}.
                root.queryBuilder.append("firstName").append(',').append("lastName").append(',').append("id").append(',').append("email").append(',').append("phone");
                root.queryBuilder.append('}');
                return;
            }
            default: {
                String cursor = this.handle;
                root.startField("collections");
                StringBuilder builder = root.queryBuilder;
                HashSet arguments = new HashSet();
                // This value is always non-null, so first is always written and opens the
                // parenthesis, and after then begins with a comma.
                Integer first = 250;
                // Set once an argument has opened the parenthesis
                boolean noArguments = true;
                if(first != null) {
                    if(!arguments.add("first")) {
                        throw new RuntimeException("Already specified argument first");
                    }

                    builder.append('(');
                    builder.append("first");
                    builder.append(':');
                    root.queryBuilder.append(first);
                    noArguments = false;
                }

                // A null cursor requests the first page as collections(first:250){...}; cursor "c"
                // gives collections(first:250,after:"c"){...}.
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
                    Query.appendQuotedString(root.queryBuilder, cursor);
                    noArguments = false;
                }

                if(!noArguments) {
                    builder.append(')');
                }

                root.queryBuilder.append('{');
                StringBuilder connection = root.queryBuilder;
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
                Storefront.CollectionQuery collection = new Storefront.CollectionQuery(connection);
                collection.startField("title");
                collection.startField("image");
                connection.append('{');
                Storefront.ImageQuery image = new Storefront.ImageQuery(connection);
                image.startField("id");
                image.url();
                // These three braces close image, node and edges in that order; the following line
                // closes collections.
                connection.append('}');
                connection.append('}');
                connection.append('}');
                root.queryBuilder.append('}');
                return;
            }
        }

    }

    @Override
    public void define(Storefront.MutationQuery mutation) {
        String accessToken = this.handle;
        mutation.startField("customerAccessTokenRenew");
        mutation.queryBuilder.append("(customerAccessToken:");
        // The token must be non-null here. The selection written is userErrors{field,message} and
        // customerAccessToken{accessToken,expiresAt}.
        Query.appendQuotedString(mutation.queryBuilder, accessToken.toString());
        mutation.queryBuilder.append(')');
        mutation.queryBuilder.append('{');
        StringBuilder builder = mutation.queryBuilder;
        builder.append("userErrors").append('{').append("field").append(',');
        builder.append("message").append('}').append(',').append("customerAccessToken");
        builder.append('{').append("accessToken").append(',').append("expiresAt");
        builder.append('}');
        mutation.queryBuilder.append('}');
    }
}
