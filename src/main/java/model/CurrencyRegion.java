/*
 * A currency and its country list as read from settings, exposed through getters only.
 */
package model;

import java.util.List;

/**
 * A currency and the countries that use it.
 */
public class CurrencyRegion {
    private String currency;
    private List<Country> countries;

    public String getCurrency() {
        return this.currency;
    }

    public List<Country> getCountries() {
        return this.countries;
    }

    /**
     * One country entry, holding just a code; the tests write codes in either case, for example CH
     * and ch.
     */
    public static class Country {
        private String code;

        public String getCode() {
            return this.code;
        }
    }
}
