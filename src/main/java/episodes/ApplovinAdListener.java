/*
 * Runs the episode only once an AppLovin interstitial has been dismissed. onAdHidden first asks
 * the adapter's interstitial to load again, then hands the stored item and provider to the
 * holder's playWithAds; every other event of the ad is ignored here.
 */
package episodes;

import app.episodes.EpisodeDialogAdapter;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import app.model.MediaItem2;

/**
 * AppLovin ad of the episode dialog: when the shown ad closes, the next one loads and the episode plays.
 */
public final class ApplovinAdListener implements MaxAdListener {
    public final MediaItem2 item;
    public final EpisodeDialogAdapter.EpisodeDialogHolder holder;
    public final String provider;

    public ApplovinAdListener(MediaItem2 item, EpisodeDialogAdapter.EpisodeDialogHolder holder, String provider) {
        this.item = item;
        this.holder = holder;
        this.provider = provider;
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        // Loaded before playback so the adapter has an ad ready for a later tap.
        holder.adapter.interstitial.loadAd();
        holder.playWithAds(item, provider);
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    /**
     * A failed load or display does nothing here, so the episode does not start from this listener
     * in those cases.
     */
    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
