/*
 * Static accessors that fetch the settings from the default Realm through AppConfigUtil on every
 * call. The selected currency lives in the application's shared preferences under
 * SELECTED_CURRENCY. Reads fall back to the settings' currencyCode until setCurrencyCode saves a
 * code.
 */
package model;

import android.content.SharedPreferences;

import com.matkit.MatkitApplication;

import config.AppConfigUtil;

import io.realm.Realm;
import io.swagger.client.model.InitialDataConfigDto;

import java.util.ArrayList;
import java.util.Map;

/**
 * Reads the loaded settings, with the currency the user or startup chose kept in the preferences.
 */
public final class AppSettings {
    public static final String SELECTED_CURRENCY = "shopneyMCSelectedCurrencyCode";

    private static InitialDataConfigDto settings() {
        return AppConfigUtil.getConfig(Realm.getDefaultInstance());
    }

    private static SharedPreferences preferences() {
        return MatkitApplication.instance.preferences;
    }

    public static boolean isMultiCurrencyEnabled() {
        return settings().isMultiCurrencyEnabled();
    }

    /**
     * The chosen currency, or the settings' default when none is saved.
     */
    public static String getCurrencyCode() {
        // The default argument is evaluated before the lookup, so the settings are read even when
        // a saved code exists.
        return preferences().getString(SELECTED_CURRENCY, settings().currencyCode);
    }

    public static void setCurrencyCode(String code) {
        // commit writes the change synchronously before returning.
        preferences().edit().putString(SELECTED_CURRENCY, code).commit();
    }

    public static String getModuleValue(String module, String key) {
        Map<String, Map<String, String>> modules = settings().modules;
        Map<String, String> values = modules == null ? null : modules.get(module);
        return values == null ? null : values.get(key);
    }

    public static ArrayList<CurrencyRegion> getCurrencyRegions() {
        ArrayList<CurrencyRegion> regions = settings().currencyRegions;
        // Returns an empty list instead of null so callers can iterate without a check; a non-null
        // list is the settings' own instance, not a copy.
        return regions == null ? new ArrayList<>() : regions;
    }
}
