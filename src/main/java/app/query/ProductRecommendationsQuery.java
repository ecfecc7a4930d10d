package app.query;

import com.shopify.buy3.b_2.aa_2;
import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.p9_2;

import definitions.RecommendationFields;

import java.util.HashSet;

import p9.e_2;
import p9.g_2;

/**
 * Mode 0 hands product to root.e with RecommendationFields.DEFINITION. Other modes write
 * productRecommendations for product.a, selecting ProductFields.
 */
public final class ProductRecommendationsQuery implements ba_2 {
   public final int mode;
   public final e_2 product;

   public ProductRecommendationsQuery(e_2 product, int mode) {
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
         e_2 productId = this.product;
         ProductFields fields = new ProductFields();
         root.b("productRecommendations");
         root.a.append("(productId:");
         // product must be non-null in this branch.
         g_2.a(root.a, productId.a);
         new HashSet();
         root.a.append(')');
         root.a.append('{');
         fields.a(new p9_2(root.a));
         root.a.append('}');
      }

   }
}
