// Stand-in for Unity Ads (internal): told when a bidding token is ready.
package com.unity3d.services.ads.token;

public interface INativeTokenGeneratorListener {
    void onReady(String token);
}
