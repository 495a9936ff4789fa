package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.cast.ui.PlayerFragment;
import app.episodes.EpisodeAdapter;
import app.media.Episode;
import app.model.MediaItem2;
import app.util.AppUtils;

/**
 * Kind 4: the VLC row of the cast player screen's chooser, for the title's link at position.
 * Kind 1: the in-app row of an episode row's chooser, which plays the episode's link as the row's play button does
 * without the chooser.
 */
public final class ChoiceClickListener6 implements View.OnClickListener {
    private final int kind;
    private final Object owner;
    private final MediaItem2 media;
    private final Episode episode;
    private final int position;
    private final Dialog dialog;

    public ChoiceClickListener6(PlayerFragment.SourceSelector.SelectorState owner, MediaItem2 media, int position, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.media = media;
        this.episode = null;
        this.position = position;
        this.dialog = dialog;
    }

    public ChoiceClickListener6(EpisodeAdapter.EpisodeViewHolder owner, Episode episode, int position, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.media = null;
        this.episode = episode;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ((EpisodeAdapter.EpisodeViewHolder) owner).onQualitySelected(position, episode, episode.getLink());
        } else {
            PlayerFragment.SourceSelector.SelectorState state = (PlayerFragment.SourceSelector.SelectorState) owner;
            AppUtils.playWith(state.selector.fragment.activity, AppUtils.VLC, media.getVideos().get(position).getLink(), media.getTitle());
        }
        dialog.dismiss();
    }
}
