/*
 * Writes a productRecommendations selection for one product ID into the root's query builder.
 * Depending on mode, it uses a predefined field definition or the ProductFields selection.
 */
package app.query;

import com.shopify.buy3.Storefront;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Query;

import definitions.RecommendationFields;

/**
 * Mode 0 hands product to root.productRecommendations with RecommendationFields.DEFINITION. Other
 * modes write productRecommendations for product's id, selecting ProductFields.
 */
public final class ProductRecommendationsQuery implements Storefront.QueryRootQueryDefinition {
   public final int mode;
   public final ID product;

   public ProductRecommendationsQuery(ID product, int mode) {
      this.mode = mode;
      this.product = product;
   }

   @Override
   public final void define(Storefront.QueryRootQuery root) {
      switch(this.mode) {
      case 0:
         root.productRecommendations(this.product, RecommendationFields.DEFINITION);
         break;
      default:
         // product must be non-null, since toString is called on it. The output is
         // productRecommendations(productId:"id"){...}, and ProductFields fills the braces through
         // a ProductQuery that shares the same builder.
         ID productId = this.product;
         ProductFields fields = new ProductFields();
         root.startField("productRecommendations");
         root.queryBuilder.append("(productId:");
         Query.appendQuotedString(root.queryBuilder, productId.toString());
         root.queryBuilder.append(')');
         root.queryBuilder.append('{');
         fields.define(new Storefront.ProductQuery(root.queryBuilder));
         root.queryBuilder.append('}');
      }

   }
}
