/*
 * Shows one tapped-to-pick chip per filter entry, built from two parallel lists: items[i] is the
 * entry a tap hands over and labels[i] is the text shown for it. Both lists are public and filled
 * by the owner, which must keep them the same length and in step.
 */
package filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks2.ClickHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of filter chips; a tap hands the chip's item to the selection listener (ClickHandler
 * kind 1).
 */
public final class FilterPanel extends RecyclerView.Adapter<FilterPanel.FilterHolder> {
    /**
     * Entries are paired with labels by index, so reordering one list without the other mislabels
     * the chips.
     */
    public final List<FilterItem> items = new ArrayList<>();
    public final List<String> labels = new ArrayList<>();
    public SelectionListener listener;

    public interface SelectionListener {
        /** A chip (or the menu entry with this id) was picked. */
        void onFilterSelected(int id, FilterItem item);

        /**
         * A chip tap reports no menu id, so this form passes 0 as the id.
         */
        default void onFilterSelected(FilterItem item) {
            onFilterSelected(0, item);
        }
    }

    @NonNull
    @Override
    public FilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterHolder holder, int position) {
        ((TextView) holder.itemView).setText(labels.get(position));
        // The listener is read when the row binds, so rows bound before the listener was set keep
        // the value it had then.
        holder.itemView.setOnClickListener(new ClickHandler(1, listener, items.get(position)));
    }

    @Override
    public int getItemCount() {
        // Only positions present in both lists are shown; with 3 items and 2 labels, 2 chips
        // appear.
        return Math.min(items.size(), labels.size());
    }

    @Override
    public int getItemViewType(int position) {
        return FilterHolder.TYPE;
    }

    public static final class FilterHolder extends RecyclerView.ViewHolder {
        public static final int TYPE = 0;

        public FilterHolder(View view) {
            super(view);
        }
    }
}
