// Stand-in for the BidMachine SDK (internal): only its error body c_2.b is used.
package io.bidmachine;

import io.bidmachine.utils.BMError;

public class b_2 {
    public static final class c_2 {
        private c_2() {
        }

        /** Reports the error to the ad process; the stand-in's ad processes do nothing with it. */
        public static void b(BMError error, AdProcessCallback callback) {
        }
    }
}
