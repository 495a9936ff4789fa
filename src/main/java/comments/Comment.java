package comments;

import com.google.gson.annotations.SerializedName;

/**
 * One comment of a comments list (details screens and the player's comments panel).
 */
public final class Comment {

    @SerializedName("title")
    private String title;

    public final String getTitle() {
        return title;
    }
}
