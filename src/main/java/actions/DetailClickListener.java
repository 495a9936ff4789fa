/*
 * Checks the media item's trailer URL on each tap. If there is one, it hands the URL, title, video
 * id, item and subtitle to the navigator's trailer player; if not, it shows a not-found message.
 */
package actions;

import android.view.View;

import app.model.MediaItem2;

import com.jaltaria.R;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import utils.ActivityNavigator;

/**
 * The trailer button of the series screen (kind 17): plays the series' trailer, or says there is
 * none.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final int kind;
    public final SerieDetailsActivity activity;
    public final MediaItem2 media;

    public DetailClickListener(int kind, SerieDetailsActivity activity, MediaItem2 media) {
        this.kind = kind;
        this.activity = activity;
        this.media = media;
    }

    @Override
    public final void onClick(View view) {
        // A null URL and an empty URL both count as no trailer. A string made only of spaces
        // passes this check and goes on to the player.
        if (media.getTrailerUrl() == null || media.getTrailerUrl().isEmpty()) {
            ActivityNavigator.showMessage(activity, activity.getString(R.string.trailer_not_found));
            return;
        }
        ActivityNavigator.playTrailer(activity, media.getTrailerUrl(), media.getTitle(), media.getVideoId(), media, media.getSubtitle());
    }
}
