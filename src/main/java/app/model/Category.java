/*
 * Gson model for a category read from JSON, which can also be passed as a Parcelable. Only id,
 * image and name cross a Parcel, in that order on both sides, so logoPath is null after
 * unparcelling.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public final class Category implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("logo_path")
    private String logoPath;

    @SerializedName("id")
    private int id;
    @SerializedName("image")
    private String image;

    public Category() {
    }

    /**
     * Reads in the same order that writeToParcel writes: id, image, name.
     */
    public Category(Parcel in) {
        id = in.readInt();
        image = in.readString();
        name = in.readString();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public final int getId() {
        return id;
    }

    public final String getLogoPath() {
        return logoPath;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getName() {
        return name;
    }

    /**
     * Returns the name alone, or null if the JSON had no name.
     */
    @Override
    public final String toString() {
        return name;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(image);
        parcel.writeString(name);
    }
}
