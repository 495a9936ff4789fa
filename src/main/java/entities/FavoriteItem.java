package entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A movie or anime on the local favourites list (kept when online favourites are off). The id is
 * the title's id as text; callers look it up as an int. Room builds rows through the constructor.
 */
@Entity(tableName = "favorites")
public final class FavoriteItem {

    @PrimaryKey
    @NonNull
    private final String id;

    private final String tmdbId;

    private final String title;

    private final String posterPath;

    /** "anime" for an anime; null for a movie. */
    public String type;

    public FavoriteItem(@NonNull String id, String tmdbId, String title, String posterPath) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.title = title;
        this.posterPath = posterPath;
    }

    @NonNull
    public final String getId() {
        return id;
    }

    public final String getTmdbId() {
        return tmdbId;
    }

    public final String getTitle() {
        return title;
    }

    public final String getPosterPath() {
        return posterPath;
    }
}
