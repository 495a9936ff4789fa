/*
 * Carries the playback values of one title across an Intent as a Parcelable. create copies them
 * into final fields, and writeToParcel writes them in a fixed order. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The getters expose only some of the
 * fields.
 */
package playback;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * What the in-app player plays, handed to it as the "easyplex_media_key" extra. create takes the
 * values by position. Not every caller puts the same value in the same slot (an episode caller
 * puts its subtitle where a series caller puts its server); the names here follow the episode
 * callers (EpisodeAdapter, StreamClickListener). premium and subsType take Object because callers
 * pass a number in one call and text in another.
 */
public final class MediaKeyBuilder implements Parcelable {

    /**
     * Like every String field, it may be null; writeString and readString carry null through.
     */
    private final String id;
    private final String subtitle;
    private final String type;
    private final String quality;
    private final String url;
    private final String image;
    /**
     * Boxed so that a missing value survives the parcel: writeValue and readValue keep null
     * distinct from 0, which a plain int could not.
     */
    private final Integer episodeNumber;
    private final String seasonNumber;
    private final String currentEpisodeId;
    private final String seasonId;
    private final String episodeName;
    /**
     * Written with writeValue, so an Integer comes back as an Integer and a String as a String.
     */
    private final Object premium;
    private final Integer position;
    private final String episodeId;
    private final Integer hls;
    private final Object subsType;
    private final String server;
    private final String posterPath;
    private final Integer drm;
    private final Integer drmType;
    private final String source;
    private final String mediaName;
    private final float voteAverage;
    private final String introStart;
    private final String introEnd;
    /**
     * Primitive, written with writeInt, so unlike the Integer fields it cannot be null.
     */
    private final int creditsStart;

    /**
     * Private, so instances come only from create or from a parcel.
     */
    private MediaKeyBuilder(String id, String subtitle, String type, String quality, String url, String image,
                            Integer episodeNumber, String seasonNumber, String currentEpisodeId, String seasonId,
                            String episodeName, Object premium, Integer position, String episodeId, Integer hls,
                            Object subsType, String server, String posterPath, Integer drm, Integer drmType,
                            String source, String mediaName, float voteAverage, String introStart,
                            String introEnd, int creditsStart) {
        this.id = id;
        this.subtitle = subtitle;
        this.type = type;
        this.quality = quality;
        this.url = url;
        this.image = image;
        this.episodeNumber = episodeNumber;
        this.seasonNumber = seasonNumber;
        this.currentEpisodeId = currentEpisodeId;
        this.seasonId = seasonId;
        this.episodeName = episodeName;
        this.premium = premium;
        this.position = position;
        this.episodeId = episodeId;
        this.hls = hls;
        this.subsType = subsType;
        this.server = server;
        this.posterPath = posterPath;
        this.drm = drm;
        this.drmType = drmType;
        this.source = source;
        this.mediaName = mediaName;
        this.voteAverage = voteAverage;
        this.introStart = introStart;
        this.introEnd = introEnd;
        this.creditsStart = creditsStart;
    }

