/*
 * Gson model holding an item's id and name from the JSON keys id and name; only the id has a
 * getter.
 */
package app.source.extract;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SourceItem {
    @Expose
    @SerializedName("id")
    private Integer sourceId;
    @Expose
    @SerializedName("name")
    private String sourceName;

    public final Integer getSourceId() {
        return this.sourceId;
    }
}
