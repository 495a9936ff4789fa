package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.AdCreative;

/**
 * One episode of a season with its video links.
 */
public final class AdUnit {

    @SerializedName("id")
    private int id;

    @SerializedName("tmdb_id")
    private int tmdbId;

    @SerializedName("episode_number")
    private int episodeNumber;

    @SerializedName("name")
    private String name;

    @SerializedName("overview")
    private String overview;

    @SerializedName("still_path")
    private String stillPath;

    /**
     * The vote average as text, such as "7.5"; callers parse it with Float.parseFloat.
     */
    @SerializedName("vote_average")
    private String voteAverage;

    @SerializedName("skip_recap")
    private Integer skipRecap;

    @SerializedName("has_recap")
    private Integer hasRecap;

    @SerializedName("enable_stream")
    private int enableStream;

    @SerializedName("enable_download")
    private int enableDownload;

    @SerializedName("creatives")
    private List<AdCreative> creatives;

    /**
     * 1 for an episode only subscribers play; absent when the episode follows its title.
     */
    @SerializedName("premium")
    private int premium;

    /**
     * Filled only in the body of animes/seasons, which is one page of episodes.
     */
    @SerializedName("items")
    private List<AdUnit> items;

    public final int getId() {
        return id;
    }

    public final int getTmdbId() {
        return tmdbId;
    }

    public final int getEpisodeNumber() {
        return episodeNumber;
    }

    public final String getName() {
        return name;
    }

    public final String getOverview() {
        return overview;
    }

    public final String getStillPath() {
        return stillPath;
    }

    public final String getVoteAverage() {
        return voteAverage;
    }

    public final Integer getSkipRecap() {
        return skipRecap;
    }

    public final Integer getHasRecap() {
        return hasRecap;
    }

    public final int getEnableStream() {
        return enableStream;
    }

    public final int getEnableDownload() {
        return enableDownload;
    }

    public final int getPremium() {
        return premium;
    }

    public final List<AdCreative> getCreatives() {
        return creatives;
    }

    public final List<AdUnit> getItems() {
        return items;
    }
}
