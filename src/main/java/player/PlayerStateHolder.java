/*
 * Holds the player screen's state as data-binding observables, updates it from ExoPlayer callbacks
 * and seek bar touches, and opens the side panels and requests shown by the host activity. The
 * timeline, position-discontinuity and player-state callbacks write playbackState and then call
 * updateProgress. updateProgress refreshes the time fields and labels and, when the host has
 * adsEnabled, steps the ad break latches and re-checks the stored status string.
 * onStartTrackingTouch and onStopTrackingTouch bracket a drag through the shared seeking flag,
 * which freezes label updates until the seek is applied. Most other methods cast host to
 * EasyPlexMainPlayer, choose a path from the mediaType string ("0", "1" or "anime") and start
 * RxJava requests on the io scheduler. Their results reach subscribers or LiveData observers owned
 * by that activity.
 */
package player;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import app.player.listeners.PlayerBaseActivity;
import app.player.listeners.ClickHandler;
import playerui.PlayerSubtitlesObserver;
import playerui.PlayerAnimeSubscriber;
import playerui.PlayerAutoplaySubscriber;
import app.player.listeners.PlayerBackSubscriber;
import playerui.PlayerButtonListener;
import playerui.PlayerCastListener;
import app.player.listeners.PlayerClickListener;
import playerui.PlayerDownloadListener;
import app.player.listeners.PlayerLiveDataObserver;
import playerui.PlayerMovieDetailsSubscriber;
import playerui.PlayerMovieSubscriber;
import playerui.PlayerNavigationListener;
import app.player.listeners.PlayerNextEpisodeSubscriber;
import playerui.PlayerOpenSubsSubscriber;
import playerui.PlayerSeriesSubscriber;
import app.player.listeners.PlayerSubscriber;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.jaltaria.EasyPlexApp;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.jaltaria.ui.player.views.EasyPlexPlayerView;
import com.jaltaria.ui.viewmodels.PlayerViewModel;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import com.ironsource.mediationsdk.IronSource;

import callbacks.LiveDataSetter;
import consumers.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import utils.ActivityNavigator;
import util.AnimationEndListener;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Observable;

import data.DataSource;

import speed.PlaybackSpeed;

import io.reactivex.disposables.Disposable;

import ads.AdEvent;
import ads.AdSource;

import adsources.DefaultMediaSource;
import adsources.LiveMediaSource;

import app.model.MediaItem2;

import adschedule.AdBreakScheduler;

import org.jetbrains.annotations.NotNull;

import app.model.MediaResponse;


import menulisteners.PlayerMenuListener;

import adcontrol.AdController;

import adobserver.PlayerNextEpisodeObserver;

import contract.PlayerHost;
import contract.PlayerPresenter;

import speedlisteners.PlaybackSpeedListener;

import statelisteners.PlayerStateListener;

import episodeobservers.EpisodeLoadObserver;

import unlock.UnlockHelper;

import speedcontrol.SpeedController;

import app.model.AdCreative;

import io.reactivex.schedulers.Schedulers;

import app.model.CategoryList;

import playback.MediaKeyBuilder;

/**
 * Acts as the presenter handed to the host, as the ExoPlayer listener and as the seek bar
 * listener, so all three kinds of input update one set of observables.
 */
