/*
 * Builds a plain-text ACTION_SEND intent from the media item and lets the user choose the target
 * app through a system chooser titled with the share string.
 */
package actions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.model.MediaItem2;

import com.jaltaria.R;

/**
 * The share button of the series and movie screens (kind 9): shares the title and overview as text.
 */
public final class MediaClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final MediaItem2 media;

    public MediaClickListener(int kind, Activity activity, MediaItem2 media) {
        this.kind = kind;
        this.activity = activity;
        this.media = media;
    }

    @Override
    public final void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, media.getTitle());
        // A null overview becomes an empty string so the shared text never contains "null". For
        // example, title "X" with no overview shares "X\n".
        share.putExtra(Intent.EXTRA_TEXT, media.getTitle() + "\n" + (media.getOverview() == null ? "" : media.getOverview()));
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share)));
    }
}
