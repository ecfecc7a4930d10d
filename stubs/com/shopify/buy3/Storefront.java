// Stand-in for the store API's GraphQL query builder: the Buy SDK's Storefront, which this code
// can't use because it writes into the builder directly. Quoting, fields and separators are handed
// to com.shopify.graphql.support.
package com.shopify.buy3;

import com.shopify.graphql.support.Arguments;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Query;

public class Storefront {
    // The base of every selection: exposes its builder and starting a field.
    public static class SelectionQuery extends Query<SelectionQuery> {
        public final StringBuilder queryBuilder;

        public SelectionQuery(StringBuilder builder) {
            super(builder);
            this.queryBuilder = builder;
        }

        @Override
        public void startField(String field) {
            super.startField(field);
        }
    }

    // An argument list: firstArgument stays true until an argument is written.
    public static class SelectionArguments extends Arguments {
        public final StringBuilder queryBuilder;
        public boolean firstArgument = true;

        public SelectionArguments(StringBuilder builder) {
            super(builder, true);
            this.queryBuilder = builder;
        }

        @Override
        public void startArgument(String name) {
            super.startArgument(name);
            this.firstArgument = false;
        }
    }

    public static class QueryRootQuery extends SelectionQuery {
        public QueryRootQuery(StringBuilder builder) {
            super(builder);
        }

        /**
         * Here the id is a String and the method returns nothing. The SDK's node takes an ID and
         * returns the QueryRootQuery for chaining.
         */
        public void node(String id, NodeQueryDefinition definition) {
            startField("node");
            queryBuilder.append("(id:");
            Query.appendQuotedString(queryBuilder, id);
            queryBuilder.append(')');
            queryBuilder.append('{');
            definition.define(new NodeQuery(queryBuilder));
            queryBuilder.append('}');
        }

        public void productRecommendations(ID productId, ProductQueryDefinition definition) {
            startField("productRecommendations");
            queryBuilder.append("(productId:");
            Query.appendQuotedString(queryBuilder, productId.toString());
            queryBuilder.append(')');
            queryBuilder.append('{');
            definition.define(new ProductQuery(queryBuilder));
            queryBuilder.append('}');
        }

        /**
         * This class is empty here. The SDK's ProductsArguments has setters such as first and
         * sortKey.
         */
        public class ProductsArguments extends SelectionArguments {
            public ProductsArguments(StringBuilder builder) {
                super(builder);
            }
        }
    }

    public interface QueryRootQueryDefinition {
        void define(QueryRootQuery root);
    }

    public static class MutationQuery extends SelectionQuery {
        public MutationQuery(StringBuilder builder) {
            super(builder);
        }
    }

    public interface MutationQueryDefinition {
        void define(MutationQuery mutation);
    }

    public static class NodeQuery extends SelectionQuery {
        public NodeQuery(StringBuilder builder) {
            super(builder);
        }

        @Override
        public void startInlineFragment(String type) {
            super.startInlineFragment(type);
        }
    }

    public interface NodeQueryDefinition {
        void define(NodeQuery node);
    }

    public static class ProductQuery extends SelectionQuery {
        public ProductQuery(StringBuilder builder) {
            super(builder);
        }
    }

    public interface ProductQueryDefinition {
        void define(ProductQuery product);
    }

    public static class PageQuery extends SelectionQuery {
        public PageQuery(StringBuilder builder) {
            super(builder);
        }
    }

    public static class CollectionQuery extends SelectionQuery {
        public CollectionQuery(StringBuilder builder) {
            super(builder);
        }
    }

    public static class BlogQuery extends SelectionQuery {
        public BlogQuery(StringBuilder builder) {
            super(builder);
        }

        public class ArticlesArguments extends SelectionArguments {
            public ArticlesArguments(StringBuilder builder) {
                super(builder);
            }
        }
    }

    public static class ArticleQuery extends SelectionQuery {
        public ArticleQuery(StringBuilder builder) {
            super(builder);
        }
    }

    public static class ImageQuery extends SelectionQuery {
        public ImageQuery(StringBuilder builder) {
            super(builder);
        }

        /**
         * Returns void here, while the SDK's url returns the ImageQuery for chaining.
         */
        public void url() {
            startField("url");
        }
    }

    /**
     * There is only one constant here. The SDK's enum has more sort keys and also UNKNOWN_VALUE.
     */
    public enum ArticleSortKeys {
        PUBLISHED_AT
    }

    public enum ProductSortKeys {
        TITLE
    }
}