    /**
     * Slots 2 and 8 are null at every caller and are not kept.
     */
    public static MediaKeyBuilder create(String id, String slot2, String subtitle, String type, String quality,
                                         String url, String image, String slot8, Integer episodeNumber,
                                         String seasonNumber, String currentEpisodeId, String seasonId,
                                         String episodeName, Object premium, Integer position, String episodeId,
                                         Integer hls, Object subsType, String server, String posterPath,
                                         Integer drm, Integer drmType, String source, String mediaName,
                                         float voteAverage, String introStart, String introEnd,
                                         int creditsStart) {
        // Passes every argument on in order except slot2 and slot8; otherwise the list matches the
        // private constructor.
        return new MediaKeyBuilder(id, subtitle, type, quality, url, image, episodeNumber, seasonNumber,
                currentEpisodeId, seasonId, episodeName, premium, position, episodeId, hls, subsType, server,
                posterPath, drm, drmType, source, mediaName, voteAverage, introStart, introEnd, creditsStart);
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    private MediaKeyBuilder(Parcel in) {
        // One loader shared by all the readValue calls below.
        ClassLoader loader = MediaKeyBuilder.class.getClassLoader();
        id = in.readString();
        subtitle = in.readString();
        type = in.readString();
        quality = in.readString();
        url = in.readString();
        image = in.readString();
        // The cast holds because writeToParcel wrote this slot with writeValue from an Integer
        // field or null. Moving a line on either side shifts every later slot, and then this cast
        // fails or values are misread.
        episodeNumber = (Integer) in.readValue(loader);
        seasonNumber = in.readString();
        currentEpisodeId = in.readString();
        seasonId = in.readString();
        episodeName = in.readString();
        premium = in.readValue(loader);
        position = (Integer) in.readValue(loader);
        episodeId = in.readString();
        hls = (Integer) in.readValue(loader);
        subsType = in.readValue(loader);
        server = in.readString();
        posterPath = in.readString();
        drm = (Integer) in.readValue(loader);
        drmType = (Integer) in.readValue(loader);
        source = in.readString();
        mediaName = in.readString();
        // Primitives use the matching readFloat and readInt, so their slots must stay primitive on
        // the writing side as well.
        voteAverage = in.readFloat();
        introStart = in.readString();
        introEnd = in.readString();
        creditsStart = in.readInt();
    }

    /**
     * Android looks up this static field by the name CREATOR when it unparcels the extra; without
     * it the receiving side cannot rebuild the object.
     */
    public static final Creator<MediaKeyBuilder> CREATOR = new Creator<MediaKeyBuilder>() {
        @Override
        public MediaKeyBuilder createFromParcel(Parcel in) {
            return new MediaKeyBuilder(in);
        }

        @Override
        public MediaKeyBuilder[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            return new MediaKeyBuilder[size];
        }
    };

    public final String getId() {
        return id;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getType() {
        return type;
    }

    public final String getQuality() {
        return quality;
    }

    public final String getUrl() {
        return url;
    }

    public final Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public final String getSeasonNumber() {
        return seasonNumber;
    }

    public final String getCurrentEpisodeId() {
        return currentEpisodeId;
    }

    public final String getSeasonId() {
        return seasonId;
    }

    public final String getEpisodeName() {
        return episodeName;
    }

    public final Integer getPosition() {
        return position;
    }

    public final String getServer() {
        return server;
    }

    public final String getMediaName() {
        return mediaName;
    }

    public final String getPosterPath() {
        return posterPath;
    }

    @Override
    public final int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // This order is the format the Parcel constructor reads. Add any new field at the same
        // place in both, or every later field is read from the wrong slot.
        parcel.writeString(id);
        parcel.writeString(subtitle);
        parcel.writeString(type);
        parcel.writeString(quality);
        parcel.writeString(url);
        parcel.writeString(image);
        parcel.writeValue(episodeNumber);
        parcel.writeString(seasonNumber);
        parcel.writeString(currentEpisodeId);
        parcel.writeString(seasonId);
        parcel.writeString(episodeName);
        // writeValue tags the value with its type, so premium and subsType come back as the type
        // that went in; a type that writeValue cannot handle throws here.
        parcel.writeValue(premium);
        parcel.writeValue(position);
        parcel.writeString(episodeId);
        parcel.writeValue(hls);
        parcel.writeValue(subsType);
        parcel.writeString(server);
        parcel.writeString(posterPath);
        parcel.writeValue(drm);
        parcel.writeValue(drmType);
        parcel.writeString(source);
        parcel.writeString(mediaName);
        parcel.writeFloat(voteAverage);
        parcel.writeString(introStart);
        parcel.writeString(introEnd);
        parcel.writeInt(creditsStart);
    }
}
