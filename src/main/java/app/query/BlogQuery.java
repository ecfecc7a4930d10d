/*
 * Writes a Storefront GraphQL selection into the root's query builder, chosen by mode. Mode 0
 * selects one article by handle inside a blog chosen by handle. Any other mode looks up a blog by
 * node id and pages its articles from a cursor. Every builder used here is the same StringBuilder
 * as root.queryBuilder, so text is appended strictly in call order. Each opened brace must be
 * closed before define returns.
 */
package app.query;

import com.shopify.buy3.Storefront;
import com.shopify.graphql.support.Query;

import java.util.HashSet;

public final class BlogQuery implements Storefront.QueryRootQueryDefinition {
    public final String articleHandle;
    public final String handle;
    /**
     * 0 selects a blog and an article by handle; any other value reads handle as a node id and
     * articleHandle as an articles cursor.
     */
    public final int mode;

    public BlogQuery(String handle, String articleHandle, int mode) {
        this.mode = mode;
        this.handle = handle;
        this.articleHandle = articleHandle;
    }

    @Override
    public final void define(Storefront.QueryRootQuery root) {
        switch(this.mode) {
            case 0: {
                String blogHandle = this.handle;
                String articleHandle = this.articleHandle;
                // 0 once the handle argument has opened a parenthesis and 1 when no argument was
                // written, so the closing parenthesis is added only when needed; a null blog
                // handle yields blog{...} with no parentheses.
                int noArguments;
                root.startField("blog");
                StringBuilder builder = root.queryBuilder;
                HashSet arguments = new HashSet();
                if(blogHandle != null) {
                    if(!arguments.add("handle")) {
                        throw new RuntimeException("Already specified argument handle");
                    }

                    builder.append('(');
                    builder.append("handle");
                    builder.append(':');
                    Query.appendQuotedString(root.queryBuilder, blogHandle);
                    noArguments = 0;
                } else {
                    noArguments = 1;
                }

                if(noArguments == 0) {
                    builder.append(')');
                }

                root.queryBuilder.append('{');
                StringBuilder blogBuilder = root.queryBuilder;
                Storefront.BlogQuery blog = new Storefront.BlogQuery(blogBuilder);
                blog.startField("articleByHandle");
                blogBuilder.append("(handle:");
                // articleHandle must be non-null in mode 0, because toString is called on it.
                Query.appendQuotedString(blogBuilder, articleHandle.toString());
                blogBuilder.append(')');
                blogBuilder.append('{');
                Storefront.ArticleQuery article = new Storefront.ArticleQuery(blogBuilder);
                article.startField("content");
                article.startField("authorV2");
                // append returns the same builder, so nested aliases blogBuilder; these three
                // appends write authorV2{name}.
                StringBuilder nested = blogBuilder.append('{');
                nested.append("name");
                nested.append('}');
                article.startField("title");
                article.startField("contentHtml");
                article.startField("tags");
                article.startField("image");
                blogBuilder.append('{');
                Storefront.ImageQuery image = new Storefront.ImageQuery(blogBuilder);
                image.startField("id");
                image.url();
                nested = blogBuilder.append('}');
                article.startField("onlineStoreUrl");
                // Closes articleByHandle, and the next line closes blog, giving
                // blog(handle:"news"){articleByHandle(handle:"post"){...}}.
                nested.append('}');
                root.queryBuilder.append('}');
                break;
            }
            default: {
                String blogId = this.handle;
                String cursor = this.articleHandle;
                root.startField("node");
                root.queryBuilder.append("(id:");
                Query.appendQuotedString(root.queryBuilder, blogId);
                root.queryBuilder.append(')');
                root.queryBuilder.append('{');
                StringBuilder nodeBuilder = root.queryBuilder;
                Storefront.NodeQuery node = new Storefront.NodeQuery(nodeBuilder);
                // writeArticles never reads kind 3 and uses only the cursor; a null cursor omits
                // after, so the first page is requested.
                ResourceQuery articles = new ResourceQuery(cursor, 3);
                node.startInlineFragment("Blog");
                articles.writeArticles(new Storefront.BlogQuery(nodeBuilder));
                // Closes the Blog inline fragment; the next line closes node.
                nodeBuilder.append('}');
                root.queryBuilder.append('}');
                break;
            }
        }

    }
}
