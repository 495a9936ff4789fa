package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The media items that match a search.
 */
public final class SearchResponse {

    @SerializedName("items")
    private List<MediaItem2> items;

    public final List<MediaItem2> getItems() {
        return items;
    }
}
