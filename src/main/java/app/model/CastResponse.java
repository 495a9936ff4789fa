package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One cast member: an entry of a cast list, the "cast" extra of the cast details screen and the
 * body of cast/detail.
 */
public final class CastResponse implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("profile_path")
    private String profilePath;

    /** What the member does ("Actor", "Director"), shown in brackets on the details screen. */
    @SerializedName("role")
    private String role;

    @SerializedName("biography")
    private String biography;

    /**
     * The casters of one page when this is the answer of the casters list (genres/{name}/all).
     */
    @SerializedName("data")
    private List<CastResponse> data;

    public CastResponse() {
    }

    public CastResponse(Parcel in) {
        id = in.readInt();
    }

    public static final Creator<CastResponse> CREATOR = new Creator<CastResponse>() {
        @Override
        public CastResponse createFromParcel(Parcel in) {
            return new CastResponse(in);
        }

        @Override
        public CastResponse[] newArray(int size) {
            return new CastResponse[size];
        }
    };

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getProfilePath() {
        return profilePath;
    }

    public final String getRole() {
        return role;
    }

    public final String getBiography() {
        return biography;
    }

    public final List<CastResponse> getData() {
        return data;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeInt(id);
    }
}
