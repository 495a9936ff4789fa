// Stand-in for the BidMachine SDK (internal): a "notsy" network ad of the SDK.
package io.bidmachine.ads.networks.notsy;

public class b_2 {
}
