package model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A series on the local favourites list (kept when online favourites are off). The id is the
 * series id as text; callers parse it as an int.
 */
@Entity(tableName = "serie_favorites")
public final class WatchedMedia {

    @PrimaryKey
    @NonNull
    private final String id;

    private final String title;

    public WatchedMedia(@NonNull String id, String title) {
        this.id = id;
        this.title = title;
    }

    @NonNull
    public final String getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }
}
