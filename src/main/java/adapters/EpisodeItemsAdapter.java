/*
 * Inflates one player row for each episode item and labels it with its 1-based position. The
 * items' own data is not read when binding, only their count.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.R;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import app.model.EpisodeItem;
import config.AppConfig;

/**
 * The episode items shown in the player's episodes panel, one row each.
 */
public final class EpisodeItemsAdapter extends RecyclerView.Adapter<EpisodeItemsAdapter.ItemHolder> {
    /**
     * Set from outside. A null list counts as zero rows in getItemCount.
     */
    public List<EpisodeItem> items = new ArrayList<>();
    public EasyPlexMainPlayer player;
    public AppConfig appConfig;
    public Context context;

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // Position 0 shows "1" and position 4 shows "5".
        holder.text.setText(String.valueOf(position + 1));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ItemHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.player_row_text);
        }
    }
}
