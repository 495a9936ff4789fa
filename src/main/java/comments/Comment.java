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

    /**
     * In the player's subtitle list, the format of the file in the entry's archive: vtt, ass or srt.
     */
    @SerializedName("format")
    private String format;

    @SerializedName("id")
    private int id;

    /**
     * The id of the user who wrote the comment.
     */
    @SerializedName("user_id")
    private int userId;

    public final String getTitle() {
        return title;
    }

    public final String getLink() {
        return link;
    }

    public final String getFormat() {
        return format;
    }

    public final int getId() {
        return id;
    }

    public final int getUserId() {
        return userId;
    }
}
