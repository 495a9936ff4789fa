/*
 * Handles the download button of an episode row in a MoviePanel. The holder's download for the
 * episode at its row position starts only when the episode's stream flag is 1.
 */
package app.ui.listeners2;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.jaltaria.R;

import app.model.AdUnit;

public final class DownloadClickListener implements View.OnClickListener {
    public final MoviePanel.MovieHolder holder;
    public final AdUnit episode;
    public final int position;

    public DownloadClickListener(MoviePanel.MovieHolder holder, AdUnit episode, int position) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
    }

    @Override 
    public final void onClick(View view) {
        MoviePanel.MovieHolder movieHolder = this.holder;
        movieHolder.getClass();
        AdUnit adUnit = this.episode;
        // Any value other than 1, including 0, counts as unavailable: a short toast is shown from
        // the panel's context and no download starts.
        if (adUnit.getEnableStream() != 1) {
            Context context = movieHolder.panel.context;
            Toast.makeText(context, context.getString(R.string.stream_is_currently_not_available_for_this_media), Toast.LENGTH_SHORT).show();
            return;
        }
        movieHolder.startDownload(adUnit, this.position);
    }
}
