package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.cast.ui.PlayerFragment;
import app.model.MediaItem2;
import app.util.AppUtils;

/**
 * The Web Video Caster row of the cast player screen's chooser (kind 4): hands the title's link at
 * position to Web Video Caster and closes the chooser.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final PlayerFragment.SourceSelector.SelectorState state;
    public final MediaItem2 media;
    public final Dialog dialog;

    public CloseClickListener(int position, int kind, PlayerFragment.SourceSelector.SelectorState state, MediaItem2 media, Dialog dialog) {
        this.position = position;
        this.kind = kind;
        this.state = state;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playWith(state.selector.fragment.activity, AppUtils.WEB_VIDEO_CASTER, media.getVideos().get(position).getLink(), media.getTitle());
        dialog.dismiss();
    }
}
