/*
 * Dialog click handler that turns the chosen server into a MediaKeyBuilder and plays it. The
 * constructor stores the item's display and stream details. onClick picks the ServerEntry at the
 * clicked index in sources and merges its label with those details and with the item's id, premium
 * flag, title and content id. It then passes the resulting key to the loader's player.
 */
package dd;

import android.content.DialogInterface;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import servers.ServerEntry;
import app.model.MediaItem2;
import playback.MediaKeyBuilder;

import java.util.ArrayList;

public final class PlayerSourceClickListener implements DialogInterface.OnClickListener {

    public final PlayerOptionsHolder holder;

    public final MediaItem2 item;

    public final String title;

    public final String subtitle;

    public final String description;

    /**
     * Raw list whose elements are cast to ServerEntry in onClick. The dialog's index must be
     * within its bounds or get throws IndexOutOfBoundsException.
     */
    public final ArrayList sources;

    public final String quality;

    public final Integer season;

    public final String episode;

    public final String language;

    public final String audio;

    public final String subtitles;

    public final String server;

    public final String host;

    public final int position;

    public final String format;

    /**
     * Boxed field: onClick unboxes duration and year to int, so a null in either throws
     * NullPointerException.
     */
    public final Integer duration;

    public final Integer year;

    public final float rating;

    public final String poster;

    public final String backdrop;

    public final int mediaType;


    public PlayerSourceClickListener(PlayerOptionsHolder holder, MediaItem2 item, String title,
                              String subtitle, String description, ArrayList sources, String quality,
                              Integer season, String episode, String language, String audio, String subtitles,
                              String server, String host, int position, String format, Integer duration,
                              Integer year, float rating, String poster, String backdrop, int mediaType) {
        super();

        this.holder = holder;
        this.item = item;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.sources = sources;
        this.quality = quality;
        this.season = season;
        this.episode = episode;
        this.language = language;
        this.audio = audio;
        this.subtitles = subtitles;
        this.server = server;
        this.host = host;
        this.position = position;
        this.format = format;
        this.duration = duration;
        this.year = year;
        this.rating = rating;
        this.poster = poster;
        this.backdrop = backdrop;
        this.mediaType = mediaType;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String title = this.title;
        String subtitle = this.subtitle;
        String description = this.description;
        String quality = this.quality;
        Integer season = this.season;
        String episode = this.episode;
        String language = this.language;
        String audio = this.audio;
        String subtitles = this.subtitles;
        String server = this.server;
        String host = this.host;
        int position = this.position;
        String format = this.format;
        float rating = this.rating;
        String poster = this.poster;
        String backdrop = this.backdrop;
        int mediaType = this.mediaType;

        PlayerOptionsHolder playerOptionsHolder = this.holder;
        // The result is discarded. The call throws NullPointerException if holder is null, before
        // any source is read.
        playerOptionsHolder.getClass();
        String id = this.item.getId();
        // which is the clicked row, and only that entry's label is used. For example, which 2
        // takes the third server's label.
        String label = ((ServerEntry) this.sources.get(which)).label;
        Integer premium = this.item.getPremium();
        String itemTitle = this.item.getTitle();
        // Unboxing happens on this line and the next, so these are the first points where a null
        // duration or year fails.
        int dur = this.duration;
        int year = this.year;
        AdLoader loader = playerOptionsHolder.loader;
        // The second, eighth and fifteenth arguments are passed as null. streamType comes from the
        // loader rather than from this listener's fields.
        MediaKeyBuilder builder = MediaKeyBuilder.create(
                id,
                null,
                title,
                subtitle,
                description,
                label,
                quality,
                null,
                season,
                episode,
                language,
                audio,
                subtitles,
                server,
                null,
                host,
                premium,
                position,
                itemTitle,
                format,
                dur,
                year,
                loader.streamType,
                this.item.getContentId(),
                rating,
                poster,
                backdrop,
                mediaType
        );
        // The loader's player must be an EasyPlexMainPlayer, or the cast on the next line throws
        // ClassCastException.
        loader.getClass();
        ((EasyPlexMainPlayer) loader.player).playMedia(builder);
    }
}
