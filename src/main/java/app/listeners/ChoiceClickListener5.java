package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.applovin.exoplayer2.a.n_2;
import com.jaltaria.R;
import com.jaltaria.ui.details.DetailsSupport;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.ArrayList;

import app.cast.ui.SessionQualityChoiceCallback;
import app.episodes.EpisodeAdapter;
import app.episodes.SilentVungleLoadListenerA;
import app.episodes.VungleStreamEndListener;
import app.episodes.EpisodeDialogAdapter;
import app.media.Episode;
import app.model.MediaItem2;
import app.util.AppUtils;
import servers.ServerEntry;

/**
 * Kind 9 (cast player screen) and kind 4 (episode dialog): the Web Video Caster row of a player
 * chooser, for the resolved quality at position. Kind 2: "watch an ad" in an episode row's
 * subscribe dialog; the episode plays once the rewarded ad of the settings' network was watched.
 */
public final class ChoiceClickListener5 implements View.OnClickListener {
    private final int kind;
    private final Object owner;
    private final ArrayList<ServerEntry> links;
    private final int position;
    private final MediaItem2 media;
    private final Episode episode;
    private final String url;
    private final Dialog dialog;

    public ChoiceClickListener5(SessionQualityChoiceCallback owner, ArrayList<ServerEntry> links, int position, MediaItem2 media, Dialog dialog, int kind) {
        this(kind, owner, links, position, media, null, null, dialog);
    }

    public ChoiceClickListener5(EpisodeDialogAdapter.EpisodeDialogHolder.ServerFetchState owner, ArrayList<ServerEntry> links, int position, MediaItem2 media, Dialog dialog, int kind) {
        this(kind, owner, links, position, media, null, null, dialog);
    }

    public ChoiceClickListener5(EpisodeAdapter.EpisodeViewHolder owner, Episode episode, int position, String url, Dialog dialog, int kind) {
        this(kind, owner, null, position, null, episode, url, dialog);
    }

    private ChoiceClickListener5(int kind, Object owner, ArrayList<ServerEntry> links, int position, MediaItem2 media, Episode episode, String url, Dialog dialog) {
        this.kind = kind;
        this.owner = owner;
        this.links = links;
        this.position = position;
        this.media = media;
        this.episode = episode;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            // The row's own Vungle listener (VungleStreamEndListener), the AdMob ad its first bind
            // loaded (the next one loads once it shows) and AppNext's video with the row's end
            // callback (n_2 kind 12); any other network of the settings shows its own ad. The
            // episode plays once the ad is over.
            EpisodeAdapter.EpisodeViewHolder holder = (EpisodeAdapter.EpisodeViewHolder) owner;
            Activity activity = (Activity) holder.adapter.context;
            String network = DetailsSupport.rewardedNetwork(activity, holder.adapter.config);
            String placement = holder.adapter.config.getSettings().getVungleRewardPlacementName();
            if (activity.getString(R.string.vungle).equals(network)) {
                Vungle.loadAd(placement, new SilentVungleLoadListenerA());
                Vungle.playAd(placement, new AdConfig(), new VungleStreamEndListener(position, episode, holder, "serie"));
            } else if (activity.getString(R.string.admob).equals(network) && holder.adapter.rewardedAd != null) {
                holder.adapter.rewardedAd.show(activity, reward -> holder.onEpisodeClicked(episode, position));
                holder.adapter.rewardedAd = null;
                holder.loadRewardedAd();
            } else if (activity.getString(R.string.appnext).equals(network)) {
                RewardedVideo ad = new RewardedVideo(activity, holder.adapter.config.getSettings().getAppNextRewardId());
                ad.setOnAdClosedCallback(() -> holder.onEpisodeClicked(episode, position));
                ad.setOnVideoEndedCallback(new n_2(12));
                ad.loadAd();
                ad.showAd();
            } else {
                DetailsSupport.showRewarded(activity, holder.adapter.config, network, () -> holder.onEpisodeClicked(episode, position));
            }
        } else if (kind == 9) {
            SessionQualityChoiceCallback callback = (SessionQualityChoiceCallback) owner;
            AppUtils.playWith(callback.owner.selector.fragment.activity, AppUtils.WEB_VIDEO_CASTER, links.get(position).url, media.getTitle());
        } else {
            EpisodeDialogAdapter.EpisodeDialogHolder.ServerFetchState state = (EpisodeDialogAdapter.EpisodeDialogHolder.ServerFetchState) owner;
            AppUtils.playWith(state.holder.adapter.context, AppUtils.WEB_VIDEO_CASTER, links.get(position).url, media.getTitle());
        }
        dialog.dismiss();
    }
}
