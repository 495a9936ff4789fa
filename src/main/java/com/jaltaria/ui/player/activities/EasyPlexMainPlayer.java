/*
 * Builds a single ExoPlayer in onCreate and registers a PlayerStateHolder on it as presenter,
 * ExoPlayer listener and seek-bar listener; the buttons call into that presenter. Each title or
 * episode goes through playMedia(MediaKeyBuilder): it clears the next-up state, copies the key
 * into the presenter, restarts playback, writes history on an IO thread and looks up a saved
 * position. Episode starts take one of two routes into playMedia. startStream and loadStream go
 * through playEpisode, and loadNextEpisode may show an interstitial before that. A main-thread
 * tick redraws time and seek bar every second while the screen is resumed. onPause saves the
 * position and pauses; onDestroy releases the player.
 */
package com.jaltaria.ui.player.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.applovin.exoplayer2.a.x_2;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jaltaria.R;
import com.jaltaria.ui.viewmodels.PlayerViewModel;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import adapters.EpisodeItemsAdapter;
import adapters.EpisodesAdapter;
import adcontrol.AdController;
import ads.AdEvent;
import adschedule.AdBreakScheduler;
import adsources.DefaultMediaSource;
import app.data.repository.MediaRepository;
import app.model.MediaItem2;
import app.model.MediaResponse;
import app.model.ResumeResponse;
import app.models.HistoryItem;
import app.listeners.LiveDataObserver;
import app.player.listeners.PlayerBaseActivity;
import app.player.listeners.PlayerClickListener;
import app.player.listeners.PlayerRunnable;
import app.player.listeners.PlayerRunnableAlt;
import app.session.SessionStore;
import comments.Comment;
import comments.CommentsAdapter;
import config.AppConfig;
import contract.PlayerHost;
import contract.PlayerPresenter;
import dagger.android.AndroidInjection;
import dao.MovieDao;
import data.DataSource;
import data.EpisodeRepository;
import datasource.CategoryPagesFactory;
import entities.EpisodeDetail;
import entities.FavoriteItem;
import fb.SubtitleFile;
import fe.FileDownloader;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import managers.AccountProvider;
import player.PlayerStateHolder;
import playback.MediaKeyBuilder;
import preferences.SettingsChoiceListener;
import speedcontrol.SpeedController;
import timber.log.Timber;
import utils.ActivityNavigator;

/**
 * The in-app player. It plays the MediaKeyBuilder handed over as the "easyplex_media_key" extra,
 * with a PlayerStateHolder as presenter and ExoPlayer listener, and offers the side panels
 * (subtitles, suggestions, seasons, categories), the speed dialog, the lock and the next-episode
 * flow.
 */
public class EasyPlexMainPlayer extends PlayerBaseActivity implements PlayerHost {
    /**
     * The request code the player's own result flows use.
     */
    public static final int REQUEST_CODE = 1001;
    /**
     * onCreate plays the key under this extra when there is one; without it the screen opens with
     * nothing loaded.
     */
    public static final String MEDIA_KEY = "easyplex_media_key";
    /**
     * Ten seconds: rewind passes -10000 ms to the presenter and forward passes +10000 ms.
     */
    private static final long SEEK_STEP_MS = 10000L;

    @Inject
    public AppConfig settingsManager;
    @Inject
    public AppConfig appConfig;
    @Inject
    public AppConfig tokenManager;
    @Inject
    public SharedPreferences sharedPreferences;
    /**
     * resume reads saved positions through its resumeDao.
     */
    @Inject
    public DataSource dataSource;
    @Inject
    public SessionStore sessionManager;
    @Inject
    public AccountProvider authManager;
    @Inject
    public MediaRepository mediaRepository;
    @Inject
    public EpisodeRepository repository;
    @Inject
    public MovieDao store;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * The hidden status preference the player checks (licence gate): while it holds its default,
     * the player closes the app. Nothing in the app writes it.
     */
    public final String statusKey = "player_status";
    public final String statusDefault = "unverified";

