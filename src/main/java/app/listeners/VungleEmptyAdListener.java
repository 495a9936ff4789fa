/*
 * Ignores both a successful Vungle load and its error, so the load's outcome has no effect through
 * this callback.
 */
package app.listeners;

import com.vungle.warren.error.VungleException;

public final class VungleEmptyAdListener implements com.vungle.warren.LoadAdCallback {
    @Override
    public final void onAdLoad(String placementId) {
    }

    @Override
    public final void onError(String placementId, VungleException vungleException) {
    }
}
