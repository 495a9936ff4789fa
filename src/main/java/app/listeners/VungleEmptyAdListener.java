package app.listeners;

import com.vungle.warren.error.VungleException;

/**
 * Load callback that ignores both outcomes, so a failed load changes nothing here.
 */
public final class VungleEmptyAdListener implements com.vungle.warren.LoadAdCallback {
    @Override
    public final void onAdLoad(String str) {
    }

    @Override
    public final void onError(String str, VungleException vungleException) {
    }
}
