package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * A status answer: a favourite added, removed or checked, or the subscription state ("expired"
 * once it has run out).
 */
public final class FavoriteResponse {

    @SerializedName("status")
    private String status;

    public final String getStatus() {
        return status;
    }
}
