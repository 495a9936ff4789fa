package app.episodes;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaltaria.R;
import com.jaltaria.databinding.ItemEpisodesGenresBinding;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.listeners.DispatchingClickListener;
import app.media.Episode;
import config.AppConfig;
import managers.AccountProvider;
import playback.MediaKeyBuilder;

/**
 * Episode rows of a season. Tapping a row goes through the access rules (DispatchingClickListener
 * kind 4); an episode that may play plays its link in the app.
 */
public final class EpisodeListAdapter extends RecyclerView.Adapter<EpisodeListAdapter.EpisodeViewHolder> {

    /**
     * Told when a subscriber starts a premium episode.
     */
    public interface PremiumListener {
        void onPremiumEpisode();
    }

    public final Context context;
    public final AppConfig settingsManager;
    /**
     * The signed-in account; androidx.appcompat.app.f0_2.c reads its subscription from it.
     */
    public final AccountProvider preferences;
    public final PremiumListener premiumListener;
    public final List<Episode> episodes = new ArrayList<>();
    /**
     * The web-page countdown shown before an episode, while one runs.
     */
    public CountDownTimer adsTimer;
    public final ExecutorService handler = Executors.newSingleThreadExecutor();
    public Runnable task;

    public EpisodeListAdapter(Context context, AppConfig settingsManager, AccountProvider preferences,
                              PremiumListener premiumListener) {
        this.context = context;
        this.settingsManager = settingsManager;
        this.preferences = preferences;
        this.premiumListener = premiumListener;
    }

    public void setEpisodes(List<Episode> list) {
        episodes.clear();
        if (list != null) {
            episodes.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EpisodeViewHolder(ItemEpisodesGenresBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder holder, int position) {
        Episode episode = episodes.get(position);
        holder.binding.episodeTitle.setText("E" + episode.getEpisodeNumber() + " : " + episode.getEpisodeName());
        Glide.with(context).load(episode.getStillPath()).placeholder(R.color.app_background).into(holder.binding.episodeImage);
        DispatchingClickListener play = new DispatchingClickListener(4, holder, episode);
        holder.binding.playButton.setOnClickListener(play);
        holder.binding.episodeCard.setOnClickListener(play);
    }

    public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public static final int adState = 0;

        public final ItemEpisodesGenresBinding binding;
        public final EpisodeListAdapter adapter = EpisodeListAdapter.this;

        public EpisodeViewHolder(ItemEpisodesGenresBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Plays the episode's link in the app.
         */
        public void playEpisode(Episode episode) {
            playStream(context, episode, episode.getLink());
        }

        public void onQualityChosen(int index, Episode episode, String url) {
            playStream(context, episode, url, episodes.indexOf(episode));
        }

        /**
         * A rewarded ad was watched to the end: the episode may play.
         */
        public void onRewardGranted(Episode episode) {
            playEpisode(episode);
        }

        /**
         * Starts the in-app player on url for the episode, the first of its season.
         */
        public static void playStream(Context context, Episode episode, String url) {
            playStream(context, episode, url, 0);
        }

        /**
         * Starts the in-app player on url for the episode at position in its season, where the
         * player goes on to the next one.
         */
        public static void playStream(Context context, Episode episode, String url, int position) {
            String title = "S0" + episode.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getEpisodeName();
            Intent intent = new Intent(context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", MediaKeyBuilder.create(String.valueOf(episode.getId()), null,
                    episode.getSubtitle(), "1", title, url, episode.getStillPath(), null,
                    episode.getEpisodeNumber(), String.valueOf(episode.getSeasonNumber()),
                    String.valueOf(episode.getEpisodeTmdb()), String.valueOf(episode.getSeasonsId()),
                    episode.getEpisodeName(), episode.getPremium(), position, String.valueOf(episode.getEpisodeTmdb()),
                    episode.getHls(), episode.getSubsType(), episode.getServer(), episode.getPosterPath(),
                    episode.getDrm(), episode.getDrmType(), episode.getSource(), episode.getName(),
                    episode.getVoteAverage(), episode.getIntroStart(), episode.getIntroEnd(),
                    episode.getCreditsStart()));
            context.startActivity(intent);
        }
    }
}
