/*
 * Holds the back end's app settings as public, nullable fields, which Gson fills directly in the
 * tests; callers must allow for any field being null.
 */
package io.swagger.client.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.CurrencyRegion;

/**
 * The app's settings as the back end answers them, with the showcase and review sort parts that
 * come with them.
 */
public class InitialDataConfigDto {
    public String currencyCode;
    public Boolean multiCurrencyEnabled;
    public Boolean currencySwitchDisabled;
    public Integer pageSize;
    public String imageRatio;
    public ArrayList<CurrencyRegion> currencyRegions;
    /**
     * Maps a module name to its key/value pairs; AppSettings.getModuleValue allows either level to
     * be missing.
     */
    public Map<String, Map<String, String>> modules;
    public List<String> showcase;
    public ArrayList<String> reviewSort;

    /**
     * Treats a null flag as false, so settings without multiCurrencyEnabled count as
     * single-currency.
     */
    public boolean isMultiCurrencyEnabled() {
        return Boolean.TRUE.equals(this.multiCurrencyEnabled);
    }
}
