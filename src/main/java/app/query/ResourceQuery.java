package app.query;

import com.shopify.buy3.b_2.aa_2;
import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.j_2;
import com.shopify.buy3.b_2.k_2;
import com.shopify.buy3.b_2.u5_2;
import com.shopify.buy3.b_2.v_2;
import com.shopify.buy3.b_2.y2_2;
import com.shopify.graphql.support.Query;

import java.util.HashSet;

import nodes.NodeFields;

/**
 * Builds a query chosen by kind: 0 selects a collection by handle, 1 a blog by handle, and any
 * other kind hands handle to root.d with NodeFields.DEFINITION.
 */
public final class ResourceQuery implements ba_2 {
   public final String handle;
   public final int kind;

   /**
    * Every kind stores the handle unchanged, so only j's switch depends on kind.
    */
   public ResourceQuery(String handle, int kind) {
      this.kind = kind;
      switch(kind) {
      case 1:
         this.handle = handle;
         break;
      default:
         this.handle = handle;
      }
   }

   /**
    * Writes an articles connection of 10, sorted by PUBLISHED_AT and reversed, with handle as the
    * after cursor only when it is non-null.
    */
   public void writeArticles(v_2 query) {
      String cursor = this.handle;
      Integer first = 10;
      k_2 sortKey = k_2.PUBLISHED_AT;
      Boolean reverse = true;
      query.b("articles");
      p9.b_2 arguments = query.new a_2(query.a);
      if(first != null) {
         arguments.a("first");
         query.a.append(first);
      }

      if(sortKey != null) {
         arguments.a("sortKey");
         query.a.append(sortKey.toString());
      }

      if(reverse != null) {
         arguments.a("reverse");
         query.a.append(reverse);
      }

      if(cursor != null) {
         arguments.a("after");
         Query.appendQuotedString(query.a, cursor);
      }

      if(!arguments.c) {
         arguments.a.append(')');
      }

      // Every brace opened from here on must be closed in the same nesting order, or the selection
      // text is unbalanced.
      query.a.append('{');
      StringBuilder builder = query.a;
      androidx.constraintlayout.core.state.l_2.a(builder, "pageInfo", '{', "hasNextPage", ',');
      androidx.constraintlayout.core.state.j_2.a(builder, "hasPreviousPage", '}', ',', "edges");
      androidx.constraintlayout.core.state.t_2.a(builder, '{', "cursor", ',', "node");
      builder.append('{');
      j_2 article = new j_2(builder);
      article.b("authorV2");
      builder.append('{');
      builder.append("name");
      builder.append('}');
      article.b("contentHtml");
      article.b("title");
      article.b("tags");
      article.b("onlineStoreUrl");
      article.b("image");
      builder.append('{');
      u5_2 image = new u5_2(builder);
      image.d();
      image.b("id");
      builder.append('}');
      builder.append('}');
      builder.append('}');
      query.a.append('}');
   }

   @Override
   public void j(aa_2 root) {
      switch(this.kind) {
      case 0: {
         String collectionHandle = this.handle;
         root.b("collection");
         StringBuilder builder = root.a;
         HashSet arguments = new HashSet();
         boolean noArguments = true;
         // A null handle writes the field with no argument list at all.
         if(collectionHandle != null) {
            if(!arguments.add("handle")) {
               throw new RuntimeException("Already specified argument handle");
            }

            builder.append('(');
            builder.append("handle");
            builder.append(':');
            Query.appendQuotedString(root.a, collectionHandle);
            noArguments = false;
         }

         // This closing parenthesis pairs with the one opened above, and both happen only for a
         // non-null handle.
         if(!noArguments) {
            builder.append(')');
         }

         root.a.append('{');
         StringBuilder collectionBuilder = root.a;
         y2_2 collection = new y2_2(collectionBuilder);
         collection.b("handle");
         collection.b("title");
         collection.b("image");
         collectionBuilder.append('{');
         u5_2 image = new u5_2(collectionBuilder);
         image.d();
         image.b("id");
         collectionBuilder.append('}');
         root.a.append('}');
         break;
      }
      case 1: {
         String blogHandle = this.handle;
         root.b("blog");
         StringBuilder builder = root.a;
         HashSet arguments = new HashSet();
         boolean noArguments = true;
         if(blogHandle != null) {
            if(!arguments.add("handle")) {
               throw new RuntimeException("Already specified argument handle");
            }

            builder.append('(');
            builder.append("handle");
            builder.append(':');
            Query.appendQuotedString(root.a, blogHandle);
            noArguments = false;
         }

         if(!noArguments) {
            builder.append(')');
         }

         root.a.append('{');
         new v_2(root.a).b("title");
         root.a.append('}');
         break;
      }
      default:
         root.d(this.handle, NodeFields.DEFINITION);
      }

   }
}
