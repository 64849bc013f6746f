// Stand-in for OkGo 3 (not served): in-memory response cache, read when a request fails under REQUEST_FAILED_READ_CACHE.
package com.lzy.okgo.db;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    /**
     * Held in memory only, lost when the process ends; OkGo keeps its cache in a database.
     */
    private final Map<String, Object[]> entries = new ConcurrentHashMap<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object body) {
        entries.put(key, new Object[]{body, System.currentTimeMillis()});
    }

    public Object get(String key, long cacheTime) {
        Object[] e = entries.get(key);
        if (e == null) return null;
        if (cacheTime >= 0 && System.currentTimeMillis() - (Long) e[1] > cacheTime) {
            entries.remove(key);
            return null;
        }
        return e[0];
    }

    public void clear() {
        entries.clear();
    }
}
