package comments;

import com.google.gson.annotations.SerializedName;

/**
 * One comment of a comments list (details screens and the player's comments panel).
 */
public final class Comment {

    /**
     * A comment's text; the server sends it as comments_message.
     */
    @SerializedName(value = "title", alternate = "comments_message")
    private String title;

    /**
     * In the player's subtitle list, the subtitle file the entry loads.
     */
    @SerializedName("link")
    private String link;

    public final String getTitle() {
        return title;
    }

    public final String getLink() {
        return link;
    }
}
