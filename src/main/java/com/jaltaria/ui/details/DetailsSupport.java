/*
 * Static helpers for the details screens: a preference check, Appodeal start-up, saving favourites
 * to the server or the local database, launching players and resolving host pages, and rewarded
 * ads. Each play path builds a MediaKeyBuilder key and passes it to openPlayer, which starts the
 * in-app player. showRewarded takes a network name, such as the one rewardedNetwork returns, and
 * hands it to a per-network show method or an inline listener. In every ad path the caller's
 * Runnable runs only from an SDK callback (a reward, a completed view or a close), so an ad that
 * fails to load or show never runs it.
 */
package com.jaltaria.ui.details;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.jaltaria.R;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import app.media.Episode;
import app.util.AppUtils;
import app.util.DialogUtils;
import app.model.MediaItem2;
import config.AppConfig;
import config.PrefKeys;
import data.DataSource;
import entities.FavoriteItem;
import helpers.WindowUtils;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Random;
import models.AnimeSource;
import playback.MediaKeyBuilder;
import player.CastPlayer;
import servers.ServerEntry;
import ua.AdCreative;

/**
 * What the details screens share: the licence check, starting the in-app player, and the rewarded
 * ads that unlock a title (each runs its action once the ad has been watched).
 */
public final class DetailsSupport {

    /**
     * There are no instances; every member is static.
     */
    private DetailsSupport() {
    }

    /**
     * True while the hidden status preference still holds its default; the details screens then
     * close the app.
     */
    public static boolean unverified(SharedPreferences preferences) {
        // A missing key reads back as the default, so a preference that was never written also
        // counts as unverified.
        return preferences.getString(PrefKeys.getKey(), PrefKeys.getDefault()).equals(PrefKeys.getDefault());
    }

    /**
     * Starts Appodeal for a screen that shows its ads, when it is the rewarded network and has an
     * app key; callback is the screen's own.
     */
    public static void initAppodeal(Activity activity, AppConfig settings, int adTypes, ApdInitializationCallback callback) {
        // adTypes is a bit mask, so one initialize call prepares every format it names;
        // BaseActivity passes INTERSTITIAL | REWARDED_VIDEO.
        if (android.support.v4.media.session.f_2.j(settings, "Appodeal") && settings.getSettings().getAppodealAppKey() != null) {
            Appodeal.initialize(activity, settings.getSettings().getAppodealAppKey(), adTypes, callback);
        }
    }

