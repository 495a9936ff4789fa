package app.episodes;

import android.view.View;
import android.widget.Toast;

import app.model.MediaItem2;

/**
 * Long press on a pinned title of another type (kind 3): a short toast names the title.
 */
public final class GenericLongClickListener implements View.OnLongClickListener {
    public final PinnedAdapter.PinnedViewHolder holder;
    public final MediaItem2 item;
    public final int kind;

    public GenericLongClickListener(PinnedAdapter.PinnedViewHolder holder, MediaItem2 item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        String title = item.getTitle() != null ? item.getTitle() : item.getName();
        Toast.makeText(view.getContext(), title, Toast.LENGTH_SHORT).show();
        return true;
    }
}
