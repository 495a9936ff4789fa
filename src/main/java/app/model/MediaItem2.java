/*
 * Gson fills each field from the JSON key named in its SerializedName, and every getter returns
 * its field unchanged except getYear, which cuts the year out of the release date. Parceling also
 * goes through Gson: writeToParcel writes the whole item as one JSON string and CREATOR parses
 * that string back. Both sides must stay paired, and any field Gson leaves out, such as a
 * transient one, is lost when the item crosses screens.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import groups.MediaGroup;
import streams.MediaStream;
import ua.AdCreative;

/**
 * One movie, series, anime or live stream, as the lists and the details endpoints send it. It
 * travels between screens as the "movie" extra.
 */
public final class MediaItem2 implements Parcelable {

    /**
     * Ids stay strings as the server sends them, and are never parsed to numbers here.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("content_id")
    private String contentId;

    @SerializedName("external_id")
    private String externalId;

    @SerializedName("imdb_id")
    private String imdbId;

    /**
     * "movie", "serie", "anime" or "streaming".
     */
    @SerializedName("type")
    private String type;

    /**
     * Int flags read 0 when the JSON leaves the key out, while string and list fields stay null.
     */
    @SerializedName("is_anime")
    private int isAnime;

    @SerializedName("title")
    private String title;

    @SerializedName("name")
    private String name;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("overview")
    private String overview;

    @SerializedName("tagline")
    private String tagline;

    @SerializedName("poster_path")
    private String posterPath;

    @SerializedName("backdrop_path")
    private String backdropPath;

    /**
     * Such as "2021-04-16".
     */
    @SerializedName("release_date")
    private String releaseDate;

    @SerializedName("vote_average")
    private float voteAverage;

    @SerializedName("views")
    private String views;

    @SerializedName("premium")
    private int premium;

    @SerializedName("hd")
    private int hd;

    @SerializedName("new_episodes")
    private int newEpisodes;

    @SerializedName("download_status")
    private int downloadStatus;

    @SerializedName("trailer_url")
    private String trailerUrl;

    @SerializedName("video_id")
    private String videoId;

    @SerializedName("youtube_key")
    private String youtubeKey;

    @SerializedName("video_url")
    private String videoUrl;

    @SerializedName("server")
    private String server;

    /**
     * An Integer rather than an int, so a missing key gives null; unboxing it without a check
     * would throw.
     */
    @SerializedName("hls")
    private Integer hls;

    /**
     * Each list is null, not empty, when the key is absent, so callers must check before
     * iterating.
     */
    @SerializedName("genres")
    private List<Category> genres;

    @SerializedName("cast")
    private List<CastResponse> cast;

    @SerializedName("seasons")
    private List<MediaGroup> seasons;

    @SerializedName("videos")
    private List<AdCreative> videos;

    @SerializedName("servers")
    private List<AdCreative> servers;

    @SerializedName("streams")
    private List<MediaStream> streams;

    /**
     * Parcels the item as its JSON, so seasons, links and genres come back whole.
     */
    public static final Creator<MediaItem2> CREATOR = new Creator<MediaItem2>() {
        @Override
        public MediaItem2 createFromParcel(Parcel in) {
            // This reads exactly the one string that writeToParcel wrote, so both sides must keep
            // the same single-string format.
            return new Gson().fromJson(in.readString(), MediaItem2.class);
        }

        @Override
        public MediaItem2[] newArray(int size) {
            return new MediaItem2[size];
        }
    };

    /**
     * Gson builds items through this no-argument constructor, so fields the JSON lacks keep their
     * Java defaults.
     */
    public MediaItem2() {
    }

    /** A title known only by its id and type, as a saved one of My List. */
    public MediaItem2(String id, String type) {
        // Every other field stays null or 0, so an item built this way has no title, poster or
        // links until the details are fetched.
        this.id = id;
        this.type = type;
    }

    public final String getId() {
        return id;
    }

    public final String getContentId() {
        return contentId;
    }

    public final String getExternalId() {
        return externalId;
    }

    public final String getImdbId() {
        return imdbId;
    }

    public final String getType() {
        return type;
    }

    public final int getIsAnime() {
        return isAnime;
    }

    public final String getTitle() {
        return title;
    }

    public final String getName() {
        return name;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getOverview() {
        return overview;
    }

    public final String getTagline() {
        return tagline;
    }

    public final String getPosterPath() {
        return posterPath;
    }

    public final String getBackdropPath() {
        return backdropPath;
    }

    public final String getReleaseDate() {
        return releaseDate;
    }

    /**
     * The first four characters of the release date, or null when the date is missing or shorter.
     */
    public final String getYear() {
        // "2021-04-16" gives "2021"; "202" gives null because it is shorter than four characters;
        // a null date also gives null.
        return releaseDate != null && releaseDate.length() >= 4 ? releaseDate.substring(0, 4) : null;
    }

    public final float getVoteAverage() {
        return voteAverage;
    }

    public final String getViews() {
        return views;
    }

    public final int getPremium() {
        return premium;
    }

    /**
     * Despite its name, this returns the raw int flag, not a boolean.
     */
    public final int isHd() {
        return hd;
    }

    public final int getNewEpisodes() {
        return newEpisodes;
    }

    public final int getDownloadStatus() {
        return downloadStatus;
    }

    public final String getTrailerUrl() {
        return trailerUrl;
    }

    public final String getVideoId() {
        return videoId;
    }

    public final String getYoutubeKey() {
        return youtubeKey;
    }

    public final String getVideoUrl() {
        return videoUrl;
    }

    public final String getServer() {
        return server;
    }

    public final Integer getHls() {
        return hls;
    }

    public final List<Category> getGenres() {
        return genres;
    }

    public final List<CastResponse> getCast() {
        return cast;
    }

    public final List<MediaGroup> getSeasons() {
        return seasons;
    }

    public final List<AdCreative> getVideos() {
        return videos;
    }

    public final List<AdCreative> getServers() {
        return servers;
    }

    public final List<MediaStream> getStreams() {
        return streams;
    }

    @Override
    public final int describeContents() {
        // 0 because the parcel holds only a string and no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Gson serializes nested lists as well, so cast entries keep their names and paths here
        // even though CastResponse's own parcel form writes only the id; static fields such as
        // CREATOR are skipped.
        parcel.writeString(new Gson().toJson(this));
    }
}
