// Stand-in for the app's local database (renamed in this app; its library ships native code for
// Android only): objects kept in memory under a key.
package io.realm;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class n0_2 {
    private static final n0_2 DEFAULT = new n0_2();
    private final Map<String, Object> objects = new ConcurrentHashMap<>();

    /**
     * The default instance.
     */
    public static n0_2 b0() {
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
