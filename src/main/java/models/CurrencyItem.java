/*
 * Immutable currency code, as held in the application's currency list.
 */
package models;

/**
 * A currency the store sells in.
 */
public class CurrencyItem {
    public final String code;

    public CurrencyItem(String code) {
        this.code = code;
    }
}
