package app.ui.listeners2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.google.gson.Gson;
import com.jaltaria.R;
import com.jaltaria.ui.details.DetailsSupport;
import com.jaltaria.ui.seriedetails.EpisodeDetailsActivity;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.data.repository.MediaRepository;
import app.episodes.EpisodeListAdapter;
import app.listeners.ActionClickListener3;
import app.listeners.StreamClickListener;
import app.media.Episode;
import app.model.AdUnit;
import app.model.ResumeResponse;
import app.network.ApiService;
import app.session.SessionStore;
import app.util.AppUtils;
import app.util.DialogUtils;
import comments.CommentsAdapter;
import config.AppConfig;
import data.DataSource;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import managers.AccountProvider;
import models.AnimeSource;
import player.CastPlayer;
import queue.QueueState;
import ua.AdCreative;
import utils.ActivityNavigator;

/**
 * The episodes of one season of a series. Play (DownloadClickListener) checks that the episode
 * streams and goes through the access rules to its servers (StreamClickListener, default kind);
 * download (PlayClickListener) follows the server's download mode; the options menu opens the
 * episode sheet, its comments or the report form (MenuItemListener); a tap on the row opens the
 * episode's screen (EpisodeDetailsActivity, with the episode's row as its "episode" extra).
 */
public final class MoviePanel extends RecyclerView.Adapter<MoviePanel.MovieHolder> {

    public final Context context;
    /** The server's settings; settingsManager is the same object under the other callers' name. */
    public final AppConfig settings;
    public final AppConfig settingsManager;
    public final AccountProvider accountProvider;
    public final SessionStore sessionStore;
    public final EpisodeData episodeViewModel;
    public final MediaRepository mediaRepository;
    public final String title;
    public final String seasonNumber;
    /** 1 when the series is for subscribers. */
    public final int unlockState;
    public final List<AdUnit> episodes = new ArrayList<>();
    /** The same episodes as the server's episode rows, which the player and the episode screen read. */
    public final List<Episode> rows = new ArrayList<>();
    public CommentsAdapter commentsAdapter;
    public CastPlayer castPlayer;

    public MoviePanel(Context context, AppConfig settings, AccountProvider accountProvider, SessionStore sessionStore,
                      DataSource dataSource, MediaRepository mediaRepository, String title, String seasonNumber, int unlockState) {
        this.context = context;
        this.settings = settings;
        this.settingsManager = settings;
        this.accountProvider = accountProvider;
        this.sessionStore = sessionStore;
        this.episodeViewModel = new EpisodeData(dataSource);
        this.mediaRepository = mediaRepository;
        this.title = title;
        this.seasonNumber = seasonNumber;
        this.unlockState = unlockState;
    }

    public void setEpisodes(List<AdUnit> list, List<Episode> rows) {
        episodes.clear();
        this.rows.clear();
        if (list != null) {
            episodes.addAll(list);
            this.rows.addAll(rows);
        }
        notifyDataSetChanged();
    }

