package app.ui.listeners2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Vungle load callback of the screens that play the ad right after asking for it; the play
 * callback does the work, so both outcomes are ignored here.
 */
public final class VungleLoadCallback implements LoadAdCallback {

    @Override
    public void onAdLoad(String placementId) {
    }

    @Override
    public void onError(String placementId, VungleException exception) {
    }
}
