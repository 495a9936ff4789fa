package dd;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Load callback of the movies list's Vungle interstitial, which is played right after it is asked
 * for; the play callback does the work.
 */
public final class VungleLoadListener implements LoadAdCallback {

    @Override
    public void onAdLoad(String placementId) {
    }

    @Override
    public void onError(String placementId, VungleException exception) {
    }
}
