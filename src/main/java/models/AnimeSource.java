/*
 * Room entity for the episode_history table, holding one row per show with its display data and
 * the episode to resume. Six fields come through the constructor. voteAverage, server and hls are
 * private with setters, and the episode fields are public and written directly.
 */
package models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The episode last played of a series or anime, kept locally for "continue watching". id is the
 * show's id, so a show has one row. type is "anime" for animes and "1" for series.
 */
@Entity(tableName = "episode_history")
public final class AnimeSource {

    @PrimaryKey
    @NonNull
    private String id;

    private String tmdbId;

    private String backdropPath;

    private String title;

    private String posterPath;

    /**
     * Empty as every caller builds the row.
     */
    private String link;

    /**
     * Stays 0 until setVoteAverage is called, since the constructor does not take it.
     */
    private float voteAverage;

    private String server;

    private int hls;

    public String userId;

    public String serieId;

    public String serieName;

    public String type;

    public int position;

    public int seasonId;

    public String seasonsId;

    public String seasonNumber;

    public String episodeId;

    public String episodeTmdb;

    public String episodeNumber;

    public String episodeName;

    public int premium;

    public String source;

    /**
     * Room builds rows through this constructor, matching parameters to columns by name. The
     * remaining columns are filled through setters or the public fields.
     */
    public AnimeSource(@NonNull String id, String tmdbId, String backdropPath, String title, String posterPath, String link) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.backdropPath = backdropPath;
        this.title = title;
        this.posterPath = posterPath;
        this.link = link;
    }

    @NonNull
    public final String getId() {
        return id;
    }

    public final String getTmdbId() {
        return tmdbId;
    }

    public final void setTmdbId(String tmdbId) {
        this.tmdbId = tmdbId;
    }

    public final String getBackdropPath() {
        return backdropPath;
    }

    public final void setBackdropPath(String backdropPath) {
        this.backdropPath = backdropPath;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getPosterPath() {
        return posterPath;
    }

    public final void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    /**
     * link has no setter, so after construction it changes only when Room builds a new row.
     */
    public final String getLink() {
        return link;
    }

    public final float getVoteAverage() {
        return voteAverage;
    }

    public final void setVoteAverage(float voteAverage) {
        this.voteAverage = voteAverage;
    }

    public final String getServer() {
        return server;
    }

    public final void setServer(String server) {
        this.server = server;
    }

    public final int getHls() {
        return hls;
    }

    public final void setHls(int hls) {
        this.hls = hls;
    }

    /**
     * 1 when the episode is for subscribers only.
     */
    public final int getPremium() {
        // Stays 0 unless a caller writes the public field.
        return premium;
    }
}
