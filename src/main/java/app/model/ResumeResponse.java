/*
 * Serves as both a Gson body and a Room entity stored in the "resume" table. Gson fills the fields
 * by their SerializedName keys. Room builds rows through the only constructor, whose parameter
 * names match the fields. Position and duration are nullable Integers, while user id and episode
 * number fall back to 0 when absent.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * Where a user stopped watching: position and duration, both in milliseconds, for one media item
 * (and episode) on one device. The server sends it and the local database keeps it.
 */
@Entity(tableName = "resume")
public final class ResumeResponse {

    /**
     * The primary key, so two records with the same id map to one row; Room and the NonNull mark
     * both require a value.
     */
    @NonNull
    @PrimaryKey
    @SerializedName("id")
    private String id;

    @SerializedName("media_id")
    private String mediaId;

    @SerializedName("imdb_id")
    private String imdbId;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("episode_number")
    private int episodeNumber;

    /**
     * A nullable Integer, so an unwatched record stores null rather than 0.
     */
    @SerializedName("position")
    private Integer position;

    @SerializedName("duration")
    private Integer duration;

    /**
     * Room matches these parameters to the columns by name, so renaming one without its field
     * breaks loading rows.
     */
    public ResumeResponse(@NonNull String id, String mediaId, String imdbId, int userId,
                          String deviceId, int episodeNumber, Integer position, Integer duration) {
        this.id = id;
        this.mediaId = mediaId;
        this.imdbId = imdbId;
        this.userId = userId;
        this.deviceId = deviceId;
        this.episodeNumber = episodeNumber;
        this.position = position;
        this.duration = duration;
    }

    @NonNull
    public final String getId() {
        return id;
    }

    public final String getMediaId() {
        return mediaId;
    }

    public final String getImdbId() {
        return imdbId;
    }

    public final int getUserId() {
        return userId;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final int getEpisodeNumber() {
        return episodeNumber;
    }

    /**
     * Null when nothing was watched yet.
     */
    public final Integer getPosition() {
        // Callers must check for null before unboxing this into an int.
        return position;
    }

    public final Integer getDuration() {
        return duration;
    }
}
