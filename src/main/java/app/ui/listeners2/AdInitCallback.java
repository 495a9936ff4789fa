/*
 * Handles the ad SDK's initialization-finished callback; the result list is ignored and the
 * handler only reads MoviePanel.MovieHolder.adInitStatus.
 */
package app.ui.listeners2;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

public final class AdInitCallback implements ApdInitializationCallback {
    @Override 
    public final void onInitializationFinished(List list) {
        int i = MoviePanel.MovieHolder.adInitStatus;
    }
}
