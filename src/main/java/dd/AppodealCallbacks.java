/*
 * Receives the Appodeal interstitial events for one row of the movies list and moves on to the row
 * holder's onAdFinished, which offers the item's servers. Closing the ad, failing to load and
 * failing to show all take that path, so a failing ad does not keep the user from the servers; the
 * loaded, shown, clicked and expired events are ignored.
 */
package dd;

import android.content.Context;

import com.appodeal.ads.InterstitialCallbacks;

import app.model.AdUnit;

/**
 * The Appodeal interstitial of the movies list: the episode's servers open once the ad closes, or
 * at once when it cannot load or show.
 */
public final class AppodealCallbacks implements InterstitialCallbacks {
    public final int position;
    public final Context context;
    public final AdUnit content;
    public final MoviesFragment.RewardedAdHolder holder;

    public AppodealCallbacks(int position, Context context, AdUnit content, MoviesFragment.RewardedAdHolder holder) {
        this.position = position;
        this.context = context;
        this.content = content;
        this.holder = holder;
    }

    @Override
    public void onInterstitialClosed() {
        holder.onAdFinished(content, position, context);
    }

    @Override
    public void onInterstitialFailedToLoad() {
        holder.onAdFinished(content, position, context);
    }

    @Override
    public void onInterstitialShowFailed() {
        holder.onAdFinished(content, position, context);
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialExpired() {
    }
}
