/*
 * Holds one entry of the latest-episodes feed as Gson fills it from JSON, with each field bound to
 * its key by @SerializedName. After parsing the object is read-only except for link, which setLink
 * can overwrite. Fields declared as Integer stay null when their key is missing, while int and
 * float fields fall back to 0.
 */
package app.media;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.AdCreative;

/**
 * One episode of the latest-episodes feed: the episode, its series and its main link.
 */
public final class Episode {

    /**
     * The id of the series or anime the episode belongs to.
     */
    @SerializedName("id")
    private Integer id;

    /** What the episode belongs to: "serie" or "anime". */
    @SerializedName("type")
    private String type;

    @SerializedName("name")
    private String name;

    @SerializedName("poster_path")
    private String posterPath;

    @SerializedName("episode_id")
    private int episodeId;

    @SerializedName("episode_tmdb")
    private int episodeTmdb;

    @SerializedName("episode_name")
    private String episodeName;

    @SerializedName("episode_number")
    private int episodeNumber;

    @SerializedName("season_number")
    private int seasonNumber;

    @SerializedName("seasons_id")
    private int seasonsId;

    @SerializedName("still_path")
    private String stillPath;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("vote_average")
    private float voteAverage;

    /**
     * premium is boxed, so it is null when the key is absent; unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("premium")
    private Integer premium;

    @SerializedName("link")
    private String link;

    @SerializedName("server")
    private String server;

    @SerializedName("source")
    private String source;

    /**
     * "1" when the link is a web page to open in the embed player.
     */
    @SerializedName("embed")
    private String embed;

    /**
     * 1 when the link is a host page that the extractor must resolve to a video url.
     */
    @SerializedName("supported_hosts")
    private int supportedHosts;

    /**
     * hls is also boxed: it is null, not 0, when the JSON has no hls key.
     */
    @SerializedName("hls")
    private Integer hls;

    /**
     * drm, drm_type and subs_type are primitives, so a missing key gives 0 here.
     */
    @SerializedName("drm")
    private int drm;

    @SerializedName("drm_type")
    private int drmType;

    @SerializedName("subs_type")
    private int subsType;

    /**
     * The intro bounds are kept as text while credits_start below is an int, so any arithmetic on
     * them needs a parse first.
     */
    @SerializedName("intro_start")
    private String introStart;

    @SerializedName("intro_end")
    private String introEnd;

    @SerializedName("credits_start")
    private int creditsStart;

    /**
     * The elements are ua.AdCreative, per the import, not the app.model.AdCreative class of the
     * same name.
     */
    @SerializedName("videos")
    private List<AdCreative> videos;

    /**
     * The id is boxed and is null if the feed entry had no id key.
     */
    public final Integer getId() {
        return id;
    }

    public final String getType() {
        return type;
    }

    public final String getName() {
        return name;
    }

    public final String getPosterPath() {
        return posterPath;
    }

    public final int getEpisodeId() {
        return episodeId;
    }

    public final int getEpisodeTmdb() {
        return episodeTmdb;
    }

    public final String getEpisodeName() {
        return episodeName;
    }

    public final int getEpisodeNumber() {
        return episodeNumber;
    }

    public final int getSeasonNumber() {
        return seasonNumber;
    }

    public final int getSeasonsId() {
        return seasonsId;
    }

    public final String getStillPath() {
        return stillPath;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final float getVoteAverage() {
        return voteAverage;
    }

    public final Integer getPremium() {
        return premium;
    }

    public final String getLink() {
        return link;
    }

    /**
     * This is the only setter; it lets callers replace the parsed link in the same object that
     * other code still holds.
     */
    public final void setLink(String link) {
        this.link = link;
    }

    public final String getServer() {
        return server;
    }

    public final String getSource() {
        return source;
    }

    public final String getEmbed() {
        return embed;
    }

    public final int getSupportedHosts() {
        return supportedHosts;
    }

    public final Integer getHls() {
        return hls;
    }

    /**
     * Returns Integer from an int field, so the value is autoboxed and never null; the same holds
     * for getDrmType and getSubsType.
     */
    public final Integer getDrm() {
        return drm;
    }

    public final Integer getDrmType() {
        return drmType;
    }

    public final Integer getSubsType() {
        return subsType;
    }

    public final String getIntroStart() {
        return introStart;
    }

    public final String getIntroEnd() {
        return introEnd;
    }

    public final int getCreditsStart() {
        return creditsStart;
    }

    public final List<AdCreative> getVideos() {
        return videos;
    }
}
