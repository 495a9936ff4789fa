/*
 * Starts playback of one server entry of a media item's first episode when the user picks it from
 * a dialog list, for either a series or an anime item. onClick gathers that episode's ids, title,
 * artwork, recap flags and vote, and writes the last genre name to the holder's adapter. It then
 * opens the link in an embed page or hands it to the adapter's castPlayer for host resolution.
 * Otherwise it starts the main player with a new media key, shows a bottom sheet of player
 * choices, or casts the link. The two branches differ mainly in which ids, artwork and header
 * settings they carry.
 */
package app.episodes;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.listeners.DialogDismissListener;
import app.listeners.DismissClickListener;
import app.listeners.PlayerOptionClickListener;
import app.listeners.VlcClickListener;
import app.model.Category;

import helpers.WindowUtils;
import groups.MediaGroup;
import app.state.AppState;
import app.model.MediaItem2;
import ua.AdCreative;
import app.model.AdUnit;
import playback.MediaKeyBuilder;

import com.jaltaria.R;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.jaltaria.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.CastSession;

import java.util.Iterator;

/**
 * Handles a tap on a server entry. `which` indexes the video list of the first episode of the first
 * season; no other season or episode is ever read. Entries are routed in a fixed order: embed
 * page, host resolution, direct player, player-choice sheet, and cast last.
 */
public final class StreamClickListener2 implements DialogInterface.OnClickListener {

    // 0 plays a series episode, any other value an anime episode
    public final int variant;
    /**
     * Item whose first season's first episode is played; its seasons list and that season's items
     * list must both be non-empty.
     */
    public final MediaItem2 movie;
    /**
     * Gives access to the EpisodeDialogAdapter whose context, config, castPlayer, genre and
     * mediaKey fields this listener reads and writes.
     */
    public final EpisodeDialogAdapter.EpisodeDialogHolder owner;

    /**
     * May be null; null or a disconnected session keeps playback on the device, and a connected
     * one makes the last step cast the link.
     */
    public final CastSession castSession;

