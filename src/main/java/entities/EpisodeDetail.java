package entities;

import com.google.gson.annotations.SerializedName;

/**
 * One episode of a MediaResponse episode list, as the player's next and previous episode screens
 * show it.
 */
public final class EpisodeDetail {

    /** The episode's TMDB id, which its resume position and subtitles go by. */
    @SerializedName("tmdb_id")
    private String tmdbId;

    @SerializedName("name")
    private String name;

    @SerializedName("episode_number")
    private int episodeNumber;

    @SerializedName("overview")
    private String overview;

    @SerializedName("image_path")
    private String imagePath;

    /**
     * The rating as text, such as "7.5"; callers parse it with Float.parseFloat.
     */
    @SerializedName("rating")
    private String rating;
    /**
     * The episode's stream, which the player plays when it moves on to this episode.
     */
    @SerializedName("link")
    private String link;

    public final String getTmdbId() {
        return tmdbId;
    }

    public final String getName() {
        return name;
    }

    public final int getEpisodeNumber() {
        return episodeNumber;
    }

    public final String getOverview() {
        return overview;
    }

    public final String getImagePath() {
        return imagePath;
    }

    public final String getRating() {
        return rating;
    }

    public final String getLink() {
        return link;
    }
}
