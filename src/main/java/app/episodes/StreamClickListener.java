/*
 * Launches the built-in player for one chosen server when a stream row is clicked, using episode
 * details captured at construction. onClick builds the media key from these stored fields plus the
 * MediaItem2's id, hls, server and name. It stores the key on the dialog adapter, starts
 * EasyPlexMainPlayer with the key and the media item, and hides the dialog. The adapter is reached
 * through holder.outer, so the key left there is the one from the latest launch from any row of
 * that adapter.
 */
package app.episodes;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.model.MediaItem2;
import playback.MediaKeyBuilder;
import servers.ServerEntry;

public final class StreamClickListener implements View.OnClickListener {

    public final EpisodeDialogAdapter.EpisodeDialogHolder.StreamHolder holder;
    public final MediaItem2 mediaItem2;
    public final String seasonName;
    public final String episodeName;
    public final String episodeId;
    public final ArrayList<ServerEntry> servers;
    public final int serverIndex;
    public final String type;
    public final Integer seasonNumber;
    public final String episodeServer;
    public final String episodeImage;
    public final String episodeCount;
    public final String currentEpName;
    public final String premium;
    public final String episodeTmdb;
    public final int subsType;
    public final String posterPath;
    /**
     * Boxed here but unboxed into ints in onClick, together with drmType, so a null in either
     * throws before the player starts.
     */
    public final Integer client;
    public final Integer drmType;
    /**
     * A float that is passed into the key's vote slot, the same slot where EpisodeAdapter passes
     * the vote average.
     */
    public final float episodeProgress;
    public final String introStart;
    public final String introEnd;
    public final int creditsStart;
    public final Dialog dialog;

    public StreamClickListener(EpisodeDialogAdapter.EpisodeDialogHolder.StreamHolder holder,
                               MediaItem2 mediaItem2,
                               String seasonName,
                               String episodeName,
                               String episodeId,
                               ArrayList<ServerEntry> servers,
                               int serverIndex,
                               String type,
                               Integer seasonNumber,
                               String episodeServer,
                               String episodeImage,
                               String episodeCount,
                               String currentEpName,
                               String premium,
                               String episodeTmdb,
                               int subsType,
                               String posterPath,
                               Integer client,
                               Integer drmType,
                               float episodeProgress,
                               String introStart,
                               String introEnd,
                               int creditsStart,
                               Dialog dialog) {
        this.holder            = holder;
        this.mediaItem2        = mediaItem2;
        this.seasonName       = seasonName;
        this.episodeName      = episodeName;
        this.episodeId        = episodeId;
        this.servers           = servers;
        this.serverIndex       = serverIndex;
        this.type              = type;
        this.seasonNumber      = seasonNumber;
        this.episodeServer    = episodeServer;
        this.episodeImage     = episodeImage;
        this.episodeCount     = episodeCount;
        this.currentEpName     = currentEpName;
        this.premium           = premium;
        this.episodeTmdb       = episodeTmdb;
        this.subsType          = subsType;
        this.posterPath        = posterPath;
        this.client            = client;
        this.drmType           = drmType;
        this.episodeProgress  = episodeProgress;
        this.introStart        = introStart;
        this.introEnd          = introEnd;
        this.creditsStart      = creditsStart;
        this.dialog            = dialog;
    }

    @Override
    public void onClick(View v) {
        EpisodeDialogAdapter.EpisodeDialogHolder dialogHolder = holder.outer;
        EpisodeDialogAdapter adapter = dialogHolder.adapter;
        MediaItem2 media = mediaItem2;
        String id = media.getId();
        // serverIndex selects the url from the server list captured when the listener was built.
        // An index past the list's end throws.
        String serverUrl = servers.get(serverIndex).url;
        Integer hls = media.getHls();
        String server = media.getServer();
        int drm = client;
        int drmTypeValue = drmType;
        // Stored on the adapter before the intent reads it, so other code holding that adapter
        // sees the key of the latest launch.
        adapter.mediaKey = MediaKeyBuilder.create(id, null, seasonName, episodeName, episodeId,
                serverUrl, type, null, seasonNumber, episodeServer, episodeImage, episodeCount,
                currentEpName, premium, null, episodeTmdb, hls, subsType, server, posterPath,
                drm, drmTypeValue, adapter.currentSource, media.getName(),
                episodeProgress, introStart, introEnd, creditsStart);
        Intent intent = new Intent(adapter.context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", adapter.mediaKey);
        // The media item is also sent in full as the "movie" extra.
        intent.putExtra("movie", media);
        adapter.context.startActivity(intent);
        // hide only makes the dialog invisible and does not dismiss it.
        dialog.hide();
    }
}
