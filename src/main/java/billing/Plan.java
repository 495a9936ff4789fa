/*
 * Holds one plan as Gson fills it from JSON, each field from the key named in its SerializedName.
 * Fields missing from the JSON stay null, or 0 for id.
 */
package billing;

import com.google.gson.annotations.SerializedName;

/**
 * One subscription plan of the plans list.
 */
public final class Plan {
    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    @SerializedName("price")
    public String price;

    @SerializedName("currency")
    public String currency;

    @SerializedName("pack_duration")
    public String packDuration;

    public final String getName() {
        return name;
    }

    public final String getPrice() {
        return price;
    }

    public final String getPackDuration() {
        return packDuration;
    }
}
