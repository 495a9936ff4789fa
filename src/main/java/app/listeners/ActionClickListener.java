/*
 * Handles a click on one entry of a server or ad chooser dialog by switching on actionType across
 * thirteen numbered cases and a default. Each branch casts source, items and data to the types it
 * expects, so the caller must pair the action number with matching objects, or a
 * ClassCastException is thrown at click time. Most branches take the URL at position in a
 * ServerEntry list, pass it with a media object to an external-player helper in ActivityNavigator,
 * and then hide the dialog. Case 5 instead shows an interstitial from the ad network named in
 * settings and then dismisses the dialog. All state is set once in a constructor and never
 * changes.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.jaltaria.R;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.animes.AnimeSourceListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.ArrayList;

import app.cast.ui.PopupContext;
import app.cast.ui.SeasonClickState;
import app.model.AdUnit;
import app.media.Episode;
import app.episodes.AppNextLoadedCallback;
import app.episodes.AppnextAdClickedListener;
import app.episodes.AppnextAdOpenedListener;
import app.episodes.PlaybackHolder;
import episodes.SerieEpisodeAdapter.SerieEpisodeHolder.ServerClickState;
import episodes.SerieEpisodeAdapter.SerieEpisodeHolder.ServerFetchState;
import app.episodes.StreamingAdapter;
import models.AnimeSource;
import app.model.MediaItem2;
import dd.AdMobRetryLoadCallback;
import dd.AppLovinAdListener;
import dd.AppNextCloseListener;
import dd.AppNextErrorListener;
import dd.AppodealCallbacks;
import dd.FacebookDismissListener;
import dd.IronSourceListener;
import dd.MoviesFragment;
import dd.UnityFallbackLoadListener;
import dd.VungleLoadListener;
import dd.VungleAdEndListener;
import app.model.MediaResponse;
import app.ui.listeners2.EpisodeClickHandler;
import seasons.SeasonAdapter.SeasonViewHolder.MovieClickState;
import series.SeriesAdapter.SeriesViewHolder.SeriesClickState;
import series.SeriesAdapter.SeriesViewHolder.SeriesDownloadState;
import series.SeriesAdapter.SeriesViewHolder.SeriesFetchState;
import series.SeriesAdapter.SeriesViewHolder.SeriesLoadState;
import servers.ServerEntry;
import streams.MediaStream;
import utils.ActivityNavigator;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 12 each have their own case, and any other value,
     * including a negative one, goes to the default branch.
     */
    public final int actionType;
    /**
     * The holder a branch reaches its context and settings manager through; its required type
     * depends on actionType.
     */
    public final Object source;
    /**
     * Usually an ArrayList of ServerEntry, but a MediaResponse in case 2 and a Context in case 5.
     */
    public final Object items;
    /**
     * Index into the items list, or into the creatives of the first response item in case 2; out
     * of range it throws IndexOutOfBoundsException on click.
     */
    public final int position;
    /**
     * The media object handed to the player helper; its type varies by branch (AnimeSource,
     * Episode, MediaItem2, AdUnit or MediaResponse).
     */
    public final Object data;
    /**
     * Hidden after a successful branch, except in case 5, which dismisses it.
     */
    public final Dialog dialog;

    /**
     * General constructor with position before data; actionType comes last.
     */
    public ActionClickListener(Object source, Object items, int position, Object data, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.source = source;
        this.items = items;
        this.position = position;
        this.data = data;
        this.dialog = dialog;
    }

    /**
     * Same as the first constructor with data and position swapped in the signature; Java picks
     * the overload from the argument types. For example, (src, list, 3, ep, d, 1) binds the first
     * and (src, list, ep, 3, d, 1) the second.
     */
    public ActionClickListener(Object source, Object items, Object data, int position, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.source = source;
        this.items = items;
        this.data = data;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * Typed constructor that fixes actionType to 8, the download branch, so its argument types are
     * checked at compile time.
     */
    public ActionClickListener(SeriesDownloadState source, MediaItem2 media, ArrayList<ServerEntry> items, int position, Dialog dialog) {
        this.actionType = 8;
        this.source = source;
        this.data = media;
        this.items = items;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0: {
                AnimeSourceListener listener = (AnimeSourceListener) source;
                ArrayList<ServerEntry> links = (ArrayList<ServerEntry>) items;
                AnimeSource media = (AnimeSource) data;
                int itemPosition = position;
                Dialog popup = dialog;

                // Builds an explicit intent with a video MIME type, bound to the org.videolan.vlc
                // package, so only that app can receive it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(links.get(itemPosition).url), "video/*");
                intent.setPackage("org.videolan.vlc");

                intent.putExtra("title", media.getTitle());
                // The Bundle returned here is the same object sent under both header extras below.
                Bundle headers = android.support.v4.media.a_2.f(intent, "poster", media.getPosterPath());

                AnimeDetailsActivity activity = listener.holder.activity;
                android.support.v4.media.b_2.j(activity.userAgent, headers, "User-Agent");

                // One bundle is placed under two extra keys so the same values are available under
                // either key.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                intent.putExtra("headers", headers);
                intent.putExtra("secure_uri",  true);

                // The dialog is hidden only after startActivity succeeds, so when VLC is missing
                // it stays open while the store page launches.
                try {
                    activity.startActivity(intent);
                    popup.hide();
                }
                catch (ActivityNotFoundException notFound) {
                    // VLC is not installed: open its store page instead
                    Intent redirect = new Intent(Intent.ACTION_VIEW);
                    redirect.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    activity.startActivity(redirect);
                }
                break;
            }
            case 1: {
                StreamingAdapter listener = (StreamingAdapter) source;
                ArrayList<ServerEntry> links = (ArrayList<ServerEntry>) items;
                Episode episode = (Episode) data;
                int itemPosition = position;
                Dialog popup = dialog;
                // Context and settings come from listener.holder.outer; the Episode is passed
                // unchanged.
                ActivityNavigator.openInVlc(listener.holder.outer.context, links.get(itemPosition).url, episode, listener.holder.outer.settingsManager);
                popup.hide();
                break;
            }
            case 2: {
                PlaybackHolder listener = (PlaybackHolder) source;
                MediaResponse response = (MediaResponse) items;
                Episode episode = (Episode) data;
                int itemPosition = position;
                Dialog popup = dialog;
                // Here position indexes creatives rather than a server list: position 2 selects
                // the third creative of the first response item, so the response must hold at
                // least one item.
                ActivityNavigator.openInVlc(listener.holder.outer.context, response.getItems().get(0).getCreatives().get(itemPosition).getLink(), episode, listener.holder.outer.settingsManager);
                popup.hide();
                break;
            }
            case 3: {
                ServerClickState listener = (ServerClickState) source;
                ArrayList<ServerEntry> links = (ArrayList<ServerEntry>) items;
                MediaItem2 media = (MediaItem2) data;
                int itemPosition = position;
                Dialog popup = dialog;
                // The stream is tied to the first item of the first response, so media must hold at
                // least one response with at least one item.
                ActivityNavigator.openInVlc(listener.holder.outer.context, links.get(itemPosition).url, media.getSeasons().get(0).getItems().get(0), listener.holder.outer.settingsManager);
                popup.hide();
                break;
            }
            case 4: {
                ServerFetchState listener = (ServerFetchState) source;
                ArrayList<ServerEntry> links = (ArrayList<ServerEntry>) items;
                MediaItem2 media = (MediaItem2) data;
                int itemPosition = position;
                Dialog popup = dialog;
                String url = links.get(itemPosition).url;
                // Unlike case 3, the whole MediaItem2 is passed rather than its first episode.
                ActivityNavigator.openInVlc(listener.holder.outer.context, url, media, listener.holder.outer.settingsManager);
                popup.hide();
                break;
            }
            case 5: {
                // In this branch items carries a Context and data an AdUnit, not a server list.
                MoviesFragment.RewardedAdHolder listener = (MoviesFragment.RewardedAdHolder) source;
                Context adapterContext = (Context) items;
                AdUnit content = (AdUnit) data;
                int itemPosition = position;
                Dialog popup = dialog;
                MoviesFragment parentFragment = listener.fragment;
                // The network name from settings picks a branch by exact string match; a null or
                // unmatched name shows no ad, yet the dialog is still dismissed below.
                String provider = parentFragment.settingsManager.getSettings().getAdNetwork();

                // Only AppLovin is matched against a string resource; the other networks are
                // matched against literals, so editing that resource changes which setting value
                // selects this branch.
                if(adapterContext.getString(R.string.applovin).equals(provider)) {
                    // A null AppLovin id shows the rewards_ads_not_ready message instead of an ad;
                    // the Unity and AdMob branches below do the same.
                    if(parentFragment.settingsManager.getSettings().getAppLovinInterstitialId() == null) ActivityNavigator.showMessage(adapterContext, adapterContext.getString(R.string.rewards_ads_not_ready));
                    else {
                        parentFragment.appLovinAd.showAd();
                        // Every network's callback receives the same position, context, ad unit
                        // and holder, carrying the clicked item through to the ad's completion.
                        parentFragment.appLovinAd.setListener(new AppLovinAdListener(itemPosition, adapterContext, content, listener));
                    }
                }
                else if("Vungle".equals(provider)) {
                    // Load and play use the same Vungle placement id read from settings.
                    Vungle.loadAd(parentFragment.settingsManager.getSettings().getVungleInterstitialPlacementId(), new VungleLoadListener());
                    Vungle.playAd(parentFragment.settingsManager.getSettings().getVungleInterstitialPlacementId(), new AdConfig(), new VungleAdEndListener(itemPosition, adapterContext, content, listener));
                }
                else if("Ironsource".equals(provider)) {
                    IronSource.loadInterstitial();
                    IronSource.setLevelPlayInterstitialListener(new IronSourceListener(itemPosition, adapterContext, content, listener));
                }
                else if("AppNext".equals(provider)) {
                    // Only the close callback is given the item data; the loaded, opened and
                    // clicked callbacks receive the constant 1.
                    Interstitial interstitial = new Interstitial(adapterContext, parentFragment.settingsManager.getSettings().getAppNextPlacementId());
                    interstitial.loadAd();
                    interstitial.showAd();
                    interstitial.setOnAdLoadedCallback(new AppNextLoadedCallback(1));
                    interstitial.setOnAdOpenedCallback(new AppnextAdOpenedListener(1));
                    interstitial.setOnAdClickedCallback(new AppnextAdClickedListener(1));
                    interstitial.setOnAdClosedCallback(new AppNextCloseListener(itemPosition, adapterContext, content, listener));
                    interstitial.setOnAdErrorCallback(new AppNextErrorListener());
                }
                else if("UnityAds".equals(provider)) {
                    if(parentFragment.settingsManager.getSettings().getUnityInterstitialPlacementId() == null) ActivityNavigator.showMessage(adapterContext, adapterContext.getString(R.string.rewards_ads_not_ready));
                    else {
                        // Only a load is started here; the item data travels with the load
                        // listener.
                        UnityAds.load(parentFragment.settingsManager.getSettings().getUnityInterstitialPlacementId(), new UnityFallbackLoadListener(itemPosition, adapterContext, content, listener));
                    }
                }
                else if("Admob".equals(provider)) {
                    if(parentFragment.settingsManager.getSettings().getAdMobInterstitialUnitId() == null) ActivityNavigator.showMessage(adapterContext, adapterContext.getString(R.string.rewards_ads_not_ready));
                    else {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        InterstitialAd.load(adapterContext, parentFragment.settingsManager.getSettings().getAdMobInterstitialUnitId(), adRequest, new AdMobRetryLoadCallback(itemPosition, adapterContext, content, listener));
                    }
                }
                else if("Facebook".equals(provider)) {
                    com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(adapterContext, parentFragment.settingsManager.getSettings().getFacebookInterstitialPlacementId());
                    // The Facebook listener also receives the interstitial object itself, along
                    // with the item data.
                    FacebookDismissListener callback = new FacebookDismissListener(listener, interstitialAd, content, itemPosition, adapterContext);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(callback).build());
                }
                else if("Appodeal".equals(provider)) {
                    // The callbacks are registered, then the interstitial is shown.
                    Appodeal.setInterstitialCallbacks(new AppodealCallbacks(itemPosition, adapterContext, content, listener));
                    // The cast requires adapterContext to be an Activity; any other Context throws
                    // ClassCastException.
                    Appodeal.show((Activity) adapterContext, Appodeal.INTERSTITIAL);
                }
                // Runs after every ad branch, including the not-ready message paths, and dismisses
                // the dialog rather than hiding it.
                popup.dismiss();
                break;
            }
            case 6: {
                SeriesClickState listener = (SeriesClickState) source;
                ArrayList<ServerEntry> links = (ArrayList<ServerEntry>) items;
                MediaItem2 media = (MediaItem2) data;
                int itemPosition = position;
                Dialog popup = dialog;
                // Sends the URL to the MX Player helper, paired with the first episode of the
                // first season, so the media needs at least one of each.
                ActivityNavigator.openInMxPlayer(listener.holder.outer.context, links.get(itemPosition).url, media.getSeasons().get(0).getItems().get(0), listener.holder.outer.settingsManager);
                popup.hide();
                break;
            }
            case 7: {
                SeriesFetchState listener = (SeriesFetchState) source;
                ArrayList<ServerEntry> links = (ArrayList<ServerEntry>) items;
                MediaItem2 media = (MediaItem2) data;
                int itemPosition = position;
                Dialog popup = dialog;
                // Same data path as case 6, but sent to the Web Video Caster helper.
                ActivityNavigator.openInWebVideoCaster(listener.holder.outer.context, links.get(itemPosition).url, media.getSeasons().get(0).getItems().get(0), listener.holder.outer.settingsManager);
                popup.hide();
                break;
            }
            case 8: {
                SeriesDownloadState listener = (SeriesDownloadState) source;
                MediaItem2 media = (MediaItem2) data;
                ArrayList<ServerEntry> links = (ArrayList<ServerEntry>) items;
                int itemPosition = position;
                Dialog popup = dialog;
                // Instead of opening a player, passes the media, the chosen URL and the media's
                // name to the holder's handleServer.
                listener.holder.handleServer(media, links.get(itemPosition).url, media.getName());
                popup.hide();
                break;
            }
            case 9: {
                SeriesLoadState listener = (SeriesLoadState) source;
                ArrayList<ServerEntry> links = (ArrayList<ServerEntry>) items;
                MediaItem2 media = (MediaItem2) data;
                int itemPosition = position;
                Dialog popup = dialog;
                String url = links.get(itemPosition).url;
                // Like case 6 but passes the whole MediaItem2, so it has no season or episode
                // precondition.
                ActivityNavigator.openInMxPlayer(listener.holder.outer.context, url, media, listener.holder.outer.settingsManager);
                popup.hide();
                break;
            }
            case 10: {
                MovieClickState listener = (MovieClickState) source;
                ArrayList<ServerEntry> links = (ArrayList<ServerEntry>) items;
                AdUnit content = (AdUnit) data;
                int itemPosition = position;
                Dialog popup = dialog;
                // Here data is an AdUnit, passed unchanged to the Web Video Caster helper.
                ActivityNavigator.openInWebVideoCaster(listener.holder.outer.context, links.get(itemPosition).url, content, listener.holder.outer.settingsManager);
                popup.hide();
                break;
            }
            case 11: {
                EpisodeClickHandler listener = (EpisodeClickHandler) source;
                ArrayList<ServerEntry> links = (ArrayList<ServerEntry>) items;
                Episode episode = (Episode) data;
                int itemPosition = position;
                Dialog popup = dialog;
                // The activity held by the handler serves as both the context and the owner of the
                // settings manager.
                ActivityNavigator.openInVlc(listener.activity, links.get(itemPosition).url, episode, listener.activity.settingsManager);
                popup.hide();
                break;
            }
            case 12: {
                SeasonClickState listener = (SeasonClickState) source;
                ArrayList<ServerEntry> links = (ArrayList<ServerEntry>) items;
                MediaResponse response = (MediaResponse) data;
                int itemPosition = position;
                Dialog popup = dialog;
                // Case 12 and the default branch reach context and settings through
                // callback.holder.outer. response must hold at least one item.
                ActivityNavigator.openInVlc(listener.callback.holder.outer.context, links.get(itemPosition).url, response.getItems().get(0), listener.callback.holder.outer.settingsManager);
                popup.hide();
                break;
            }
            default: {
                // Reached by any actionType outside 0 to 12; source must be a PopupContext, and
                // the response must hold at least one item.
                PopupContext listener = (PopupContext) source;
                ArrayList<ServerEntry> links = (ArrayList<ServerEntry>) items;
                MediaResponse response = (MediaResponse) data;
                int itemPosition = position;
                Dialog popup = dialog;
                ActivityNavigator.openInWebVideoCaster(listener.callback.holder.outer.context, links.get(itemPosition).url, response.getItems().get(0), listener.callback.holder.outer.settingsManager);
                popup.hide();
                break;
            }
        }
    }
}
