package episodesplayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;
import com.jaltaria.R;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import app.model.MediaItem2;
import config.AppConfig;

/**
 * The titles a player panel suggests. A tap plays the title in the same player.
 */
public final class PlayerEpisodeListAdapter extends RecyclerView.Adapter<PlayerEpisodeListAdapter.EpisodeViewHolder> {
    public final Context context;
    public final AppConfig appConfig;
    /**
     * The player the suggestions play in.
     */
    public final Object playerController;
    public MaxInterstitialAd maxInterstitialAd;
    public Interstitial appNextInterstitial;
    public List<MediaItem2> items = new ArrayList<>();

    public PlayerEpisodeListAdapter(Context context, AppConfig appConfig, Object playerController) {
        this.context = context;
        this.appConfig = appConfig;
        this.playerController = playerController;
    }

    /**
     * Plays a suggested title in the player this list belongs to.
     */
    public final void play(MediaItem2 item) {
        if (playerController instanceof EasyPlexMainPlayer) {
            ((EasyPlexMainPlayer) playerController).playMedia(item);
        }
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EpisodeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        MediaItem2 item = items.get(position);
        holder.text.setText(item.getTitle() != null ? item.getTitle() : item.getName());
        holder.itemView.setOnClickListener(v -> play(item));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public final PlayerEpisodeListAdapter outer = PlayerEpisodeListAdapter.this;
        final TextView text;

        EpisodeViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.player_row_text);
        }
    }
}
