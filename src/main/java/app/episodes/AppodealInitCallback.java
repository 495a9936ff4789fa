/*
 * Receives the end of Appodeal's start-up and writes a Timber warning listing the errors when the
 * list is non-empty; a null or empty list logs nothing, and nothing else reacts to the outcome.
 */
package app.episodes;

import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.appodeal.ads.initializing.ApdInitializationError;

import java.util.List;

import timber.log.Timber;

/**
 * Appodeal start-up of the episode list (kind 0); start-up errors are only logged.
 */
public final class AppodealInitCallback implements ApdInitializationCallback {
    public final int kind;

    public AppodealInitCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitializationFinished(List<ApdInitializationError> errors) {
        if (errors != null && !errors.isEmpty()) {
            Timber.w("Appodeal initialization: %s", errors);
        }
    }
}