    public PlayerStateHolder presenter;
    /**
     * The playback state as the screen last restarted it; it only reads ENDED once the screen
     * itself has handled an end.
     */
    public final PlaybackStateHolder stateHolder = new PlaybackStateHolder();
    /**
     * Set to this activity in onCreate.
     */
    public EasyPlexMainPlayer playerInstance;
    public PlayerViewModel playerViewModel;
    public ExoPlayer exoPlayer;
    /**
     * Holds the same ExoPlayer instance as exoPlayer, so the release in onDestroy covers both.
     */
    public ExoPlayer player;
    public SpeedController speedController;
    public AdBreakScheduler adBreakScheduler;
    /**
     * The AdController held inside adBreakScheduler, not a second controller.
     */
    public AdController playerEvents;
    public AdEvent pendingAction = AdEvent.SHOW_ADS;
    public MediaKeyBuilder mediaKey;
    public MediaItem currentMedia;

    public boolean adsInitialized;
    public MaxInterstitialAd maxInterstitialAd;
    public InterstitialAd interstitialAd;

    /**
     * The "resumed at" dialog resume shows last, kept so its button listener can reach it.
     */
    public Dialog resumeDialog;
    /**
     * How subtitles show: white text on the background picked in the settings (subs_background).
     */
    public CaptionStyleCompat subtitleStyle;
    /**
     * Cancelled by playMedia, onPause and onDestroy. onResume calls start again, and
     * CountDownTimer.start counts from its full length, so a countdown paused halfway begins again
     * from the top.
     */
    public CountDownTimer upNextTimer;
    public CommentsAdapter commentsAdapter;
    public EpisodeItemsAdapter episodeItemsAdapter;
    public EpisodesAdapter episodesAdapter;
    public int seasonPosition;
    public int categoryPosition;
    public CategoryPagesFactory categoryPagesFactory;
    public final MutableLiveData<String> categoryIdLiveData = new MutableLiveData<>();

    /**
     * Replaced only when a key with another id is played.
     */
    public HistoryItem historyItem;
    public ResumeResponse resumeItem;
    public FavoriteItem media;
    /**
     * What the next-up layout offers: the season of the next episode, or the suggested title.
     */
    public MediaResponse upNextResponse;
    public MediaItem2 upNextMedia;

