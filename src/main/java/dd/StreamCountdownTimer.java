/*
 * Shows titles with episodes as poster rows; a row finally plays the title's first episode in the
 * player screen. Each tap emits the title through an Observable into AdSourceObserver, which
 * decides what happens, and the row holder's startStream is what plays. The constructor takes its
 * settings, account and player from the player activity and preloads an AppLovin interstitial only
 * when the settings name that network. items is the only source of rows: both binding and
 * getItemCount read it.
 */
package dd;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AdUnit;
import app.model.MediaItem2;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;
import com.jaltaria.R;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import config.AppConfig;

import groups.MediaGroup;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import managers.AccountProvider;

import playback.MediaKeyBuilder;

import utils.ActivityNavigator;

/**
 * The titles with episodes (series and animes) the episodes panel of a series or an anime suggests. A tap goes through
 * AdSourceObserver's gate (no streams, premium, watch ads to unlock); the interstitial callbacks of
 * ClickHandler kind 6 then call startStream.
 */
public final class StreamCountdownTimer extends RecyclerView.Adapter<StreamCountdownTimer.AdController> {
    public final Context context;
    public final AppConfig settingsManager;
    public final AccountProvider authManager;
    /** The player screen, paused while an interstitial shows. */
    public final Object playerController;
    public final List<MediaItem2> items = new ArrayList<>();
    public MaxInterstitialAd maxInterstitialAd;
    public Interstitial appNextInterstitial;
    /** The player's "next up" countdown, cancelled when a title is picked. */
    public CountDownTimer countdown = new CountDownTimer(0, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
        }
    };

    /** Loads the AppLovin interstitial ahead when the settings name that network. */
    public StreamCountdownTimer(EasyPlexMainPlayer player) {
        this.context = player;
        this.settingsManager = player.settingsManager;
        this.authManager = player.authManager;
        this.playerController = player;
        // Only AppLovin is preloaded here; for any other network both ad fields stay null after
        // construction.
        if (player.getString(R.string.applovin).equals(settingsManager.getSettings().getAdNetwork())) {
            maxInterstitialAd = new MaxInterstitialAd(settingsManager.getSettings().getAppLovinInterstitialId(), player);
            maxInterstitialAd.loadAd();
        }
    }

    @NonNull
    @Override
    public AdController onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdController(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AdController holder, int position) {
        MediaItem2 item = items.get(position);
        // Falls back to the name when the title is null.
        holder.title.setText(item.getTitle() != null ? item.getTitle() : item.getName());
        ActivityNavigator.loadImage(context, holder.image, item.getPosterPath());
        // Observable.just emits the bound item synchronously on subscribe, so AdSourceObserver
        // runs its checks on the main thread during the click.
        holder.itemView.setOnClickListener(v -> Observable.just(item).subscribe(new AdSourceObserver(holder, item)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class AdController extends RecyclerView.ViewHolder {
        public final StreamCountdownTimer timer = StreamCountdownTimer.this;
        final ImageView image;
        final TextView title;

        public AdController(View view) {
            super(view);
            image = view.findViewById(R.id.poster_image);
            title = view.findViewById(R.id.poster_title);
        }

        /** Plays the first link of the title's first episode in the player. */
        public final void startStream(MediaItem2 item) {
            // This is always the first season and its first episode. The title needs at least one
            // season, one episode and one creative, or a get(0) here throws.
            MediaGroup season = item.getSeasons().get(0);
            // In the key below, the type slot is "anime" for animes and "1" for anything else, and
            // the link is the first creative's.
            AdUnit episode = season.getItems().get(0);
            // Example: episode 3 named "Pilot" gives "EP3 : Pilot".
            String label = "EP" + episode.getEpisodeNumber() + " : " + episode.getName();
            ((EasyPlexMainPlayer) playerController).playMedia(MediaKeyBuilder.create(item.getId(), null, null,
                    "anime".equals(item.getType()) ? "anime" : "1", label, episode.getCreatives().get(0).getLink(),
                    episode.getStillPath(), null, episode.getEpisodeNumber(), season.getSeasonNumber(),
                    String.valueOf(episode.getTmdbId()), String.valueOf(season.getId()), episode.getName(), item.getPremium(),
                    0, String.valueOf(episode.getId()), null, null, null, item.getPosterPath(), 0, 0, null,
                    item.getName(), 0f, null, null, 0));
        }
    }
}
