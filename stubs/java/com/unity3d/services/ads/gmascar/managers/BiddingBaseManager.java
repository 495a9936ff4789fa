// Stand-in for Unity Ads (internal): a bidding manager, whose runnable body BiddingBaseManager.a the
// runnable group forwards to; it does nothing.
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    public static void a(BiddingBaseManager manager) {
    }
}
