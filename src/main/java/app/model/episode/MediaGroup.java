package app.model.episode;

import com.google.gson.annotations.SerializedName;

/**
 * One language header of an anime: the language and the header whose episodes it lists. An
 * anime's season is one (groups.MediaGroup); its language keys the season's episode pages.
 */
public class MediaGroup {

    @SerializedName("language")
    private String language;

    @SerializedName("header_id")
    private String headerId;

    @SerializedName("header_url")
    private String headerUrl;

    public final String getLanguage() {
        return language;
    }

    public final String getHeaderId() {
        return headerId;
    }

    public final String getHeaderUrl() {
        return headerUrl;
    }
}
