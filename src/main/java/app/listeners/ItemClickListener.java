/*
 * Opens AnimeDetailsActivity for one pinned-row title when tapped, passing the title under the
 * "movie" extra; kind is stored but onClick does not read it.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jaltaria.ui.animes.AnimeDetailsActivity;

import app.episodes.PinnedAdapter;
import app.model.MediaItem2;

/**
 * Opens the details screen of an anime of the pinned row (kind 8).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final PinnedAdapter.PinnedViewHolder holder;
    public final MediaItem2 media;

    public ItemClickListener(int kind, PinnedAdapter.PinnedViewHolder holder, MediaItem2 media) {
        this.kind = kind;
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onClick(View view) {
        Context context = holder.itemView.getContext();
        Intent intent = new Intent(context, AnimeDetailsActivity.class);
        // Uses the same "movie" key as the other openers in this package, whichever details screen
        // is the target.
        intent.putExtra("movie", media);
        context.startActivity(intent);
    }
}
