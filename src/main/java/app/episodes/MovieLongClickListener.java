/*
 * Long-press handler for a movie card: it shows the item's title in a short toast and consumes the
 * press.
 */
package app.episodes;

import android.view.View;
import android.widget.Toast;

import app.model.MediaItem2;

/**
 * Long press on a movie card: a short toast names the title.
 */
public final class MovieLongClickListener implements View.OnLongClickListener {
    public final MediaListAdapter.ViewHolder holder;
    public final MediaItem2 item;

    public MovieLongClickListener(MediaListAdapter.ViewHolder holder, MediaItem2 item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Uses getName only when getTitle is null.
        String title = item.getTitle() != null ? item.getTitle() : item.getName();
        Toast.makeText(view.getContext(), title, Toast.LENGTH_SHORT).show();
        // true marks the long press as handled, so no click follows.
        return true;
    }
}
