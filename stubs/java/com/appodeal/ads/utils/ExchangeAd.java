// Stand-in for the Appodeal SDK (internal): an exchange ad whose runnable body ExchangeAd.c the
// runnable group forwards to; it does nothing.
package com.appodeal.ads.utils;

public class ExchangeAd {
    public static void c(ExchangeAd ad) {
    }
}
