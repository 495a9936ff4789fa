package downloads;

import android.view.View;

import app.ui.listeners2.MoviePanel;

import com.jaltaria.R;

import utils.ActivityNavigator;

/**
 * The download icon of the episode mini-play dialog (kind 10): episodes are downloaded from their
 * row's download button, so this points the user there.
 */
public final class DownloadButtonListener implements View.OnClickListener {
    public final MoviePanel.MovieHolder holder;
    public final int kind;

    public DownloadButtonListener(MoviePanel.MovieHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ActivityNavigator.showMessage(view.getContext(), view.getContext().getString(R.string.download_from_row));
    }
}
