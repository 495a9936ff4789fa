package media;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A series on the local watchlist (kept when online favourites are off), built from the series
 * details screen. Room builds rows through the constructor.
 */
@Entity(tableName = "series_watchlist")
public final class EpisodeItem {

    @PrimaryKey
    @NonNull
    private final String id;

    private final String tmdbId;

    private final String posterPath;

    private final String title;

    public EpisodeItem(@NonNull String id, String tmdbId, String posterPath, String title) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.title = title;
    }

    @NonNull
    public final String getId() {
        return id;
    }

    public final String getTmdbId() {
        return tmdbId;
    }

    public final String getPosterPath() {
        return posterPath;
    }

    public final String getTitle() {
        return title;
    }
}
