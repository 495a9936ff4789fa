// Stand-in for the BidMachine SDK (internal): the order of "notsy" ads; all rank equal here.
package io.bidmachine.ads.networks.notsy;

public final class s_2 {
    private s_2() {
    }

    public static int a(b_2 first, b_2 second) {
        return 0;
    }
}
