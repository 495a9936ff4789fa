package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * A single count, such as the number of active subscriptions of the account.
 */
public final class CountResult {

    @SerializedName("count")
    private Integer count;

    public final Integer getCount() {
        return count;
    }
}
