/*
 * Shows watched series as single-line rows kept in the adapter's own list. Callers replace the
 * list with setItems or drop one entry with remove, and a long press on a row hands the row's
 * holder and series to a click listener of kind 10.
 */
package watchhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ClickActionListener;
import model.WatchedMedia;

/**
 * The series being watched. A long press asks whether to remove the series from the lists
 * (ClickActionListener kind 10).
 */
public final class WatchHistoryAdapter extends RecyclerView.Adapter<WatchHistoryAdapter.HistoryHolder> {
    public final Context context;
    public final List<WatchedMedia> items = new ArrayList<>();

    public WatchHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<WatchedMedia> list) {
        // The caller's list is copied rather than kept, so later changes to it don't reach the
        // adapter; null just leaves the rows empty.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Drops a removed series from the list. */
    public void remove(WatchedMedia item) {
        // indexOf matches by equals, so only the first equal entry goes; an item not in the list
        // changes nothing.
        int position = items.indexOf(item);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public HistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryHolder holder, int position) {
        WatchedMedia item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.itemView.setOnLongClickListener(view -> {
            // Returning true consumes the long press, so no ordinary click follows it.
            new ClickActionListener(10, holder, item).onClick(view);
            return true;
        });
    }

    /**
     * One series row.
     */
    public final class HistoryHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that holds only the row, such as that listener, a way back to this adapter.
         */
        public final WatchHistoryAdapter outer = WatchHistoryAdapter.this;
        final TextView title;

        HistoryHolder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
        }
    }
}
