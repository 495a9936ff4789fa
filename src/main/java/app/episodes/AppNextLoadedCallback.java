package app.episodes;

import com.appnext.core.callbacks.OnAdLoaded;

/**
 * Appnext load callback of the interstitials and rewarded videos; the ad is shown by its caller,
 * so a load changes nothing.
 */
public final class AppNextLoadedCallback implements OnAdLoaded {
    public final int kind;

    public AppNextLoadedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void adLoaded(String bannerId) {
    }
}
