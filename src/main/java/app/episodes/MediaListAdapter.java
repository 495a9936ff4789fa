/*
 * Binds a list of MediaItem2 entries into MediaItemBinding cards. Each card shows the title, name,
 * poster, overview, rating and badges. The item's type string picks the click and long-click
 * handlers: anime, movie and serie each get their own pair, and any other type has them removed.
 * Every bind sets or resets each view it touches, so recycled cards keep nothing from earlier
 * items.
 */
package app.episodes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.databinding.MediaItemBinding;
import app.listeners.MovieClickListener;
import app.listeners.SeriesClickListener;
import app.model.MediaItem2;
import app.ui.callbacks2.ClickHandler;
import utils.ActivityNavigator;

import java.util.List;

// RecyclerView adapter used to display a list of media items (movies, series, anime)
public final class MediaListAdapter extends RecyclerView.Adapter {

    /**
     * May be null, and then the list shows no cards.
     */
    public List<MediaItem2> items;
    public Context context;

    @Override
    public final int getItemCount() {
        List<MediaItem2> items = this.items;
        // A null list counts as zero items, so onBindViewHolder is not called to read it.
        return items != null ? items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Position comes from RecyclerView and is always below getItemCount, so the get stays in
        // range.
        MediaItem2 item = this.items.get(position);

        // Title handling — hide if missing
        if (item.getTitle() != null) {
            viewHolder.binding.titleText.setText(item.getTitle());
            viewHolder.binding.titleText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.titleText.setVisibility(View.GONE);
        }

        // Bind data based on media type (anime / movie / series)
        String typeKey = item.getType();
        // The type must not be null, because its hashCode is taken. Each case also checks equals,
        // so a string that only shares a hash still maps to "x".
        switch(typeKey.hashCode()) {
            case 92962932:
                if (typeKey.equals("anime")) {
                    typeKey = "a";
                } else {
                    typeKey = "x";
                }
                break;
            case 104087344:
                if (typeKey.equals("movie")) {
                    typeKey = "b";
                } else {
                    typeKey = "x";
                }
                break;
            case 109326716:
                if (typeKey.equals("serie")) {
                    typeKey = "c";
                } else {
                    typeKey = "x";
                }
                break;
            default:
                typeKey = "x";
        }

        // Type "x" binds no name and no click listeners, and clears those of a recycled card.
        viewHolder.binding.newBadge.setVisibility(View.GONE);
        // The new badge was just hidden, so only the anime and series cases turn it on again, and
        // only when getNewEpisodes() is 1.
        switch(typeKey) {
            case "a":
                viewHolder.binding.nameText.setText(item.getName());
                // Click listeners
                viewHolder.binding.itemView.setOnLongClickListener(new AnimeLongClickListener(viewHolder, item, 1));
                // The same 4 is passed as the first argument to all three click handler classes.
                viewHolder.binding.itemView.setOnClickListener(new ClickHandler(4, viewHolder, item));

                // New badge visibility
                if (item.getNewEpisodes() == 1) {
                    viewHolder.binding.newBadge.setVisibility(View.VISIBLE);
                }
                break;

            case "b":
                // For movies
                viewHolder.binding.itemView.setOnLongClickListener(new MovieLongClickListener(viewHolder, item));
                // Movies never show the new badge.
                viewHolder.binding.itemView.setOnClickListener(new MovieClickListener(4, viewHolder, item));
                viewHolder.binding.nameText.setText(item.getName());
                break;

            case "c":
                // For series
                viewHolder.binding.nameText.setText(item.getName());
                viewHolder.binding.itemView.setOnLongClickListener(new SeriesLongClickListener(viewHolder, item));
                viewHolder.binding.itemView.setOnClickListener(new SeriesClickListener(4, viewHolder, item));
                if (item.getNewEpisodes() == 1) {
                    viewHolder.binding.newBadge.setVisibility(View.VISIBLE);
                }
                break;
            default:
                viewHolder.binding.nameText.setText(null);
                viewHolder.binding.itemView.setOnClickListener(null);
                viewHolder.binding.itemView.setOnLongClickListener(null);
        }

        // HD badge visibility
        if (item.isHd() == 1) {
            viewHolder.binding.hdBadge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.hdBadge.setVisibility(View.GONE);
        }

        // Rating bar shows half of the rating value
        viewHolder.binding.ratingBar.setRating((float) item.getVoteAverage() / 2);
        // The text shows the unhalved average. Example: an average of 8 fills 4 stars on the bar
        // while the text reads 8.
        String rating = String.valueOf(item.getVoteAverage());
        viewHolder.binding.ratingText.setText(rating);
        // The poster is loaded asynchronously by ActivityNavigator into the card's image view.
        ActivityNavigator.loadImage(this.context, viewHolder.binding.posterImage, item.getPosterPath());
        viewHolder.binding.overviewText.setText(item.getOverview());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        MediaItemBinding binding = MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ViewHolder(binding);
    }


    // Holds the item view for RecyclerView
    public final class ViewHolder extends RecyclerView.ViewHolder {

        public static final int typeId = 0;
        /**
         * Gives code that holds only the view holder a way back to the adapter's context and
         * items.
         */
        public final MediaListAdapter outer = MediaListAdapter.this;
        public final MediaItemBinding binding;

        public ViewHolder(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
