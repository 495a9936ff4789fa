package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.jaltaria.R;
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
 * subscribe dialog; the episode plays once the rewarded ad was watched.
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
            // The networks the episode row prepares: Vungle (VungleStreamEndListener) and the AdMob
            // ad its first bind loaded (the next one loads once it shows); the episode plays once the ad is over.
            EpisodeAdapter.EpisodeViewHolder holder = (EpisodeAdapter.EpisodeViewHolder) owner;
            String network = holder.adapter.config.getSettings().getRewardedNetwork();
            String placement = holder.adapter.config.getSettings().getVungleRewardPlacementName();
            if (holder.adapter.context.getString(R.string.vungle).equals(network)) {
                Vungle.loadAd(placement, new SilentVungleLoadListenerA());
                Vungle.playAd(placement, new AdConfig(), new VungleStreamEndListener(position, episode, holder, "serie"));
            } else if (holder.adapter.context.getString(R.string.admob).equals(network) && holder.adapter.rewardedAd != null) {
                holder.adapter.rewardedAd.show((Activity) holder.adapter.context, reward -> holder.onEpisodeClicked(episode, position));
                holder.adapter.rewardedAd = null;
                holder.loadRewardedAd();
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
