package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the series and anime episode endpoints; the player lists its items.
 */
public final class EpisodeItem {

    @SerializedName("items")
    private List<EpisodeItem> items;

    public final List<EpisodeItem> getItems() {
        return items;
    }
}
