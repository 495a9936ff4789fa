package fb;

import com.google.gson.annotations.SerializedName;

/**
 * A subtitle file offered for download. format is "vtt", "ass" or "srt".
 */
public final class SubtitleFile {

    @SerializedName("format")
    private String format;

    public SubtitleFile(String format) {
        this.format = format;
    }

    public final String getFormat() {
        return format;
    }
}
