// Stand-in for the Facebook SDK (internal): the feature manager; only its callback type is used.
package com.facebook.internal;

public final class FeatureManager {
    private FeatureManager() {
    }

    public interface Callback {
        void onCompleted(boolean enabled);
    }
}
