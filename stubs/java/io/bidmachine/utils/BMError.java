// Stand-in for the BidMachine SDK (an ad service, not rebuilt here): an error.
package io.bidmachine.utils;

public class BMError {
}
