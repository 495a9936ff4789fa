package app.episodes;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Vungle load callback that ignores both the load result and load errors.
 */
public final class SilentVungleLoadListenerA implements LoadAdCallback {

    /**
     * Load success is dropped along with load errors, so nothing reacts to either.
     */
    @Override
    public final void onAdLoad(String placementId) {
    }

    @Override
    public final void onError(String placementId, VungleException exception) {
    }
}
