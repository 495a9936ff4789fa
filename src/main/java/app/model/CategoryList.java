/*
 * Gson model for the category, genre and network lists from one JSON response. Only categories is
 * written to and read from a Parcel, so genres and networks are null in any copy rebuilt from one.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import network.Network;

public final class CategoryList implements Parcelable {

    @SerializedName("categories")
    @Expose
    private List<Category> categories;
    @Expose
    @SerializedName("genres")
    private List<Category> genres;
    @Expose
    @SerializedName("networks")
    private List<Network> networks;

    /**
     * The only constructor reads a Parcel; createTypedArrayList pairs with writeTypedList below
     * and rebuilds each item through Category.CREATOR.
     */
    public CategoryList(Parcel in) {
        categories = in.createTypedArrayList(Category.CREATOR);
    }

    public static final Creator<CategoryList> CREATOR = new Creator<CategoryList>() {
        @Override
        public CategoryList createFromParcel(Parcel in) {
            return new CategoryList(in);
        }

        @Override
        public CategoryList[] newArray(int size) {
            return new CategoryList[size];
        }
    };

    public final List<Category> getCategories() {
        return categories;
    }

    public final List<Category> getGenres() {
        return genres;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Returns null when the JSON had no networks key, since the field has no initializer.
     */
    public final List<Network> getNetworks() {
        return networks;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeTypedList(categories);
    }
}
