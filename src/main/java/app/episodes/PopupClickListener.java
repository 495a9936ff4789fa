/*
 * Handles a click from one of three dialogs. The constructor used fixes _classId, and the switch
 * in onClick picks the matching action. The four Object fields hold different things for each
 * constructor, so each branch casts them back in its own layout. Branch 0 starts
 * EasyPlexMainPlayer with a streaming media key. Branch 1 passes the chosen server url to
 * ActivityNavigator.openInVlc. The PopupContext branch hands the url to StreamAdapter's
 * startPlayer. Every branch then hides the dialog.
 */
package app.episodes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.cast.ui.PopupContext;
import app.cast.ui.StreamAdapter;
import utils.ActivityNavigator;
import ua.AdCreative;
import models.AnimeSource;
import app.model.MediaItem2;
import playback.MediaKeyBuilder;
import app.model.MediaResponse;
import servers.ServerEntry;

public final class PopupClickListener implements View.OnClickListener {

    /**
     * 0, 1 or 2, set once by the constructor used. onClick treats any value other than 0 or 1 as
     * the PopupContext case.
     */
    public final int _classId;

    /**
     * The object whose adapter or callback a branch reaches. Its type depends on _classId and is
     * restored by a cast in onClick.
     */
    public final Object owner;
    public final Object media;
    public final Object extra;
    public final Object item;
    /**
     * An index into the server list for ids 1 and 2, but an episode id for id 0, where it is
     * placed into the media key.
     */
    public final int position;
    public final Dialog dialog;

    // For PopupContext
    public PopupClickListener(PopupContext popupContext,
                              MediaResponse mediaResponse,
                              AnimeSource animeSource,
                              ArrayList<ServerEntry> servers,
                              int selectedServer,
                              Dialog dialog) {
        _classId = 2;
        owner = popupContext;
        media = mediaResponse;
        extra = animeSource;
        item = servers;
        position = selectedServer;
        this.dialog = dialog;
    }

    // For ServerFetchState
    public PopupClickListener(EpisodeDialogAdapter.EpisodeDialogHolder.ServerFetchState state,
                              ArrayList<ServerEntry> list,
                              int index,
                              MediaItem2 mediaItem2,
                              AdCreative episodeItem,
                              Dialog dialog) {
        _classId = 1;
        owner = state;
        // Here the server list is kept in extra and the AdCreative in item, whereas the
        // PopupContext constructor keeps the servers in item. onClick's casts follow each layout.
        extra = list;
        position = index;
        media = mediaItem2;
        item = episodeItem;
        this.dialog = dialog;
    }

    // For EpisodeDialogHolder
    public PopupClickListener(EpisodeDialogAdapter.EpisodeDialogHolder episodeDialogHolder,
                              MediaItem2 mediaItem2,
                              String url,
                              int episodeId,
                              AdCreative episodeItem,
                              Dialog dialog) {
        _classId = 0;
        owner = episodeDialogHolder;
        media = mediaItem2;
        extra = url;
        position = episodeId;
        item = episodeItem;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (_classId) {
            case 0: {
                EpisodeDialogAdapter.EpisodeDialogHolder episodeDialogHolder = (EpisodeDialogAdapter.EpisodeDialogHolder) owner;
                MediaItem2 mediaItem = (MediaItem2) media;
                String url = (String) extra;
                AdCreative episode = (AdCreative) item;
                String source = mediaItem.getBackdropPath();
                String label = mediaItem.getName();
                EpisodeDialogAdapter adapter = episodeDialogHolder.adapter;
                Intent intent = new Intent(adapter.context, EasyPlexMainPlayer.class);
                // Builds a "streaming" key. Most slots are null, the drm values are 0 and the vote
                // is 0.0. The only data passed from the AdCreative are the intro and credits
                // times, and position carries the episode id.
                intent.putExtra("easyplex_media_key", MediaKeyBuilder.create(mediaItem.getId(),
                        null,
                        null,
                        "streaming",
                        label,
                        url,
                        source,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        position,
                        null,
                        null,
                        0,
                        0,
                        null,
                        null,
                        0.0F,
                        episode.getIntroStart(),
                        episode.getIntroEnd(),
                        episode.getCreditsStart()
                        ));
                // The MediaItem2 is also sent in full as the "movie" extra, next to the key.
                intent.putExtra("movie", mediaItem);
                adapter.context.startActivity(intent);
                // hide only makes the dialog invisible and does not dismiss it, so the same dialog
                // object stays alive.
                dialog.hide();
                return;
            }
            case 1: {
                EpisodeDialogAdapter.EpisodeDialogHolder.ServerFetchState serverFetchState = (EpisodeDialogAdapter.EpisodeDialogHolder.ServerFetchState) owner;
                ArrayList<ServerEntry> serverEntries = (ArrayList<ServerEntry>) extra;
                MediaItem2 mediaItem2 = (MediaItem2) media;
                AdCreative episodeItem = (AdCreative) item;
                EpisodeDialogAdapter.EpisodeDialogHolder holder = serverFetchState.holder;
                Context context = holder.adapter.context;
                // get(position) throws an IndexOutOfBoundsException if the list is shorter than
                // the index captured at construction.
                String url = serverEntries.get(position).url;
                ActivityNavigator.openInVlc(context, url, mediaItem2, episodeItem);
                dialog.hide();
                return;
            }
            default: {
                PopupContext popupContext = (PopupContext) owner;
                MediaResponse mediaResponse = (MediaResponse) media;
                AnimeSource animeSource = (AnimeSource) extra;
                ArrayList<ServerEntry> servers = (ArrayList<ServerEntry>) item;
                // Starts playback through the callback's holder, with item position 0 and the
                // chosen server's url.
                StreamAdapter.StreamViewHolder.startPlayer(popupContext.callback.holder, mediaResponse, animeSource, 0, servers.get(position).url);
                dialog.hide();
                return;
            }
        }
    }
}
