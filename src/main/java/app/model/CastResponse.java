package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * One cast member: an entry of a cast list, the "cast" extra of the cast details screen and the
 * body of cast/detail.
 */
public final class CastResponse implements Parcelable {

    @SerializedName("id")
    private int id;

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

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeInt(id);
    }
}
