package servers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ClickActionListener;
import config.AppConfig;
import playback.MediaKeyBuilder;
import player.PlayerStateHolder;
import ua.AdCreative;

/**
 * The servers of the title playing in the player. A tap switches the player to that server
 * (ClickActionListener kind 11): an embed opens the web player, a supported host is resolved
 * first (ServerExtractCallback), any other link plays at once.
 */
public final class ServersAdapter extends RecyclerView.Adapter<ServersAdapter.ServerHolder> {
    /** The player screen. */
    public final Context context;
    public final AppConfig settingsManager;
    /** The player, which restarts on the new server. */
    public final Object controller;
    public final List<AdCreative> servers = new ArrayList<>();
    /** The key of the media the player plays now. */
    public MediaKeyBuilder media;

    public ServersAdapter(EasyPlexMainPlayer player, AppConfig settingsManager) {
        this.context = player;
        this.controller = player;
        this.settingsManager = settingsManager;
    }

    public void setServers(List<AdCreative> list) {
        servers.clear();
        if (list != null) {
            servers.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    @NonNull
    @Override
    public ServerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServerHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ServerHolder holder, int position) {
        AdCreative server = servers.get(position);
        holder.name.setText(server.getServer());
        holder.itemView.setOnClickListener(new ClickActionListener(11, holder, server));
    }

    /**
     * One server row.
     */
    public final class ServerHolder extends RecyclerView.ViewHolder {
        public final ServersAdapter outer = ServersAdapter.this;
        final TextView name;

        ServerHolder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
        }

        /**
         * Plays link in the player, keeping the title, type, subtitle and quality it plays now and
         * taking the server and DRM fields of the chosen server.
         */
        public void switchTo(String link, AdCreative server) {
            EasyPlexMainPlayer player = (EasyPlexMainPlayer) context;
            PlayerStateHolder state = (PlayerStateHolder) player.getPresenter();
            media = MediaKeyBuilder.create(state.getTitleText(), null, state.getSelectSubsLabel(), state.getMediaType(), state.getQuality(),
                    link, String.valueOf(state.getStreamUri()), null, null, null, null, null, null, null, null, null, null,
                    server.getServer(), null, null, 0, 0, null, null, 0.0F, server.getDrmUuid(), server.getDrmLicenseUri(), server.getDrm());
            player.playMedia(media);
            player.restartPlayer();
        }
    }
}
