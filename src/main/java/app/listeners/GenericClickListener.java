/*
 * Opens MovieDetailsActivity for one pinned-row title when its view is tapped, passing the title
 * under the "movie" extra; kind is stored but onClick does not read it.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jaltaria.ui.moviedetails.MovieDetailsActivity;

import app.episodes.PinnedAdapter;
import app.model.MediaItem2;

/**
 * Opens the details screen of a movie of the pinned row (kind 8).
 */
public final class GenericClickListener implements View.OnClickListener {
    public final int kind;
    public final PinnedAdapter.PinnedViewHolder holder;
    public final MediaItem2 media;

    public GenericClickListener(int kind, PinnedAdapter.PinnedViewHolder holder, MediaItem2 media) {
        this.kind = kind;
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onClick(View view) {
        // The context comes from the holder's item view, so the screen is started from the context
        // that hosts the row.
        Context context = holder.itemView.getContext();
        Intent intent = new Intent(context, MovieDetailsActivity.class);
        intent.putExtra("movie", media);
        context.startActivity(intent);
    }
}