    public StreamClickListener2(EpisodeDialogAdapter.EpisodeDialogHolder owner, MediaItem2 movie, CastSession castSession, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.movie = movie;
        this.castSession = castSession;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Dialog dialog;
        EpisodeDialogAdapter.EpisodeDialogHolder serverSelector = this.owner;
        MediaItem2 movie = this.movie;
        // `which` must be a valid index into the episode's creatives list, or every lookup below
        // throws IndexOutOfBoundsException.
        switch (this.variant) {
            case 0:
                CastSession castSession = this.castSession;
                // Header and user agent are copied into the AppState globals only when non-null
                // and non-empty, so an entry without them leaves whatever an earlier entry stored;
                // only this series branch does this.
                if (((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getHeader() != null && !((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getHeader().isEmpty()) {
                    AppState.header = ((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getHeader();
                }
                if (((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getUserAgent() != null && !((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getUserAgent().isEmpty()) {
                    AppState.userAgent = ((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getUserAgent();
                }
                // seasonId comes from the season object and the episode ids below from the
                // episode's getId(); the anime branch uses getTmdbId() instead.
                String seasonId = String.valueOf(((MediaGroup) movie.getSeasons().get(0)).getId());
                Integer currentEpisode = com.applovin.impl.sdk.c.f_2.c((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0));
                String episodeName = ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getName();
                String episodeId = String.valueOf(((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getId());
                // seasonNumber and currentSeason hold the same value, as do episodeId and
                // currentEpisodeId; each goes to its own parameter of the listeners and the media
                // key.
                String seasonNumber = ((MediaGroup) movie.getSeasons().get(0)).getSeasonNumber();
                String currentSeason = ((MediaGroup) movie.getSeasons().get(0)).getSeasonNumber();
                String currentEpisodeId = String.valueOf(((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getId());
                String stillPath = ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getStillPath();
                // An episode with no vote average yet passes 0.
                String vote = ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getVoteAverage();
                // A non-numeric vote string makes Float.parseFloat throw NumberFormatException out
                // of onClick.
                float voteAverage = vote != null && !vote.isEmpty() ? Float.parseFloat(vote) : 0f;
                String server = ((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getServer();
                // Plain concatenation: season number "1", episode number 3 and name "Pilot" give
                // "S01E3 : Pilot".
                String episodeTitle = "S0" + seasonNumber + "E" + ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getEpisodeNumber() + " : " + ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getName();
                String posterPath = movie.getPosterPath();
                Integer skipRecap = ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getSkipRecap();
                Integer hasRecap = ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getHasRecap();
                // hls feeds both the media key and the listeners, while the drm, drmUuid and
                // drmLicenseUri locals feed only the host-resolution listener.
                int hls = ((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getHls();
                int drm = ((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getDrm();
                String drmUuid = ((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getDrmUuid();
                String drmLicenseUri = ((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getDrmLicenseUri();
                // Each genre overwrites adapter.genre, so after the loop it holds the last genre's
                // name; with no genres it keeps the value left by an earlier tap.
                Iterator it = movie.getGenres().iterator();
                EpisodeDialogAdapter streamPicker = serverSelector.adapter;
                while (it.hasNext()) {
                    Category category = (Category) it.next();
                    streamPicker.genre = category.getName();
                }
                // An embed entry is handed over only as a "link" extra and returns before the cast
                // check, so it never casts even while a session is connected.
                if (((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getEmbed() == 1) {
                    Intent embedIntent = new Intent(streamPicker.context, (Class<?>) EmbedActivity.class);
                    embedIntent.putExtra("link", ((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getLink());
                    streamPicker.context.startActivity(embedIntent);
                    return;
                }
                // For a hosted entry, a listener built from every value gathered above plus which
                // replaces any earlier one on the shared castPlayer before find() gets the link;
                // this path also returns before the cast check.
                if (((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getSupportedHosts() == 1) {
                    streamPicker.castPlayer.listener = new EpisodeDialogAdapter.EpisodeDialogHolder.ServerLinkState(serverSelector, castSession, movie, server, episodeTitle, which, stillPath, currentEpisode, seasonNumber, currentEpisodeId, seasonId, episodeName, currentSeason, episodeId, hls, posterPath, skipRecap, hasRecap, voteAverage, drmUuid, drmLicenseUri, drm);
                    streamPicker.castPlayer.find(((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getLink());
                    return;
                }
                // Playback stays local only without a connected cast session; a connected one
                // skips straight to castEpisode at the end.
                if (castSession == null || !castSession.isConnected()) {
                    // A player-chooser setting other than 1 skips the sheet and starts the main
                    // player at once.
                    if (streamPicker.config.getSettings().getPlayerChooser() != 1) {
                        // The key is stored on the adapter, replacing any earlier one, then sent
                        // with the whole item as intent extras. "1" sits where the anime branch
                        // passes "anime", and the DRM values are read again from the entry, not
                        // from the locals.
                        streamPicker.mediaKey = MediaKeyBuilder.create(movie.getId(), null, server, "1", episodeTitle, ((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getLink(), stillPath, null, currentEpisode, seasonNumber, currentEpisodeId, seasonId, episodeName, currentSeason, null, episodeId, movie.getPremium(), hls, movie.getExternalId(), posterPath, skipRecap, hasRecap, streamPicker.genre, movie.getTitle(), voteAverage, ((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getDrmUuid(), ((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getDrmLicenseUri(), ((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getDrm());
                        Intent playerIntent = new Intent(streamPicker.context, (Class<?>) EasyPlexMainPlayer.class);
                        playerIntent.putExtra("easyplex_media_key", streamPicker.mediaKey);
                        playerIntent.putExtra("movie", movie);
                        streamPicker.context.startActivity(playerIntent);
                        return;
                    }
                    // Chooser sheet built from dialog_bottom_stream, with its window anchored to
                    // the bottom and filling width and height.
                    dialog = new Dialog(streamPicker.context);
                    android.view.WindowManager.LayoutParams params = android.support.v4.media.e_2.a(0, androidx.viewpager.widget.b_2.c(dialog, 1, R.layout.dialog_bottom_stream, false));
                    WindowUtils.copyAttributes(dialog, params);
                    params.gravity = Gravity.BOTTOM;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout vlcButton = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayerButton = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyPlexButton = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCastButton = (LinearLayout) dialog.findViewById(R.id.webCast);
                    // Each chooser button gets the same index `which` and the dialog, so the chosen
                    // player plays this entry and can close the sheet.
                    vlcButton.setOnClickListener(new VlcClickListener(which, 1, serverSelector, movie, dialog));
                    mxPlayerButton.setOnClickListener(new StreamOptionClickListener(serverSelector, movie, which, dialog, 1));
                    webCastButton.setOnClickListener(new WebCastClickListener(serverSelector, movie, which, dialog, 0));
                    // Unlike the other three buttons, this listener receives the precomputed
                    // episode values rather than re-reading them from movie.
                    easyPlexButton.setOnClickListener(new EpisodeEasyPlexClickListener(serverSelector, movie, server, episodeTitle, which, stillPath, currentEpisode, seasonNumber, currentEpisodeId, seasonId, episodeName, currentSeason, episodeId, hls, posterPath, skipRecap, hasRecap, voteAverage, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 5));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    return;
                }
                // Reached only with a connected session: the first episode, the session and the
                // entry's link go to the holder's castEpisode.
                serverSelector.castEpisode((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0), castSession, ((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getLink(), movie);
                return;
            // Anime path: same order of checks, but no header or user-agent copying, getTmdbId()
            // ids, the backdrop in place of the poster, and no hls or DRM values in the
            // host-resolution listener.
            default:
                CastSession animeCastSession = this.castSession;
                String animeSeasonId = String.valueOf(((MediaGroup) movie.getSeasons().get(0)).getId());
                Integer animeEpisode = com.applovin.impl.sdk.c.f_2.c((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0));
                String animeEpisodeName = ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getName();
                String animeEpisodeId = String.valueOf(((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getTmdbId());
                String animeSeasonNumber = ((MediaGroup) movie.getSeasons().get(0)).getSeasonNumber();
                String animeCurrentSeason = ((MediaGroup) movie.getSeasons().get(0)).getSeasonNumber();
                String animeCurrentEpisodeId = String.valueOf(((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getTmdbId());
                String animeStillPath = ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getStillPath();
                String animeTitle = "S0" + animeSeasonNumber + "E" + ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getEpisodeNumber() + " : " + ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getName();
                String animeBackdrop = movie.getBackdropPath();
                Integer animeSkipRecap = ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getSkipRecap();
                Integer animeHasRecap = ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getHasRecap();
                String animeVote = ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getVoteAverage();
                float animeVoteAverage = animeVote != null && !animeVote.isEmpty() ? Float.parseFloat(animeVote) : 0f;
                Iterator animeIterator = movie.getGenres().iterator();
                EpisodeDialogAdapter animePicker = serverSelector.adapter;
                while (animeIterator.hasNext()) {
                    Category animeCategory = (Category) animeIterator.next();
                    animePicker.genre = animeCategory.getName();
                }
                if (((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getEmbed() == 1) {
                    Intent animeEmbedIntent = new Intent(animePicker.context, (Class<?>) EmbedActivity.class);
                    animeEmbedIntent.putExtra("link", ((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getLink());
                    animePicker.context.startActivity(animeEmbedIntent);
                    return;
                }
                if (((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getSupportedHosts() == 1) {
                    animePicker.castPlayer.listener = new EpisodeDialogAdapter.EpisodeDialogHolder.ServerClickState(serverSelector, animeCastSession, movie, which, animeTitle, animeStillPath, animeEpisode, animeSeasonNumber, animeCurrentEpisodeId, animeSeasonId, animeEpisodeName, animeCurrentSeason, animeEpisodeId, animeBackdrop, animeSkipRecap, animeHasRecap, animeVoteAverage);
                    animePicker.castPlayer.find(((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getLink());
                    return;
                }
                if (animeCastSession == null || !animeCastSession.isConnected()) {
                    if (animePicker.config.getSettings().getPlayerChooser() != 1) {
                        // Here the server is read straight from the entry, the type argument is
                        // "anime", and the external-id slot gets null, while hls and DRM values
                        // come from the entry.
                        animePicker.mediaKey = MediaKeyBuilder.create(movie.getId(), null, ((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getServer(), "anime", animeTitle, ((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getLink(), animeStillPath, null, animeEpisode, animeSeasonNumber, animeCurrentEpisodeId, animeSeasonId, animeEpisodeName, animeCurrentSeason, null, animeEpisodeId, movie.getPremium(), ((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getHls(), null, animeBackdrop, animeSkipRecap, animeHasRecap, animePicker.genre, movie.getTitle(), animeVoteAverage, ((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getDrmUuid(), ((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getDrmLicenseUri(), ((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getDrm());
                        Intent animePlayerIntent = new Intent(animePicker.context, (Class<?>) EasyPlexMainPlayer.class);
                        animePlayerIntent.putExtra("easyplex_media_key", animePicker.mediaKey);
                        animePlayerIntent.putExtra("movie", movie);
                        animePicker.context.startActivity(animePlayerIntent);
                        return;
                    }
                    dialog = new Dialog(animePicker.context);
                    android.view.WindowManager.LayoutParams animeParams = android.support.v4.media.e_2.a(0, androidx.viewpager.widget.b_2.c(dialog, 1, R.layout.dialog_bottom_stream, false));
                    WindowUtils.copyAttributes(dialog, animeParams);
                    animeParams.gravity = Gravity.BOTTOM;
                    animeParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    animeParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout animeVlcButton = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout animeMxPlayerButton = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout animeEasyPlexButton = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout animeWebCastButton = (LinearLayout) dialog.findViewById(R.id.webCast);
                    // The anime sheet wires different listener classes than the series sheet and
                    // passes 1 to the web-cast listener, where the series branch passes 0.
                    animeVlcButton.setOnClickListener(new PlayerOptionClickListener(serverSelector, movie, which, dialog, 1));
                    animeMxPlayerButton.setOnClickListener(new MxPlayerClickListener(serverSelector, movie, which, dialog, 1));
                    animeWebCastButton.setOnClickListener(new WebCastOptionClickListener(serverSelector, movie, which, dialog, 1));
                    animeEasyPlexButton.setOnClickListener(new AnimeEasyPlexClickListener(serverSelector, movie, which, animeTitle, animeStillPath, animeEpisode, animeSeasonNumber, animeCurrentEpisodeId, animeSeasonId, animeEpisodeName, animeCurrentSeason, animeEpisodeId, animeBackdrop, animeSkipRecap, animeHasRecap, animeVoteAverage, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(animeParams);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 5));
                    dialog.show();
                    dialog.getWindow().setAttributes(animeParams);
                    return;
                }
                // Same cast hand-off as the series branch, reached only with a connected session.
                serverSelector.castEpisode((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0), animeCastSession, ((AdCreative) ((AdUnit) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0)).getCreatives().get(which)).getLink(), movie);
                return;
        }
    }
}
