/*
 * Binds each title of a list to a card with its poster and a title line, and sends a tap on the
 * card to a details screen chosen by the title's type string. The items list and activity are
 * public fields that the caller fills before notifying.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.R;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.moviedetails.MovieDetailsActivity;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;
import com.jaltaria.ui.streaming.StreamingetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.model.MediaItem2;
import utils.ActivityNavigator;

/**
 * A strip of titles (the home screen's trending list): poster and name, and a tap opens the
 * title's details screen by its type. The screen sets items and activity, then notifies.
 */
public final class MediaItemAdapter extends RecyclerView.Adapter<MediaItemAdapter.ItemHolder> {
    public List<MediaItem2> items = new ArrayList<>();
    public Activity activity;

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing, so setting items to null clears the
        // strip.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        MediaItem2 media = items.get(position);
        // Falls back to the name only when the title is null; an empty title is shown as it is.
        holder.title.setText(media.getTitle() != null ? media.getTitle() : media.getName());
        ActivityNavigator.loadImage(holder.itemView.getContext(), holder.poster, media.getPosterPath());
        // A new listener is set on each bind, so a recycled card always opens the title now bound
        // to it, not the one it showed before.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(view.getContext(), detailsScreen(media.getType()));
            intent.putExtra("movie", media);
            view.getContext().startActivity(intent);
        });
    }

    /**
     * Exact, case-sensitive match: "serie", "anime" and "streaming" pick their screens, and any
     * other type, null included, falls to the movie screen; for example "Serie" opens
     * MovieDetailsActivity.
     */
    private static Class<?> detailsScreen(String type) {
        if ("serie".equals(type)) {
            return SerieDetailsActivity.class;
        } else if ("anime".equals(type)) {
            return AnimeDetailsActivity.class;
        } else if ("streaming".equals(type)) {
            return StreamingetailsActivity.class;
        }
        return MovieDetailsActivity.class;
    }

    static final class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView poster;
        final TextView title;

        ItemHolder(View view) {
            super(view);
            poster = view.findViewById(R.id.media_poster);
            title = view.findViewById(R.id.media_title);
        }
    }
}
