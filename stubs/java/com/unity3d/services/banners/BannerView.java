// Stand-in for Unity Ads (internal): a banner, whose runnable body BannerView.a the runnable group
// forwards to; it does nothing.
package com.unity3d.services.banners;

public class BannerView {
    public static void a(BannerView banner) {
    }
}
