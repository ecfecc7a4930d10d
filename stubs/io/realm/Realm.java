// Stand-in for the app's local database, Realm (its library ships native code for Android only):
// objects kept in memory under a key.
package io.realm;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Realm {
    private static final Realm DEFAULT = new Realm();
    private final Map<String, Object> objects = new ConcurrentHashMap<>();

    /**
     * The default instance.
     */
    public static Realm getDefaultInstance() {
        // Always returns this one shared instance and needs no Realm.init first, unlike Realm,
        // which requires init.
        return DEFAULT;
    }

    public void put(String key, Object value) {
        this.objects.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) this.objects.get(key);
    }
}
