package app.selection;

import com.google.gson.annotations.SerializedName;

/**
 * A title in the episode dialog, with the episode to open from it.
 */
public final class EpisodeSelection {

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("poster_path")
    private String posterPath;

    @SerializedName("episode_id")
    private Integer episodeId;

    public EpisodeSelection(Integer id, String name, String posterPath, Integer episodeId) {
        this.id = id;
        this.name = name;
        this.posterPath = posterPath;
        this.episodeId = episodeId;
    }

    public final Integer getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    /** The title's name, as the watchlist confirmation shows it. */
    public final String getTitle() {
        return name;
    }

    public final String getPosterPath() {
        return posterPath;
    }

    public final Integer getEpisodeId() {
        return episodeId;
    }
}
