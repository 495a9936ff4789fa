package episodesplayer;

import app.model.MediaItem2;

/**
 * An Appnext interstitial that fails is only logged; its close callback does not run.
 */
public final class AppNextErrorCallback implements com.appnext.core.callbacks.OnAdError {
    public final int kind;

    public AppNextErrorCallback(int kind) {
        this.kind = kind;
    }

    public void adError(String error) {
        timber.log.Timber.w("Appnext interstitial failed: %s", error);
    }
}
