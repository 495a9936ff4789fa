package network;

import com.google.gson.annotations.SerializedName;

/**
 * A TV network the catalogue can be filtered by.
 */
public final class Network {

    @SerializedName("id")
    private int id;

    public final int getId() {
        return id;
    }

    @SerializedName("name")
    private String name;

    /**
     * Returns the name, which the network spinner shows for this entry.
     */
    @Override
    public final String toString() {
        return name;
    }
}
