/*
 * Binds each episode of a season to a player row labelled with its number and name, and turns a
 * tap into a new playback in the host player. On tap it first checks premium access through
 * f0_2.c, then hides the related panel. It builds the media key through MediaKeyBuilder once a URL
 * is known. With no creatives, it builds it at once with a null URL; otherwise it waits until
 * DetailsSupport.playable resolves the first creative.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.R;
import com.jaltaria.ui.details.DetailsSupport;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import app.model.AdUnit;
import app.session.SessionStore;
import app.util.DialogUtils;
import config.AppConfig;
import data.DataSource;
import data.EpisodeRepository;
import playback.MediaKeyBuilder;
import player.PlayerStateHolder;

/**
 * The episodes of the season picked in the player's seasons panel. A tap plays the episode's first
 * stream in the same player (of a video host's page, the host's first quality); a premium episode asks a
 * user without a subscription to subscribe, as the series screen does.
 */
public final class EpisodesAdapter extends RecyclerView.Adapter<EpisodesAdapter.EpisodeHolder> {
    public final String animeId;
    public final String seasonNumber;
    public final String seasonId;
    public final String seasonName;
    public final EasyPlexMainPlayer playerInstance;
    public final SessionStore sessionManager;
    public final AppConfig appConfig;
    public final EpisodeRepository repository;
    public final DataSource dataSource;
    public final EasyPlexMainPlayer host;
    /**
     * Set from outside. A null list counts as zero rows in getItemCount.
     */
    public List<AdUnit> episodes = new ArrayList<>();

    public EpisodesAdapter(String animeId, String seasonNumber, String seasonId, String seasonName,
                           EasyPlexMainPlayer playerInstance, SessionStore sessionManager, AppConfig appConfig,
                           EpisodeRepository repository, DataSource dataSource, EasyPlexMainPlayer host) {
        this.animeId = animeId;
        this.seasonNumber = seasonNumber;
        this.seasonId = seasonId;
        this.seasonName = seasonName;
        this.playerInstance = playerInstance;
        this.sessionManager = sessionManager;
        this.appConfig = appConfig;
        this.repository = repository;
        this.dataSource = dataSource;
        this.host = host;
    }

    @NonNull
    @Override
    public EpisodeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EpisodeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeHolder holder, int position) {
        AdUnit episode = episodes.get(position);
        // For example, episode 3 named "Pilot" gives "EP3 : Pilot". This label becomes the row
        // text and is also passed twice into the media key.
        String label = "EP" + episode.getEpisodeNumber() + " : " + episode.getName();
        holder.text.setText(label);
        holder.itemView.setOnClickListener(v -> {
            // A premium episode (flag 1) is blocked unless f0_2.c returns 1. It does so only for a
            // signed-in account whose premium flag is 1, so signed-out users are blocked too.
            if (episode.getPremium() == 1 && androidx.appcompat.app.f0_2.c(host.authManager) != 1) {
                DialogUtils.showPremiumRequired(host);
                return;
            }
            // The media type is read from the host's presenter at tap time, not at bind time, so
            // it matches what the player holds at that moment.
            String type = ((PlayerStateHolder) host.getPresenter()).getMediaType();
            host.binding.relatedPanel.setVisibility(View.GONE);
            // The consumer lets both branches below share one call, since only the URL differs.
            // The row position goes into the key as the episode's index in this list.
            androidx.core.util.Consumer<String> play = url -> host.playMedia(MediaKeyBuilder.create(animeId, null, null,
                    type, label, url, episode.getStillPath(), null, episode.getEpisodeNumber(), seasonNumber,
                    String.valueOf(episode.getTmdbId()), seasonId, episode.getName(), null, position,
                    String.valueOf(episode.getId()), null, null, null, episode.getStillPath(), 0, 0, null, label, 0f,
                    null, null, 0));
            // With no creatives, the episode plays with a null URL. Otherwise only the first
            // creative is resolved, and playback starts whenever DetailsSupport.playable calls
            // play back.
            if (episode.getCreatives() == null || episode.getCreatives().isEmpty()) play.accept(null);
            else DetailsSupport.playable(host, episode.getCreatives().get(0), play);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return episodes == null ? 0 : episodes.size();
    }

    public static final class EpisodeHolder extends RecyclerView.ViewHolder {
        final TextView text;

        EpisodeHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.player_row_text);
        }
    }
}
