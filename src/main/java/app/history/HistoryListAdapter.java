/*
 * List of watched titles kept in its own items list. setItems replaces the whole list, and remove
 * takes out a single title with an item-level notification. Each bind shows the title and poster
 * and sets a long press that runs DispatchingClickListener kind 9 for that item. cacheStore is
 * kept for listeners that reach it through the holder.
 */
package app.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.R;

import java.util.ArrayList;
import java.util.List;

import app.listeners.DispatchingClickListener;
import app.models.HistoryItem;
import repository.CacheStore;
import utils.ActivityNavigator;

/**
 * The titles watched on this device. A long press asks whether to remove the title from the
 * history (DispatchingClickListener kind 9).
 */
public final class HistoryListAdapter extends RecyclerView.Adapter<HistoryListAdapter.HistoryViewHolder> {
    public final Context context;
    public final CacheStore cacheStore;
    /**
     * Final and filled in place, so callers change it only through setItems and remove.
     */
    public final List<HistoryItem> items = new ArrayList<>();

    public HistoryListAdapter(Context context, CacheStore cacheStore) {
        this.context = context;
        this.cacheStore = cacheStore;
    }

    /**
     * A null list clears the view, and a full redraw is signalled because any row may have
     * changed.
     */
    public void setItems(List<HistoryItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Drops a removed title from the list. */
    public void remove(HistoryItem item) {
        // indexOf matches with equals and finds only the first match. If the item is absent (-1),
        // nothing happens.
        int position = items.indexOf(item);
        if (position >= 0) {
            items.remove(position);
            // Notifying just this position lets the list animate the removal instead of redrawing
            // everything.
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        HistoryItem item = items.get(position);
        holder.title.setText(item.getTitle());
        ActivityNavigator.loadImage(context, holder.poster, item.getPosterPath());
        // The click-style listener is adapted to a long press; returning true consumes it.
        holder.itemView.setOnLongClickListener(view -> {
            // A new listener is built on each long press, bound to this row's item.
            new DispatchingClickListener(9, holder, item).onClick(view);
            return true;
        });
    }

    /**
     * One title of the history.
     */
    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public final HistoryListAdapter adapter;
        final ImageView poster;
        final TextView title;

        /**
         * The adapter is passed in explicitly because the holder is a static nested class.
         */
        HistoryViewHolder(HistoryListAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            poster = view.findViewById(R.id.media_poster);
            title = view.findViewById(R.id.media_title);
        }
    }
}
