/*
 * Read-only pair of a country and the currency it starts with; there are no setters.
 */
package model;

/**
 * The currency a country starts with.
 */
public class CountryDefault {
    private String country;
    private String currency;

    public String getCountry() {
        return this.country;
    }

    public String getCurrency() {
        return this.currency;
    }
}
