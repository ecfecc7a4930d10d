package app.query;

import com.matkit.base.util.CommonUtil;
import com.shopify.buy3.b_2.aa_2;
import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.p9_2;
import com.shopify.buy3.b_2.s9_2;
import com.shopify.graphql.support.Query;

import model.ProductSort;

/**
 * Builds a paged products connection. The page size comes from CommonUtil.getPageSize() and the
 * key and direction from the ProductSort. after is sent only when a cursor is given.
 */
public final class ProductsQuery implements ba_2 {
   public final String cursor;
   public final ProductSort filter;

   public ProductsQuery(ProductSort filter, String cursor, int kind) {
      this.filter = filter;
      this.cursor = cursor;
   }

   @Override
   public void j(aa_2 root) {
      // filter must be non-null, because its fields are read without a guard. A present sortKey is
      // cast to s9_2.
      ProductSort sort = this.filter;
      String after = this.cursor;
      Integer first = CommonUtil.getPageSize();
      Object sortKey = sort.sortKey;
      Boolean reverse = sort.reverse;
      root.b("products");
      p9.b_2 arguments = root.new b_3(root.a);
      if(first != null) {
         arguments.a("first");
         root.a.append(first);
      }

      if(sortKey != null) {
         arguments.a("sortKey");
         root.a.append(((s9_2)sortKey).toString());
      }

      if(reverse != null) {
         arguments.a("reverse");
         root.a.append(reverse);
      }

      if(after != null) {
         arguments.a("after");
         Query.appendQuotedString(root.a, after);
      }

      if(!arguments.c) {
         arguments.a.append(')');
      }

      root.a.append('{');
      StringBuilder builder = root.a;
      androidx.constraintlayout.core.state.l_2.a(builder, "pageInfo", '{', "hasPreviousPage", ',');
      androidx.constraintlayout.core.state.j_2.a(builder, "hasNextPage", '}', ',', "edges");
      builder.append('{');
      builder.append("cursor");
      ProductFields fields = new ProductFields();
      builder.append(',');
      builder.append("node");
      builder.append('{');
      fields.a(new p9_2(builder));
      builder.append('}');
      builder.append('}');
      root.a.append('}');
   }
}
