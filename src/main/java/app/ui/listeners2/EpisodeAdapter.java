package app.ui.listeners2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.R;

import entities.EpisodeDetail;

import java.util.ArrayList;
import java.util.List;

import utils.ActivityNavigator;

/**
 * The horizontal strip of a series' episodes: still, number and name of each.
 */
public final class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeHolder> {
    public List<EpisodeDetail> items = new ArrayList<>();

    @NonNull
    @Override
    public EpisodeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EpisodeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeHolder holder, int position) {
        EpisodeDetail episode = items.get(position);
        holder.title.setText(episode.getEpisodeNumber() + ". " + episode.getName());
        ActivityNavigator.loadImage(holder.itemView.getContext(), holder.image, episode.getImagePath());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static final class EpisodeHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public EpisodeHolder(View view) {
            super(view);
            image = view.findViewById(R.id.poster_image);
            title = view.findViewById(R.id.poster_title);
        }
    }
}
