// Stand-in for the Appodeal SDK: told when initialization finished, with the errors met (none here).
package com.appodeal.ads.initializing;

import java.util.List;

public interface ApdInitializationCallback {
    void onInitializationFinished(List<ApdInitializationError> errors);
}
