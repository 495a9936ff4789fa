/*
 * Listens to the movies list's AppLovin interstitial for one row and, when the ad ends, hands the
 * row's item, position and context to the row holder's onAdFinished, which offers the servers.
 * Both a hidden ad and a failed display lead there, while the load, display and click events do
 * nothing.
 */
package dd;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import app.model.AdUnit;

/**
 * The AppLovin interstitial of the movies list: the episode's servers open once the ad is hidden,
 * or at once when it cannot be shown.
 */
public final class AppLovinAdListener implements MaxAdListener {
    public final int position;
    public final Context context;
    public final AdUnit content;
    public final MoviesFragment.RewardedAdHolder holder;

    public AppLovinAdListener(int position, Context context, AdUnit content, MoviesFragment.RewardedAdHolder holder) {
        this.position = position;
        this.context = context;
        this.content = content;
        this.holder = holder;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        holder.onAdFinished(content, position, context);
        // Reloads the fragment's shared interstitial after it is hidden, so the next row tap has
        // an ad ready; a display failure does not reload it.
        holder.fragment.appLovinAd.loadAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        holder.onAdFinished(content, position, context);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }
}
