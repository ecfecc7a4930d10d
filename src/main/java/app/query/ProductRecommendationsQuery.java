package app.query;

import com.shopify.buy3.b_2.aa_2;
import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.p9_2;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Query;

import definitions.RecommendationFields;

import java.util.HashSet;

/**
 * Mode 0 hands product to root.e with RecommendationFields.DEFINITION. Other modes write
 * productRecommendations for product's id, selecting ProductFields.
 */
public final class ProductRecommendationsQuery implements ba_2 {
   public final int mode;
   public final ID product;

   public ProductRecommendationsQuery(ID product, int mode) {
      this.mode = mode;
      this.product = product;
   }

   @Override
   public final void j(aa_2 root) {
      switch(this.mode) {
      case 0:
         root.e(this.product, RecommendationFields.DEFINITION);
         break;
      default:
         ID productId = this.product;
         ProductFields fields = new ProductFields();
         root.b("productRecommendations");
         root.a.append("(productId:");
         // product must be non-null in this branch.
         Query.appendQuotedString(root.a, productId.toString());
         new HashSet();
         root.a.append(')');
         root.a.append('{');
         fields.a(new p9_2(root.a));
         root.a.append('}');
      }

   }
}
