/*
 * Starts playback of a chosen stream when a quality or server row is clicked, picking one of ten
 * actions by kind. Most branches read a ServerEntry URL from the list in target at position and
 * hand it, with the related media object, to an external player launcher, a cast selector or an
 * episode holder, then hide the dialog. Case 0 builds its own view intent restricted to one player
 * package and falls back to that player's store page when the player is not installed. Each branch
 * casts option, target and item itself, so they must match the kind.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.animes.AnimeQualityListener;

import app.cast.ui.PlayerFragment;
import app.cast.ui.PlayerFragment.SourceSelector.SelectorState;
import app.cast.ui.QualityChoiceCallback;
import app.cast.ui.SessionQualityChoiceCallback;
import app.cast.ui.StreamQualityCallback;
import app.episodes.EpisodeAdapter;
import app.episodes.EpisodeDialogAdapter;
import app.episodes.EpisodeQualityCallback;
import app.episodes.EpisodeQualityListener;
import app.episodes.QualitySelectionCallback;

import player.CastPlayer;
import ua.AdCreative;
import app.model.AdUnit;
import app.media.Episode;
import models.AnimeSource;
import app.model.MediaItem2;
import servers.ServerEntry;
import app.model.MediaResponse;
import utils.ActivityNavigator;

import java.util.ArrayList;

public final class VlcPlaybackClickListener implements View.OnClickListener {
    // selects which action onClick runs
    public final int kind;


    public final Object option;
    public final Object target;
    public final Object item;
    /**
     * Index of the row the user picked; most branches use it to read the server URL, but case 1
     * reads the URL at index 0 and uses position to pick the creative.
     */
    public final int position;
    public final Dialog dialog;

    /**
     * Stores the listener as option, the episode as item and the list as target, while the caller
     * still supplies kind.
     */
    public VlcPlaybackClickListener(int position, int kind, Dialog dialog, CastPlayer.PlayerOptionsHolder listener, Episode episode, ArrayList list) {
        this.kind = kind;
        option = listener;
        item = episode;
        target = list;
        this.position = position;
        this.dialog = dialog;
    }

    public VlcPlaybackClickListener(Object option, Object target, int position, Object item, Dialog dialog, int kind) {
        this.kind = kind;
        this.option = option;
        this.target = target;
        this.position = position;
        this.item = item;
        this.dialog = dialog;
    }

    /**
     * Fixes kind to 1 for trailer playback, with the ad unit in item and the server list in
     * target.
     */
    public VlcPlaybackClickListener(TrailerHelper trailerHelper, AdUnit adUnit, int index, ArrayList list, Dialog optionsDialog) {
        kind = 1;
        option = trailerHelper;
        item = adUnit;
        position= index;
        target = list;
        dialog = optionsDialog;
    }



    @Override
    public void onClick(View v) {

        switch (kind) {
            case 0: {
                AnimeQualityListener animeQualityListener = (AnimeQualityListener) option;
                ArrayList servers = (ArrayList) target;
                int index = position;
                AnimeSource source = (AnimeSource) item;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((ServerEntry) servers.get(index)).url), "video/*");
                // Limiting the intent to one package means no chooser appears, and
                // ActivityNotFoundException is thrown when that package is missing.
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", source.getTitle());
                Bundle headers = android.support.v4.media.a_2.f(intent, "poster", ((source.getPosterPath())));

                AnimeDetailsActivity activity = animeQualityListener.holder.activity;
                android.support.v4.media.b_2.j(activity.userAgent, headers, "User-Agent");

                // The same header headers goes under both keys, so a receiver reading either name
                // gets the User-Agent.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                intent.putExtra("headers", headers);
                intent.putExtra("secure_uri", true);
                try {
                   activity.startActivity(intent);
                    // The dialog is hidden only after a successful start; on the fallback path it
                    // stays open.
                    dialog.hide();
                } catch (ActivityNotFoundException unused) {
                    Intent storeIntent = new Intent("android.intent.action.VIEW");
                    // Opens the store listing for the same package so the user can install it.
                    storeIntent.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    activity.startActivity(storeIntent);
                }
            } break;
            case 1:
            {
                TrailerHelper trailerHelper = (TrailerHelper) option;
                AdUnit adUnit = (AdUnit) item;
                ArrayList list = (ArrayList) target;
                int index = position;

                // The trailer URL always comes from the first server entry, while index selects
                // the creative passed along with it.
                String trailerUrl = ((ServerEntry) list.get(0)).url;
                // get throws IndexOutOfBoundsException if index is past the end of the unit's
                // creatives.
                AdCreative link = adUnit.getCreatives().get(index);
                trailerHelper.presenter.startStream(index, adUnit, link, trailerUrl);

                dialog.hide();
            }
            break;
            case 2: {
                EpisodeQualityListener qualityListener = (EpisodeQualityListener) option;
                ArrayList servers = (ArrayList) target;
                Episode episode = (Episode) item;
                int pos = position;

                EpisodeAdapter.EpisodeViewHolder holder = qualityListener.holder;
                // Opens the URL at pos in the external player launcher, using the adapter's
                // context and config.
                ActivityNavigator.openInMxPlayer(holder.adapter.context, ((ServerEntry) servers.get(pos)).url, episode, holder.adapter.config);
                dialog.hide();
            }
            break;
            case 3: {
                QualitySelectionCallback qualitySelectionCallback = (QualitySelectionCallback) option;
                Episode episode = (Episode) item;
                int pos = position;

                String url = ((ServerEntry) ((ArrayList) target).get(pos)).url;

                qualitySelectionCallback.holder.onQualitySelected(0, episode, url);
                dialog.hide();
            }
                break;
            case 4: {
                EpisodeDialogAdapter.EpisodeDialogHolder.ServerClickState state   = (EpisodeDialogAdapter.EpisodeDialogHolder.ServerClickState) option;
                ArrayList servers = (ArrayList) target;
                MediaItem2 media = (MediaItem2) item;
                int pos = position;
                EpisodeDialogAdapter.EpisodeDialogHolder holder = state.holder;
                // The media item passed along is the first item of the first season, whichever
                // server is picked, so empty seasons or items throw IndexOutOfBoundsException.
                ActivityNavigator.openInMxPlayer(holder.adapter.context, ((ServerEntry) servers.get(pos)).url, media.getSeasons().get(0).getItems().get(0), holder.adapter.config);
                dialog.hide();
            }break;
            // This case has no braces, so its locals are in scope for the rest of the switch, and
            // a later case declaring episode or list would not compile.
            case 5:
                EpisodeQualityCallback qualityCallback = (EpisodeQualityCallback) option;
                Episode episode = (Episode) item;
                ArrayList list = (ArrayList) target;
                int selectedPos = position;

                String episodeUrl = ((ServerEntry) list.get(selectedPos)).url;

                qualityCallback.holder.onQualityChosen(0, episode, episodeUrl);
                dialog.hide();
                break;
            case 6: {
                SelectorState selectorState = (SelectorState) option;
                MediaItem2 media = (MediaItem2) target;
                AnimeSource source = (AnimeSource) item;

                // The link comes from the media's own video list at position, not from a server
                // list, and the same position is passed as the current index.
                String link = media.getVideos().get(position).getLink();

                int currentIndex = position;
                PlayerFragment.SourceSelector.playLink(selectorState.selector, media, currentIndex, source, link);
                dialog.hide();
            }
            break;
            case 7: {
                QualityChoiceCallback qualityChoice = (QualityChoiceCallback) option;
                ArrayList serverList = (ArrayList) target;
                MediaItem2 playerItem = (MediaItem2) item;
                int currentIndex = position;

                // Follows the same flow as the other launchers but goes to openInWebVideoCaster,
                // taking the activity and config from the selector's fragment.
                ActivityNavigator.openInWebVideoCaster(qualityChoice.owner.selector.fragment.activity, ((ServerEntry) serverList.get(currentIndex)).url, playerItem, qualityChoice.owner.selector.fragment.appConfig);
                dialog.hide();
            }
            break;
            case 8:{
                SessionQualityChoiceCallback qualityChoice = (SessionQualityChoiceCallback) option;
                ArrayList serverList = (ArrayList) target;
                MediaItem2 parentItem = (MediaItem2) item;
                int currentIndex = position;
                AdCreative firstVideo = (AdCreative) parentItem.getVideos().get(0);
                ActivityNavigator.openInMxPlayer(qualityChoice.owner.selector.fragment.activity, ((ServerEntry) serverList.get(currentIndex)).url, parentItem, qualityChoice.owner.selector.fragment.appConfig);
                dialog.hide();
            }
            break;
            // Any kind above 8 or below 0 comes here.
            default: {
                StreamQualityCallback qualityChoiceCallback = (StreamQualityCallback) option;
                ArrayList serverList = (ArrayList) target;
                MediaResponse response = (MediaResponse) item;
                int currentIndex = position;

                // The first item of the response stands in for the media, so getItems() must not
                // be empty.
                ActivityNavigator.openInMxPlayer(qualityChoiceCallback.owner.selector.fragment.activity, ((ServerEntry) serverList.get(currentIndex)).url, response.getItems().get(0), qualityChoiceCallback.owner.selector.fragment.appConfig);
                dialog.hide();
            }
            break;
        }



    }
}
