/*
 * Paged grid of series posters. DIFF lets the paging adapter diff pages by id and redraw a card
 * only when its title or poster changes. Each bind sets the title, loads the poster and attaches
 * fresh click and long-press listeners for that series.
 */
package app.episodes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.R;

import java.util.Objects;

import app.listeners.DispatchingClickListener;
import app.model.MediaItem2;
import utils.ActivityNavigator;

/**
 * Series cards (the home screen's latest series, a paged list); tapping one opens the series
 * (DispatchingClickListener kind 6), a long press shows its title.
 */
public final class SerieCardAdapter extends PagedListAdapter<MediaItem2, SerieCardAdapter.ViewHolder> {

    /**
     * Shared by every instance and passed to the superclass, which uses it to compute list updates
     * when a new page or list arrives.
     */
    private static final DiffUtil.ItemCallback<MediaItem2> DIFF = new DiffUtil.ItemCallback<MediaItem2>() {
        @Override
        public boolean areItemsTheSame(@NonNull MediaItem2 oldItem, @NonNull MediaItem2 newItem) {
            // Equal ids mean the same series. Objects.equals makes two null ids count as the same.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull MediaItem2 oldItem, @NonNull MediaItem2 newItem) {
            // Only title and poster are compared, so a change in any other field does not trigger
            // a rebind.
            return Objects.equals(oldItem.getTitle(), newItem.getTitle()) && Objects.equals(oldItem.getPosterPath(), newItem.getPosterPath());
        }
    };

    public final Context context;

    public SerieCardAdapter(Context context) {
        super(DIFF);
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A paged list can yield null for a placeholder that is not loaded yet. Such a row keeps
        // whatever its view shows until the item arrives and is bound again.
        MediaItem2 serie = getItem(position);
        if (serie == null) {
            return;
        }
        holder.title.setText(serie.getTitle());
        ActivityNavigator.loadImage(context, holder.image, serie.getPosterPath());
        // Listeners are rebuilt on every bind, so a recycled view never keeps the previous series.
        holder.itemView.setOnClickListener(new DispatchingClickListener(6, holder, serie));
        holder.itemView.setOnLongClickListener(new TitleLongClickListener(holder, serie));
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets listeners that receive only the holder reach the adapter and its context.
         */
        public final SerieCardAdapter adapter = SerieCardAdapter.this;
        final ImageView image;
        final TextView title;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.poster_image);
            title = view.findViewById(R.id.poster_title);
        }
    }
}
