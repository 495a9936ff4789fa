/*
 * Reads an episode from JSON in the intent, binds its name, number, rating and still image, and
 * gives the play button a gate listener that leads to playEpisode. playEpisode resolves the first
 * video through DetailsSupport.playable. play then routes the resulting link to a connected Cast
 * device, straight to the in-app player, or, when the chooser setting is 1, through a bottom sheet
 * of players. An AdMob rewarded ad is loaded ahead into rewardedAd when the settings name AdMob.
 */
package com.jaltaria.ui.seriedetails;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.google.gson.Gson;
import com.jaltaria.R;
import com.jaltaria.databinding.ActivityEpisodeDetailBinding;
import com.jaltaria.ui.details.DetailsSupport;

import javax.inject.Inject;

import app.listeners.ClickActionListener;
import app.listeners.ClickHandler;
import app.listeners.DialogActionListener;
import app.media.Episode;
import config.AppConfig;
import data.DataSource;
import dagger.android.AndroidInjection;
import helpers.WindowUtils;
import managers.AccountProvider;
import queue.QueueState;
import utils.ActivityNavigator;

/**
 * Details of one series episode: the "episode" extra holds the episode as the server sends it
 * (JSON), "position" its place in its season. The play button goes through the play gate (ClickActionListener kind 12: premium,
 * watch-ads-to-unlock). Once bound, the licence check closes the app while the hidden status
 * preference holds its default.
 */
public class EpisodeDetailsActivity extends AppCompatActivity {

    public static final int INIT_STATE = 0;
    public static final int adState = 0;

    @Inject
    public AppConfig settingsManager;
    @Inject
    public AppConfig config;
    @Inject
    public AccountProvider authManager;
    @Inject
    public SharedPreferences preferences;
    @Inject
    public DataSource dataSource;

    public ActivityEpisodeDetailBinding binding;
    /**
     * The AdMob rewarded ad that unlocks the episode, loaded ahead when the settings pick AdMob.
     */
    public RewardedAd rewardedAd;
    public final PlaybackHelper playbackHelper = new PlaybackHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_episode_detail);
        binding.backButton.setOnClickListener(v -> onBackPressed());

        // The "episode" extra is required: Gson returns null for a null string, and the lines
        // below read from the episode.
        Episode episode = new Gson().fromJson(getIntent().getStringExtra("episode"), Episode.class);
        binding.nameText.setText(episode.getEpisodeName());
        // For example, season 2, episode 5 shows "S2 E5"; the numbers are not padded.
        binding.numberText.setText("S" + episode.getSeasonNumber() + " E" + episode.getEpisodeNumber());
        binding.ratingText.setText(String.valueOf(episode.getVoteAverage()));
        Glide.with(getApplicationContext()).load(episode.getStillPath()).into(binding.stillImage);
        binding.playButton.setOnClickListener(new ClickActionListener(12, this, episode));
        // The comparison is case-sensitive and null-safe: only the exact text "Admob" starts a
        // load, and a null setting loads nothing.
        if ("Admob".equals(settingsManager.getSettings().getDefaultNetworkAds())) {
            loadRewardedAd();
        }

        // This check runs after binding and after the ad load has started, so a screen that closes
        // here has already begun that load.
        if (DetailsSupport.unverified(preferences)) {
            finishAffinity();
        }
    }

    public void loadRewardedAd() {
        // The load is asynchronous, so rewardedAd stays null until onAdLoaded runs. Any code that
        // shows the ad has to check it for null.
        RewardedAd.load(this, settingsManager.getSettings().getRewardedUnitId(), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        // A failed load also clears an ad kept from an earlier success.
                        rewardedAd = null;
                    }
                });
    }

    /**
     * Plays the episode's first link (of a video host's page, the host's video); a connected Cast device gets it
     * through its queue menu; with the player chooser on, the players' sheet comes first (VLC: ClickHandler kind 8,
     * MX Player: DialogActionListener kind 4, handed that link).
     */
    public final void playEpisode(Episode episode) {
        // An episode whose video list is null or empty stops here with a toast, before any player
        // or Cast work.
        if (episode.getVideos() == null || episode.getVideos().isEmpty()) {
            Toast.makeText(this, R.string.no_stream_message, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the first video is used; playable calls back with the final link, and play takes it
        // from there.
        DetailsSupport.playable(this, episode.getVideos().get(0), link -> play(episode, link));
    }

    private void play(Episode episode, String link) {
        // A connected session that has a media client wins over every other route, whatever the
        // chooser setting says.
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        if (session != null && session.isConnected() && session.getRemoteMediaClient() != null) {
            cast(episode, link, session.getRemoteMediaClient());
            return;
        }
        // Any chooser value other than 1 skips the sheet and plays in-app, passing the episode's
        // season position, or 0 when the "position" extra is absent.
        if (settingsManager.getSettings().getPlayerChooser() != 1) {
            DetailsSupport.playEpisode(this, dataSource, episode, link, getIntent().getIntExtra("position", 0));
            return;
        }
        // The link is stored on the episode because the VLC and MX Player handlers are given only
        // the episode and the dialog.
        episode.setLink(link);
        Dialog dialog = WindowUtils.createDialog(this, Window.FEATURE_NO_TITLE, R.layout.dialog_bottom_stream, false);
        dialog.findViewById(R.id.vlc).setOnClickListener(new ClickHandler(8, this, episode, dialog));
        dialog.findViewById(R.id.mxPlayer).setOnClickListener(new DialogActionListener(4, this, episode, dialog));
        dialog.findViewById(R.id.webCast).setOnClickListener(v -> {
            ActivityNavigator.openInWebVideoCaster(this, link, episode, settingsManager);
            dialog.hide();
        });
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(v -> {
            // The sheet is dismissed before the player starts so that it does not stay open behind
            // the player.
            dialog.dismiss();
            DetailsSupport.playEpisode(this, dataSource, episode, link, getIntent().getIntExtra("position", 0));
        });
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Offers the episode to the connected Cast device: play now, play next or add to the queue (h0_2's queue menu).
     */
    private void cast(Episode episode, String link, RemoteMediaClient client) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        // For example, season 1, episode 3 named "Pilot" gives the title "S01E3 : Pilot".
        metadata.putString(MediaMetadata.KEY_TITLE, "S0" + episode.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getEpisodeName());
        metadata.putString(MediaMetadata.KEY_SUBTITLE, episode.getName());
        // An image is added only when a still path exists, because Uri.parse needs a non-null
        // string.
        if (episode.getStillPath() != null) {
            metadata.addImage(new WebImage(Uri.parse(episode.getStillPath())));
        }
        // The link itself is the Cast content ID, sent as buffered rather than live media.
        MediaInfo info = new MediaInfo.Builder(link).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build();
        QueueState queue = QueueState.getInstance(this);
        PopupMenu popup = new PopupMenu(this, binding.playButton);
        // A detached or empty queue gets the detached menu resource; otherwise the full queue menu
        // is inflated.
        popup.getMenuInflater().inflate(queue.detached || queue.getCount() == 0
                ? R.menu.detached_popup_add_to_queue : R.menu.popup_add_to_queue, popup.getMenu());
        popup.setOnMenuItemClickListener(new com.applovin.exoplayer2.a.h0_2(1, this, info, client));
        popup.show();
    }

    /**
     * Readies a subscriber's play: the screen's ad is taken off first.
     */
    public final class PlaybackHelper {
        public void prepare() {
            // This only changes visibility; the ad layout stays in the view hierarchy.
            binding.adLayout.setVisibility(View.GONE);
        }
    }
}
