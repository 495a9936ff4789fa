/*
 * Shows paged titles as poster tiles. The DIFF callback lets PagedListAdapter work out changes
 * between lists, each holder binds a title and poster image, and a tap goes through openDetails to
 * the screen that matches the title's type.
 */
package search;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaItem2;

import com.jaltaria.R;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.moviedetails.MovieDetailsActivity;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;
import com.jaltaria.ui.streaming.StreamingetailsActivity;

import java.util.Objects;

import utils.ActivityNavigator;

/**
 * A paged grid of posters with titles; a tap opens the title's details screen.
 */
public final class MediaGridAdapter extends PagedListAdapter<MediaItem2, MediaGridAdapter.PosterHolder> {

    /**
     * Identity is id plus type, so a movie and a serie that share id 5 are different items.
     */
    static final DiffUtil.ItemCallback<MediaItem2> DIFF = new DiffUtil.ItemCallback<MediaItem2>() {
        @Override
        public boolean areItemsTheSame(@NonNull MediaItem2 a, @NonNull MediaItem2 b) {
            return Objects.equals(a.getId(), b.getId()) && Objects.equals(a.getType(), b.getType());
        }

        @Override
        public boolean areContentsTheSame(@NonNull MediaItem2 a, @NonNull MediaItem2 b) {
            // Contents match only when identity, shown title and poster path all match, so a
            // renamed title or a new poster rebinds the tile.
            return areItemsTheSame(a, b) && Objects.equals(title(a), title(b)) && Objects.equals(a.getPosterPath(), b.getPosterPath());
        }
    };

    public MediaGridAdapter() {
        super(DIFF);
    }

    @NonNull
    @Override
    public PosterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PosterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PosterHolder holder, int position) {
        holder.bind(getItem(position));
    }

    /**
     * The title wins; with no title the name is shown, so an item with only a name still gets a
     * caption.
     */
    static String title(MediaItem2 item) {
        return item.getTitle() != null ? item.getTitle() : item.getName();
    }

    /** Opens the details screen of the item's type: anime, serie, streaming, or else movie. */
    public static void openDetails(Context context, MediaItem2 item) {
        Class<?> screen;
        String type = item.getType();
        // The string comparisons keep a null or unknown type from throwing; such items open the
        // movie screen.
        if ("anime".equals(type)) {
            screen = AnimeDetailsActivity.class;
        } else if ("serie".equals(type)) {
            screen = SerieDetailsActivity.class;
        } else if ("streaming".equals(type)) {
            screen = StreamingetailsActivity.class;
        } else {
            screen = MovieDetailsActivity.class;
        }
        Intent intent = new Intent(context, screen);
        // Every screen receives the item under the same "movie" key.
        intent.putExtra("movie", item);
        context.startActivity(intent);
    }

    public static final class PosterHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public PosterHolder(View view) {
            super(view);
            image = view.findViewById(R.id.poster_image);
            title = view.findViewById(R.id.poster_title);
        }

        public void bind(MediaItem2 item) {
            // A paged list can hand null for a page not yet loaded; the tile is blanked and its
            // listener removed so a recycled holder doesn't open its previous title.
            if (item == null) {
                title.setText(null);
                image.setImageDrawable(null);
                itemView.setOnClickListener(null);
                return;
            }
            title.setText(title(item));
            ActivityNavigator.loadImage(itemView.getContext(), image, item.getPosterPath());
            // The listener captures this item, so each bind must replace it.
            itemView.setOnClickListener(v -> openDetails(v.getContext(), item));
        }
    }
}
