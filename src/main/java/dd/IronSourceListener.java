/*
 * Drives the ironSource interstitial for one row of the movies list. When the ad is ready it is
 * shown at once, and when it closes, fails to load or fails to show, the row holder's onAdFinished
 * offers the item's servers. The opened, show-succeeded and clicked events do nothing, so the
 * servers appear only after the ad is dismissed or has failed.
 */
package dd;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import app.model.AdUnit;

/**
 * The ironSource interstitial of the movies list: shown once loaded; the episode's servers open
 * once it closes, or at once when it cannot load or show.
 */
public final class IronSourceListener implements LevelPlayInterstitialListener {
    public final int position;
    public final Context context;
    public final AdUnit content;
    public final MoviesFragment.RewardedAdHolder holder;

    public IronSourceListener(int position, Context context, AdUnit content, MoviesFragment.RewardedAdHolder holder) {
        this.position = position;
        this.context = context;
        this.content = content;
        this.holder = holder;
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        // Showing the ad here rather than on the tap means it appears as soon as loading finishes.
        // The placement name is read from the fragment's settings at that moment.
        IronSource.showInterstitial(holder.fragment.settingsManager.getSettings().getIronSourceInterstitialPlacement());
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        holder.onAdFinished(content, position, context);
    }

    @Override
    public void onAdLoadFailed(IronSourceError error) {
        holder.onAdFinished(content, position, context);
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
        holder.onAdFinished(content, position, context);
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
    }
}