    /**
     * Bound to the main looper so progressTick may touch views.
     */
    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    /**
     * Each run re-posts itself after 1000 ms. Callers remove it before posting, so only one chain
     * of ticks runs at a time.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            showProgress();
            progressHandler.postDelayed(this, 1000L);
        }
    };
    /**
     * Null when the controller layout has no player_seek_bar; every use checks for that.
     */
    private SeekBar seekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_easyplex_player);
        playerInstance = this;
        playerViewModel = new ViewModelProvider(this, viewModelFactory).get(PlayerViewModel.class);
        // Only the value 1 turns ads on; 0, 2 or any other value leaves them off.
        adsEnabled = settingsManager.getSettings().getAdsEnabled() == 1;

        exoPlayer = new ExoPlayer.Builder(this).build();
        player = exoPlayer;
        binding.playerView.setPlayer(exoPlayer);
        speedController = new SpeedController(this, exoPlayer);
        adBreakScheduler = new AdBreakScheduler(new AdController(new DefaultMediaSource()));
        playerEvents = adBreakScheduler.controller;

        // The presenter gets its host, player, view and preferences before it is added as
        // listener, so callbacks it receives find them set.
        presenter = new PlayerStateHolder();
        presenter.host = this;
        presenter.exoPlayer = exoPlayer;
        presenter.playerView = binding.playerView;
        presenter.prefs = sharedPreferences;
        exoPlayer.addListener(presenter);

        // "Transparent" maps to a clear background. Any other value is lowercased for
        // Color.parseColor, so "Black" becomes opaque black. A name parseColor does not know
        // throws IllegalArgumentException.
        String background = sharedPreferences.getString(SettingsChoiceListener.SUBTITLE_BACKGROUND, "Transparent");
        subtitleStyle = new CaptionStyleCompat(Color.WHITE,
                "Transparent".equals(background) ? Color.TRANSPARENT : Color.parseColor(background.toLowerCase(Locale.ROOT)),
                Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_NONE, Color.WHITE, null);
        binding.playerView.getSubtitleView().setStyle(subtitleStyle);

        seekBar = binding.playerView.findViewById(R.id.player_seek_bar);
        // The presenter sets its seeking flag from these callbacks; showProgress reads it so it
        // does not move the thumb while the user drags.
        if (seekBar != null) seekBar.setOnSeekBarChangeListener(presenter);
        bindButtons();

        MediaKeyBuilder key = getIntent().getParcelableExtra(MEDIA_KEY);
        if (key != null) {
            playMedia(key);
        }
    }

    private void bindButtons() {
        binding.rewindButton.setOnClickListener(v -> presenter.seekBy(-SEEK_STEP_MS));
        binding.forwardButton.setOnClickListener(v -> presenter.seekBy(SEEK_STEP_MS));
        binding.subtitlesButton.setOnClickListener(v -> presenter.loadSources());
        binding.episodesButton.setOnClickListener(v -> presenter.setupEpisodeControls());
        binding.seasonsButton.setOnClickListener(v -> presenter.setupNextEpisode());
        // Every open panel is closed before the presenter loads content into one.
        binding.categoriesButton.setOnClickListener(v -> {
            prepareOverlay();
            presenter.loadSubtitles();
        });
        binding.speedButton.setOnClickListener(v -> presenter.showPlaybackSpeedDialog());
        // Any change to the presenter's speed label is copied onto the speed button's text.
        presenter.speedLabel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.speedButton.setText(presenter.speedLabel.get());
            }
        });
        // The lock is toggled first and the new value read after it; a null lockEnabled counts as
        // unlocked.
        binding.lockButton.setOnClickListener(v -> {
            presenter.toggleLock();
            showLocked(Boolean.TRUE.equals(presenter.lockEnabled.get()));
        });
        // The second unlock button is found inside the controller view; with no controller view it
        // stays unwired.
        View unlock = binding.playerView.getControlView() == null
                ? null : binding.playerView.getControlView().findViewById(R.id.unlock_btn_second);
        if (unlock != null) {
            unlock.setOnClickListener(v -> {
                presenter.toggleLock();
                showLocked(false);
            });
        }
    }

    /** Locked, the controller keeps only its unlock button, which a tap on the video shows again; unlocked, its controls. */
    private void showLocked(boolean locked) {
        View controls = binding.playerView.getControlView();
        controls.findViewById(R.id.player_play_buttons).setVisibility(locked ? View.GONE : View.VISIBLE);
        controls.findViewById(R.id.player_seek_row).setVisibility(locked ? View.GONE : View.VISIBLE);
        if (locked) {
            presenter.showUnlockButton();
            binding.playerView.showController();
        } else {
            // Unlocking hides the unlock button again, as the play buttons and seek row come back.
            controls.findViewById(R.id.unlock_btn_second).setVisibility(View.GONE);
        }
    }

    @Override
    public PlayerPresenter getPresenter() {
        return presenter;
    }

    /**
     * Plays what a key describes: the presenter takes over its fields, the stream starts from the
     * beginning and the title goes into the watch history (under the name it started with, when
     * the key is another episode of the title playing); another title left keeps its place. A
     * next-up countdown still running (a title picked in a panel meanwhile) is dropped with its
     * layout and what it offered, and what a countdown showed there is cleared.
     */
    public final void playMedia(MediaKeyBuilder key) {
        String url = key.getUrl();
        // With no address, a toast is shown and the stream already playing keeps going untouched.
        if (url == null || url.isEmpty()) {
            Toast.makeText(this, R.string.player_no_stream, Toast.LENGTH_SHORT).show();
            return;
        }
        if (upNextTimer != null) upNextTimer.cancel();
        upNextTimer = null;
        upNextResponse = null;
        upNextMedia = null;
        binding.nextPlayLayout.setVisibility(View.GONE);
        binding.nextPlaying.setVisibility(View.GONE);
        binding.seasonsText.setText(null);
        binding.ratingText.setText(null);
        binding.backdropImage.setImageDrawable(null);
        // orEmpty makes two null ids equal. playEpisode reuses the current id for each episode, so
        // moving from episode 2 to episode 3 of a series saves nothing here.
        if (mediaKey != null && !orEmpty(mediaKey.getId()).equals(orEmpty(key.getId()))) saveResumePosition();
        mediaKey = key;
        presenter.streamInfo = key;
        // titleText holds the key's id; playEpisode reads it back as the id of the next episode's
        // key.
        presenter.titleText.set(orEmpty(key.getId()));
        presenter.tmdbId.set(orEmpty(key.getId()));
        presenter.mediaType.set(orEmpty(key.getType()));
        presenter.quality.set(orEmpty(key.getQuality()));
        presenter.imdbId.set(orEmpty(key.getCurrentEpisodeId()));
        presenter.seasonId.set(orEmpty(key.getSeasonId()));
        presenter.episodeName.set(orEmpty(key.getEpisodeName()));
        presenter.episodeTitle.set(orEmpty(key.getEpisodeName()));
        presenter.season.set(orEmpty(key.getSeasonNumber()));
        presenter.seasonNumber.set(orEmpty(key.getSeasonNumber()));
        // A missing episode number becomes "" and a missing position becomes 0.
        presenter.episodeNumber.set(key.getEpisodeNumber() == null ? "" : String.valueOf(key.getEpisodeNumber()));
        presenter.episodePosition.set(key.getPosition() == null ? 0 : key.getPosition());
        presenter.serverName.set(orEmpty(key.getServer()));
        presenter.isEnded.set(false);
        // A key with no subtitle label leaves the label already shown in place.
        if (key.getSubtitle() != null) presenter.selectSubsLabel.set(key.getSubtitle());
        // With no media name, the quality string is shown as the title.
        String title = key.getMediaName() != null ? key.getMediaName() : key.getQuality();
        binding.mediaTitleText.setText(orEmpty(title));

        presenter.streamUrl.set(url);
        presenter.downloadUri.set(Uri.parse(url));
        currentMedia = MediaItem.fromUri(url);
        // The new item starts from the beginning; resume may seek it afterwards.
        restartPlayback(currentMedia);

        if (historyItem == null || !historyItem.getId().equals(orEmpty(key.getId()))) {
            historyItem = new HistoryItem(orEmpty(key.getId()), key.getId(), orEmpty(title), key.getPosterPath());
        }
        // PlayerRunnable kind 0 runs on the IO scheduler. A failure is only logged through Timber
        // and never reaches the user.
        Completable.fromAction(new PlayerRunnable(this, 0))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Timber::e);
        resume(key);
    }

    /**
     * Goes on where the user stopped this title (LiveDataObserver kind 6), and then offers to start
     * over (PlayerClickListener kind 1). Only the position saved when the title was opened counts;
     * a title left at its end starts from its beginning.
     */
    private void resume(MediaKeyBuilder key) {
        LiveData<ResumeResponse> saved = dataSource.resumeDao.getResume(key.getId());
        saved.observe(this, new Observer<ResumeResponse>() {
            @Override
            public void onChanged(ResumeResponse resume) {
                // The observer drops itself on the first value; later writes from
                // saveResumePosition would otherwise fire it again.
                saved.removeObserver(this);
                // Position 5400000 with duration 5400000 returns here, so playback stays at zero.
                // A duration of 0 never counts as finished.
                if (resume != null && resume.getDuration() > 0 && resume.getPosition() >= resume.getDuration()) {
                    return;
                }
                // Kind 6 is called even when no record exists, with null.
                new LiveDataObserver(EasyPlexMainPlayer.this, 6).onChanged(resume);
                // The dialog only appears when the player's position after kind 6 has run is past
                // zero.
                if (resume != null && exoPlayer.getCurrentPosition() > 0) {
                    AlertDialog dialog = new AlertDialog.Builder(EasyPlexMainPlayer.this)
                            .setMessage(getString(R.string.player_resumed, ActivityNavigator.formatTime(exoPlayer.getCurrentPosition(), false)))
                            .setNeutralButton(R.string.player_start_over, null)
                            .show();
                    resumeDialog = dialog;
                    // getButton gives a button only once the dialog is shown, so the listener is
                    // set after show(). A listener set on the button itself replaces the dialog's
                    // own handler, so this tap does not dismiss the dialog by itself.
                    dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new PlayerClickListener(EasyPlexMainPlayer.this, 1));
                }
            }
        });
    }

    /**
     * Plays a title picked in a panel (a suggested movie): its first server, else its video address.
     */
    public final void playMedia(MediaItem2 item) {
        // An empty or null server list falls back to the item's video address.
        String url = item.getVideos() != null && !item.getVideos().isEmpty()
                ? item.getVideos().get(0).getLink() : item.getVideoUrl();
        // The type "0" passed here makes playNextEpisode treat this title as not a series.
        playMedia(MediaKeyBuilder.create(item.getId(), null, null, "0", item.getTitle(), url,
                item.getPosterPath(), null, null, null, null, null, null, item.getPremium(), 0, null,
                item.getHls(), null, item.getServer(), item.getPosterPath(), 0, 0, null, item.getTitle(),
                item.getVoteAverage(), null, null, 0));
    }

    /**
     * Plays episode index of a series season.
     */
    public final void startStream(MediaResponse response, int index) {
        playEpisode(response, index, "1");
    }

    /**
     * Plays episode index of an anime season.
     */
    public final void loadStream(MediaResponse response, int index) {
        playEpisode(response, index, "anime");
    }

    private void playEpisode(MediaResponse response, int index, String type) {
        // A null response or episode list becomes an empty list, which fails the index check below
        // and shows the toast.
        List<EpisodeDetail> episodes = response == null || response.getEpisodes() == null
                ? Collections.emptyList() : response.getEpisodes();
        if (index < 0 || index >= episodes.size()) {
            Toast.makeText(this, R.string.player_no_stream, Toast.LENGTH_SHORT).show();
            return;
        }
        EpisodeDetail episode = episodes.get(index);
        // Episode 3 named "Pilot" gives the label "EP3 : Pilot".
        String label = "EP" + episode.getEpisodeNumber() + " : " + episode.getName();
        binding.nextPlayLayout.setVisibility(View.GONE);
        // The id, season, season id and server carry over from what is playing now, and the index
        // becomes the key's position.
        playMedia(MediaKeyBuilder.create(presenter.getTitleText(), null, null, type, label, episode.getLink(),
                episode.getImagePath(), null, episode.getEpisodeNumber(), presenter.getSeason(),
                episode.getTmdbId(), presenter.getSeasonId(), episode.getName(), null, index, null,
                null, null, presenter.getServerName(), episode.getImagePath(), 0, 0, null, label, 0f,
                null, null, 0));
    }

    /**
     * The series "next episode" path: with ads on, the configured network's interstitial runs
     * first and the episode starts when it ends (or fails); otherwise the episode starts at once.
     */
    public static void loadNextEpisode(EasyPlexMainPlayer player, MediaResponse response, int index) {
        String network = player.settingsManager.getSettings().getAdNetwork();
        // Ads off, or no network configured, starts the episode right away.
        if (!player.adsEnabled || network == null) {
            player.startStream(response, index);
        } else if ("UnityAds".equals(network)) {
            // Playback is paused before the ad loads; the loader callbacks start the episode
            // afterwards.
            player.pausePlayer();
            UnityAds.load(player.settingsManager.getSettings().getUnityInterstitialPlacementId(),
                    new UnityAdLoader(player, response, index));
        } else if ("Vungle".equals(network)) {
            player.pausePlayer();
            Vungle.loadAd(player.settingsManager.getSettings().getVungleInterstitialPlacementId(),
                    new VungleAdLoader(player, response, index));
        } else if ("Admob".equals(network)) {
            player.pausePlayer();
            InterstitialAd.load(player, player.settingsManager.getSettings().getAdMobInterstitialUnitId(),
                    new AdRequest.Builder().build(),
                    new app.player.listeners.PlayerAdLoadCallback(player, response, index));
        } else {
            player.startStream(response, index);
        }
    }

    /**
     * The autoplay path (up-next countdown, anime "next"): the episode starts at once.
     */
    public static void playNextEpisode(EasyPlexMainPlayer player, MediaResponse response, int index) {
        // Only the type "1" plays as a series. "anime", "0" or any other type goes through
        // loadStream.
        if ("1".equals(player.presenter.getMediaType())) {
            player.startStream(response, index);
        } else {
            player.loadStream(response, index);
        }
    }

    public final void restartPlayback(MediaItem item) {
        if (item == null) return;
        // The screen's own state returns to IDLE before each new item.
        stateHolder.playbackState.set(Player.STATE_IDLE);
        // setMediaItem replaces whatever was queued, so the new item starts at its default
        // position.
        exoPlayer.setMediaItem(item);
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
        presenter.playWhenReady.set(true);
        // The progress tick is restarted so the time label updates from the new item at once.
        progressHandler.removeCallbacks(progressTick);
        progressHandler.post(progressTick);
    }

    /**
     * Starts the current stream again when it stopped or failed, and plays on.
     */
    public final void restartPlayer() {
        // IDLE is what the player reports after a failure or a stop. The item is then set and
        // prepared again, while any other state only needs play-when-ready.
        if (exoPlayer.getPlaybackState() == Player.STATE_IDLE && currentMedia != null) {
            restartPlayback(currentMedia);
        } else {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    public final void pausePlayer() {
        if (exoPlayer != null) exoPlayer.setPlayWhenReady(false);
    }

    /**
     * Closes every side panel, so the one about to open is the only one shown.
     */
    public final void prepareOverlay() {
        binding.subtitlesPanel.setVisibility(View.GONE);
        binding.moviesPanel.setVisibility(View.GONE);
        binding.episodesPanel.setVisibility(View.GONE);
        binding.relatedPanel.setVisibility(View.GONE);
        binding.categoriesPanel.setVisibility(View.GONE);
        binding.extraPanel.setVisibility(View.GONE);
    }

    public final void hideControllerView() {
        binding.playerView.hideController();
    }

    public final void openMenu() {
        binding.playerView.showController();
    }

    /**
     * Loads a subtitle of the subtitles panel. An archive is downloaded as subs.zip and unpacked
     * by its format (x_2) into 1.vtt, 1.ass or 1.srt beside it, which is then loaded.
     */
    public final void loadSubtitle(Comment subtitle) {
        // A null link goes to the string overload, which returns at once; any link not ending in
        // ".zip" is loaded as it is.
        if (subtitle.getLink() == null || !subtitle.getLink().endsWith(".zip")) {
            loadSubtitle(subtitle.getLink(), subtitle.getTitle());
            return;
        }
        File directory = getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
        // Once the download finishes, the unpacked file is loaded; format "srt" gives 1.srt in the
        // same directory.
        FileDownloader.download(subtitle.getLink(), new File(directory, "subs.zip"),
                new x_2(0, new TypedSubtitleCallback(), new SubtitleFile(subtitle.getFormat())),
                () -> loadSubtitle(Uri.fromFile(new File(directory, "1." + subtitle.getFormat())).toString(), subtitle.getTitle()));
    }

    /**
     * Loads a subtitle file into the current stream and goes on from the same position.
     */
    public final void loadSubtitle(String url, String label) {
        // With no current item there is nothing to attach a subtitle to, so the call is ignored.
        if (currentMedia == null || url == null || url.isEmpty()) return;
        // The position is taken before the item is replaced, and the new item is then set to start
        // there.
        long position = exoPlayer.getCurrentPosition();
        MediaItem.SubtitleConfiguration subtitle = new MediaItem.SubtitleConfiguration.Builder(Uri.parse(url))
                .setMimeType(subtitleMimeType(url))
                .setLabel(label)
                .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                .build();
        // A single-entry list replaces any subtitle loaded before, so only one subtitle track is
        // attached at a time.
        currentMedia = currentMedia.buildUpon()
                .setSubtitleConfigurations(Collections.singletonList(subtitle))
                .build();
        // prepare is needed after setMediaItem for the rebuilt item, with its subtitle, to load.
        exoPlayer.setMediaItem(currentMedia, position);
        exoPlayer.prepare();
        presenter.setSubtitlesLabel(label);
        presenter.setSubtitlesVisible(true);
        binding.subtitlesPanel.setVisibility(View.GONE);
        Toast.makeText(this, R.string.player_subtitle_loaded, Toast.LENGTH_SHORT).show();
    }

    private static String subtitleMimeType(String url) {
        // The match ignores case: "a.SRT" gives SubRip, ".ass" or ".ssa" give SSA, and anything
        // else, with no extension too, is treated as WebVTT.
        String lower = url.toLowerCase();
        if (lower.endsWith(".srt")) return MimeTypes.APPLICATION_SUBRIP;
        if (lower.endsWith(".ass") || lower.endsWith(".ssa")) return MimeTypes.TEXT_SSA;
        return MimeTypes.TEXT_VTT;
    }

    @SuppressLint("SetTextI18n")
    private void showProgress() {
        presenter.updateProgress();
        binding.timeText.setText(presenter.currentTimeLabel.get() + " / " + presenter.remainingLabel.get());
        Long duration = presenter.durationMs.get();
        Long position = presenter.positionMs.get();
        // The bar is left alone while the user drags, or when duration is unknown or zero.
        if (seekBar != null && !presenter.seeking && duration != null && position != null && duration > 0) {
            // The math is done in long before dividing: max 1000, position 30000 and duration
            // 120000 give 250.
            seekBar.setProgress((int) (position * seekBar.getMax() / duration));
        }
    }

    /**
     * Keeps where playback stopped, so the title can resume there.
     */
    private void saveResumePosition() {
        // Without a key id or a player there is nothing to save.
        if (mediaKey == null || mediaKey.getId() == null || exoPlayer == null) return;
        // An unknown duration (C.TIME_UNSET) is saved as 0, which resume never treats as finished.
        long duration = exoPlayer.getDuration();
        // Position and duration are narrowed to int milliseconds, which holds up to about 596
        // hours.
        resumeItem = new ResumeResponse(mediaKey.getId(), presenter.getSeasonId(), presenter.getImdbId(), 0, null,
                mediaKey.getEpisodeNumber() == null ? 0 : mediaKey.getEpisodeNumber(),
                (int) exoPlayer.getCurrentPosition(), duration == C.TIME_UNSET ? 0 : (int) duration);
        // PlayerRunnableAlt kind 0 does the write on the IO scheduler; errors are only logged.
        Completable.fromAction(new PlayerRunnableAlt(this, 0))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Timber::e);
    }

    @Override
    protected void onResume() {
        super.onResume();
        progressHandler.removeCallbacks(progressTick);
        progressHandler.post(progressTick);
        // CountDownTimer.start counts again from its full length, not from where onPause stopped
        // it.
        if (upNextTimer != null) upNextTimer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        progressHandler.removeCallbacks(progressTick);
        if (upNextTimer != null) upNextTimer.cancel();
        // The position is saved before pausing, so it reflects where the user actually was.
        saveResumePosition();
        pausePlayer();
    }

    @Override
    protected void onDestroy() {
        progressHandler.removeCallbacks(progressTick);
        // Passing null clears every callback and message the presenter queued on its main handler.
        presenter.mainHandler.removeCallbacksAndMessages(null);
        if (upNextTimer != null) upNextTimer.cancel();
        if (exoPlayer != null) {
            // The presenter is removed as listener before release, so it gets no callbacks from a
            // released player.
            exoPlayer.removeListener(presenter);
            exoPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Keeps null out of the id comparisons and of the presenter's observable fields.
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * The screen's own record of the playback state, kept apart from the presenter's.
     */
    public static final class PlaybackStateHolder {
        /**
         * Starts at IDLE; restartPlayback sets it back to IDLE for each new item.
         */
        public final ObservableInt playbackState = new ObservableInt(Player.STATE_IDLE);
    }

    /**
     * A subtitle archive being unpacked for this player.
     */
    public class SubtitleObserver {
        /**
         * Gives code holding this object a reference to the player activity.
         */
        public final EasyPlexMainPlayer outerPlayer = EasyPlexMainPlayer.this;
    }

    /**
     * A downloaded subtitle file being unpacked by its format.
     */
    public final class SubtitleDownloadCallback {
        public final Context outer = EasyPlexMainPlayer.this;
    }

    /**
     * The callback playMedia's zip path hands to x_2, with the activity as its context.
     */
    public final class TypedSubtitleCallback extends SubtitleObserver {
        public final Context context = EasyPlexMainPlayer.this;
    }

    public final class SubtitleZipCallback {
        public final Context context = EasyPlexMainPlayer.this;
    }

    public final class SubtitleArchiveCallback {
        public final Context context = EasyPlexMainPlayer.this;
    }
}
