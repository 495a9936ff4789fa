/*
 * Callback for the Vungle start in the application's onCreate; success, errors and ad availability
 * are all ignored.
 */
package com.jaltaria;

import com.vungle.warren.InitCallback;
import com.vungle.warren.error.VungleException;

public final class VungleInitListener implements InitCallback {
    @Override
    public final void onSuccess() {

    }

    @Override
    public final void onError(VungleException throwable) {

    }

    @Override
    public final void onAutoCacheAdAvailable(String placementId) {

    }
}
