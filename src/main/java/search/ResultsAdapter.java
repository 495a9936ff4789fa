package search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaItem2;

import com.jaltaria.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The search results and other one-page lists of titles, as posters; a tap opens the details.
 */
public final class ResultsAdapter extends RecyclerView.Adapter<MediaGridAdapter.PosterHolder> {
    public final List<MediaItem2> items = new ArrayList<>();
    public Context context;

    /** Replaces the list; the other arguments are the screen's stores, kept for the rows' actions. */
    public void setItems(Context context, Object preferences, Object mediaRepository, Object authManager, Object settingsManager,
                         Object tokenManager, List<MediaItem2> items) {
        this.context = context;
        setItems(items);
    }

    public void setItems(List<MediaItem2> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MediaGridAdapter.PosterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MediaGridAdapter.PosterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MediaGridAdapter.PosterHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
