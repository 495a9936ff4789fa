/*
 * Keeps the saved titles in an in-memory list and binds each one to a card with a poster and a
 * title. Each holder exposes its adapter and its bound title, so SavedMediaRemoveObserver can drop
 * that title through remove once the server answers. The adapter itself never adds to the list; it
 * only removes from it.
 */
package watchlists;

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

import app.model.MediaItem2;
import data.EpisodeRepository;
import utils.ActivityNavigator;

/**
 * The titles the user saved to their list on the server (ClickHandler kind 4 removes one).
 */
public final class SavedMediaAdapter extends RecyclerView.Adapter<SavedMediaAdapter.SavedViewHolder> {
    public final Context context;
    public final EpisodeRepository repository;
    /**
     * Rows map one-to-one to this list. A caller that adds to it must also notify the adapter,
     * because only remove signals changes here.
     */
    public final List<MediaItem2> items = new ArrayList<>();

    public SavedMediaAdapter(Context context, EpisodeRepository repository) {
        this.context = context;
        this.repository = repository;
    }

    /** Drops a removed title from the list. */
    public void remove(MediaItem2 media) {
        // indexOf finds the first entry equal to media under MediaItem2.equals. A title that is
        // already gone gives -1 and nothing happens, so a repeated removal is harmless. For
        // example, with items [A, B, C], remove(B) deletes index 1 and notifies position 1.
        int position = items.indexOf(media);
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
    public SavedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SavedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SavedViewHolder holder, int position) {
        MediaItem2 media = items.get(position);
        holder.media = media;
        // Uses getName when getTitle is null.
        holder.title.setText(media.getTitle() != null ? media.getTitle() : media.getName());
        ActivityNavigator.loadImage(context, holder.poster, media.getPosterPath());
    }

    /**
     * One saved title.
     */
    public final class SavedViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives the removal observers the adapter's context and its remove method.
         */
        public final SavedMediaAdapter outer = SavedMediaAdapter.this;
        /**
         * Reset on every bind, so it names the title the row currently shows.
         */
        public MediaItem2 media;
        final ImageView poster;
        final TextView title;

        SavedViewHolder(View view) {
            super(view);
            poster = view.findViewById(R.id.media_poster);
            title = view.findViewById(R.id.media_title);
        }
    }
}
