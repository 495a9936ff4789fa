package dd;

import com.appnext.core.callbacks.OnAdError;

import timber.log.Timber;

/**
 * Error callback of the movies list's AppNext interstitial: the failure is logged.
 */
public final class AppNextErrorListener implements OnAdError {

    @Override
    public void adError(String error) {
        Timber.w("AppNext interstitial: %s", error);
    }
}
