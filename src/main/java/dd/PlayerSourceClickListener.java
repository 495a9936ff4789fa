package dd;

import android.content.DialogInterface;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import servers.ServerEntry;
import app.model.MediaItem2;
import playback.MediaKeyBuilder;

import java.util.ArrayList;

/**
 * Dialog click handler that builds a media key from the captured item details and the chosen
 * source, then asks the player to play it.
 */
public final class PlayerSourceClickListener implements DialogInterface.OnClickListener {

    public final PlayerOptionsHolder holder;

    public final MediaItem2 item;

    public final String title;

    public final String subtitle;

    public final String description;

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

    public final Integer duration;

    public final Integer year;

    public final float rating;

    public final String poster;

    public final String backdrop;

    public final int mediaType;


    public PlayerSourceClickListener(PlayerOptionsHolder playerOptionsHolder, MediaItem2 mediaItem2, String string,
                              String string2, String string3, ArrayList arrayList, String string4,
                              Integer num, String string6, String string7, String string8, String string9,
                              String string10, String string11, int position, String string12, Integer num2,
                              Integer num3, float rating, String string14, String string15, int mediaType) {
        super();

        this.holder = playerOptionsHolder;
        this.item = mediaItem2;
        this.title = string;
        this.subtitle = string2;
        this.description = string3;
        this.sources = arrayList;
        this.quality = string4;
        this.season = num;
        this.episode = string6;
        this.language = string7;
        this.audio = string8;
        this.subtitles = string9;
        this.server = string10;
        this.host = string11;
        this.position = position;
        this.format = string12;
        this.duration = num2;
        this.year = num3;
        this.rating = rating;
        this.poster = string14;
        this.backdrop = string15;
        this.mediaType = mediaType;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String string = this.title;
        String string2 = this.subtitle;
        String string3 = this.description;
        String string4 = this.quality;
        Integer num = this.season;
        String string6 = this.episode;
        String string7 = this.language;
        String string8 = this.audio;
        String string9 = this.subtitles;
        String string10 = this.server;
        String string11 = this.host;
        int position = this.position;
        String string12 = this.format;
        float rating = this.rating;
        String string13 = this.poster;
        String string14 = this.backdrop;
        int mediaType = this.mediaType;

        PlayerOptionsHolder playerOptionsHolder = this.holder;
        // getClass() acts as a null check and throws NullPointerException here if the holder is
        // null.
        playerOptionsHolder.getClass();
        String id = this.item.getId();
        String label = ((ServerEntry) this.sources.get(which)).label;
        Integer premium = this.item.getPremium();
        String title = this.item.getTitle();
        // Unboxing duration and year throws NullPointerException if either was captured as null.
        int dur = this.duration;
        int year = this.year;
        AdLoader loader = playerOptionsHolder.this$0;
        // create takes its values by position, so the order must match its parameter list; the
        // nulls fill slots this dialog has no value for.
        MediaKeyBuilder builder = MediaKeyBuilder.create(
                id,
                null,
                string,
                string2,
                string3,
                label,
                string4,
                null,
                num,
                string6,
                string7,
                string8,
                string9,
                string10,
                null,
                string11,
                premium,
                position,
                title,
                string12,
                dur,
                year,
                loader.streamType,
                this.item.getContentId(),
                rating,
                string13,
                string14,
                mediaType
        );
        loader.getClass();
        ((EasyPlexMainPlayer) loader.player).playMedia(builder);
    }
}
