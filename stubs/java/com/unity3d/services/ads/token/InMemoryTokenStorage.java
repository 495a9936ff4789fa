// Stand-in for Unity Ads (internal): the bidding token store, whose body InMemoryTokenStorage.a the
// lambda group forwards to; bidding is not rebuilt, so it keeps nothing.
package com.unity3d.services.ads.token;

public final class InMemoryTokenStorage {
    private InMemoryTokenStorage() {
    }

    public static void a(String token) {
    }
}
