package app.query;

import com.shopify.buy3.b_2.aa_2;
import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.j_2;
import com.shopify.buy3.b_2.u5_2;
import com.shopify.buy3.b_2.v_2;
import com.shopify.buy3.b_2.y7_2;
import com.shopify.graphql.support.Query;

import java.util.HashSet;

/**
 * Mode 0 fetches one article of a blog by handles. Any other mode reads the node with id handle as
 * a Blog and lists its articles after a cursor.
 */
public final class BlogQuery implements ba_2 {
    public final String articleHandle;
    public final String handle;
    public final int mode;

    /**
     * In the default mode, handle holds a node id and articleHandle a pagination cursor, whatever
     * the names suggest.
     */
    public BlogQuery(String handle, String articleHandle, int mode) {
        this.mode = mode;
        this.handle = handle;
        this.articleHandle = articleHandle;
    }

    @Override
    public final void j(aa_2 root) {
        switch(this.mode) {
            case 0: {
                String blogHandle = this.handle;
                String articleHandle = this.articleHandle;
                int noArguments;
                root.b("blog");
                StringBuilder builder = root.a;
                HashSet arguments = new HashSet();
                // A null blog handle writes the blog field without an argument list.
                if(blogHandle != null) {
                    if(!arguments.add("handle")) {
                        throw new RuntimeException("Already specified argument handle");
                    }

                    builder.append('(');
                    builder.append("handle");
                    builder.append(':');
                    Query.appendQuotedString(root.a, blogHandle);
                    noArguments = 0;
                } else {
                    noArguments = 1;
                }

                if(noArguments == 0) {
                    builder.append(')');
                }

                root.a.append('{');
                StringBuilder blogBuilder = root.a;
                v_2 blog = new v_2(blogBuilder);
                blog.b("articleByHandle");
                blogBuilder.append("(handle:");
                // In mode 0 articleHandle must be non-null, because toString is called on it
                // unguarded.
                Query.appendQuotedString(blogBuilder, articleHandle.toString());
                blogBuilder.append(')');
                blogBuilder.append('{');
                j_2 article = new j_2(blogBuilder);
                article.b("content");
                new HashSet();
                article.b("authorV2");
                StringBuilder nested = blogBuilder.append('{');
                nested.append("name");
                nested.append('}');
                article.b("title");
                article.b("contentHtml");
                article.b("tags");
                article.b("image");
                blogBuilder.append('{');
                u5_2 image = new u5_2(blogBuilder);
                image.b("id");
                image.d();
                // append returns the same builder, so nested and blogBuilder are one buffer. This
                // closes image, and the later append closes the article.
                nested = blogBuilder.append('}');
                article.b("onlineStoreUrl");
                nested.append('}');
                root.a.append('}');
                break;
            }
            default: {
                String blogId = this.handle;
                String cursor = this.articleHandle;
                root.b("node");
                root.a.append("(id:");
                Query.appendQuotedString(root.a, blogId);
                root.a.append(')');
                root.a.append('{');
                StringBuilder nodeBuilder = root.a;
                y7_2 node = new y7_2(nodeBuilder);
                // Kind 3 only stores the cursor. writeArticles uses it as after, and a null cursor
                // lists the first 10.
                ResourceQuery articles = new ResourceQuery(cursor, 3);
                node.c("Blog");
                articles.writeArticles(new v_2(nodeBuilder));
                nodeBuilder.append('}');
                root.a.append('}');
                break;
            }
        }

    }
}
