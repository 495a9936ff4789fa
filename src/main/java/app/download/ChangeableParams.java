/*
 * Holds download settings to change and carries them across Android Parcels. writeToParcel and the
 * Parcel constructor follow one fixed field order, and the two Boolean fields use a three-state
 * byte so that null survives the round trip.
 */
package app.download;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class ChangeableParams implements Parcelable {
    public String url;
    public String fileName;
    public String description;
    public Uri dirPath;
    /**
     * Boxed Booleans, so null stays distinct from false through parcelling.
     */
    public Boolean unmeteredConnectionsOnly;
    public Boolean retry;
    public String checksum;

    @Override
    public final int describeContents() {
        return 0;
    }

    public ChangeableParams() {
    }

    @NonNull
    @Override
    public final String toString() {
        return "ChangeableParams{" +
                "url='" + url + '\'' +
                ", fileName='" + fileName + '\'' +
                ", description='" + description + '\'' +
                ", dirPath=" + dirPath +
                ", unmeteredConnectionsOnly=" + unmeteredConnectionsOnly +
                ", retry=" + retry +
                ", checksum='" + checksum + '\'' +
                '}';
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; a change to one side needs
     * the same change to the other, or later fields are read from the wrong bytes.
     */
    public ChangeableParams(@NonNull Parcel in) {
        url = in.readString();
        fileName = in.readString();
        description = in.readString();
        dirPath = in.readParcelable(Uri.class.getClassLoader());
        // -1 marks a null Boolean
        byte tmpUnmeteredConnectionsOnly = in.readByte();
        if (tmpUnmeteredConnectionsOnly != -1) {
            // Any positive byte counts as true, so 1 reads back as true and 0 as false.
            unmeteredConnectionsOnly = tmpUnmeteredConnectionsOnly > 0;
        }
        byte tmpRetry = in.readByte();
        if (tmpRetry != -1) {
            retry = tmpRetry > 0;
        }
        checksum = in.readString();
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(fileName);
        dest.writeString(description);
        dest.writeParcelable(dirPath, flags);
        // Example: null writes -1, true writes 1 and false writes 0, and the constructor maps
        // these back to null, true and false.
        if (unmeteredConnectionsOnly == null) {
            dest.writeByte((byte) (-1));
        } else {
            dest.writeByte((byte) (unmeteredConnectionsOnly ? 1 : 0));
        }
        if (retry == null) {
            dest.writeByte((byte) (-1));
        } else {
            dest.writeByte((byte) (retry ? 1 : 0));
        }
        dest.writeString(checksum);
    }

    /**
     * Required by Parcelable; builds each instance through the Parcel constructor.
     */
    public static final Creator<ChangeableParams> CREATOR = new Creator<ChangeableParams>() {
        @Override
        public ChangeableParams createFromParcel(Parcel in) {
            return new ChangeableParams(in);
        }

        @Override
        public ChangeableParams[] newArray(int size) {
            return new ChangeableParams[size];
        }
    };
}
