package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.cast.ui.SessionQualityChoiceCallback;
import app.episodes.EpisodeAdapter;
import app.episodes.EpisodeDialogAdapter;
import app.media.Episode;
import app.model.MediaItem2;
import app.util.AppUtils;
import servers.ServerEntry;

/**
 * Kind 9 (cast player screen) and kind 4 (episode dialog): the Web Video Caster row of a player
 * chooser, for the resolved quality at position. Kind 2: "watch an ad" in an episode row's
 * subscribe dialog; the chosen link plays once the rewarded ad was watched.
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
            EpisodeAdapter.EpisodeViewHolder holder = (EpisodeAdapter.EpisodeViewHolder) owner;
            RewardedPlayback.show((Activity) holder.adapter.context, holder.adapter.config, () -> holder.onQualitySelected(position, episode, url));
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
