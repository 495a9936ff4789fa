package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import comments.Comment;

/**
 * Body of the series and anime subtitle endpoints: the comments the player lists for an episode.
 */
public final class AdCreative {

    @SerializedName("comments")
    private List<Comment> comments;

    /**
     * As a stream of an episode or title: the address it plays from.
     */
    @SerializedName("link")
    private String link;

    public final List<Comment> getComments() {
        return comments;
    }

    public final String getLink() {
        return link;
    }
}
