package cast;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.databinding.ResumeItemBinding;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import javax.inject.Provider;

import app.model.AdUnit;
import app.model.MediaResponse;
import config.AppConfig;
import models.AnimeSource;
import playback.MediaKeyBuilder;

/**
 * The episodes offered next to the media being cast; each row shows how far it was watched.
 * playerProvider gives what the player plays now.
 */
public final class CastController {
    public final Context context;
    public final AppConfig settings;
    public final Provider<MediaKeyBuilder> playerProvider;

    public CastController(Context context, AppConfig settings, Provider<MediaKeyBuilder> playerProvider) {
        this.context = context;
        this.settings = settings;
        this.playerProvider = playerProvider;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final CastController outer = CastController.this;
        public final ResumeItemBinding binding;

        public ViewHolder(ResumeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Plays url for the first episode of response in the app, continuing the history entry
         * source.
         */
        public static void show(ViewHolder holder, MediaResponse response, AnimeSource source, int position, String url) {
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

        /**
         * The server panel opened from this row.
         */
        public final class Panel {
            public final ViewHolder outer = ViewHolder.this;
        }
    }
}
