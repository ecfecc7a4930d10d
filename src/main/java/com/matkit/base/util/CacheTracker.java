/*
 * One shared set of names, backed by a concurrent map, so threads can add names at the same time.
 * Adding a name twice keeps a single entry.
 */
package com.matkit.base.util;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Names the startup parts that were restored from the cache.
 */
public final class CacheTracker {
    private static final CacheTracker INSTANCE = new CacheTracker();
    public final Set<String> loaded = ConcurrentHashMap.newKeySet();

    public static CacheTracker getInstance() {
        return INSTANCE;
    }

    public void markLoaded(String name) {
        this.loaded.add(name);
    }
}