    /** Downloads the episode's first link; of a video host's page, the first quality the host gives (as for a movie's link). */
    public static void openEpisode(MoviePanel panel, AdUnit unit) {
        List<AdCreative> links = unit.getCreatives();
        if (links == null || links.isEmpty()) {
            DialogUtils.showNoStream(panel.context);
            return;
        }
        String name = panel.title + " S" + panel.seasonNumber + "E" + unit.getEpisodeNumber();
        DetailsSupport.playable(panel.context, links.get(0), link -> AppUtils.download(panel.context, link, name));
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @NonNull
    @Override
    public MovieHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode_row, parent, false);
        return new MovieHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MovieHolder holder, int position) {
        AdUnit unit = episodes.get(position);
        holder.titleView.setText("S" + seasonNumber + "E" + unit.getEpisodeNumber() + " : " + unit.getName());
        holder.overviewView.setText(unit.getOverview());
        ActivityNavigator.loadImage(context, holder.imageView, unit.getStillPath());
        holder.playButton.setOnClickListener(new DownloadClickListener(holder, unit, position));
        holder.downloadButton.setOnClickListener(new PlayClickListener(holder, unit, position));
        holder.optionsButton.setVisibility(View.VISIBLE);
        holder.optionsButton.setOnClickListener(view -> {
            PopupMenu popup = new PopupMenu(context, view);
            popup.getMenuInflater().inflate(R.menu.episode_popup, popup.getMenu());
            popup.setOnMenuItemClickListener(new MenuItemListener(holder, unit, position));
            popup.show();
        });
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, EpisodeDetailsActivity.class);
            intent.putExtra("episode", new Gson().toJson(rows.get(position)));
            intent.putExtra("position", position);
            context.startActivity(intent);
        });
    }

    /**
     * The panel's data: the app's server and the playback positions saved on this device.
     */
    public final class EpisodeData {
        public final ApiService apiService;
        private final DataSource dataSource;

        EpisodeData(DataSource dataSource) {
            this.dataSource = dataSource;
            this.apiService = dataSource.api;
        }

        /** Where the episode of that id stopped, found by its TMDB id; holds null while it was never played. */
        public LiveData<ResumeResponse> getWatchHistory(int episodeId) {
            String tmdbId = null;
            for (AdUnit unit : episodes) {
                if (unit.getId() == episodeId) {
                    tmdbId = String.valueOf(unit.getTmdbId());
                }
            }
            return dataSource.resumeDao.getEpisodeResume(tmdbId);
        }
    }

    /**
     * One episode row.
     */
    public final class MovieHolder extends RecyclerView.ViewHolder {
        /** Read by the Appodeal start-up callback of this screen (AdInitCallback). */
        public static final int adInitStatus = 0;
        public final MoviePanel panel = MoviePanel.this;
        final ImageView imageView;
        final TextView titleView;
        final TextView overviewView;
        final View playButton;
        final View downloadButton;
        final View optionsButton;

        MovieHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.episode_image);
            titleView = view.findViewById(R.id.episode_title);
            overviewView = view.findViewById(R.id.episode_overview);
            playButton = view.findViewById(R.id.episode_play);
            downloadButton = view.findViewById(R.id.episode_download);
            optionsButton = view.findViewById(R.id.options_button);
        }

        /**
         * Plays the episode: a subscriber plays anything, everybody plays a free episode of a
         * free series (under "watch ads to unlock" a free user goes through the series' gate,
         * ActionClickListener3 kind 5, and its subscribe dialog), and a premium episode or series
         * shows the premium notice to the others.
         */
        public void startDownload(AdUnit unit, int position) {
            boolean premium = unlockState == 1 || Integer.valueOf(1).equals(rows.get(position).getPremium());
            int subscribed = androidx.appcompat.app.f0_2.c(accountProvider);
            if (premium && subscribed != 1) {
                DialogUtils.showPremiumRequired(context);
            } else if (!premium && subscribed == 0 && settings.getSettings().getWatchAdsOption() == 1
                    && unit.getCreatives() != null && !unit.getCreatives().isEmpty()) {
                SerieDetailsActivity activity = (SerieDetailsActivity) context;
                DetailsSupport.playable(context, unit.getCreatives().get(0),
                        link -> new ActionClickListener3(5, activity, activity.media, source(position, link)).onClick(itemView));
            } else {
                playEpisode(position, unit, true);
            }
        }

        /** The episode's row as the watch history keeps it, with link to play. */
        private AnimeSource source(int position, String link) {
            return DetailsSupport.episodeSource(rows.get(position), title, seasonNumber, link, position);
        }

        /**
         * With stream set, lists the episode's servers (StreamClickListener, default kind);
         * without it, downloads the episode.
         */
        public void playEpisode(int position, AdUnit unit, boolean stream) {
            if (!stream) {
                openEpisode(MoviePanel.this, unit);
                return;
            }
            List<AdCreative> links = unit.getCreatives();
            if (links == null || links.isEmpty()) {
                DialogUtils.showNoStream(context);
                return;
            }
            String[] servers = new String[links.size()];
            for (int i = 0; i < servers.length; i++) {
                servers[i] = links.get(i).getServer();
            }
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.select_server)
                    .setCancelable(true)
                    .setItems(servers, new StreamClickListener(this, unit, android.support.v4.media.session.g_2.d(context), position, 2))
                    .show();
        }

        /**
         * Plays the chosen link of the episode in the app's player, which goes on to the season's next; the
         * episode becomes the series' row of the watch history, where the series screen says watching goes on.
         */
        public void startStream(int position, AdUnit unit, AdCreative creative, String link) {
            AnimeSource played = source(position, link);
            Completable.fromAction(() -> episodeViewModel.dataSource.historyDao.insert(played)).subscribeOn(Schedulers.io()).subscribe();
            EpisodeListAdapter.EpisodeViewHolder.playStream(context, rows.get(position), link, position);
        }

        /**
         * Offers the episode to the connected Chromecast: play now, play next or add to the queue.
         */
        public void castStream(AdUnit unit, CastSession session, String link) {
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, "S0" + seasonNumber + "E" + unit.getEpisodeNumber() + " : " + unit.getName());
            metadata.putString(MediaMetadata.KEY_SUBTITLE, title);
            if (unit.getStillPath() != null) {
                metadata.addImage(new WebImage(Uri.parse(unit.getStillPath())));
            }
            MediaInfo mediaInfo = new MediaInfo.Builder(link)
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setMetadata(metadata)
                    .build();
            RemoteMediaClient client = session.getRemoteMediaClient();
            if (client == null) {
                return;
            }
            QueueState queue = QueueState.getInstance(context);
            PopupMenu popup = new PopupMenu(context, itemView);
            popup.getMenuInflater().inflate(queue.detached || queue.getCount() == 0
                    ? R.menu.detached_popup_add_to_queue : R.menu.popup_add_to_queue, popup.getMenu());
            popup.setOnMenuItemClickListener(new com.applovin.exoplayer2.a.z_2(2, this, mediaInfo, client));
            popup.show();
        }
    }
}
