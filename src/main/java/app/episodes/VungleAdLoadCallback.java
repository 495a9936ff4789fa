package app.episodes;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * No-op Vungle load callback passed to {@link com.vungle.warren.Vungle#loadAd}.
 */
public final class VungleAdLoadCallback implements LoadAdCallback {
    /**
     * Load results are discarded, so a failed preload passes without notice.
     */
    @Override
    public void onAdLoad(String s) { /* no-op */ }
    @Override
    public void onError(String s, VungleException e) { /* no-op */ }
}
