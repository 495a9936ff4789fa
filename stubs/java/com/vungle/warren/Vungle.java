// Stand-in for the Vungle SDK (an ad service, not rebuilt here): init succeeds for any app id and
// fails without one, reported on the main looper.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;

public final class Vungle {
    private Vungle() {
    }

    public static void init(String appId, Context context, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null || appId.isEmpty()) {
                callback.onError(new VungleException(VungleException.NO_APP_ID));
            } else {
                callback.onSuccess();
            }
        });
    }
}