    /**
     * Adds a title to My List or takes it off: through call, the server's favourites, when one is
     * given, else as item in the local favourites. A toast says which was done.
     */
    public static Disposable saveFavorite(Context context, Single<?> call, DataSource data, FavoriteItem item, boolean add) {
        // Both paths use the same message. On the server path it appears only after the call
        // succeeds.
        String done = add ? "Added To Watchlist" : "Removed From Watchlist";
        // A non-null call means the server keeps the list. In that case item and data are not used
        // and the local database is not touched.
        if (call != null) {
            // The request runs on an io thread and the toasts run on the main thread. The returned
            // Disposable lets the caller drop the result if the screen goes away.
            return call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(answer -> Toast.makeText(context, done, Toast.LENGTH_SHORT).show(),
                            error -> Toast.makeText(context, R.string.connexion_error, Toast.LENGTH_SHORT).show());
        }
        // On the local path the toast is shown before the write is even attempted.
        Toast.makeText(context, done, Toast.LENGTH_SHORT).show();
        // The DAO call runs on an io thread, off the main thread, and nothing waits for it to
        // finish.
        return Completable.fromAction(() -> {
            if (add) {
                data.favoritesDao.save(item);
            } else {
                data.favoritesDao.delete(item);
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public static void openPlayer(Context context, MediaKeyBuilder key) {
        // The key travels as an intent extra, so MediaKeyBuilder has to be a type that putExtra
        // accepts.
        Intent intent = new Intent(context, EasyPlexMainPlayer.class);
        intent.putExtra(EasyPlexMainPlayer.MEDIA_KEY, key);
        context.startActivity(intent);
    }

    /**
     * The players' sheet for one address: VLC, MX Player and Web Video Caster are handed it, the app's player runs inApp.
     */
    public static void playerSheet(Context context, String link, String title, Runnable inApp) {
        // dialog_bottom_stream must hold every id looked up below. Otherwise findViewById returns
        // null and setting the listener throws.
        Dialog sheet = WindowUtils.createDialog(context, Window.FEATURE_NO_TITLE, R.layout.dialog_bottom_stream, true);
        // rows and players are parallel arrays: index i pairs a button with the player name passed
        // to AppUtils.playWith. Both must keep the same order and length.
        int[] rows = {R.id.vlc, R.id.mxPlayer, R.id.webCast};
        String[] players = {AppUtils.VLC, AppUtils.MX_PLAYER, AppUtils.WEB_VIDEO_CASTER};
        for (int i = 0; i < rows.length; i++) {
            // The player name is copied into a local on each pass because the lambda can capture
            // only effectively final values, not the loop index.
            String player = players[i];
            sheet.findViewById(rows[i]).setOnClickListener(v -> {
                // The sheet is dismissed first so that it is not left on screen when the chosen
                // player returns.
                sheet.dismiss();
                AppUtils.playWith(context, player, link, title);
            });
        }
        sheet.findViewById(R.id.easyplexPlayer).setOnClickListener(v -> {
            sheet.dismiss();
            // inApp lets each screen decide how its own player starts, for example through
            // playMovie or playEpisode.
            inApp.run();
        });
        sheet.findViewById(R.id.bt_close).setOnClickListener(v -> sheet.dismiss());
        sheet.show();
    }

    /**
     * Plays a movie's link; type "0" tells the player it is a movie.
     */
    public static void playMovie(Context context, MediaItem2 movie, String url) {
        // The arguments are positional: the movie supplies id, subtitle, title, url, backdrop,
        // premium, hls, server, poster and rating. Episode-only slots get null, position gets 0,
        // and the title is passed a second time in the show-name slot.
        openPlayer(context, MediaKeyBuilder.create(movie.getId(), null, movie.getSubtitle(), "0", movie.getTitle(), url,
                movie.getBackdropPath(), null, null, null, null, null, null, movie.getPremium(), 0, null,
                movie.getHls(), null, movie.getServer(), movie.getPosterPath(), null, null, null, movie.getTitle(),
                movie.getVoteAverage(), null, null, 0));
    }

    /**
     * Plays an episode of a show (source holds the episode and its place in the season, show the
     * series or anime); type is "1" for series and "anime" for animes.
     */
    public static void playEpisode(Context context, AnimeSource source, MediaItem2 show, String url, String type) {
        // A null episode number stays null. Any other value must be numeric, or Integer.valueOf
        // throws NumberFormatException.
        Integer number = source.episodeNumber == null ? null : Integer.valueOf(source.episodeNumber);
        // For example, season "1", episode "3" and name "Pilot" give "S01E3 : Pilot". The 0 is
        // fixed text, not padding.
        String title = "S0" + source.seasonNumber + "E" + source.episodeNumber + " : " + source.episodeName;
        // show supplies id, poster, name and rating. source supplies the episode fields, its place
        // in the season and its source.
        openPlayer(context, MediaKeyBuilder.create(show.getId(), null, null, type, title, url,
                source.getBackdropPath(), null, number, source.seasonNumber, source.episodeTmdb, source.seasonsId,
                source.episodeName, source.getPremium(), source.position, source.episodeId, source.getHls(), null,
                source.getServer(), show.getPosterPath(), null, null, source.source, show.getTitle(),
                show.getVoteAverage(), null, null, 0));
    }

    /**
     * The series episode row as the watch history keeps it (the series' row), with link to play and its place in
     * the season; title is the series' name.
     */
    public static AnimeSource episodeSource(Episode row, String title, String seasonNumber, String link, int position) {
        // The constructor takes the episode id, its getEpisodeTmdb value, the still image in both
        // image slots, the series title and the link. The fields below fill in the rest.
        AnimeSource source = new AnimeSource(String.valueOf(row.getId()), String.valueOf(row.getEpisodeTmdb()),
                row.getStillPath(), title, row.getStillPath(), link);
        // "1" is the series type that the player keys for series also carry, so a history row can
        // be told apart from an anime one.
        source.type = "1";
        source.seasonNumber = seasonNumber;
        source.seasonsId = String.valueOf(row.getSeasonsId());
        source.episodeId = String.valueOf(row.getId());
        source.episodeTmdb = String.valueOf(row.getEpisodeTmdb());
        source.episodeNumber = String.valueOf(row.getEpisodeNumber());
        source.episodeName = row.getEpisodeName();
        source.position = position;
        return source;
    }

    /**
     * Plays a series episode row as the server sends it, at position in its season; the episode becomes the
     * series' row of the watch history in data, where the series screen says watching goes on.
     */
    public static void playEpisode(Context context, DataSource data, Episode episode, String url, int position) {
        // episode.getName() is the series' name here and becomes the history row's title.
        AnimeSource played = episodeSource(episode, episode.getName(), String.valueOf(episode.getSeasonNumber()), url, position);
        // Nothing waits for the history insert: the player opens at once and the row is written on
        // an io thread.
        Completable.fromAction(() -> data.historyDao.insert(played)).subscribeOn(Schedulers.io()).subscribe();
        String title = "S0" + episode.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getEpisodeName();
        // The episode-id slot here gets the episode's getEpisodeTmdb value. This call also passes
        // DRM, subtitle type and intro and credits markers, which the other play methods leave
        // null or 0.
        openPlayer(context, MediaKeyBuilder.create(String.valueOf(episode.getId()), null, episode.getSubtitle(), "1",
                title, url, episode.getStillPath(), null, episode.getEpisodeNumber(),
                String.valueOf(episode.getSeasonNumber()), String.valueOf(episode.getEpisodeTmdb()),
                String.valueOf(episode.getSeasonsId()), episode.getEpisodeName(), episode.getPremium(), position,
                String.valueOf(episode.getEpisodeTmdb()), episode.getHls(), episode.getSubsType(), episode.getServer(),
                episode.getPosterPath(), episode.getDrm(), episode.getDrmType(), episode.getSource(), episode.getName(),
                episode.getVoteAverage(), episode.getIntroStart(), episode.getIntroEnd(), episode.getCreditsStart()));
    }

    /**
     * Hands then the address to play or download of an episode's link: of a video host's page, the first quality the
     * host gives.
     */
    public static void playable(Context context, AdCreative link, androidx.core.util.Consumer<String> then) {
        // Only a supported-hosts value of exactly 1 marks a page that needs resolving. Any other
        // value is handed back at once as a direct address.
        if (link.getSupportedHosts() != 1) {
            then.accept(link.getLink());
            return;
        }
        // Resolution is asynchronous, so then runs later from the listener, or not at all if
        // resolution fails.
        CastPlayer hosts = new CastPlayer(context);
        hosts.listener = new CastPlayer.PlayerOptionsHolder() {
            @Override
            public void onSuccess(ArrayList<ServerEntry> found, boolean multiQuality) {
                // Only the first entry is used, even when multiQuality reports several; an empty
                // list would throw here.
                then.accept(found.get(0).url);
            }

            @Override
            public void onError() {
                // On failure then is not called; the user sees a no-stream dialog instead.
                DialogUtils.showNoStream(context);
            }
        };
        // The listener is set before find because the results are delivered to it.
        hosts.find(link.getLink());
    }

    /**
     * Loads the AdMob rewarded ad of the settings and shows it; the reward runs onReward.
     */
    public static void showAdmobRewarded(Activity activity, AppConfig settings, Runnable onReward) {
        // The ad is loaded on each call and nothing is kept between calls, so it appears only
        // after the load completes.
        RewardedAd.load(activity, settings.getSettings().getRewardedUnitId(), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        // The reward callback runs onReward, not the dismissal, so closing the ad
                        // early unlocks nothing.
                        ad.show(activity, reward -> onReward.run());
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        // A load failure only shows a toast; onReward does not run.
                        Toast.makeText(activity, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Shows the Audience Network interstitial of the settings; closing it runs onReward.
     */
    public static void showFacebookRewarded(Activity activity, AppConfig settings, Runnable onReward) {
        // A new interstitial is made on each call and shown from onAdLoaded, so the show always
        // follows a completed load.
        InterstitialAd interstitialAd = new InterstitialAd(activity, settings.getSettings().getFacebookInterstitialPlacementId());
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // An interstitial has no reward callback, so closing it counts as watched, however
                // long it was viewed.
                onReward.run();
            }

            @Override
            public void onError(Ad ad, AdError error) {
                Toast.makeText(activity, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /**
     * Plays the Vungle rewarded placement of the settings; a completed view runs onReward.
     */
    public static void showVungleRewarded(Activity activity, AppConfig settings, Runnable onReward) {
        // Only onAdRewarded runs the action. The end and view callbacks stay empty so the action
        // cannot run twice.
        Vungle.playAd(settings.getSettings().getVungleRewardPlacementName(), new AdConfig(), new PlayAdCallback() {
            @Override
            public void creativeId(String creativeId) {
            }

            @Override
            public void onAdStart(String placementId) {
            }

            @Override
            public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
            }

            @Override
            public void onAdEnd(String placementId) {
            }

            @Override
            public void onAdClick(String placementId) {
            }

            @Override
            public void onAdRewarded(String placementId) {
                onReward.run();
            }

            @Override
            public void onAdLeftApplication(String placementId) {
            }

            @Override
            public void onError(String placementId, VungleException exception) {
                // An error only shows a toast; nothing is unlocked.
                Toast.makeText(activity, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdViewed(String placementId) {
            }
        });
    }

    /**
     * Shows the Appnext rewarded video of the settings; closing it runs onReward.
     */
    public static void showAppNextRewarded(Activity activity, AppConfig settings, Runnable onReward) {
        RewardedVideo rewardedVideo = new RewardedVideo(activity, settings.getSettings().getAppNextRewardId());
        // The close callback is the only trigger, so closing the video runs onReward whether or
        // not it was watched to the end.
        rewardedVideo.setOnAdClosedCallback(onReward::run);
        rewardedVideo.loadAd();
        rewardedVideo.showAd();
    }

    /**
     * The rewarded network the settings name; for "Auto", one of the others picked at random.
     */
    public static String rewardedNetwork(Context context, AppConfig settings) {
        // Any value other than exactly "Auto" is returned unchanged, and null comes back as null.
        String network = settings.getSettings().getRewardedNetwork();
        if (!"Auto".equals(network)) {
            return network;
        }
        // There are eight candidates, each with an equal chance; for example, nextInt returning 5
        // picks R.string.admob.
        int[] networks = {R.string.applovin, R.string.vungle, R.string.ironsource, R.string.appnext, R.string.unityads,
                R.string.admob, R.string.facebook, R.string.appodeal};
        // The name comes from the same string resources that showRewarded compares against, and
        // each of the eight has a branch there.
        return context.getString(networks[new Random().nextInt(networks.length)]);
    }

    /**
     * Shows the rewarded ad of network (a name rewardedNetwork gives); onReward runs once it has been watched. A name
     * of no network shows no ad.
     */
    public static void showRewarded(Activity activity, AppConfig settings, String network, Runnable onReward) {
        // Names are compared with string resources, so network must match one of those texts
        // exactly, as rewardedNetwork's results do.
        if (activity.getString(R.string.vungle).equals(network)) {
            showVungleRewarded(activity, settings, onReward);
        } else if (activity.getString(R.string.appnext).equals(network)) {
            showAppNextRewarded(activity, settings, onReward);
        } else if (activity.getString(R.string.admob).equals(network)) {
            showAdmobRewarded(activity, settings, onReward);
        } else if (activity.getString(R.string.facebook).equals(network)) {
            showFacebookRewarded(activity, settings, onReward);
        } else if (activity.getString(R.string.applovin).equals(network)) {
            // The AppLovin rewarded instance is built from the interstitial id setting.
            MaxRewardedAd ad = MaxRewardedAd.getInstance(settings.getSettings().getAppLovinInterstitialId(), activity);
            ad.setListener(new MaxRewardedAdListener() {
                /** The ad shows once: a later load of the shared ad (another screen's) is not for this reward. */
                private boolean shown;

                @Override
                public void onAdLoaded(MaxAd loaded) {
                    if (!shown) {
                        shown = true;
                        ad.showAd();
                    }
                }

                @Override
                public void onUserRewarded(MaxAd shown, MaxReward reward) {
                    // Only the reward callback unlocks, not hiding or completing the video.
                    onReward.run();
                }

                @Override
                public void onRewardedVideoStarted(MaxAd shown) {
                }

                @Override
                public void onRewardedVideoCompleted(MaxAd shown) {
                }

                @Override
                public void onAdDisplayed(MaxAd shown) {
                }

                @Override
                public void onAdHidden(MaxAd shown) {
                }

                @Override
                public void onAdClicked(MaxAd shown) {
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // A load failure only shows a toast; onReward does not run.
                    Toast.makeText(activity, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAdDisplayFailed(MaxAd shown, MaxError error) {
                }
            });
            ad.loadAd();
        } else if (activity.getString(R.string.ironsource).equals(network)) {
            // The listener is set before the show call, so this call's onReward receives the
            // reward.
            IronSource.setLevelPlayRewardedVideoListener(new LevelPlayRewardedVideoListener() {
                @Override
                public void onAdRewarded(Placement placement, AdInfo adInfo) {
                    onReward.run();
                }

                @Override
                public void onAdAvailable(AdInfo adInfo) {
                }

                @Override
                public void onAdUnavailable() {
                }

                @Override
                public void onAdOpened(AdInfo adInfo) {
                }

                @Override
                public void onAdClosed(AdInfo adInfo) {
                }

                @Override
                public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
                    Toast.makeText(activity, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAdClicked(Placement placement, AdInfo adInfo) {
                }
            });
            // The ad is shown straight away; no load step runs here.
            IronSource.showRewardedVideo(settings.getSettings().getIronSourceRewardedPlacement());
        } else if (activity.getString(R.string.unityads).equals(network)) {
            UnityAds.show(activity, settings.getSettings().getUnityRewardedPlacementId(), new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    // Only the COMPLETED state rewards; any other completion state ends without
                    // running onReward.
                    if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                        onReward.run();
                    }
                }

                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    Toast.makeText(activity, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {
                }

                @Override
                public void onUnityAdsShowClick(String placementId) {
                }
            });
        } else if (activity.getString(R.string.appodeal).equals(network)) {
            // The callbacks are set on the SDK before the show call, so the finish event reaches
            // this call's onReward.
            Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
                @Override
                public void onRewardedVideoFinished(double amount, String currency) {
                    // The finish event is the reward signal; closing the video does nothing on its
                    // own.
                    onReward.run();
                }

                @Override
                public void onRewardedVideoLoaded(boolean isPrecache) {
                }

                @Override
                public void onRewardedVideoFailedToLoad() {
                }

                @Override
                public void onRewardedVideoShown() {
                }

                @Override
                public void onRewardedVideoShowFailed() {
                    Toast.makeText(activity, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onRewardedVideoClosed(boolean finished) {
                }

                @Override
                public void onRewardedVideoExpired() {
                }

                @Override
                public void onRewardedVideoClicked() {
                }
            });
            // The show goes through the SDK that initAppodeal starts with the REWARDED_VIDEO type
            // included in its mask.
            Appodeal.show(activity, Appodeal.REWARDED_VIDEO);
        }
    }
}
