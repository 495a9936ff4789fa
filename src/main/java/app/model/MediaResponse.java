package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.media.Episode;

import billing.Plan;
import comments.Comment;
import entities.EpisodeDetail;

/**
 * Body shared by the list endpoints. Each endpoint fills the list it answers with (episodes of a
 * season, related or trending media, comments, plans, upcoming entries) and leaves the others null.
 */
public final class MediaResponse {

    @SerializedName("id")
    private String id;

    @SerializedName("items")
    private List<AdUnit> items;

    @SerializedName("episodes")
    private List<EpisodeDetail> episodes;

    @SerializedName("data")
    private List<Episode> data;

    @SerializedName("media_items")
    private List<MediaItem2> mediaItems;

    @SerializedName("comments")
    private List<Comment> comments;

    @SerializedName("plans")
    private List<Plan> plans;

    @SerializedName("upcoming")
    private List<UpcomingResponse> upcoming;

    public final String getId() {
        return id;
    }

    public final List<AdUnit> getItems() {
        return items;
    }

    public final List<EpisodeDetail> getEpisodes() {
        return episodes;
    }

    /**
     * The season's episodes as the episode rows take them (series/season).
     */
    public final List<Episode> getData() {
        return data;
    }

    public final List<MediaItem2> mediaItems() {
        return mediaItems;
    }

    public final List<Comment> getComments() {
        return comments;
    }

    public final List<Plan> plans() {
        return plans;
    }

    public final List<UpcomingResponse> upcoming() {
        return upcoming;
    }
}
