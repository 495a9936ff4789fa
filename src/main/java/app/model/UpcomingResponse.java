/*
 * A Gson-filled upcoming entry whose fields are public and read either directly or through the
 * getters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the upcoming list: a title not released yet.
 */
public final class UpcomingResponse {
    /**
     * There is no getter for id, so callers read this field directly.
     */
    @SerializedName("id")
    public int id;

    @SerializedName("title")
    public String title;

    @SerializedName("poster_path")
    public String posterPath;

    /**
     * Kept as the raw string the server sends; nothing here parses it.
     */
    @SerializedName("release_date")
    public String releaseDate;

    @SerializedName("overview")
    public String overview;

    public final String getTitle() {
        return title;
    }

    public final String getPosterPath() {
        return posterPath;
    }

    public final String getReleaseDate() {
        return releaseDate;
    }

    public final String getOverview() {
        return overview;
    }
}
