/*
 * Shows the item's title as a short toast on long press, using the context of the holder's
 * adapter.
 */
package app.episodes;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.model.MediaItem2;

public final class TitleLongClickListener implements View.OnLongClickListener {
    public final SerieCardAdapter.ViewHolder holder;
    public final MediaItem2 movie;

    public TitleLongClickListener(SerieCardAdapter.ViewHolder holder, MediaItem2 movie) {
        this.holder = holder;
        this.movie = movie;
    }

    @Override
    public final boolean onLongClick(View view) {
        Context context = holder.adapter.context;
        // Concatenating with "" turns a null title into the text "null" instead of throwing.
        Toast.makeText(context, "" + movie.getTitle(), Toast.LENGTH_SHORT).show();
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
