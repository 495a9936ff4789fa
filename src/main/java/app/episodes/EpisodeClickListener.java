package app.episodes;

import android.view.View;

import app.media.Episode;
import app.util.DialogUtils;
import config.AppConfig;

/**
 * Play button of an episode row (kind 0). A premium episode plays for a subscriber; while "watch
 * ads to unlock" is on, a free episode offers an ad or the subscription to a user without one; a
 * free episode plays otherwise when ads are off or the user subscribes; anything else is for
 * subscribers only.
 */
public final class EpisodeClickListener implements View.OnClickListener {
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final Episode episode;
    public final int position;
    public final int kind;

    public EpisodeClickListener(EpisodeAdapter.EpisodeViewHolder holder, Episode episode, int position, int kind) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        EpisodeAdapter adapter = holder.adapter;
        AppConfig config = adapter.config;
        boolean premium = episode.getPremium() != null && episode.getPremium() == 1;
        int subscribed = androidx.appcompat.app.f0_2.c(adapter.accountProvider);
        int watchAds = config.getSettings().getWatchAdsOption();
        if (premium && subscribed == 1) {
            holder.onEpisodeClicked(episode, position);
        } else if (watchAds == 1 && !premium && subscribed == 0) {
            holder.showSubscribeDialog(position, episode, episode.getLink());
        } else if (!premium && (watchAds == 0 || subscribed == 1)) {
            holder.onEpisodeClicked(episode, position);
        } else {
            DialogUtils.showPremiumRequired(adapter.context);
        }
    }
}
