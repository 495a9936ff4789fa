// Stand-in for the Facebook SDK (internal): a platform service client; only its listener type is used.
package com.facebook.internal;

import android.os.Bundle;

public class PlatformServiceClient {
    public interface CompletedListener {
        void completed(Bundle result);
    }
}
