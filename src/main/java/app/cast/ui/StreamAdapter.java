package app.cast.ui;

import android.content.Context;
import android.content.Intent;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import app.model.AdUnit;
import app.model.MediaResponse;
import config.AppConfig;
import models.AnimeSource;
import playback.MediaKeyBuilder;

/**
 * The episodes of a stream; a row plays a chosen link of its episode in the app.
 */
public final class StreamAdapter {
    public final Context context;
    public final AppConfig settingsManager;

    public StreamAdapter(Context context, AppConfig settingsManager) {
        this.context = context;
        this.settingsManager = settingsManager;
    }

    public final class StreamViewHolder {
        public final StreamAdapter outer = StreamAdapter.this;

        /**
         * Plays url for the first episode of response, continuing the history entry source.
         */
        public static void startPlayer(StreamViewHolder holder, MediaResponse response, AnimeSource source, int position, String url) {
            AdUnit unit = response.getItems().get(0);
            Context context = holder.outer.context;
            Intent intent = new Intent(context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", MediaKeyBuilder.create(source.serieId, null, source.getServer(),
                    source.type, source.getTitle(), url, unit.getStillPath(), null, unit.getEpisodeNumber(),
                    source.seasonNumber, String.valueOf(unit.getId()), source.seasonsId, unit.getName(),
                    source.premium, position, String.valueOf(unit.getTmdbId()), source.getHls(), null,
                    source.getServer(), source.getPosterPath(), null, null, source.source, source.serieName,
                    source.getVoteAverage(), null, null, 0));
            context.startActivity(intent);
        }
    }

    /**
     * The links found for a row, waiting for the user to pick a player.
     */
    public static final class LinkCallback {
        public final StreamViewHolder holder;

        public LinkCallback(StreamViewHolder holder) {
            this.holder = holder;
        }
    }
}
