/*
 * Stores the settings under one fixed key, and products under their ids, in the given database;
 * getImageRatio reads through the default instance.
 */
package config;

import io.realm.Realm;
import io.swagger.client.model.InitialDataConfigDto;

import models.ProductModel;

/**
 * Keeps the app's settings and the products' favourite flags in the local database.
 */
public final class AppConfigUtil {
    private static final String CONFIG = "config";

    /**
     * The stored settings, or empty ones before any are loaded.
     */
    public static InitialDataConfigDto getConfig(Realm realm) {
        InitialDataConfigDto config = realm.get(CONFIG);
        // Never returns null, so callers may read fields straight away; before any settings are
        // stored, those fields hold their defaults.
        return config == null ? new InitialDataConfigDto() : config;
    }

    public static void setConfig(Realm realm, InitialDataConfigDto config) {
        realm.put(CONFIG, config);
    }

    public static void setFavorite(Realm realm, ProductModel product, boolean favorite) {
        // The flag is set on the object before it is stored, so anyone holding that object sees
        // the change at once.
        product.favorite = favorite;
        realm.put(product.getId(), product);
    }

    public static String getImageRatio() {
        return getConfig(Realm.getDefaultInstance()).imageRatio;
    }
}
