/*
 * Binds a list of pinned media items into RecyclerView rows that all share one layout.
 * onCreateViewHolder wraps an inflated row binding in PinnedViewHolder, and onBindViewHolder fills
 * the title, subtitle, badges, rating and poster. It also attaches a click and long-click listener
 * pair chosen by the item's type string. The public context and items fields are never assigned
 * here and must be set before rows bind; a null items list shows no rows.
 */
package app.episodes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.GenericClickListener;
import app.listeners.ItemClickListener;

import com.jaltaria.R;

import utils.ActivityNavigator;
import com.jaltaria.databinding.PinnedItemBinding;
import clicks.GoProClickListener;
import app.model.MediaItem2;

import java.util.List;

public final class PinnedAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<MediaItem2> items;

    public final class PinnedViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final PinnedItemBinding binding;

        public PinnedViewHolder(PinnedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        List<MediaItem2> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PinnedViewHolder holder = (PinnedViewHolder) viewHolder;
        // No null check on items here: binding only happens for positions below getItemCount(),
        // which is 0 while items is null.
        MediaItem2 movie = this.items.get(position);
        // Visibility is set in both branches because rows are recycled, so a row that showed a
        // subtitle hides it when rebound to an item without one.
        if (movie.getSubtitle() != null) {
            holder.binding.subtitle.setText(movie.getSubtitle());
            holder.binding.subtitle.setVisibility(View.VISIBLE);
        } else {
            holder.binding.subtitle.setVisibility(View.GONE);
        }
        // Hidden first and re-shown only for anime or serie items whose getNewEpisodes() is 1, so
        // a recycled row never keeps its previous item's badge.
        holder.binding.newEpisodes.setVisibility(View.GONE);
        // getType() must not be null because equals is called on it; any other type string falls
        // to the generic listeners.
        if (movie.getType().equals("anime")) {
            holder.binding.title.setText(movie.getTitle());
            if (movie.getNewEpisodes() == 1) {
                holder.binding.newEpisodes.setVisibility(View.VISIBLE);
            }
            holder.binding.itemLayout.setOnLongClickListener(new ListController(holder, movie, 3));
            holder.binding.itemLayout.setOnClickListener(new ItemClickListener(8, holder, movie));
        } else if (movie.getType().equals("serie")) {
            holder.binding.title.setText(movie.getTitle());
            if (movie.getNewEpisodes() == 1) {
                holder.binding.newEpisodes.setVisibility(View.VISIBLE);
            }
            holder.binding.itemLayout.setOnLongClickListener(new SerieLongClickListener(holder, movie, 3));
            holder.binding.itemLayout.setOnClickListener(new GoProClickListener(6, holder, movie));
        } else {
            holder.binding.itemLayout.setOnLongClickListener(new GenericLongClickListener(holder, movie, 3));
            holder.binding.itemLayout.setOnClickListener(new GenericClickListener(8, holder, movie));
            holder.binding.title.setText(movie.getTitle());
        }
        if (movie.getPremium() == 1) {
            holder.binding.premium.setVisibility(View.VISIBLE);
        } else {
            holder.binding.premium.setVisibility(View.GONE);
        }
        // The bar gets half the vote average and the text gets it unchanged: 8.4 shows as 4.2 on
        // the bar and "8.4" as text.
        holder.binding.rating.setRating(movie.getVoteAverage() / 2.0f);
        holder.binding.ratingText.setText(String.valueOf(movie.getVoteAverage()));
        ActivityNavigator.loadImage(this.context, holder.binding.image, movie.getPosterPath());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row takes the parent's layout params and RecyclerView
        // attaches it itself; viewType is ignored.
        PinnedItemBinding binding = PinnedItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PinnedViewHolder(binding);
    }
}
