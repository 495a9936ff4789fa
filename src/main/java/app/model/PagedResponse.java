/*
 * Gson model for one page of a paged JSON response: the media items under data plus paging fields
 * such as total, page numbers and page URLs. Only total and data have getters, and fields missing
 * from the JSON stay null.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.model.MediaItem2;

public final class PagedResponse {

    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("genres")
    @Expose
    private List<MediaItem2> genres = null;

    /**
     * Returns null when the response has no data key, so callers must check before iterating.
     */
    public final List<MediaItem2> getData() {
        return data;
    }

    @SerializedName("data")
    @Expose
    private List<MediaItem2> data = null;
    @SerializedName("per_page")
    @Expose
    private Integer perPage;
    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    @SerializedName("first_page_url")
    @Expose
    private String firstPageUrl;
    @SerializedName("from")
    @Expose
    private Integer from;
    @SerializedName("last_page")
    @Expose
    private Integer lastPage;
    @SerializedName("last_page_url")
    @Expose
    private String lastPageUrl;
    /**
     * Typed as Object so either a URL string or a JSON null can be mapped; prevPageUrl below works
     * the same way.
     */
    @SerializedName("next_page_url")
    @Expose
    private Object nextPageUrl;
    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("prev_page_url")
    @Expose
    private Object prevPageUrl;
    @SerializedName("to")
    @Expose
    private Integer to;

    public final Integer getTotal() {
        return total;
    }
}