public final class PlayerStateHolder extends Observable
        implements PlayerPresenter,
        Player.Listener,
        SeekBar.OnSeekBarChangeListener {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Width over height of the decoded video, corrected by the pixel aspect ratio. Only
     * onVideoSizeChanged writes it.
     */
    public float videoAspectRatio;
    public UnlockHelper unlockHelper;
    public ExoPlayer exoPlayer;
    public MediaKeyBuilder streamInfo;
    /**
     * Most methods cast this to EasyPlexMainPlayer and dereference it without a null check. Only
     * updateProgress, showPlaybackSpeedDialog, seekBy, setPlayWhenReady and onStopTrackingTouch
     * test it for null first.
     */
    public PlayerHost host;
    public EasyPlexPlayerView playerView;
    public SharedPreferences prefs;
    /**
     * True from the start of a seek bar drag until its release. While it is set, updateProgress
     * leaves the time fields alone so the thumb does not jump back to the playing position.
     */
    public boolean seeking;

    /**
     * toggleLock flips this flag. Turning it off also resets lockVisible.
     */
    public final ObservableField<Boolean>   lockEnabled   = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Boolean>   lockVisible   = new ObservableField<>(Boolean.FALSE);
    /**
     * Passed as the last argument when onPlayerError rebuilds the media key.
     */
    public final ObservableInt              loadingState  = new ObservableInt();

    public final ObservableField<String> sourceName = new ObservableField<>();
    public final ObservableField<String> serverName = new ObservableField<>();
    /**
     * Sent unchanged into MediaKeyBuilder.create by onPlayerError.
     */
    public final ObservableInt bufferingFlag = new ObservableInt();
    /**
     * Holds one of ExoPlayer's Player.STATE_* values. updateProgress reposts the hide runnable
     * only while this is neither STATE_IDLE nor STATE_ENDED.
     */
    public final ObservableInt playbackState = new ObservableInt(
            Player.STATE_IDLE);
    /**
     * Mirrors the last value given to setPlayWhenReady or reported by onPlayerStateChanged.
     */
    public final ObservableBoolean playWhenReady = new ObservableBoolean(false);
    public final ObservableBoolean isMuted       = new ObservableBoolean(false);
    public final ObservableField<String>  speedLabel = new ObservableField<>(EasyPlexApp.appContext.getString(com.jaltaria.R.string.speed_normal));
    /**
     * Set to true by onPlayerError for every error. No method in this class sets it back to false.
     */
    public final ObservableBoolean errorShown    = new ObservableBoolean(false);

    public final ObservableFloat controlsAlpha = new ObservableFloat(0f);

    // ── State: Media Info ─────────────────────────────────────────────────────
    public final ObservableField<String> seasonId        = new ObservableField<>("");
    /**
     * Read through getQuality when onPlayerError rebuilds the media key.
     */
    public final ObservableField<String> quality        = new ObservableField<>("");
    public final ObservableField<String> episodeNumber  = new ObservableField<>("");
    public final ObservableField<String> seasonNumber   = new ObservableField<>("");
    public final ObservableField<String> subtitleLang   = new ObservableField<>("");
    public final ObservableField<String> providerId     = new ObservableField<>("");
    public final ObservableField<String> imdbId         = new ObservableField<>("");
    public final ObservableField<String> tmdbId         = new ObservableField<>("");
    public final ObservableInt         episodePosition     = new ObservableInt();
    public final ObservableField<Uri>      downloadUri    = new ObservableField<>();
    /**
     * Starts with the localized subtitles string and is replaced through setSubtitlesLabel.
     */
    public final ObservableField<String> subtitlesLabel = new ObservableField<>(
            EasyPlexApp.appContext.getString(com.jaltaria.R.string.player_substitles));

    public final ObservableField<String>  addToListLabel    = new ObservableField<>(
            EasyPlexApp.appContext.getString(com.jaltaria.R.string.add_to_my_list_player));
    /**
     * Read through getSelectSubsLabel and passed as the third argument to MediaKeyBuilder.create
     * on a behind-live-window error.
     */
    public final ObservableField<String> selectSubsLabel  = new ObservableField<>(
            EasyPlexApp.appContext.getString(com.jaltaria.R.string.select_subs_player));
    public final ObservableField<String> titleText      = new ObservableField<>("");
    public final ObservableField<String> fileName       = new ObservableField<>("");
    public final ObservableField<String> episodeName        = new ObservableField<>("");
    public final ObservableField<String> season = new ObservableField<>("");
    public final ObservableField<String> showName       = new ObservableField<>("");
    public final ObservableField<Boolean>   isSubsEnabled = new ObservableField<>(false);
    public final ObservableField<String> episodeTitle   = new ObservableField<>("");
    public final ObservableField<String> errorMessage   = new ObservableField<>();
    /**
     * Selects the branch in most methods. "0", "1" and "anime" each have their own requests and
     * panels. An empty value stops updateProgress from clearing isLoadingMore and makes
     * onPlayerStateChanged go back instead of autoplaying.
     */
    public final ObservableField<String> mediaType      = new ObservableField<>("");
    public final ObservableField<Uri>           posterUri    = new ObservableField<>();
    /**
     * Together with positionMs and bufferedMs, written by updateProgress on every tick that is not
     * during a drag. Each value is 0 while exoPlayer is null.
     */
    public final ObservableField<Long> durationMs   = new ObservableField<>(0L);
    public final ObservableField<Long> positionMs   = new ObservableField<>(0L);
    public final ObservableField<Long> bufferedMs   = new ObservableField<>(0L);
    public final ObservableField<String>  remainingLabel = new ObservableField<>("");
    public final ObservableField<String>  currentTimeLabel = new ObservableField<>("");
    public final ObservableField<Boolean>    isFullscreen        = new ObservableField<>(false);
    public final ObservableField<Boolean>    isCastEnabled       = new ObservableField<>(false);
    /**
     * getStreamUri parses this again on every call, and onPlayerError turns the result into a
     * string for the rebuilt media key.
     */
    public final ObservableField<String> streamUrl           = new ObservableField<>("");
    public final ObservableField<Boolean>   isAutoRotateEnabled = new ObservableField<>(false);
    public final ObservableField<Boolean>   isLocked            = new ObservableField<>(false);
    public final ObservableField<Boolean>   isPlaying           = new ObservableField<>(false);
    /**
     * Starts as the text "4:3" and is returned as-is by getProviderName.
     */
    public final ObservableField<String> providerName = new ObservableField<>("4:3");
    public final ObservableField<String> serverLabel            = new ObservableField<>("");
    public final ObservableField<String> nextEpisodeTitle       = new ObservableField<>("");

    /**
     * Boxed into an Integer by getBitrate for MediaKeyBuilder.create.
     */
    public final ObservableInt            bitrate          = new ObservableInt();

    public final ObservableField<Boolean>      controlsVisible  = new ObservableField<>(false);
    public final ObservableField<Boolean>      isSeekable       = new ObservableField<>(false);
    /**
     * isAutoplay is not read in this class. The end-of-media path reads the "autoplay_check"
     * preference instead.
     */
    public final ObservableField<Boolean>      isAutoplay       = new ObservableField<>(false);
    public final ObservableField<String>     pinnedSubs       = new ObservableField<>("");
    public final ObservableInt          skipCount        = new ObservableInt(0);
    /**
     * onPlayerStateChanged skips end handling while this holds TRUE. A null value counts as not
     * ended.
     */
    public final ObservableField<Boolean>      isEnded          = new ObservableField<>(false);
    /**
     * Cleared by updateProgress once playback passes skipOffsetSec seconds. Nothing here sets it
     * to true.
     */
    public final ObservableField<Boolean>    isLoadingMore    = new ObservableField<>(false);
    /**
     * Written on each ads-enabled update tick: true when the stored status string differs from its
     * default.
     */
    public final ObservableField<Boolean>      isBufferingFlag  = new ObservableField<>(false);
    public final ObservableField<Boolean>   isDownloading    = new ObservableField<>(false);
    public final ObservableField<String>     upNextLabel      = new ObservableField<>("");
    public final ObservableField<String> castUrl = new ObservableField<>("");
    public final ObservableInt    timestamp     = new ObservableInt();
    /**
     * Measured in seconds. updateProgress multiplies it by 1000 before comparing it with the
     * position in milliseconds.
     */
    public final ObservableInt      skipOffsetSec = new ObservableInt(0);
    public final ObservableField<Boolean>        isPip           = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Boolean>        isMini          = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Boolean>   isAdShown     = new ObservableField<>(Boolean.FALSE);

    /**
     * Bound to the main looper, so the runnable posted through it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * updateProgress removes this runnable and may post it again, so that code path leaves at most
     * one pending post.
     */
    public final androidx.emoji2.text.m_2
            hideControlsRunnable = new androidx.emoji2.text.m_2(this, 9);

    public PlayerStateHolder() {
        // observables that are created but never stored
        new ObservableField<>(Boolean.FALSE);
        new ObservableField<>(Boolean.TRUE);
        new ObservableField<>(0L);
        new ObservableField<>(Boolean.FALSE);
        new ObservableField<>(Boolean.FALSE);
        new ObservableField<>(Boolean.FALSE);
        new ObservableField<>(Boolean.FALSE);
    }

    /**
     * Refreshes the time fields and labels from the player, then, when the host has adsEnabled,
     * runs the ad latches, the intro fade, the status check and the reposting of the hide
     * runnable. It runs after every timeline, discontinuity or state callback.
     */
    public final void updateProgress() {
        long position = exoPlayer == null ? 0L : exoPlayer.getCurrentPosition();
        // getDuration reports C.TIME_UNSET, a negative value, while the length is unknown.
        // Clamping to 0 keeps that value out of the remaining-time labels.
        long duration = exoPlayer == null ? 0L : Math.max(0L, exoPlayer.getDuration());
        long buffered = exoPlayer == null ? 0L : exoPlayer.getBufferedPosition();

        // During a drag the labels keep what they showed at the touch, so the seek bar and the
        // labels stay together.
        if (!seeking) {
            positionMs.set(position);
            durationMs.set(duration);
            bufferedMs.set(buffered);
            // Remaining time is duration minus position. For example, a 600000 ms video at 150000
            // ms gives 450000 ms, formatted with the flag true. The current-time label below uses
            // false.
            remainingLabel.set(
                    ActivityNavigator.formatTime(duration - position,
                    true));
            // Joins the localized up-next prefix with the same remaining time. playerView must be
            // set by now because its context supplies the string.
            upNextLabel.set(
                    playerView.getContext().getString(com.jaltaria.R.string.up_next) + ActivityNavigator.formatTime(
                            duration - position,
                            true));
            currentTimeLabel.set(
                    ActivityNavigator.formatTime(position,
                            false));
        }
        Objects.toString(positionMs.get());

        // The whole ad and status block is skipped when host is null or adsEnabled is false. Once
        // it runs, host must be an EasyPlexMainPlayer or the cast throws.
        if (host != null && ((PlayerBaseActivity) host).adsEnabled) {
            MediaKeyBuilder info = streamInfo;
            EasyPlexMainPlayer player = (EasyPlexMainPlayer) host;
            // With ads enabled a null streamInfo is not allowed, and the tick ends in an
            // AssertionError.
            if (info == null) throw new AssertionError();

            // The scheduler, its controller and the controller's ad source come from the host. Ad
            // timing applies only when the source is neither a LiveMediaSource nor a
            // DefaultMediaSource.
            AdBreakScheduler scheduler = player.adBreakScheduler;
            AdController ops = scheduler.controller;
            AdSource src = ops.adSource;

            if (!(src instanceof LiveMediaSource)
                    && !(src instanceof DefaultMediaSource)) {
                // callPending works as a one-shot latch. The first tick where reached reports a
                // call time dispatches MAKE_AD_CALL and clears the latch, later ticks at that
                // point do nothing, and any tick where reached is false re-arms it. For example,
                // this means seeking back before a call time lets the call fire again.
                if (scheduler.reached(scheduler.callTimes, position) && scheduler.callPending) {
                    scheduler.callPending = false;
                    // With a negative breakIndex nothing is dispatched, but the latch stays
                    // cleared until reached turns false.
                    if (scheduler.breakIndex >= 0) {
                        long startMs = scheduler.breakTimes[scheduler.breakIndex];
                        ops.dispatch(AdEvent.MAKE_AD_CALL);
                    }
                } else if (!scheduler.reached(scheduler.callTimes, position)) {
                    // Re-arming only when reached is false means a second call fires only after
                    // reached has gone false at least once.
                    scheduler.callPending = true;
                }

                // showPending is a second latch of the same kind. SHOW_ADS is dispatched once each
                // time the position reaches a break time after having been before it.
                if (scheduler.reached(scheduler.breakTimes, position) && scheduler.showPending) {
                    scheduler.showPending = false;
                    ops.dispatch(AdEvent.SHOW_ADS);
                } else if (!scheduler.reached(scheduler.breakTimes, position)) {
                    scheduler.showPending = true;
                }
            }

            // Clears isLoadingMore only when title and type are both non-empty and the position is
            // past the skip offset. For example, skipOffsetSec 90 gives 90000 ms, so the flag is
            // cleared from 90001 ms on.
            if (!((PlayerStateHolder) player.getPresenter()).getTitleText().isEmpty()
                    && !((PlayerStateHolder) player.getPresenter()).getMediaType().isEmpty()
                    && ((PlayerStateHolder) player.getPresenter()).skipOffsetSec.get() * 1000L < position) {
                ((PlayerStateHolder) player.getPresenter()).isLoadingMore.set(Boolean.FALSE);
            }

            // After 6.5 seconds the intro overlay fades to alpha 0 over 500 ms. Each later tick
            // targets the same end values, so the overlay stays faded.
            if (6500L < position) {
                player.binding
                        .introOverlay
                        .animate()
                        .translationZ(
                                player.binding.introOverlay.getHeight())
                        .alpha(0.0f)
                        .setDuration(500L);
            }

            // The status string is read twice from the shared preferences, once for the flag and
            // once for the check below. Both reads use the same key and default.
            PlayerPresenter presenter = player.getPresenter();
            boolean unlocked = !player.sharedPreferences
                    .getString(player.statusKey, player.statusDefault)
                    .equals(player.statusDefault);
            ((PlayerStateHolder) presenter).isBufferingFlag.set(unlocked);

            // When the stored status still equals its default, finishAffinity closes this activity
            // and the activities below it in the task that share its affinity.
            if (player.sharedPreferences
                    .getString(player.statusKey, player.statusDefault)
                    .equals(player.statusDefault)) {
                player.finishAffinity();
            }

            // Removing first cancels the post from the previous tick. Without it, every tick while
            // playing would add another pending run.
            Handler handlerHide = mainHandler;
            androidx.emoji2.text.m_2 runnableHide = hideControlsRunnable;
            handlerHide.removeCallbacks(runnableHide);

            // The runnable is reposted 1000 ms later only while playback is neither idle nor ended
            // and the player is actually playing. When paused, the method returns after the
            // removal, so nothing stays pending.
            int state = playbackState.get();
            if (state != Player.STATE_IDLE
                    && state != Player.STATE_ENDED
                    && ((PlayerBaseActivity) host).adsEnabled) {
                if (exoPlayer != null && !exoPlayer.isPlaying()) return;
                handlerHide.postDelayed(runnableHide, 1000L);
            }
        }
    }

    /**
     * Builds a single-choice dialog of every PlaybackSpeed value with the current one preselected.
     * The choice is handled by a PlaybackSpeedListener that receives the same labels and speeds.
     * Nothing happens without a host.
     */
    public final void showPlaybackSpeedDialog() {
        if (host == null) return;

        SpeedController controller = ((EasyPlexMainPlayer) host).speedController;

        // labels and speeds are filled in the same loop, so index i in one matches index i in the
        // other. The listener relies on that pairing.
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<Float> speeds = new ArrayList<>();
        for (PlaybackSpeed ps : PlaybackSpeed.getAllPlaybackSpeedEnums()) {
            labels.add(ps.getText(controller.activity));
            speeds.add(ps.getSpeedValue());
        }

        String[] items = labels.toArray(new String[0]);
        // The preselected row is looked up from the speed the host's player is using now.
        int selected = PlaybackSpeed.getPlaybackSpeedPositionBySpeedValue(
                controller.player.getPlaybackParameters().speed
        );

        AlertDialog.Builder builder = new AlertDialog.Builder(controller.activity);
        builder.setSingleChoiceItems(items, selected,
                new PlaybackSpeedListener(
                         1, controller, speeds, labels));
        Dialog dialog = builder.create();
        // requestWindowFeature must come before the dialog's content is installed, which happens
        // at show, so it is called right after create.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams params = dialog.getWindow()
                .getAttributes();
        // Places the dialog at the bottom centre. If the window has no attributes, the default
        // position is kept.
        if (params != null) {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }

        // The window is made not focusable before show and made focusable again after its system
        // UI visibility has been copied from the activity. This order carries the activity's
        // system bar state over to the dialog.
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams
                        .FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams
                        .FLAG_NOT_FOCUSABLE);
        dialog.show();

        dialog.getWindow()
                .getDecorView()
                .setSystemUiVisibility(
                        controller.activity.getWindow()
                        .getDecorView()
                        .getSystemUiVisibility());

        dialog.getWindow()
                .clearFlags(
                        WindowManager.LayoutParams
                                .FLAG_NOT_FOCUSABLE);
    }

    /**
     * Marks the unlock control as visible and slides it up from one button height below while
     * fading it in over 200 ms. If the button has not been laid out yet, its height is 0 and only
     * the fade shows.
     */
    public final void showUnlockButton() {
        lockVisible.set(true);
        View unlockBtn = playerView.getControlView().findViewById(com.jaltaria.R.id.unlock_btn_second);
        unlockBtn.setVisibility(View.VISIBLE);
        unlockBtn.setAlpha(0.0f);
        unlockBtn.setTranslationY(unlockBtn.getHeight());
        unlockBtn.animate()
                .setDuration(200L)
                .translationY(0.0f)
                .setListener(new AnimationEndListener())
                .alpha(1.0f)
                .start();
    }

    /**
     * Turning the lock off also hides the unlock control. Turning it on leaves lockVisible as it
     * is, so showUnlockButton decides when that control appears.
     */
    public final void toggleLock() {
        if (lockEnabled.get()) {
            lockVisible.set(false);
            lockEnabled.set(false);
        } else {
            lockEnabled.set(true);
        }
    }

    /**
     * Finishes the task's activities when the stored status is still its default. Otherwise it
     * searches the Opensubs service, or, for any other subtitle provider, shows the subtitles
     * panel and loads per-type data into the view model.
     */
    public final void loadSources() {
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) host;
        if (player.sharedPreferences
                .getString(player.statusKey, player.statusDefault)
                .equals(player.statusDefault)) {
            player.finishAffinity();
        } else if (player.settingsManager.getSettings()
                .getSubtitleProvider()
                .equals("Opensubs")) {
            // With the Opensubs provider, type "0" searches by TMDB id. Every other type searches
            // by episode number, TMDB id and season number (the season). Work runs on the io scheduler and
            // results arrive on the main thread.
            if (((PlayerStateHolder) player.getPresenter())
                    .getMediaType()
                    .equals("0")) {
                // The id passed here is the TMDB id. Results are handled by a
                // PlayerOpenSubsSubscriber bound to the host.
                DataSource dataSource = player.dataSource;
                String tmdbId = ((PlayerStateHolder) player.getPresenter()).getTmdbId();
                dataSource.openSubsService
                        .searchByImdb(tmdbId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new PlayerOpenSubsSubscriber(player));
            } else {
                // Uses the season field, not seasonNumber, as the third search argument.
                DataSource dataSource = player.dataSource;
                String episodeNumber = ((PlayerStateHolder) player.getPresenter()).episodeNumber.get();
                String tmdbId = ((PlayerStateHolder) player.getPresenter()).getTmdbId();
                String season = ((PlayerStateHolder) player.getPresenter()).getSeason();
                dataSource.openSubsService
                        .searchEpisode(episodeNumber, tmdbId, season)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PlayerOpenSubsSubscriber(player));
            }
        } else {
            // The panel and its close button are set up for every media type. Only "0", "1" and
            // "anime" go on to start a request.
            player.binding.subtitlesPanel.setVisibility(View.VISIBLE);
            player.binding.closeSubtitlesPanelButton.setOnClickListener(
                    new PlayerButtonListener(player, 2));

            String mediaType = ((PlayerStateHolder) player.getPresenter())
                    .getMediaType();
            if ("0".equals(mediaType)) {
                // Loads by title with the API key from settings, then observes mediaItemData with
                // the host as lifecycle owner. Each call adds one more observer to that LiveData.
                player.playerViewModel.loadMovieData(
                        ((PlayerStateHolder) player.getPresenter()).getTitleText(),
                        player.settingsManager.getSettings().apiKey);
                player.playerViewModel.mediaItemData
                        .observe(player, new PlayerStateListener(player, 6));
            } else if ("1".equals(mediaType)) {
                PlayerViewModel vm = player.playerViewModel;
                String imdbId = ((PlayerStateHolder) player.getPresenter()).getImdbId();
                String apiKey = player.settingsManager.getSettings().apiKey;
                // The series subtitle request runs on the io scheduler. Its result is written into
                // adCreativeData by a LiveDataSetter, and errors go to the view model's
                // ErrorHandler.
                Single result = com.ralrero.protobuf.a_2.i(
                        vm.dataSource.api.getSeriesSubtitle(imdbId, apiKey)
                                .subscribeOn(Schedulers.io()));
                MutableLiveData<AdCreative> adCreativeData = vm.adCreativeData;
                LiveDataSetter consumer = new LiveDataSetter(adCreativeData, 4);
                ErrorHandler errorHandler = new ErrorHandler(vm, 0);
                Disposable callback = result.subscribe(consumer, errorHandler);
                // Adding the subscription to vm.disposables ties its disposal to the view model's
                // disposable set.
                vm.disposables.add(callback);
                player.playerViewModel.adCreativeData
                        .observe(player, new PlayerSubtitlesObserver(player, 0));
            } else if ("anime".equals(mediaType)) {
                // Same flow as the series branch, but with the anime request, a LiveDataSetter
                // built with 3 and a PlayerLiveDataObserver on the same adCreativeData.
                PlayerViewModel vm = player.playerViewModel;
                String imdbId = ((PlayerStateHolder) player.getPresenter()).getImdbId();
                String apiKey = player.settingsManager.getSettings().apiKey;
                Single result = com.ralrero.protobuf.a_2.i(
                        vm.dataSource.api.getAnimeSubtitle(imdbId, apiKey)
                                .subscribeOn(Schedulers.io()));
                MutableLiveData<AdCreative> adCreativeData = vm.adCreativeData;
                LiveDataSetter consumer = new LiveDataSetter(adCreativeData, 3);
                ErrorHandler errorHandler = new ErrorHandler(vm, 0);
                Disposable callback = result.subscribe(consumer, errorHandler);
                vm.disposables.add(callback);
                player.playerViewModel.adCreativeData
                        .observe(player, new PlayerLiveDataObserver(player, 1));
            }
        }
    }

    /**
     * Prepares the overlay and hides the controller for every type. For "0", "1" and "anime" it
     * then wires the matching panel and loads suggested media into a type-specific subscriber. Any
     * other type gets only the first two steps.
     */
    public final void setupEpisodeControls() {
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) host;
        player.prepareOverlay();
        player.hideControllerView();

        String mediaType = ((PlayerStateHolder) player.getPresenter())
                .getMediaType();
        // "0" wires and shows the movies panel. The suggested media then go to
        // PlayerMovieDetailsSubscriber.
        if ("0".equals(mediaType)) {
            player.binding.moviesPanelButton.setOnClickListener(
                    new ClickHandler(player, 0));
            player.binding.moviesPanel.setVisibility(View.VISIBLE);
            player.binding.closeMoviesPanelButton.setOnClickListener(
                    new PlayerMenuListener(player, 4));
            player.dataSource
                    .getSuggestedMedia()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new PlayerMovieDetailsSubscriber(player));
        } else if ("1".equals(mediaType)) {
            // The series and anime branches run prepareOverlay and hideControllerView again before
            // wiring the episodes panel.
            player.prepareOverlay();
            player.hideControllerView();
            player.binding.episodesPanelButton.setOnClickListener(
                    new PlayerNavigationListener(player, 0));
            player.binding.episodesPanel.setVisibility(View.VISIBLE);
            player.binding.closeEpisodesPanelButton.setOnClickListener(
                    new PlayerButtonListener(player, 0));
            // Series results go to PlayerSeriesSubscriber. The anime branch below shows the same
            // episodes panel but uses different listeners and a PlayerAnimeSubscriber.
            player.dataSource
                    .getSuggestedMedia()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new PlayerSeriesSubscriber(player));
        } else if ("anime".equals(mediaType)) {
            player.prepareOverlay();
            player.hideControllerView();
            player.binding.episodesPanelButton.setOnClickListener(
                    new PlayerNavigationListener(player, 5));
            player.binding.episodesPanel.setVisibility(View.VISIBLE);
            player.binding.closeEpisodesPanelButton.setOnClickListener(
                    new ClickHandler(player, 1));
            player.dataSource
                    .getSuggestedMedia()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new PlayerAnimeSubscriber(player));
        }
    }

    /**
     * Performs the same status check as loadSources, then fetches the current season by seasonId
     * for "1" or "anime". Any other type makes no request.
     */
    public final void syncWatchHistory() {
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) host;
        if (player.sharedPreferences
                .getString(player.statusKey, player.statusDefault)
                .equals(player.statusDefault)) {
            player.finishAffinity();
        } else if (((PlayerStateHolder) player.getPresenter())
                .getMediaType()
                .equals("1")) {
            DataSource dataSource = player.dataSource;
            String seasonId = ((PlayerStateHolder) player.getPresenter()).getSeasonId();
            String apiKey = player.settingsManager.getSettings().apiKey;
            // The season request is turned into an Observable and subscribed on io, with the
            // result going to PlayerBackSubscriber. No observeOn is added here.
            com.ralrero.protobuf.a_2.i(
                    dataSource.api
                            .getSeriesSeason(seasonId, apiKey).toObservable()
                            .subscribeOn(Schedulers.io()))
                    .subscribe(
                            new PlayerBackSubscriber(player));
        } else if (((PlayerStateHolder) player.getPresenter())
                .getMediaType()
                .equals("anime")) {
            DataSource dataSource = player.dataSource;
            String seasonId = ((PlayerStateHolder) player.getPresenter()).getSeasonId();
            String apiKey = player.settingsManager.getSettings().apiKey;
            // The anime season goes to PlayerNextEpisodeSubscriber instead of
            // PlayerBackSubscriber.
            com.ralrero.protobuf.a_2.i(
                    dataSource.api
                            .getAnimeSeason(seasonId, apiKey).toObservable()
                            .subscribeOn(Schedulers.io()))
                    .subscribe(
                            new PlayerNextEpisodeSubscriber(player));
        }
    }

    /**
     * Opens the related panel and loads details for the current title, routing each media type to
     * its own data path.
     */
    public final void setupNextEpisode() {
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) host;
        player.prepareOverlay();
        player.hideControllerView();
        player.binding.relatedPanelButton.setOnClickListener(
                new com.facebook.d_2(player, 6));
        player.binding.relatedPanel.setVisibility(View.VISIBLE);
        player.binding.closeRelatedPanelButton.setOnClickListener(
                new PlayerDownloadListener(player, 0));

        // Type "1" takes the series details path and "anime" the anime details. Everything else,
        // including an empty type, loads movie details by title.
        if (((PlayerStateHolder) player.getPresenter())
                .getMediaType()
                .equals("1")) {
            // Series details are looked up by title text, and the results arrive on the main
            // thread in a PlayerSubscriber.
            player.dataSource
                    .getSerieDetails(
                            ((PlayerStateHolder) player.getPresenter()).getTitleText())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new PlayerSubscriber(player));
        } else if (((PlayerStateHolder) player.getPresenter()).getMediaType().equals("anime")) {
            // The anime show request is made by title with the API key. It is converted to an
            // Observable and also ends in a PlayerSubscriber.
            com.ralrero.protobuf.a_2.i(player.dataSource.api.getAnimeShow(((PlayerStateHolder) player.getPresenter()).getTitleText(),
                    player.settingsManager.getSettings().apiKey).subscribeOn(Schedulers.io())).toObservable().subscribe(new PlayerSubscriber(player));
        } else {
            PlayerViewModel vm = player.playerViewModel;
            String titleText = ((PlayerStateHolder) player.getPresenter()).getTitleText();
            // The movie path goes through the view model. Details land in mediaItemData, and
            // EpisodeLoadObserver reacts to them on the host.
            Single result = com.ralrero.protobuf.a_2.i(
                    vm.movieRepository.getMovieDetails(titleText)
                            .subscribeOn(Schedulers.io()));
            MutableLiveData<MediaItem2> mediaItemData = vm.mediaItemData;
            LiveDataSetter setter = new LiveDataSetter(mediaItemData, 7);
            ErrorHandler errorHandler = new ErrorHandler(vm, 1);
            Disposable callback = result.subscribe(setter, errorHandler);
            vm.disposables.add(callback);
            player.playerViewModel.mediaItemData
                    .observe(player, new EpisodeLoadObserver(player, 4));
        }
    }

    /**
     * Shows the categories panel and wires its close and action buttons. It then loads the genre
     * list into the view model's categoryListData, where a PlayerLiveDataObserver on the host
     * picks it up.
     */
    public final void loadSubtitles() {
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) host;
        player.binding.categoriesPanel.setVisibility(View.VISIBLE);
        player.binding.closeCategoriesPanelButton.setOnClickListener(
                new PlayerCastListener(player, 0));
        player.binding.categoriesActionButton.setOnClickListener(
                new PlayerClickListener(player, 0));
        PlayerViewModel vm = player.playerViewModel;
        DataSource dataSource = vm.dataSource;
        // The API key is taken from the data source's own settings manager, not the host's.
        String apiKey = dataSource.settingsManager.getSettings().apiKey;
        Single result = com.ralrero.protobuf.a_2.i(
                dataSource.api.getGenreList(apiKey)
                        .subscribeOn(Schedulers.io()));
        MutableLiveData<CategoryList> categoryListData = vm.categoryListData;
        LiveDataSetter setter = new LiveDataSetter(categoryListData, 6);
        ErrorHandler errorHandler = new ErrorHandler(vm, 0);
        Disposable callback = result.subscribe(setter, errorHandler);
        vm.disposables.add(callback);
        player.playerViewModel.categoryListData
                .observe(player, new PlayerLiveDataObserver(player, 0));
    }

    /**
     * Delegates straight to the host. host must be an EasyPlexMainPlayer and not null.
     */
    public final void openHostMenu() {
        ((EasyPlexMainPlayer) host).openMenu();
    }

    /**
     * Moves the playhead by a signed offset within the current media item. Nothing happens without
     * a player.
     */
    public final void seekBy(long offsetMs) {
        if (exoPlayer == null) return;

        // The target is clamped to the start of the media. For example, 5000 ms plus an offset of
        // -10000 ms seeks to 0. It is then clamped to the reported duration, when that is known.
        long target = exoPlayer.getCurrentPosition() + offsetMs;
        if (target < 0) target = 0;
        // getDuration is negative (C.TIME_UNSET) while unknown, so the upper clamp is skipped. For
        // example, with duration 60000, position 55000 and offset +10000, the target 65000 is
        // clamped to 60000.
        long max = exoPlayer.getDuration();
        if (max >= 0 && target > max) target = max;

        // With ads enabled, a null streamInfo ends the seek in an AssertionError before seekTo
        // runs.
        if (host != null && ((PlayerBaseActivity) host).adsEnabled
                && streamInfo == null) throw new AssertionError();

        if (exoPlayer != null) {
            // Seeking by media item index keeps the jump inside the current item of a playlist.
            exoPlayer.seekTo(exoPlayer.getCurrentMediaItemIndex(), target);
        }
    }

    /**
     * The observable changes only when a player exists, so playWhenReady never shows a value the
     * player did not receive.
     */
    public final void setPlayWhenReady(boolean play) {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(play);
            playWhenReady.set(play);
        }

        // With ads enabled, a null streamInfo throws an AssertionError even though the play state
        // was already applied.
        if (host != null && ((PlayerBaseActivity) host).adsEnabled) {
            MediaKeyBuilder info = streamInfo;
            if (info == null) throw new AssertionError();
        }
    }

    public final void resetControls() {
    }

    public final void setSubtitlesLabel(String label) {
        subtitlesLabel.set(label);
    }

    /**
     * Without a playerView this does nothing. INVISIBLE hides the subtitles but keeps their layout
     * space.
     */
    public final void setSubtitlesVisible(boolean visible) {
        if (playerView == null) return;

        playerView.getSubtitleView().setVisibility(
                visible ? View.VISIBLE
                        : View.INVISIBLE);

        // controlsVisible follows the subtitle visibility, so data bindings on it change together
        // with the subtitle view.
        controlsVisible.set(visible);
    }

    public final String getSeasonId() {
        return seasonId.get();
    }

    public final String getQuality() {
        return quality.get();
    }

    public final String getSeasonNumber() {
        return seasonNumber.get();
    }

    public final String getSubtitleLang() {
        return subtitleLang.get();
    }

    public final String getImdbId() {
        return imdbId.get();
    }

    public final String getTmdbId() {
        return tmdbId.get();
    }

    public final Uri getDownloadUri() {
        return downloadUri.get();
    }

    public final String getSelectSubsLabel() {
        return selectSubsLabel.get();
    }

    public final String getTitleText() {
        return titleText.get();
    }

    public final String getFileName() {
        return fileName.get();
    }

    public final String getEpisodeName() {
        return episodeName.get();
    }

    public final String getSeason() {
        return season.get();
    }

    public final String getEpisodeTitle() {
        return episodeTitle.get();
    }

    public final String getMediaType() {
        return mediaType.get();
    }

    /**
     * Parses on every call. The initial empty string gives an empty Uri rather than null.
     */
    public final Uri getStreamUri() {
        return Uri.parse(streamUrl.get());
    }

    public final String getProviderName() {
        return providerName.get();
    }

    public final String getServerName() {
        return serverName.get();
    }

    public final String getSourceName() {
        return sourceName.get();
    }

    public final String getNextEpisodeTitle() {
        return nextEpisodeTitle.get();
    }

    /**
     * Boxes the int so it can be passed where MediaKeyBuilder.create takes an Integer.
     */
    public final Integer getBitrate() {
        return bitrate.get();
    }

    /**
     * Unboxing is possible because the field starts as FALSE and is only given boolean values in
     * this class.
     */
    public final boolean isBufferingFlag() {
        return isBufferingFlag.get().booleanValue();
    }

    public final String getCastUrl() {
        return castUrl.get();
    }

    /**
     * Without a player the state falls back to 1, which is Player.STATE_IDLE. The progress fields
     * are then refreshed for the new timeline.
     */
    @Override
    public final void onTimelineChanged(@NotNull Timeline timeline, int reason) {
        int state = exoPlayer == null ? 1 : exoPlayer.getPlaybackState();
        playbackState.set(state);
        updateProgress();
    }

    /**
     * A seek or item change moves the position at once, so the labels are refreshed here instead
     * of waiting for the next state change.
     */
    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        int state = exoPlayer == null ? 1 : exoPlayer.getPlaybackState();
        playbackState.set(state);
        updateProgress();
    }

    /**
     * Keeps only the ratio. Nothing else in this class reacts to a size change.
     */
    @Override
    public final void onVideoSizeChanged(VideoSize size) {
        int width = size.width;
        int height = size.height;
        // A height of 0 falls back to 1.0 to avoid dividing by zero. For example, 1920 x 1080 with
        // size.pixelWidthHeightRatio at 1.0 gives about 1.78.
        videoAspectRatio = height == 0 ? 1.0F : width * size.pixelWidthHeightRatio / height;
    }

    /**
     * Dragging does not seek. The position is applied once, on release, in onStopTrackingTouch.
     */
    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {}

    /**
     * Freezes the updateProgress writes for the length of the drag.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
        seeking = true;
    }

    /**
     * Turns the seek bar's progress fraction into milliseconds, seeks the current item, and always
     * clears seeking so updates resume even without a player.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
        if (exoPlayer != null) {
            // A duration below 1 ms, including 0 and C.TIME_UNSET, is treated as unknown.
            long duration = exoPlayer.getDuration();
            // unknown durations count as unset time
            if (duration < 1L) {
                duration = C.TIME_UNSET;
            }
            // Multiplying before dividing keeps precision in long arithmetic. For example,
            // duration 120000 with progress 250 of max 1000 gives 30000 ms. An unknown duration
            // seeks to 0.
            long target = duration == C.TIME_UNSET ? 0L : duration * bar.getProgress() / bar.getMax();
            // With ads enabled, a null streamInfo throws an AssertionError before the seek and
            // before seeking is cleared.
            if (host != null && ((PlayerBaseActivity) host).adsEnabled) {
                if (exoPlayer != null) {
                    exoPlayer.getCurrentPosition();
                }
                MediaKeyBuilder info = streamInfo;
                if (info == null) throw new AssertionError();
            }
            if (exoPlayer != null) {
                exoPlayer.seekTo(exoPlayer.getCurrentMediaItemIndex(), target);
            }
        }
        // Reached on every path that does not throw, so a release without a player still lets
        // updateProgress write again.
        seeking = false;
    }

    /**
     * Loading changes are ignored. Buffered time is read again in updateProgress instead.
     */
    @Override
    public final void onIsLoadingChanged(boolean b) {}

    @Override
    public final void onLoadingChanged(boolean b) {}

    /**
     * Marks an error for every failure. Only ERROR_CODE_BEHIND_LIVE_WINDOW rebuilds the media key
     * from the presenter's fields and restarts playback. Any other error leaves the player as it
     * is.
     */
    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        errorShown.set(true);

        if (playbackException.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            EasyPlexMainPlayer player = (EasyPlexMainPlayer) host;
            String title = ((PlayerStateHolder) player.getPresenter()).getTitleText();
            String type = ((PlayerStateHolder) player.getPresenter()).getMediaType();
            String selectSubs = ((PlayerStateHolder) player.getPresenter()).getSelectSubsLabel();
            String streamUri = String.valueOf(((PlayerStateHolder) player.getPresenter()).getStreamUri());

            // Only title, select-subs label, type, quality, download uri, stream uri, bitrate,
            // bufferingFlag, source name, server name and loadingState are carried over. The rest
            // are null, 0 or 0.0f. String.valueOf turns a null download Uri into the text "null".
            player.mediaKey = MediaKeyBuilder.create(
                    title,
                    null, selectSubs,
                    type,
                    ((PlayerStateHolder) player.getPresenter()).getQuality(),
                    String.valueOf(((PlayerStateHolder) player.getPresenter()).getDownloadUri()),
                    streamUri,
                    null, null, null,
                    null, null, null,
                    null, null, null,
                    ((PlayerStateHolder) player.getPresenter()).getBitrate(),
                    ((PlayerStateHolder) player.getPresenter())
                            .bufferingFlag
                            .get(), null, null,
                    0, 0, null,
                    null, 0.0f, ((PlayerStateHolder) player.getPresenter()).getSourceName(),
                    ((PlayerStateHolder) player.getPresenter()).getServerName(),
                    ((PlayerStateHolder) player.getPresenter())
                            .loadingState
                            .get());

            // The rebuilt key is stored on player.mediaKey before restartPlayback is called with
            // player.currentMedia.
            player.restartPlayback(player.currentMedia);
        }
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException playbackException) {}

    public final void onSeekProcessed() {}

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {}

    /**
     * Play and pause changes do not write isPlaying here. The state reaches this class through
     * onPlayerStateChanged.
     */
    @Override
    public final void onIsPlayingChanged(boolean b) {}

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {}

    @Override
    public final void onAudioAttributesChanged(AudioAttributes attributes) {}

    @Override
    public final void onMediaMetadataChanged(MediaMetadata metadata) {}

    @Override
    public final void onEvents(Player eventPlayer, Player.Events events) {}

    @Override
    public final void onDeviceInfoChanged(DeviceInfo info) {}

    @Override
    public final void onPlaybackParametersChanged(@NotNull PlaybackParameters parameters) {}

    @Override
    public final void onShuffleModeEnabledChanged(boolean b) {}

    /**
     * Playback state is tracked through onPlayerStateChanged, which also carries playWhenReady, so
     * this newer callback does nothing.
     */
    @Override
    public final void onPlaybackStateChanged(int value) {}

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {}

    @Override
    public final void onRepeatModeChanged(int value) {}

    @Override
    public final void onPlaybackSuppressionReasonChanged(int value) {}

    @Override
    public final void onRenderedFirstFrame() {}

    @Override
    public final void onSkipSilenceEnabledChanged(boolean b) {}

    @Override
    public final void onPlayWhenReadyChanged(boolean b, int value) {}

    @Override
    public final void onMetadata(Metadata metadata) {}

    @Override
    public final void onCues(List list) {}

    @Override
    public final void onCues(CueGroup group) {}

    @Override
    public final void onMediaItemTransition(MediaItem item, int reason) {}

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {}

    @Override
    public final void onTracksChanged(Tracks tracks) {}

    @Override
    public final void onAudioSessionIdChanged(int value) {}

    /**
     * Records the new state and play flag, refreshes progress, and handles the end of media once.
     * It either autoplays the next item for "0", "1" or "anime" with the preference on, or leaves
     * the screen.
     */
    @Override
    public final void onPlayerStateChanged(boolean ready, int state) {
        // Update playback state ---
        playbackState.set(state);
        // Written before updateProgress so the hide-runnable check there sees the new state.
        playWhenReady.set(ready);
        updateProgress();

        // End handling needs this holder's isEnded not to be TRUE and the reported state to be
        // STATE_ENDED. Other states only update the fields above.
        Boolean isEnded = this.isEnded.get();
        if (!Boolean.TRUE.equals(isEnded) && state == Player.STATE_ENDED) {
            EasyPlexMainPlayer player = (EasyPlexMainPlayer) host;
            // The second guard reads the host's stateHolder and presenter. End handling runs only
            // when that holder's playbackState is not already STATE_ENDED and the presenter's
            // isEnded is not TRUE.
            if (player.stateHolder.playbackState.get()
                    != Player.STATE_ENDED
                    && !Boolean.TRUE.equals(((PlayerStateHolder) player.getPresenter()).isEnded.get())) {
                // The screen records the end, so a later report of it (a pause at the end) is not
                // handled again.
                player.stateHolder.playbackState.set(Player.STATE_ENDED);
                // Autoplay needs the "autoplay_check" preference, which defaults to true, a
                // non-empty title, and a type of "0", "1" or "anime". If any of these fails, the
                // screen goes back instead.
                if (player.sharedPreferences.getBoolean("autoplay_check", true)
                        && !((PlayerStateHolder) player.getPresenter()).getTitleText().isEmpty()
                        && !((PlayerStateHolder) player.getPresenter()).getMediaType().isEmpty()
                        && (((PlayerStateHolder) player.getPresenter()).getMediaType().equals("0")
                        || ((PlayerStateHolder) player.getPresenter()).getMediaType().equals("1")
                        || ((PlayerStateHolder) player.getPresenter()).getMediaType().equals("anime"))) {
                    // Every side panel that is open is hidden, so the next-play layout shown below
                    // is not covered.
                    if (player.binding.episodesPanel.getVisibility() == View.VISIBLE) {
                        player.binding.episodesPanel.setVisibility(View.GONE);
                    }

                    if (player.binding.relatedPanel.getVisibility() == View.VISIBLE) {
                        player.binding.relatedPanel.setVisibility(View.GONE);
                    }

                    if (player.binding.moviesPanel.getVisibility() == View.VISIBLE) {
                        player.binding.moviesPanel.setVisibility(View.GONE);
                    }

                    if (player.binding.relatedPanel.getVisibility() == View.VISIBLE) {
                        player.binding.relatedPanel.setVisibility(View.GONE);
                    }

                    if (player.binding.categoriesPanel.getVisibility() == View.VISIBLE) {
                        player.binding.categoriesPanel.setVisibility(View.GONE);
                    }

                    if (player.binding.extraPanel.getVisibility() == View.VISIBLE) {
                        player.binding.extraPanel.setVisibility(View.GONE);
                    }

                    if (player.binding.subtitlesPanel.getVisibility() == View.VISIBLE) {
                        player.binding.subtitlesPanel.setVisibility(View.GONE);
                    }

                    // The interstitial network is set up at most once per host. adsInitialized is
                    // set even when no network matches or a key is null, so no later end of media
                    // tries again.
                    if (!player.adsInitialized) {
                        // The network is picked by the exact settings string. Ironsource and
                        // Appodeal are initialized only when their app key is not null.
                        if ("AppLovin".equals(player.settingsManager.getSettings().getAdNetwork())) {
                            player.maxInterstitialAd =
                                    new MaxInterstitialAd(
                                            player.settingsManager.getSettings().getAppLovinInterstitialId(),
                                            player);
                            player.maxInterstitialAd.loadAd();
                        } else if ("AppNext".equals(player.settingsManager.getSettings().getAdNetwork())) {
                            Appnext.init(player);
                        } else if ("Ironsource".equals(player.settingsManager.getSettings().getAdNetwork())
                                && player.settingsManager.getSettings().getIronSourceAppKey() != null) {
                            IronSource.init(
                                    player,
                                    player.settingsManager.getSettings().getIronSourceAppKey(),
                                    IronSource.AD_UNIT.INTERSTITIAL);
                        } else if ("Appodeal".equals(player.settingsManager.getSettings().getAdNetwork())
                                && player.settingsManager.getSettings().getAppodealAppKey() != null) {
                            Appodeal.initialize(
                                    player,
                                    player.settingsManager.getSettings().getAppodealAppKey(),
                                    3);
                        }

                        player.adsInitialized = true;
                    }

                    // For "1", the next-play layout fades in over 500 ms with its loader showing
                    // and its info and details hidden. The season fetched by seasonId is then
                    // handed to PlayerAutoplaySubscriber.
                    if (((PlayerStateHolder) player.getPresenter())
                            .getMediaType()
                            .equals("1")) {
                        player.binding.nextPlayLayout.setVisibility(View.VISIBLE);
                        AlphaAnimation animation =
                                new AlphaAnimation(
                                        0.0f, 1.0f);
                        animation.setDuration(500L);
                        player.binding.nextPlayLayout.startAnimation(animation);
                        player.binding.nextPlayButton.setOnClickListener(
                                new PlayerDownloadListener(player, 1));
                        player.binding.nextPlayLoader.setVisibility(View.VISIBLE);
                        player.binding.nextPlayInfo.setVisibility(View.GONE);
                        player.binding.nextPlayDetails.setVisibility(View.GONE);
                        DataSource dataSource = player.dataSource;
                        String seasonId = ((PlayerStateHolder) player.getPresenter()).getSeasonId();
                        String apiKey = player.settingsManager.getSettings().apiKey;
                        com.ralrero.protobuf.a_2.i(
                                dataSource.api
                                        .getSeriesSeason(seasonId, apiKey)
                                        .subscribeOn(Schedulers.io()))
                                .subscribe(
                                        new PlayerAutoplaySubscriber(player));
                    } else if (((PlayerStateHolder) player.getPresenter())
                            .getMediaType()
                            .equals("anime")) {
                        // For "anime", the UI setup is the same but the button listener differs.
                        // The season comes through the view model's mediaResponseData, and a
                        // PlayerNextEpisodeObserver reacts to it.
                        player.binding.nextPlayLayout.setVisibility(View.VISIBLE);
                        AlphaAnimation animation =
                                new AlphaAnimation(
                                        0.0f, 1.0f);
                        animation.setDuration(500L);
                        player.binding.nextPlayLayout.startAnimation(animation);
                        player.binding.nextPlayButton.setOnClickListener(
                                new PlayerCastListener(player, 3));
                        player.binding.nextPlayLoader.setVisibility(View.VISIBLE);
                        player.binding.nextPlayInfo.setVisibility(View.GONE);
                        player.binding.nextPlayDetails.setVisibility(View.GONE);
                        PlayerViewModel vm = player.playerViewModel;
                        String seasonId = ((PlayerStateHolder) player.getPresenter()).getSeasonId();
                        String apiKey = player.settingsManager.getSettings().apiKey;
                        Single result = com.ralrero.protobuf.a_2.i(
                                vm.dataSource.api.getAnimeSeason(seasonId, apiKey)
                                        .subscribeOn(Schedulers.io()));
                        MutableLiveData<MediaResponse> mediaResponseData = vm.mediaResponseData;
                        LiveDataSetter consumer = new LiveDataSetter(mediaResponseData, 5);
                        ErrorHandler errorHandler = new ErrorHandler(vm, 1);
                        Disposable callback = result.subscribe(consumer, errorHandler);
                        // Keeping the subscription in vm.disposables ties its disposal to the view
                        // model. The observer below is added on each end of media that takes this
                        // path.
                        vm.disposables.add(callback);
                        player.playerViewModel
                                .mediaResponseData
                                .observe(player, new PlayerNextEpisodeObserver(player, 7));
                    } else {
                        // The remaining case is type "0". It shows the same layout and loads
                        // suggested content on the main thread into PlayerMovieSubscriber.
                        player.binding.nextPlayLayout.setVisibility(View.VISIBLE);
                        AlphaAnimation animation =
                                new AlphaAnimation(
                                        0.0f, 1.0f);
                        animation.setDuration(500L);
                        player.binding.nextPlayLayout.startAnimation(animation);
                        player.binding.nextPlayButton.setOnClickListener(
                                new PlayerButtonListener(player, 3));
                        player.binding.nextPlayLoader.setVisibility(View.VISIBLE);
                        player.binding.nextPlayInfo.setVisibility(View.GONE);
                        player.binding.nextPlayDetails.setVisibility(View.GONE);
                        DataSource dataSource = player.dataSource;
                        String apiKey = dataSource.settingsManager.getSettings().apiKey;
                        dataSource.api
                                .getSuggestedContent(apiKey)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        new PlayerMovieSubscriber(player));
                    }
                } else {
                    // With autoplay off or an empty or unknown type, the end of media acts like
                    // the back button.
                    player.onBackPressed();
                }
            }
        }
    }
}
