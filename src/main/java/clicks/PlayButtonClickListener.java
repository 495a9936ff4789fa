package clicks;

import android.app.Dialog;
import android.view.View;

import app.model.AdUnit;
import app.ui.listeners2.DownloadClickListener;
import app.ui.listeners2.MoviePanel;

/**
 * The play button of the episode mini-play dialog (kind 2): closes the dialog and plays the
 * episode as a tap on its row does.
 */
public final class PlayButtonClickListener implements View.OnClickListener {
    public final MoviePanel.MovieHolder holder;
    public final AdUnit episode;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public PlayButtonClickListener(MoviePanel.MovieHolder holder, AdUnit episode, int position, Dialog dialog, int kind) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        new DownloadClickListener(holder, episode, position).onClick(view);
    }
}
