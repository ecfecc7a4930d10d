/*
 * Writes Storefront GraphQL selections into a shared query builder. define picks its shape from
 * kind, while writeArticles can be called by itself with a BlogQuery and reads handle as the
 * articles cursor. Every helper query object wraps the same StringBuilder, so the output order
 * equals the call order. Each opened brace is closed before returning.
 */
package app.query;

import com.shopify.buy3.Storefront;
import com.shopify.graphql.support.Query;

import java.util.HashSet;

import nodes.NodeFields;

/**
 * Builds a query chosen by kind: 0 selects a collection by handle, 1 a blog by handle, and any
 * other kind hands handle to root.node with NodeFields.DEFINITION.
 */
public final class ResourceQuery implements Storefront.QueryRootQueryDefinition {
   public final String handle;
   /**
    * Only 0 and 1 have their own branch in define; writeArticles ignores it.
    */
   public final int kind;

   /**
    * Every kind stores the handle unchanged, so only define's switch depends on kind.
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
    * Writes an articles connection. first, sortKey and reverse are constants and never null, so
    * all three are always written, and after follows only for a non-null cursor. Example: cursor
    * "c" gives articles(first:10,sortKey:PUBLISHED_AT,reverse:true,after:"c"){...}, newest
    * published first.
    */
   public void writeArticles(Storefront.BlogQuery query) {
      String cursor = this.handle;
      Integer first = 10;
      Storefront.ArticleSortKeys sortKey = Storefront.ArticleSortKeys.PUBLISHED_AT;
      Boolean reverse = true;
      query.startField("articles");
      // The arguments helper tracks whether any argument has been started, and firstArgument stays
      // true if none were, so the closing parenthesis is added only after at least one argument.
      Storefront.SelectionArguments arguments = query.new ArticlesArguments(query.queryBuilder);
      if(first != null) {
         arguments.startArgument("first");
         query.queryBuilder.append(first);
      }

      if(sortKey != null) {
         arguments.startArgument("sortKey");
         query.queryBuilder.append(sortKey.toString());
      }

      if(reverse != null) {
         arguments.startArgument("reverse");
         query.queryBuilder.append(reverse);
      }

      if(cursor != null) {
         arguments.startArgument("after");
         Query.appendQuotedString(query.queryBuilder, cursor);
      }

      if(!arguments.firstArgument) {
         arguments.queryBuilder.append(')');
      }

      query.queryBuilder.append('{');
      StringBuilder builder = query.queryBuilder;
      builder.append("pageInfo").append('{').append("hasNextPage").append(',');
      builder.append("hasPreviousPage").append('}').append(',').append("edges");
      builder.append('{').append("cursor").append(',').append("node");
      builder.append('{');
      Storefront.ArticleQuery article = new Storefront.ArticleQuery(builder);
      article.startField("authorV2");
      builder.append('{');
      builder.append("name");
      builder.append('}');
      article.startField("contentHtml");
      article.startField("title");
      article.startField("tags");
      article.startField("onlineStoreUrl");
      article.startField("image");
      builder.append('{');
      Storefront.ImageQuery image = new Storefront.ImageQuery(builder);
      image.url();
      image.startField("id");
      // Closes image, then node, then edges; the following line closes articles.
      builder.append('}');
      builder.append('}');
      builder.append('}');
      query.queryBuilder.append('}');
   }

   @Override
   public void define(Storefront.QueryRootQuery root) {
      switch(this.kind) {
      case 0: {
         String collectionHandle = this.handle;
         root.startField("collection");
         StringBuilder builder = root.queryBuilder;
         HashSet arguments = new HashSet();
         // Stays true for a null handle, which gives collection{...} with no arguments; "sale"
         // gives collection(handle:"sale"){...}.
         boolean noArguments = true;
         if(collectionHandle != null) {
            if(!arguments.add("handle")) {
               throw new RuntimeException("Already specified argument handle");
            }

            builder.append('(');
            builder.append("handle");
            builder.append(':');
            Query.appendQuotedString(root.queryBuilder, collectionHandle);
            noArguments = false;
         }

         if(!noArguments) {
            builder.append(')');
         }

         root.queryBuilder.append('{');
         StringBuilder collectionBuilder = root.queryBuilder;
         Storefront.CollectionQuery collection = new Storefront.CollectionQuery(collectionBuilder);
         collection.startField("handle");
         collection.startField("title");
         collection.startField("image");
         collectionBuilder.append('{');
         Storefront.ImageQuery image = new Storefront.ImageQuery(collectionBuilder);
         image.url();
         image.startField("id");
         collectionBuilder.append('}');
         root.queryBuilder.append('}');
         break;
      }
      case 1: {
         String blogHandle = this.handle;
         root.startField("blog");
         StringBuilder builder = root.queryBuilder;
         HashSet arguments = new HashSet();
         // Follows the same argument pattern for blog, but selects only the title, so the result
         // is blog(handle:"x"){title}.
         boolean noArguments = true;
         if(blogHandle != null) {
            if(!arguments.add("handle")) {
               throw new RuntimeException("Already specified argument handle");
            }

            builder.append('(');
            builder.append("handle");
            builder.append(':');
            Query.appendQuotedString(root.queryBuilder, blogHandle);
            noArguments = false;
         }

         if(!noArguments) {
            builder.append(')');
         }

         root.queryBuilder.append('{');
         new Storefront.BlogQuery(root.queryBuilder).startField("title");
         root.queryBuilder.append('}');
         break;
      }
      default:
         // handle is passed as the node id, and NodeFields.DEFINITION supplies the node's field
         // selection.
         root.node(this.handle, NodeFields.DEFINITION);
      }

   }
}
