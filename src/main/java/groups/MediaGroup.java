package groups;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.model.AdUnit;

/**
 * One season of a series or anime with its episodes; an anime's season is also the header its
 * spinner lists (AnimeSpinnerListener).
 */
public final class MediaGroup extends app.model.episode.MediaGroup {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("season_number")
    private String seasonNumber;

    @SerializedName("items")
    private List<AdUnit> items;

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getSeasonNumber() {
        return seasonNumber;
    }

    public final List<AdUnit> getItems() {
        return items;
    }
}
