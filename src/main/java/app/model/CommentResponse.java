package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * A comment as the server returns it after it was added.
 */
public final class CommentResponse {

    @SerializedName("id")
    private int id;

    public CommentResponse(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
