package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.media.Episode;

/**
 * One page of media/{type}: the latest episodes.
 */
public final class MediaTypeResponse {

    @SerializedName("data")
    private List<Episode> data;

    public final List<Episode> getData() {
        return data;
    }
}
