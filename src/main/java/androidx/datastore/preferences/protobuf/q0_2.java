package androidx.datastore.preferences.protobuf;

import java.util.HashMap;

import config.AppConfig;

/**
 * Outlines: the extractor-key check and a two-entry map.
 */
public final class q0_2 {
    private q0_2() {
    }

    /**
     * Whether the server set no key for the link extractors (the screens then leave the player's
     * key as it is).
     */
    public static boolean p(AppConfig config) {
        String key = config.getSettings().getResolverKey();
        return key == null || key.isEmpty();
    }

    public static HashMap<String, Object> i(String key1, Object value1, String key2, Object value2) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
