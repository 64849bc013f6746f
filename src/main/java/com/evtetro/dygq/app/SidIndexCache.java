/*
 * Static map from sid to an index, shared across the whole process; getIndex returns 6 for any sid
 * not stored, including null.
 */
package com.evtetro.dygq.app;

import java.util.HashMap;
import java.util.Map;

import com.evtetro.dygq.util.CommonUtil;

public class SidIndexCache {
    // 存放sid及其对应的序号
    private static final Map<String, Integer> sidIndexMap = new HashMap<>();
    public static int getIndex(String sid) {
        return sidIndexMap.get(sid) != null ? sidIndexMap.get(sid) : 6;
    }

    public static void clear() {
        sidIndexMap.clear();
    }
    public static void putIndex(String sid, int index) {
        // Sids that fail isValidString are not stored.
        if (CommonUtil.isValidString(sid)) {
            sidIndexMap.put(sid, index);
        }
    }
}
