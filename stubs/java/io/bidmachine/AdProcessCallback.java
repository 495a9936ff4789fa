// Stand-in for the BidMachine SDK: the ad process the SDK reports fill and show to.
package io.bidmachine;

public interface AdProcessCallback {
    void processFillAd();

    void processShown();
}
