package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * One subtitle found by a subtitle search.
 */
public final class SearchResult {

    /**
     * The subtitle's name inside the downloaded zip archive.
     */
    @SerializedName("file_name")
    private String fileName;

    public final String getFileName() {
        return fileName;
    }
}
