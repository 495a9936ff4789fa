package app.listeners;

import android.view.View;

import com.jaltaria.R;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import app.episodes.EpisodeAdapter;
import app.media.Episode;
import app.model.MediaItem2;
import app.util.DialogUtils;

/**
 * Kind 13: the series screen's download button; a series downloads episode by episode, so it
 * tells the user to use an episode's own button. Kind 5: an episode row's options button, which
 * loads the episode's streams for the configured language; a premium episode shows the premium
 * notice to a user who is not subscribed, and a free one under "watch ads to unlock" offers the ad
 * to a user without a subscription, as the row's play button does.
 */
public final class EpisodeClickAction implements View.OnClickListener {
    private final int kind;
    private final Object owner;
    private final Object item;

    public EpisodeClickAction(int kind, SerieDetailsActivity activity, MediaItem2 serie) {
        this.kind = kind;
        this.owner = activity;
        this.item = serie;
    }

    public EpisodeClickAction(int kind, EpisodeAdapter.EpisodeViewHolder holder, Episode episode) {
        this.kind = kind;
        this.owner = holder;
        this.item = episode;
    }

    @Override
    public void onClick(View view) {
        if (kind == 5) {
            EpisodeAdapter.EpisodeViewHolder holder = (EpisodeAdapter.EpisodeViewHolder) owner;
            Episode episode = (Episode) item;
            if (Integer.valueOf(1).equals(episode.getPremium()) && androidx.appcompat.app.f0_2.c(holder.adapter.accountProvider) != 1) {
                DialogUtils.showPremiumRequired(holder.adapter.context);
            } else if (holder.adapter.config.getSettings().getWatchAdsOption() == 1 && androidx.appcompat.app.f0_2.c(holder.adapter.accountProvider) == 0) {
                // Under "watch ads to unlock" a free user watches the ad first, as the row's play button asks.
                holder.showSubscribeDialog(holder.getBindingAdapterPosition(), episode, episode.getLink());
            } else {
                holder.loadEpisodeDetails(episode);
            }
        } else {
            SerieDetailsActivity activity = (SerieDetailsActivity) owner;
            DialogUtils.showMessage(activity, activity.getString(R.string.download_from_episode));
        }
    }
}
