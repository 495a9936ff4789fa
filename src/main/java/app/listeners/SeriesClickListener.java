/*
 * Starts the series details screen for a card's media item when the card is clicked, taking the
 * context from the view holder's outer adapter.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import app.episodes.MediaListAdapter;
import app.model.MediaItem2;

/**
 * Opens the details screen of a series card (kind 4).
 */
public final class SeriesClickListener implements View.OnClickListener {
    public final int kind;
    public final MediaListAdapter.ViewHolder holder;
    public final MediaItem2 media;

    public SeriesClickListener(int kind, MediaListAdapter.ViewHolder holder, MediaItem2 media) {
        this.kind = kind;
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onClick(View view) {
        Context context = holder.outer.context;
        Intent intent = new Intent(context, SerieDetailsActivity.class);
        // Passing a MediaItem2 to putExtra compiles only because the type is Parcelable or
        // Serializable; it travels under the key "movie".
        intent.putExtra("movie", media);
        context.startActivity(intent);
    }
}
