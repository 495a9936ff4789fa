package actions;

import android.content.Intent;
import android.view.View;

import app.model.MediaItem2;

import com.jaltaria.R;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

/**
 * The share button of the series screen (kind 9): shares the series' title and overview as text.
 */
public final class MediaClickListener implements View.OnClickListener {
    public final int kind;
    public final SerieDetailsActivity activity;
    public final MediaItem2 media;

    public MediaClickListener(int kind, SerieDetailsActivity activity, MediaItem2 media) {
        this.kind = kind;
        this.activity = activity;
        this.media = media;
    }

    @Override
    public final void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, media.getTitle());
        share.putExtra(Intent.EXTRA_TEXT, media.getTitle() + "\n" + (media.getOverview() == null ? "" : media.getOverview()));
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share)));
    }
}
