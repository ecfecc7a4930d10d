/*
 * Immutable sort choice handed to ProductsQuery; in the tests, TITLE with true is written as
 * sortKey:TITLE,reverse:true.
 */
package model;

/**
 * A product list's sort key and direction. Either may be null to leave it out of the query.
 */
public final class ProductSort {
    /**
     * Typed as Object, so the constructor accepts any key value.
     */
    public final Object sortKey;
    public final Boolean reverse;

    public ProductSort(Object sortKey, Boolean reverse) {
        this.sortKey = sortKey;
        this.reverse = reverse;
    }
}
