// Stand-in for the Appnext SDK (an ad service, not rebuilt here): initialization is a no-op.
package com.appnext.base;

import android.content.Context;

public final class Appnext {
    private Appnext() {
    }

    public static void init(Context context) {
    }
}
