/*
 * Runs one of several click actions chosen by actionId, treating owner as the screen or holder,
 * item as the media, episode, link or id, and extra usually as the dialog hosting the button.
 * onClick copies the fields to locals, casts them to the types its branch expects, and every
 * branch except 0 ends by hiding or dismissing that dialog. Branches start playback (directly,
 * through ActivityNavigator or by link), start a download, remove saved or history entries, or
 * show an interstitial or rewarded ad from the network named in the app settings. Callers must
 * pair each actionId with matching argument types, since a mismatch fails only at the cast, with
 * ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.jaltaria.R;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.jaltaria.ui.seriedetails.EpisodeDetailsActivity;
import com.jaltaria.ui.streaming.StreamingetailsActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import app.cast.ui.MediaListAdapter;
import app.cast.ui.SelectorState;
import app.episodes.AppnextAdClickedListener;
import app.episodes.AppNextLoadedCallback;
import app.episodes.AppnextAdOpenedListener;
import app.episodes.EpisodeAdapter;
import app.episodes.EpisodeListAdapter;
import app.episodes.PlaybackHolder;
import app.media.Episode;
import data.EpisodeRepository;
import dd.ListAdapterHolder;
import episodesplayer.AppNextClosedCallback;
import episodesplayer.AppNextErrorCallback;
import episodesplayer.AppodealInterstitialListener;
import episodesplayer.FacebookInterstitialListener;
import dd.IronSourceInterstitialListener;
import dd.AdMobLoadFailureCallback;
import dd.AppodealInterstitialCallback;
import dd.AdLoader;
import episodesplayer.ListIronSourceInterstitialListener;
import episodesplayer.ListMaxInterstitialListener;
import episodesplayer.ListUnityLoadListener;
import dd.MaxInterstitialListener;
import dd.StreamCountdownTimer;
import dd.UnityLoadListener;
import app.ui.listeners2.VungleLoadCallback;
import episodesplayer.VunglePlayCallback;
import helpers.WindowUtils;
import config.AppConfig;
import models.AnimeSource;
import app.model.MediaItem2;
import player.PlayerStateHolder;
import streamingads.AppodealRewardedCallbacks;
import streamingads.IronSourceRewardedListener;
import streamingads.MaxRewardedListener;
import streamingads.UnityShowListener;
import downloads.DownloadsAdapter;
import utils.ActivityNavigator;
import app.util.DialogUtils;
import ua.AdCreative;
import watchlists.HistoryMediaAdapter;
import watchlists.HistoryMediaRemoveObserver;
import watchlists.SavedMediaAdapter;
import watchlists.SavedMediaRemoveObserver;

import java.util.Random;

// Click listener shared by several dialogs; actionId selects which action runs.
public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 to 10 have their own case, and any other value, negative or
     * above 10, runs the default cast-player branch.
     */
    public final int actionId;
    /**
     * Screen or view holder the action works on; its runtime type must match what the actionId
     * branch casts it to.
     */
    public final Object owner;
    public final Object item;
    /**
     * Usually the dialog that is closed after the action; for action 0 it is instead the
     * AnimeSource to stream.
     */
    public final Object extra;

    public ClickHandler(int actionId, Object owner, Object item, Object extra) {
        this.actionId = actionId;
        this.owner = owner;
        this.item = item;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionId = this.actionId;
        Object owner = this.owner;
        Object extra = this.extra;
        Object item = this.item;
        switch(actionId) {
            // Gating before streaming an anime source. The tests run in order and the first match
            // wins: premium 1 with f0_2.c == 1 streams after onPremiumPlay; watch-ads option 1,
            // premium not 1 and f0_2.c == 0 opens the subscribe dialog; option 0 with premium 0
            // streams; f0_2.c == 1 with premium 0 streams; anything else shows the
            // premium-required dialog.
            case 0:
                AnimeDetailsActivity animeDetailsActivity =
                        (AnimeDetailsActivity) owner;
                MediaItem2 mediaItem2 =
                        (MediaItem2) item;
                AnimeSource source =
                        (AnimeSource) extra;
                if (mediaItem2.getPremium() == 1 && androidx.appcompat.app.f0_2.c(animeDetailsActivity.authManager) == 1) {
                    animeDetailsActivity.premiumHelper.onPremiumPlay();
                    animeDetailsActivity.startStream(source, mediaItem2);
                    return;
                }
                else if (animeDetailsActivity.settingsManager.getSettings().getWatchAdsOption() == 1 && mediaItem2.getPremium() != 1 && androidx.appcompat.app.f0_2.c(animeDetailsActivity.authManager) == 0) {
                    // The subscribe dialog has no title bar (feature 1 is
                    // Window.FEATURE_NO_TITLE), ignores back presses, fills its window (-1 is
                    // MATCH_PARENT) and sits at the bottom (gravity 80 is Gravity.BOTTOM).
                    Dialog dialogUpgrade = new Dialog(animeDetailsActivity);
                    dialogUpgrade.requestWindowFeature(1);
                    dialogUpgrade.setContentView(R.layout.dialog_subscribe);
                    dialogUpgrade.setCancelable(false);
                    WindowManager.LayoutParams layoutParams = android.support.v4.media.e_2.a(0, dialogUpgrade.getWindow());
                    WindowUtils.copyAttributes(dialogUpgrade, layoutParams);
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    dialogUpgrade.findViewById(R.id.text_view_go_pro).setOnClickListener(new MediaActionHandler(1, animeDetailsActivity, dialogUpgrade));
                    // The watch-ads button gets the source, the media and this dialog, with code
                    // 1, so AdDialogClickListener can act on all three.
                    dialogUpgrade.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdDialogClickListener(animeDetailsActivity, source, mediaItem2, dialogUpgrade, 1));
                    android.support.v4.media.session.g_2.j(dialogUpgrade, 1, dialogUpgrade.findViewById(R.id.bt_close), layoutParams);
                    return;

                }

                else if (animeDetailsActivity.settingsManager.getSettings().getWatchAdsOption() == 0 && mediaItem2.getPremium() == 0) {
                    animeDetailsActivity.startStream(source, mediaItem2);
                    return;
                }

                else if (androidx.appcompat.app.f0_2.c(animeDetailsActivity.authManager) == 1 && mediaItem2.getPremium() == 0) {
                    animeDetailsActivity.startStream(source, mediaItem2);
                    return;
                }
                else {
                    // Example: premium 1 with f0_2.c 0 fails every test above, since the later
                    // ones all need premium 0 or premium not 1, and ends here.
                    DialogUtils.showPremiumRequired(animeDetailsActivity);
                    return;
                }
            // Plays the episode link through the static playStream with the holder's context;
            // hide() keeps the dialog object alive and does not fire its dismiss listener, unlike
            // dismiss().
            case 1:
                PlaybackHolder playbackHolder = (PlaybackHolder) owner;
                Episode episode = (Episode) item;
                Dialog episodeDialog = (Dialog) extra;
                String link = episode.getLink();
                EpisodeListAdapter.EpisodeViewHolder.playStream(playbackHolder.context, episode, link);
                episodeDialog.hide();
                return;
            // Hands the episode link to ActivityNavigator.openInVlc with the adapter's context and
            // config, both reached through the holder's adapter field.
            case 2:
                EpisodeAdapter.EpisodeViewHolder episodeViewHolder = (EpisodeAdapter.EpisodeViewHolder) owner;
                Episode adapterEpisode = (Episode) item;
                Dialog streamDialog = (Dialog) extra;
                EpisodeAdapter episodeAdapter = episodeViewHolder.adapter;
                ActivityNavigator.openInVlc(episodeAdapter.context, adapterEpisode.getLink(), adapterEpisode, episodeAdapter.config);
                streamDialog.hide();
                return;
            // Here item is an AdCreative, not media; its link is passed to the holder's
            // startDownload, and the dialog is dismissed.
            case 3:
                DownloadsAdapter.DownloadHolder downloadHolder = (DownloadsAdapter.DownloadHolder) owner;
                AdCreative downloadLink = (AdCreative) item;
                Dialog dialog = (Dialog) extra;
                downloadHolder.startDownload(downloadLink, downloadLink.getLink());
                dialog.dismiss();
                return;
            case 4:
                SavedMediaAdapter.SavedViewHolder savedHolder = (SavedMediaAdapter.SavedViewHolder) owner;
                MediaItem2 savedMedia = (MediaItem2) item;
                Dialog savedDialog = (Dialog) extra;
                EpisodeRepository episodeRepository = savedHolder.outer.repository;
                // The favourite removal runs on the io scheduler and reports to
                // SavedMediaRemoveObserver; the dialog is dismissed at once, without waiting for
                // the request.
                com.ralrero.protobuf.a_2.i(episodeRepository.api.removeMovieFromFavorites(savedMedia.getId()).subscribeOn(io.reactivex.schedulers.Schedulers.io())).subscribe(new SavedMediaRemoveObserver(savedHolder));
                savedDialog.dismiss();
                // The holder's follow-up runnable (k_2 with 12) runs on the main thread 300 ms
                // after the click, whether or not the removal has finished.
                new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.k_2(savedHolder, 12), 300L);
                return;
            case 5:
                HistoryMediaAdapter.HistoryViewHolder historyHolder = (HistoryMediaAdapter.HistoryViewHolder) owner;
                MediaItem2 historyMedia = (MediaItem2) item;
                Dialog historyDialog = (Dialog) extra;
                HistoryMediaAdapter historyAdapter = historyHolder.outer;
                // Cloud removal needs sync set to 1 and a non-null access token; && skips
                // getUser() when sync is off, and the local path below runs otherwise.
                if (historyAdapter.settingsManager.getSettings().getCloudSyncEnabled() == 1 && historyAdapter.authManager.getUser().getAccessToken() != null) {
                    com.ralrero.protobuf.a_2.i(historyAdapter.removeFromHistory(historyMedia).subscribeOn(io.reactivex.schedulers.Schedulers.io())).subscribe(new HistoryMediaRemoveObserver(historyHolder));
                    historyDialog.dismiss();
                    // Same 300 ms main-thread follow-up as action 4, with 13 instead of 12.
                    new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.k_2(historyHolder, 13), 300L);
                    return;
                }
                // Local deletion runs on the io scheduler and its Disposable goes to the adapter's
                // compositeDisposable; this path posts no delayed runnable.
                historyAdapter.compositeDisposable.add(io.reactivex.Completable.fromAction(() -> historyAdapter.deleteLocal(historyMedia)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
                historyDialog.dismiss();
                return;
            case 6:
                // Interstitial from the player screen: the player is paused, the configured
                // network name is compared with string resources and only the first match requests
                // an ad; with no match no ad runs, yet the dialog is still dismissed.
                StreamCountdownTimer.AdController playerHolder = (StreamCountdownTimer.AdController) owner;
                MediaItem2 playerMedia = (MediaItem2) item;
                Dialog playerDialog = (Dialog) extra;
                StreamCountdownTimer countdownTimer = playerHolder.timer;
                ((EasyPlexMainPlayer) countdownTimer.playerController).pausePlayer();
                AppConfig appConfig = countdownTimer.settingsManager;
                String network = appConfig.getSettings().getAdNetwork();
                Context context = countdownTimer.context;
                // Uses the MaxInterstitialAd already held by the timer; this branch creates none,
                // so it must be set before this click.
                if (context.getString(R.string.applovin).equals(network)) {
                    countdownTimer.maxInterstitialAd.showAd();
                    countdownTimer.maxInterstitialAd.setListener(new MaxInterstitialListener(playerHolder, playerMedia));
                }
                else if (context.getString(R.string.vungle).equals(network)) {
                    // The same Vungle placement is loaded and then played at once;
                    // VunglePlayCallback receives the holder and media.
                    Vungle.loadAd(appConfig.getSettings().getVungleInterstitialPlacementId(), new VungleLoadCallback());
                    Vungle.playAd(appConfig.getSettings().getVungleInterstitialPlacementId(), new AdConfig(), new VunglePlayCallback(playerHolder, playerMedia));
                }
                else if (context.getString(R.string.ironsource).equals(network)) {
                    IronSource.loadInterstitial();
                    IronSource.setLevelPlayInterstitialListener(new IronSourceInterstitialListener(playerHolder, playerMedia));
                }
                else if (context.getString(R.string.appnext).equals(network)) {
                    // A new AppNext Interstitial is made on every click and stored on the timer,
                    // replacing any earlier one; only the closed callback is given the holder and
                    // media.
                    countdownTimer.appNextInterstitial = new Interstitial(context, appConfig.getSettings().getAppNextPlacementId());
                    countdownTimer.appNextInterstitial.loadAd();
                    countdownTimer.appNextInterstitial.showAd();
                    countdownTimer.appNextInterstitial.setOnAdLoadedCallback(new AppNextLoadedCallback(1));
                    countdownTimer.appNextInterstitial.setOnAdOpenedCallback(new AppnextAdOpenedListener(1));
                    countdownTimer.appNextInterstitial.setOnAdClickedCallback(new AppnextAdClickedListener(1));
                    countdownTimer.appNextInterstitial.setOnAdClosedCallback(new AppNextClosedCallback(playerHolder, playerMedia, 0));
                    countdownTimer.appNextInterstitial.setOnAdErrorCallback(new AppNextErrorCallback(0));
                }
                else if (context.getString(R.string.unityads).equals(network)) {
                    ((EasyPlexMainPlayer) countdownTimer.playerController).pausePlayer();
                    ((PlayerStateHolder) ((EasyPlexMainPlayer) context).getPresenter()).setPlayWhenReady(false);
                    // Unity also turns off playWhenReady on the player's presenter first, which
                    // needs context to be an EasyPlexMainPlayer; the load listener receives holder
                    // and media.
                    UnityAds.load(appConfig.getSettings().getUnityInterstitialPlacementId(), new UnityLoadListener(playerHolder, playerMedia));
                }
                else if (context.getString(R.string.admob).equals(network)) {
                    ((EasyPlexMainPlayer) countdownTimer.playerController).pausePlayer();
                    // AdMob loads with a fresh AdRequest, and the load callback ListAdapterHolder
                    // receives holder and media.
                    InterstitialAd.load(context, appConfig.getSettings().getAdMobInterstitialUnitId(), new AdRequest.Builder().build(), new ListAdapterHolder(playerHolder, playerMedia));
                }
                else if (context.getString(R.string.facebook).equals(network)) {
                    com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, appConfig.getSettings().getFacebookInterstitialPlacementId());
                    // A new Facebook InterstitialAd is built per click, and its listener is handed
                    // that ad object together with holder and media.
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(playerHolder, interstitialAd, playerMedia)).build());
                }
                else if (context.getString(R.string.appodeal).equals(network)) {
                    // For Appodeal the callbacks are registered, then the interstitial is shown.
                    Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener(playerHolder, playerMedia));
                    Appodeal.show((EasyPlexMainPlayer) countdownTimer.playerController, Appodeal.INTERSTITIAL);
                }
                playerDialog.dismiss();
                return;
            case 7:
                // Same dispatch as action 6 for the AdLoader's holder, except: Vungle plays
                // without loading, AppNext reuses adLoader.appNextInterstitial (never created
                // here, so it must already exist), Unity shows a not-ready message when its
                // placement id is null, and Appodeal matches the literal "Appodeal" rather than a
                // string resource.
                AdLoader.EpisodeViewHolder listHolder = (AdLoader.EpisodeViewHolder) owner;
                MediaItem2 listMedia = (MediaItem2) item;
                Dialog listDialog = (Dialog) extra;
                AdLoader adLoader = listHolder.outer;
                ((EasyPlexMainPlayer) adLoader.player).pausePlayer();
                AppConfig listConfig = adLoader.appConfig;
                String listNetwork = listConfig.getSettings().getAdNetwork();
                Context listContext = adLoader.context;
                if (listContext.getString(R.string.applovin).equals(listNetwork)) {
                    adLoader.maxInterstitialAd.showAd();
                    adLoader.maxInterstitialAd.setListener(new ListMaxInterstitialListener(listHolder, listMedia));
                }
                else if (listContext.getString(R.string.vungle).equals(listNetwork)) {
                    Vungle.playAd(listConfig.getSettings().getVungleInterstitialPlacementId(), new AdConfig(), new VunglePlayCallback(listHolder, listMedia));
                }
                else if (listContext.getString(R.string.ironsource).equals(listNetwork)) {
                    IronSource.loadInterstitial();
                    // From IronSource on, the listeners receive the AdLoader itself, while the
                    // AppLovin, Vungle and AppNext-closed callbacks above and below receive the
                    // list holder.
                    IronSource.setLevelPlayInterstitialListener(new ListIronSourceInterstitialListener(adLoader, listMedia));
                }
                else if (listContext.getString(R.string.appnext).equals(listNetwork)) {
                    adLoader.appNextInterstitial.showAd();
                    // The AppNext callbacks get the ints 2 and 1 here, where action 6 passes 1 and
                    // 0.
                    adLoader.appNextInterstitial.setOnAdLoadedCallback(new AppNextLoadedCallback(2));
                    adLoader.appNextInterstitial.setOnAdOpenedCallback(new AppnextAdOpenedListener(2));
                    adLoader.appNextInterstitial.setOnAdClickedCallback(new AppnextAdClickedListener(2));
                    adLoader.appNextInterstitial.setOnAdClosedCallback(new AppNextClosedCallback(listHolder, listMedia, 1));
                    adLoader.appNextInterstitial.setOnAdErrorCallback(new AppNextErrorCallback(1));
                }
                else if (listContext.getString(R.string.unityads).equals(listNetwork)) {
                    ((EasyPlexMainPlayer) adLoader.player).pausePlayer();
                    ((PlayerStateHolder) ((EasyPlexMainPlayer) listContext).getPresenter()).setPlayWhenReady(false);
                    if (listConfig.getSettings().getUnityInterstitialPlacementId() == null) {
                        ActivityNavigator.showMessage(listContext, listContext.getString(R.string.rewards_ads_not_ready));
                    }
                    else {
                        UnityAds.load(listConfig.getSettings().getUnityInterstitialPlacementId(), new ListUnityLoadListener(adLoader, listMedia));
                    }
                }
                else if (listContext.getString(R.string.admob).equals(listNetwork)) {
                    ((EasyPlexMainPlayer) adLoader.player).pausePlayer();
                    InterstitialAd.load(listContext, listConfig.getSettings().getAdMobInterstitialUnitId(), new AdRequest.Builder().build(), new AdMobLoadFailureCallback(adLoader, listMedia));
                }
                else if (listContext.getString(R.string.facebook).equals(listNetwork)) {
                    com.facebook.ads.InterstitialAd listInterstitialAd = new com.facebook.ads.InterstitialAd(listContext, listConfig.getSettings().getFacebookInterstitialPlacementId());
                    listInterstitialAd.loadAd(listInterstitialAd.buildLoadAdConfig().withAdListener(new dd.FacebookInterstitialListener(adLoader, listInterstitialAd, listMedia)).build());
                }
                else if ("Appodeal".equals(listNetwork)) {
                    Appodeal.setInterstitialCallbacks(new AppodealInterstitialCallback(adLoader, listMedia));
                    Appodeal.show((EasyPlexMainPlayer) adLoader.player, Appodeal.INTERSTITIAL);
                }
                listDialog.dismiss();
                return;
            case 8:
                // Same as action 2, but the activity itself supplies the context and config.
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) owner;
                Episode detailsEpisode = (Episode) item;
                Dialog selector = (Dialog) extra;
                ActivityNavigator.openInVlc(episodeDetailsActivity, detailsEpisode.getLink(), detailsEpisode, episodeDetailsActivity.config);
                selector.hide();
                return;
            case 9:
                // Rewarded ad before streaming: the rewarded network setting picks it; only
                // AppLovin is compared with a string resource, the others with literal names, and
                // an unmatched name shows no ad but still dismisses the dialog.
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) owner;
                MediaItem2 streamMedia = (MediaItem2) item;
                Dialog dialogWatchAds = (Dialog) extra;
                String rewardedNetwork = streamingetailsActivity.settingsManager.getSettings().getRewardedNetwork();
                if (streamingetailsActivity.getString(R.string.applovin).equals(rewardedNetwork)) {
                    // AppLovin shows only when the ad reports ready, but the listener is
                    // registered on both paths.
                    if (streamingetailsActivity.maxRewardedAd.isReady()) {
                        streamingetailsActivity.maxRewardedAd.showAd();
                    }
                    streamingetailsActivity.maxRewardedAd.setListener(new MaxRewardedListener(streamingetailsActivity, streamMedia));
                }
                else if ("Vungle".equals(rewardedNetwork)) {
                    streamingetailsActivity.showVungleRewardedAd(streamMedia);
                }
                else if ("Ironsource".equals(rewardedNetwork)) {
                    IronSource.showRewardedVideo(streamingetailsActivity.settingsManager.getSettings().getIronSourceRewardedPlacement());
                    IronSource.setLevelPlayRewardedVideoListener(new IronSourceRewardedListener(streamingetailsActivity, streamMedia));
                }
                else if ("AppNext".equals(rewardedNetwork)) {
                    streamingetailsActivity.showAppNextRewardedAd(streamMedia);
                }
                else if ("UnityAds".equals(rewardedNetwork)) {
                    UnityAds.show(streamingetailsActivity, streamingetailsActivity.settingsManager.getSettings().getUnityRewardedPlacementId(), new UnityShowListener(streamingetailsActivity, streamMedia));
                }
                else if ("Admob".equals(rewardedNetwork)) {
                    streamingetailsActivity.showAdmobRewardedAd(streamMedia);
                }
                else if ("Facebook".equals(rewardedNetwork)) {
                    streamingetailsActivity.showFacebookRewardedAd(streamMedia);
                }
                else if ("Appodeal".equals(rewardedNetwork)) {
                    Appodeal.show(streamingetailsActivity, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardedCallbacks(streamingetailsActivity, streamMedia));
                }
                else if ("Auto".equals(rewardedNetwork)) {
                    // Auto draws nextInt(7), 0 to 6, each about one time in seven; 1 to 6 map to
                    // the cases below and 0 falls to default, which is AdMob. Example: a draw of 4
                    // shows Vungle. AppLovin is never drawn.
                    switch (new Random().nextInt(7)) {
                        case 1:
                            UnityAds.show(streamingetailsActivity, streamingetailsActivity.settingsManager.getSettings().getUnityRewardedPlacementId(), new UnityShowListener(streamingetailsActivity, streamMedia));
                            break;
                        case 2:
                            Appodeal.show(streamingetailsActivity, Appodeal.REWARDED_VIDEO);
                            Appodeal.setRewardedVideoCallbacks(new AppodealRewardedCallbacks(streamingetailsActivity, streamMedia));
                            break;
                        case 3:
                            streamingetailsActivity.showFacebookRewardedAd(streamMedia);
                            break;
                        case 4:
                            streamingetailsActivity.showVungleRewardedAd(streamMedia);
                            break;
                        case 5:
                            streamingetailsActivity.showAppNextRewardedAd(streamMedia);
                            break;
                        case 6:
                            IronSource.showRewardedVideo(streamingetailsActivity.settingsManager.getSettings().getIronSourceRewardedPlacement());
                            IronSource.setLevelPlayRewardedVideoListener(new IronSourceRewardedListener(streamingetailsActivity, streamMedia));
                            break;
                        default:
                            streamingetailsActivity.showAdmobRewardedAd(streamMedia);
                            break;
                    }
                }
                dialogWatchAds.dismiss();
                return;
            case 10:
                // Here item is the trailer id, streamed through startLinkStream with the
                // activity's config and null as the last argument.
                StreamingetailsActivity trailerActivity = (StreamingetailsActivity) owner;
                String trailerId = (String) item;
                Dialog trailerDialog = (Dialog) extra;
                ActivityNavigator.startLinkStream(trailerActivity, trailerId, trailerActivity.config, null);
                trailerDialog.hide();
                return;
            default:
                // Any actionId without its own case lands here, so owner must be a SelectorState;
                // the context and config come from the list adapter two outer links away.
                SelectorState selectorState = (SelectorState) owner;
                MediaItem2 castMedia = (MediaItem2) item;
                Dialog castDialog = (Dialog) extra;
                MediaListAdapter.MediaViewHolder holder = selectorState.outer;
                Context castContext =  holder.outer.context;
                // The media must have at least one video, otherwise get(0) throws.
                String castLink =  castMedia.getVideos().get(0).getLink();
                ActivityNavigator.openInVlc(castContext, castLink, castMedia, holder.outer.config);
                castDialog.hide();
        }
    }
}
