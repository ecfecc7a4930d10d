/*
 * Renders each query builder into a string and compares the exact GraphQL text. The query helper
 * hands each definition a fresh Storefront.QueryRootQuery backed by a StringBuilder, so the output
 * holds only what that definition writes. The integer passed to BlogQuery, HandleQuery,
 * ResourceQuery and ProductRecommendationsQuery selects which query the same class writes. The
 * same string argument is read as a handle, node id, token or cursor depending on that number.
 */
package app.query;

import static org.junit.Assert.assertEquals;

import com.shopify.buy3.Storefront;
import com.shopify.graphql.support.ID;

import config.AppConfigUtil;
import io.realm.Realm;
import io.swagger.client.model.InitialDataConfigDto;
import model.ProductSort;
import org.junit.Test;

/**
 * Checks the whole GraphQL text each query writes on a fresh root.
 */
public class QueryTest {
    /**
     * Renders a root definition into text; the expected strings show no braces around the root.
     */
    private static String query(Storefront.QueryRootQueryDefinition query) {
        StringBuilder sb = new StringBuilder();
        query.define(new Storefront.QueryRootQuery(sb));
        return sb.toString();
    }

    @Test
    public void blogArticleByHandles() {
        // Case 0 reads the first string as a blog handle and the second as an article handle.
        assertEquals("blog(handle:\"news\"){articleByHandle(handle:\"hello-world\"){content,authorV2{name},"
                + "title,contentHtml,tags,image{id,url},onlineStoreUrl}}",
                query(new BlogQuery("news", "hello-world", 0)));
    }

    @Test
    public void blogArticlesByNodeId() {
        // Case 1 reads the first string as a node id and the second as an after cursor. It pages
        // ten articles by PUBLISHED_AT with reverse:true, so the newest come first.
        assertEquals("node(id:\"gid://shopify/Blog/1\"){... on Blog{articles(first:10,sortKey:PUBLISHED_AT,"
                + "reverse:true,after:\"c1\"){pageInfo{hasNextPage,hasPreviousPage},edges{cursor,node{"
                + "authorV2{name},contentHtml,title,tags,onlineStoreUrl,image{url,id}}}}}}",
                query(new BlogQuery("gid://shopify/Blog/1", "c1", 1)));
    }

    @Test
    public void handleOfNode() {
        // Case 0 asks for the handle under both Collection and Product fragments, so either node
        // type answers.
        assertEquals("node(id:\"gid://shopify/Collection/1\"){... on Collection{handle},... on Product{handle}}",
                query(new HandleQuery("gid://shopify/Collection/1", 0)));
    }

    @Test
    public void pageByHandleEscapesQuoteAndBackslash() {
        // The Java literal holds a"b\c. The expected text escapes both the quote and the
        // backslash, so the argument stays one GraphQL string.
        assertEquals("page(handle:\"a\\\"b\\\\c\"){body,handle,title,onlineStoreUrl}",
                query(new HandleQuery("a\"b\\c", 3)));
    }

    @Test
    public void customerByToken() {
        // Case 4 reads the string as a customer access token.
        assertEquals("customer(customerAccessToken:\"tok\"){firstName,lastName,id,email,phone}",
                query(new HandleQuery("tok", 4)));
    }

    @Test
    public void collectionsAfterCursor() {
        // Case 1 reads the string as a cursor and pages collections 250 at a time.
        assertEquals("collections(first:250,after:\"c1\"){pageInfo{hasNextPage},edges{cursor,node{"
                + "title,image{id,url}}}}",
                query(new HandleQuery("c1", 1)));
    }

    @Test
    public void renewToken() {
        StringBuilder sb = new StringBuilder();
        // Defined on a MutationQuery, case 0 writes a token renewal instead of the node handle
        // query it writes on a root.
        new HandleQuery("tok", 0).define(new Storefront.MutationQuery(sb));
        assertEquals("customerAccessTokenRenew(customerAccessToken:\"tok\"){userErrors{field,message},"
                + "customerAccessToken{accessToken,expiresAt}}", sb.toString());
    }

    @Test
    public void recommendationsThroughRoot() {
        // Case 0 asks for recommendations through the root query object.
        assertEquals("productRecommendations(productId:\"gid://shopify/Product/1\"){id,handle,title}",
                query(new ProductRecommendationsQuery(new ID("gid://shopify/Product/1"), 0)));
    }

    @Test
    public void recommendationsWrittenDirectly() {
        // Case 1 must produce exactly the same text as case 0, so a change to one path needs the
        // same change in the other.
        assertEquals("productRecommendations(productId:\"gid://shopify/Product/1\"){id,handle,title}",
                query(new ProductRecommendationsQuery(new ID("gid://shopify/Product/1"), 1)));
    }

    @Test
    public void productsPage() {
        InitialDataConfigDto config = new InitialDataConfigDto();
        // The page size comes from the stored settings rather than the query arguments, so the
        // settings are saved before the query is built; 20 here becomes first:20.
        config.pageSize = 20;
        AppConfigUtil.setConfig(Realm.getDefaultInstance(), config);
        assertEquals("products(first:20,sortKey:TITLE,reverse:true,after:\"c1\"){pageInfo{hasPreviousPage,"
                + "hasNextPage},edges{cursor,node{id,handle,title}}}",
                query(new ProductsQuery(new ProductSort(Storefront.ProductSortKeys.TITLE, true), "c1", 0)));
    }

    @Test
    public void collectionByHandle() {
        // Case 0 of ResourceQuery reads the string as a collection handle.
        assertEquals("collection(handle:\"frontpage\"){handle,title,image{url,id}}",
                query(new ResourceQuery("frontpage", 0)));
    }

    @Test
    public void blogTitleByHandle() {
        // Case 1 reads the string as a blog handle and asks only for the title.
        assertEquals("blog(handle:\"news\"){title}", query(new ResourceQuery("news", 1)));
    }

    @Test
    public void nodeById() {
        // Case 2 reads the string as a node id and uses the NodeFields selection.
        assertEquals("node(id:\"gid://shopify/Article/1\"){__typename,id}",
                query(new ResourceQuery("gid://shopify/Article/1", 2)));
    }
}
