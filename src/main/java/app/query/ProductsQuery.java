package app.query;

import com.matkit.base.util.CommonUtil;
import com.shopify.buy3.Storefront;
import com.shopify.graphql.support.Query;

import model.ProductSort;

/**
 * Builds a paged products connection. The page size comes from CommonUtil.getPageSize() and the
 * key and direction from the ProductSort. after is sent only when a cursor is given.
 */
public final class ProductsQuery implements Storefront.QueryRootQueryDefinition {
   public final String cursor;
   public final ProductSort filter;

   public ProductsQuery(ProductSort filter, String cursor, int kind) {
      this.filter = filter;
      this.cursor = cursor;
   }

   @Override
   public void define(Storefront.QueryRootQuery root) {
      // filter must be non-null, because its fields are read without a guard. A present sortKey is
      // cast to Storefront.ProductSortKeys.
      ProductSort sort = this.filter;
      String after = this.cursor;
      Integer first = CommonUtil.getPageSize();
      Object sortKey = sort.sortKey;
      Boolean reverse = sort.reverse;
      root.startField("products");
      Storefront.SelectionArguments arguments = root.new ProductsArguments(root.queryBuilder);
      if(first != null) {
         arguments.startArgument("first");
         root.queryBuilder.append(first);
      }

      if(sortKey != null) {
         arguments.startArgument("sortKey");
         root.queryBuilder.append(((Storefront.ProductSortKeys)sortKey).toString());
      }

      if(reverse != null) {
         arguments.startArgument("reverse");
         root.queryBuilder.append(reverse);
      }

      if(after != null) {
         arguments.startArgument("after");
         Query.appendQuotedString(root.queryBuilder, after);
      }

      if(!arguments.firstArgument) {
         arguments.queryBuilder.append(')');
      }

      root.queryBuilder.append('{');
      StringBuilder builder = root.queryBuilder;
      builder.append("pageInfo").append('{').append("hasPreviousPage").append(',');
      builder.append("hasNextPage").append('}').append(',').append("edges");
      builder.append('{');
      builder.append("cursor");
      ProductFields fields = new ProductFields();
      builder.append(',');
      builder.append("node");
      builder.append('{');
      fields.define(new Storefront.ProductQuery(builder));
      builder.append('}');
      builder.append('}');
      root.queryBuilder.append('}');
   }
}
