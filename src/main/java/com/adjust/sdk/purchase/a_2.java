package com.adjust.sdk.purchase;

import java.util.HashMap;

/**
 * Outline: a map holding one entry, for the callers to add more.
 */
public final class a_2 {
    private a_2() {
    }

    public static HashMap<String, Object> d(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
