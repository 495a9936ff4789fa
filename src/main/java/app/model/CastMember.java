package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the TMDB credits and external-ids endpoints: the cast list, and the person's Instagram
 * name.
 */
public final class CastMember {

    @SerializedName("cast")
    private List<CastResponse> cast;

    /**
     * The Instagram user name (TMDB calls it instagram_id); null when the person has none.
     */
    @SerializedName("instagram_id")
    private String instagramId;

    public final List<CastResponse> getCast() {
        return cast;
    }

    public final String getInstagramId() {
        return instagramId;
    }
}
